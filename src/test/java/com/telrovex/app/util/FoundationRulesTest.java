/*
 * Checks three utilities directly. UrlUtil builds each address from the base setting plus a path
 * named after its method. ACache returns a value only until its lifetime runs out.
 * RSAUtils.encryptByPublicKey splits long input into blocks that a standard RSA/ECB/PKCS1Padding
 * cipher decrypts one by one.
 */
package com.telrovex.app.util;

import com.telrovex.app.alipay.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the screens rest on: server addresses, the expiring cache, and the RSA request encryption. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    @Test
    public void everyAddressIsTheBaseSettingPlusThePathNamedAfterTheMethod() {
        // The base setting is shared state, so it is saved here and restored in finally, even when
        // an assertion fails.
        String before = UrlUtil.getBaseUrl();
        try {
            UrlUtil.setBaseUrl("http://127.0.0.1:4567");
            assertEquals("http://127.0.0.1:4567/getLoginUsePwdURL", UrlUtil.getLoginUsePwdURL());
            // The address ends in a slash, so callers append a page name directly, giving the full
            // page address.
            assertEquals("http://127.0.0.1:4567/getBasicUrl4/order_help.html", UrlUtil.getBasicUrl4() + "order_help.html");
        } finally {
            UrlUtil.setBaseUrl(before);
        }
    }

    @Test
    public void cachedValueReadsBackUntilItsTimeRunsOut() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("token", "abc", 60);
        // A lifetime of 0 makes the entry expire at once; after the 5 ms sleep, reading it gives
        // null.
        cache.put("short", "xyz", 0);
        Thread.sleep(5);
        assertEquals("abc", cache.getAsString("token"));
        assertNull(cache.getAsString("short"));
        // remove drops the entry before its 60 runs out, so the next read gives null too.
        cache.remove("token");
        assertNull(cache.getAsString("token"));
    }

    @Test
    public void longDataIsEncryptedBlockByBlockForThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key makes each RSA block 128 bytes.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        byte[] data = new byte[300];
        Arrays.fill(data, (byte) 'a');

        // The public key is passed as Base64 of its standard X.509 encoding.
        byte[] sealed = RSAUtils.encryptByPublicKey(data, Base64.encode(pair.getPublic().getEncoded()));

        // With PKCS#1 padding, a 1024-bit block holds at most 117 plain bytes. So 300 bytes need
        // three blocks, each sealed to 128 bytes, giving 384.
        assertEquals(3 * 128, sealed.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        java.io.ByteArrayOutputStream plain = new java.io.ByteArrayOutputStream();
        // Each 128-byte block is decrypted on its own and the pieces are appended in order; they
        // must rebuild the 300 original bytes.
        for (int i = 0; i < sealed.length; i += 128) {
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            plain.write(cipher.doFinal(sealed, i, 128));
        }
        assertArrayEquals(data, plain.toByteArray());
    }
}
