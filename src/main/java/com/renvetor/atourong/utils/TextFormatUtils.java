package com.renvetor.atourong.utils;

/**
 * Text shown for the user's own data.
 */
public class TextFormatUtils {

    /** The user name with its middle hidden, as StringUtils.formatUserName. */
    public static String formatUname(String uname) {
        return StringUtils.formatUserName(uname);
    }
}
