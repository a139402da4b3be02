package com.galrorel.common.utils;

import android.util.Log;

public class Logger {
    /**
     * TAG For Logger
     */
    private final static String TAG = Logger.class.getSimpleName();

    /**
     * 查看日志（VERBOSE）
     * @param message 消息
     * @param args 参数
     */
    public static void verbose(String message, Object... args) {
        Log.v(TAG, formatMessage(message, args));
    }

    /**
     * 查看日志（INFO）
     * @param message 消息
     * @param args 参数
     */
    public static void info(String message, Object... args) {
        Log.i(TAG, formatMessage(message, args));
    }

    /**
     * 查看日志（ERROR）
     * @param message 消息
     * @param args 参数
     */
    public static void error(String message, Object... args) {
        Log.e(TAG, formatMessage(message, args));
    }

    /**
     * Return formatted value of the provided array object
     * @param array the provided array
     * @return a string containing all the elements
     */
    private static String arrayToString(String[] array) {
        // Same output as Arrays.toString, for example "[a, b]". An empty array gives "[]".
        int iMax = array.length - 1;
        if (iMax == -1)
            return "[]";

        StringBuilder b = new StringBuilder();
        b.append('[');
        for (int i = 0; ; i++) {
            b.append(array[i]);
            if (i == iMax)
                return b.append(']').toString();
            b.append(", ");
        }
    }

    /**
     * Return the message formatted with the args and prefixed with the thread id
     * @param message the provided message
     * @param args the provided args
     * @return the formatted message, or the message itself when there are no args
     */
    private static String formatMessage(String message, Object... args) {
        // With no args the message is returned as is, so a literal % is safe. With args it is
        // formatted and prefixed with the thread id, for example "[12] loaded 3".
        String msg = message;
        long threadID = 0;

        if (args.length != 0) {
            for (int i = 0; i < args.length; i++) {
                // String[] args are replaced in the caller's array so their contents print rather
                // than the array identity.
                if (args[i] instanceof String[]) {
                    args[i] = arrayToString((String[]) args[i]);
                }
            }

            msg = String.format(message, args);
            // Get current thread ID
            threadID = Thread.currentThread().getId();
            msg = "[" + threadID + "] " + msg;
        }
        return msg;
    }
}
