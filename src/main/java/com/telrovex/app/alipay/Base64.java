/*
 * Converts between bytes and Base64 text. encode turns each 3-byte group into 4 characters and
 * pads a short last group with '='. decode pushes 6 bits per character into a bit buffer and
 * writes one byte whenever 8 bits are ready.
 */
package com.telrovex.app.alipay;

/**
 * Standard Base64 (RFC 4648, with "=" padding, no line breaks), for the encrypted request data.
 */
public final class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Maps a character code below 128 to its 6-bit value, or to -1 for any character outside the
     * alphabet.
     */
    private static final int[] VALUES = new int[128];

    static {
        java.util.Arrays.fill(VALUES, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            VALUES[ALPHABET[i]] = i;
        }
    }

    private Base64() {
    }

    /** The Base64 text of data; null gives null. */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // Example: "M" (77) gives 'T' from its top 6 bits, then 'Q' from its low 2 bits shifted up
        // with zero filler, then "==", so the result is "TQ==".
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            sb.append(ALPHABET[b0 >> 2]);
            sb.append(ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)]);
            sb.append(i + 1 < data.length ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >> 6)] : '=');
            sb.append(i + 2 < data.length ? ALPHABET[b2 & 0x3f] : '=');
        }
        return sb.toString();
    }

    /** The bytes of Base64 text; white space is skipped, other characters give null. */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(text.length() * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Decoding stops at the first '=', so anything after the padding is ignored.
            if (c == '=') {
                break;
            }
            if (Character.isWhitespace(c)) {
                continue;
            }
            int v = c < 128 ? VALUES[c] : -1;
            if (v < 0) {
                return null;
            }
            buffer = (buffer << 6) | v;
            bits += 6;
            // Example "TQ": T=19 gives 6 bits, then Q=16 makes the buffer 1232 with 12 bits. With
            // 4 bits left over, (1232>>4)&0xff = 77 is written. Leftover bits under 8 at the end
            // are dropped.
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }
}
