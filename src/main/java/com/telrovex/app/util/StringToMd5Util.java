package com.telrovex.app.util;

import java.security.MessageDigest;

/**
 * MD5 of a string as 32 lower-case hex digits (the payment password is sent this way).
 */
public class StringToMd5Util {

    public static String stringToMD5(String text) throws Exception {
        // UTF-8 fixes the bytes, so the same text gives the same hash on every device. A null text
        // throws.
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // & 0xff turns the signed byte into 0–255, so the byte -1 gives "ff", not "ffffffff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
