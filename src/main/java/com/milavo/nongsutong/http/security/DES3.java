package com.milavo.nongsutong.http.security;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES text cipher shared with the server: UTF-8 text in, Base64 cipher text out.
 * Uses java.util.Base64 rather than android.util.Base64 so the same class also runs on a plain JVM.
 */
public class DES3 {

    /** The server's key is a secret; this placeholder is padded or cut to the 24 bytes DESede needs. */
    public static final String SECRET_KEY = "DES3_KEY_PLACEHOLDER_24B";
    /** The 8-byte CBC initialisation vector (placeholder). */
    public static final String IV = "01234567";
    public static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    private static final Charset CHARSET = Charset.forName("UTF-8");

    public static String encode(String plainText) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(CHARSET));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public static String decode(String encryptText) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(encryptText.trim()));
        return new String(decrypted, CHARSET);
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] keyBytes = Arrays.copyOf(SECRET_KEY.getBytes(CHARSET), 24);
        SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key, new IvParameterSpec(IV.getBytes(CHARSET)));
        return cipher;
    }
}
