package com.telrovex.app.util;

import com.telrovex.app.alipay.Base64;

import javax.crypto.KeyGenerator;

/**
 * The app's own AES key, kept (Base64) in the preferences under "aesKey".
 */
public class AESUtils {

    /** Makes a new random 128-bit key and stores it in place of the old one. */
    public static void initData() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            PreferencesUtil.putString("aesKey", Base64.encode(generator.generateKey().getEncoded()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
