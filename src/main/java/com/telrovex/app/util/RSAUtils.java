package com.telrovex.app.util;

import com.telrovex.app.alipay.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request data with the server's public key (callers pass the key as Base64 of
 * its X.509 encoding). PKCS#1 v1.5 padding; data longer than one block is encrypted block by block
 * and the blocks are joined.
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey);
        if (keyBytes == null) {
            throw new IllegalArgumentException("public key is not Base64");
        }
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding takes 11 bytes of each block. A 1024-bit key gives 128 - 11 = 117
        // plaintext bytes per block, and a 2048-bit key gives 256 - 11 = 245.
        int block = (key.getModulus().bitLength() + 7) / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each chunk becomes one full modulus-length block, so 300 bytes under a 2048-bit key give
        // 2 × 256 = 512 bytes. Empty data gives an empty array.
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }
}
