package com.telrovex.app.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the order data with the key the server hands out (its UTF-8 bytes, 16/24/32
 * long); AES/ECB/PKCS5Padding.
 */
public class AesEncryptUtils {

    public static byte[] aesEncryptToBytes(String content, String encryptKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes("UTF-8"), "AES"));
        return cipher.doFinal(content.getBytes("UTF-8"));
    }
}
