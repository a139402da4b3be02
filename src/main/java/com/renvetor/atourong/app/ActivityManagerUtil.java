package com.renvetor.atourong.app;

import android.content.Context;

import com.renvetor.atourong.utils.AppActivityManager;

/**
 * Closes the screens kept in AppActivityManager, as a logout does before it leaves.
 */
public class ActivityManagerUtil {

    public static void finishAll(Context context) {
        AppActivityManager.getInstance().finishAll();
    }

    public static void finishActivities(Context context) {
        AppActivityManager.getInstance().finishAll();
    }
}
