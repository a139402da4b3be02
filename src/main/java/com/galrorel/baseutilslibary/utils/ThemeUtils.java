package com.galrorel.baseutilslibary.utils;

/**
 * The status bar drawables chosen for the app's theme. Unset (0) means the screen's own.
 */
public class ThemeUtils {

    private static int statusBarDrawableId;
    private static int statusBarTintDrawableId = android.R.color.black;

    private ThemeUtils() {
    }

    public static int getStatusBarDrawableId() {
        return statusBarDrawableId;
    }

    public static int getStatusBarTintDrawableId() {
        return statusBarTintDrawableId;
    }
}
