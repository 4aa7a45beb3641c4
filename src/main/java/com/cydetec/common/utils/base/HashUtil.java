/*
 * Hashes text with MD5 and writes the digest as hex.
 */
package com.cydetec.common.utils.base;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public final class HashUtil {

    private HashUtil() {
    }

    /**
     * @return lower-case hex MD5 of the UTF-8 bytes of s
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null input hashes the same as the empty string.
            byte[] bytes = digest.digest((s == null ? "" : s).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xf drops the sign: byte -1 gives f and f, "ff"; byte 10 gives
                // "0a". The 16 digest bytes yield 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
