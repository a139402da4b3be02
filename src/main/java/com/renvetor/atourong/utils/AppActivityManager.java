package com.renvetor.atourong.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens of a multi-step flow add themselves here so that the flow can close them all at its
 * end; each removes itself when it is destroyed.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private final List<Activity> activities = new ArrayList<Activity>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    private AppActivityManager() {
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen added and not yet removed. */
    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
