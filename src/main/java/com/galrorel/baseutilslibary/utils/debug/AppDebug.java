package com.galrorel.baseutilslibary.utils.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.galrorel.baseutilslibary.base.BaseApplication;

/**
 * Whether this is a debug build: the running application is marked debuggable in its manifest.
 */
public class AppDebug {

    private AppDebug() {
    }

    public static boolean isDebug() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Debug logging is on in debug builds. */
    public static boolean isDebugEnabled() {
        return isDebug();
    }
}
