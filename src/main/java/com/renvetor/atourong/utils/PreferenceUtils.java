/*
 * Stores the user name under "uname" in the private "config_setting" preferences and reads it
 * back.
 */
package com.renvetor.atourong.utils;

import android.content.Context;

/**
 * Values the old screens keep in the "config_setting" preferences.
 */
public class PreferenceUtils {

    private static final String PREFS = "config_setting";

    public static void saveUname(Context context, String uname) {
        // apply updates memory at once and disk later, so getUname sees the name straight away.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("uname", uname).apply();
    }

    public static String getUname(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("uname", "");
    }
}
