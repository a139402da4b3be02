package com.galrorel.baseutilslibary.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, oldest first. BaseAppActivity adds each screen when it is created and
 * removes it when it is destroyed.
 */
public class AppContext {

    private static volatile AppContext instance;

    private final List<Activity> activities = new ArrayList<>();

    private AppContext() {
    }

    public static AppContext getInstance() {
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest open screen, or null when none is open. */
    public synchronized Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    /** The newest open screen, for dialogs that need a window; null when none is open. */
    public Activity getContext() {
        return getCurrentActivity();
    }

    /** Finishes every open screen whose simple class name is simpleName. */
    public void finishActivity(String simpleName) {
        List<Activity> matches = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : activities) {
                if (activity.getClass().getSimpleName().equals(simpleName)) {
                    matches.add(activity);
                }
            }
        }
        for (Activity activity : matches) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** True when exactly one screen is open and it is of the given class. */
    public synchronized boolean isOnlyActivity(Class<?> clazz) {
        return activities.size() == 1 && activities.get(0).getClass() == clazz;
    }
}
