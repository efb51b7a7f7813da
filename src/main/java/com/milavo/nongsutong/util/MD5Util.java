/*
 * Hashes a string to the hex form of its MD5 digest.
 */
package com.milavo.nongsutong.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 digest of the UTF-8 bytes of s as 32 lowercase hex digits.
     */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two nibbles, high first. The & 0xf drops sign extension, so byte
                // -1 prints "ff", and forDigit gives lowercase, with leading zeros kept for 32
                // digits.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
