package com.renvetor.atourong.notification;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for the package check: the hex MD5 of the given bytes, in lower case.
 */
public class HashUtils {

    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder out = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                out.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
