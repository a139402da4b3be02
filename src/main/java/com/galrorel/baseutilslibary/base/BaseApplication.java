package com.galrorel.baseutilslibary.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running application for code that has no context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Drops the signed-in session. The base keeps none; applications that do override it.
     */
    public void logout() {
    }
}
