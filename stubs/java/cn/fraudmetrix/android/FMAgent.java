// Stand-in for the Tongdun (fraudmetrix) device fingerprint agent: a() returns a stable token made
// from the device's build facts (a SHA-256 of them, hex); nothing is collected or sent.
package cn.fraudmetrix.android;

import android.content.Context;
import android.os.Build;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FMAgent {

    public static final String ENV_PRODUCTION = "production";
    public static final String ENV_SANDBOX = "sandbox";

    private static String blackBox;

    public static void init(Context context, String env) {
    }

    /** The device fingerprint token. */
    public static synchronized String a() {
        if (blackBox == null) {
            String facts = Build.BRAND + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE
                    + "|" + Build.BOARD + "|" + Build.HARDWARE + "|" + Build.FINGERPRINT;
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(facts.getBytes(Charset.forName("UTF-8")));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                blackBox = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                blackBox = Integer.toHexString(facts.hashCode());
            }
        }
        return blackBox;
    }
}
