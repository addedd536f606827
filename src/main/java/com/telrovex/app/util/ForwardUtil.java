package com.telrovex.app.util;

/**
 * Encrypts the withdrawal request with the server's RSA public key before it is Base64-encoded.
 */
public class ForwardUtil {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";

    /** The encrypted bytes of json; null when encryption fails. */
    public static byte[] getBytesParams(String json) {
        try {
            return RSAUtils.encryptByPublicKey(json.getBytes("UTF-8"), PUBLIC_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
