package com.telrovex.app.utils;

/**
 * Standard Base64 for the encrypted request data; the same coding as alipay.Base64.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Delegates to alipay.Base64, so both always give identical output.
     */
    public static String encode(byte[] data) {
        return com.telrovex.app.alipay.Base64.encode(data);
    }
}
