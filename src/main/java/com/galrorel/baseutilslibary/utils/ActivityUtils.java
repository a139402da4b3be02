package com.galrorel.baseutilslibary.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the screen that last initialised it, for helpers that need an activity.
 */
public class ActivityUtils {

    private static WeakReference<Activity> current;

    private ActivityUtils() {
    }

    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** The activity given to init, or null when it is gone. */
    public static Activity getActivity() {
        return current == null ? null : current.get();
    }
}
