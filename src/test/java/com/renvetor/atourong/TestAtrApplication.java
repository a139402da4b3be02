package com.renvetor.atourong;

import com.galrorel.common.db.DatabaseHelper;

import java.lang.reflect.Field;

/**
 * The app's own Application for tests. Robolectric makes a new Application for every test in one
 * JVM, where a phone starts a new process; the database helper's singleton, which refuses a
 * second init, is cleared first as a new process would have it.
 */
public class TestAtrApplication extends AtrApplication {

    @Override
    public void onCreate() {
        try {
            Field instance = DatabaseHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.backend();
        super.onCreate();
    }
}
