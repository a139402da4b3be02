package com.galrorel.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they are sent: AES (ECB, PKCS5) under the app's transport key, as
 * Base64 text. decrypt is the reverse, for the server side.
 */
public class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSPORT_KEY = "app-transport-key";
    private static volatile CryptoUtils instance;

    private final SecretKeySpec key;

    private CryptoUtils() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(TRANSPORT_KEY.getBytes(UTF8));
            key = new SecretKeySpec(digest, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static CryptoUtils getInstance() {
        if (instance == null) {
            synchronized (CryptoUtils.class) {
                if (instance == null) {
                    instance = new CryptoUtils();
                }
            }
        }
        return instance;
    }

    /** The text encrypted, as Base64; null for null. */
    public String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** The text encrypt made, decrypted; null when it is not such a text. */
    public String decrypt(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }
}
