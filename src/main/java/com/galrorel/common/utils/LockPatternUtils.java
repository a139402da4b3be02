package com.galrorel.common.utils;

import android.content.Context;
import android.os.FileObserver;
import android.text.TextUtils;

import com.galrorel.common.widget.LockPatternView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores a SHA-1 of the gesture pattern in a per-username file in the app files directory. The
 * file, observer and hasPattern are static and shared by all instances.
 */
public class LockPatternUtils {
    private static WeakReference<LockPatternUtils> instanceRef;
    private static File gestureKeyFile;
    private static FileObserver fileObserver;
    private static boolean hasPattern = false;
    private String username = "common";

    private LockPatternUtils(Context context, String username) {
        // Building an instance for the user whose file is already set reuses that file and
        // observer.
        this.username = username;
        if (gestureKeyFile == null || !gestureKeyFile.getName().equals(this.username + "_gesture_lock.key")) {
            String dirPath = context.getFilesDir().getAbsolutePath();
            gestureKeyFile = new File(dirPath, this.username + "_gesture_lock.key");
            // File.length() is 0 for a missing file, so a missing file counts as no pattern.
            hasPattern = gestureKeyFile.length() > 0;

            // The whole files directory is watched, not just this file.
            if (fileObserver != null) {
                fileObserver.stopWatching();
            }
            fileObserver = new GestureFileObserver(dirPath, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE);
            fileObserver.startWatching();
        }
    }

    public static LockPatternUtils getInstance(Context context, String username){
        // A new instance is built when the username changes or the weak reference has been
        // cleared.
        if ((instanceRef == null || instanceRef.get() == null) || !instanceRef.get().username.equals(username)){
            synchronized (LockPatternUtils.class){
                instanceRef = new WeakReference<>(new LockPatternUtils(context, username));
            }
        }
        return instanceRef.get();
    }

    private static class GestureFileObserver extends FileObserver {

        public GestureFileObserver(String path, int mask) {
            super(path, mask);
        }

        @Override
        public void onEvent(int event, String path) {
            cn.droidlover.xdroidmvp.d.b_2.a("LockPatternUtils", "file path" + path);
            // path is the changed file name within the watched directory. An event for a key file
            // that does not match the current one sets hasPattern false. Exceptions are swallowed.
            if (TextUtils.isEmpty(path)) return;
            if (!path.contains("_gesture_lock.key")) return;
            try {
                if (gestureKeyFile != null && gestureKeyFile.getAbsolutePath().contains(path)) {
                    cn.droidlover.xdroidmvp.d.b_2.a("LockPatternUtils", "lock pattern file changed");
                    hasPattern = gestureKeyFile.length() > 0;
                } else {
                    hasPattern = false;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * @param string The string encoding of the gesture pattern.
     * @return The pattern.
     */
    public static List<LockPatternView.Cell> stringToPattern(String string) {
        // Each byte is a cell index on a 3x3 grid. Example: byte 5 is row 1, column 2. An empty
        // string gives an empty list.
        List<LockPatternView.Cell> result = new ArrayList<>();

        final byte[] bytes = string.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            result.add(LockPatternView.Cell.of(b / 3, b % 3));
        }
        return result;
    }

    /**
     * @param pattern The pattern.
     * @return The pattern written as a string.
     */
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        // This is the inverse of stringToPattern: index = row * 3 + column, from 0 to 8. A null
        // pattern gives "".
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();

        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return new String(res);
    }

    /*
     * Generate an SHA-1 hash for the pattern.
     * @param pattern the gesture pattern.
     * @return the hash of the pattern in a byte array.
     */
    private static byte[] hashPattern(List<LockPatternView.Cell> pattern) {
        // A null pattern gives null. The cells are encoded as in patternToString, then hashed to
        // 20 bytes.
        if (pattern == null) {
            return null;
        }

        final int patternSize = pattern.size();
        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] hash = md.digest(res);
            return hash;
        } catch (NoSuchAlgorithmException nsa) {
            // Without SHA-1 the raw cell bytes are returned. Saving and checking both go through
            // this method, so they still agree.
            return res;
        }
    }

    /**
     * 删除手势锁
     */
    public void clearPattern() {
        // The static file is kept so a held instance can still save and check patterns.
        if (gestureKeyFile != null && gestureKeyFile.exists()) {
            gestureKeyFile.delete();
            hasPattern = false;
        }
        // This forces the next getInstance to build a fresh instance.
        instanceRef = null;
    }

    /**
     * Save a lock pattern.
     *
     * @param pattern The new pattern to save.
     */
    public void savePattern(List<LockPatternView.Cell> pattern) {
        // "rwd" writes file content synchronously to storage. A null pattern truncates the file to
        // 0, and the observer then reports no pattern.
        byte[] hash = hashPattern(pattern);
        try {
            // Write the hash to file
            RandomAccessFile raf = new RandomAccessFile(gestureKeyFile, "rwd");
            try {
                // Truncate the file if pattern is null, to clear the lock
                if (pattern == null) {
                    raf.setLength(0);
                } else {
                    raf.write(hash, 0, hash.length);
                }
            } finally {
                raf.close();
            }
        } catch (IOException ioe) {
            cn.droidlover.xdroidmvp.d.b_2.b("LockPatternUtils", "Unable to save lock pattern to "
                    + gestureKeyFile);
        }
    }

    /**
     * Check to see if a pattern matches the saved pattern.  If no pattern exists,
     * returns false.
     *
     * @param pattern The pattern to check.
     * @return Whether the pattern matches the stored one.
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        // A missing, unreadable or empty file makes the check return false.
        try {
            // Read all the bytes from the file
            RandomAccessFile raf = new RandomAccessFile(gestureKeyFile, "r");
            final byte[] stored;
            int got;
            try {
                stored = new byte[(int) raf.length()];
                got = raf.read(stored, 0, stored.length);
            } finally {
                raf.close();
            }
            // read returns -1 on an empty file, which counts as no stored pattern.
            if (got <= 0) {
                return false;
            }
            // Compare the hash from the file with the entered pattern's hash
            return Arrays.equals(stored, hashPattern(pattern));
        } catch (FileNotFoundException fnfe) {
            return false;
        } catch (IOException ioe) {
            return false;
        }
    }

    /**
     * This returns the cached flag set by the constructor, the observer and clearPattern. It does
     * not read the file.
     */
    public boolean isPatternSet() {
        return hasPattern;
    }
}
