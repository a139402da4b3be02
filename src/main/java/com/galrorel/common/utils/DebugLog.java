/*
 * Passes a message to Logger.verbose only when tag and message are both non-null and AppDebug
 * reports debugging enabled.
 */
package com.galrorel.common.utils;

import com.galrorel.baseutilslibary.utils.debug.AppDebug;

public class DebugLog {
    public static void log(String tag, String message) {
        if (null != tag && null != message
                && AppDebug.isDebugEnabled()) {
            Logger.verbose(tag, message);
        }
    }
}
