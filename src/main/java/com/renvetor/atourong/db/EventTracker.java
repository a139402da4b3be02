/*
 * Stores user events in an on-device SQLite table. Every instance shares one static helper, which
 * the first constructor creates, so an instance must be built before any event is recorded. All
 * four public recording methods pass type and name to record, which inserts them with the current
 * time.
 */
package com.renvetor.atourong.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Records the old screens' user events (type such as "click", name such as
 * "pageAccount_btnInvest") in a local table, for the statistics upload. Each method name the
 * screens use records the same way.
 */
public class EventTracker {

    private static final String DB_NAME = "event_stats.db";
    private static final String TABLE = "events";

    /**
     * Set once per process; a context given to a later constructor is not used.
     */
    private static Helper helper;

    public EventTracker(Context context) {
        // The class lock stops two threads that construct at once from each creating a helper.
        synchronized (EventTracker.class) {
            if (helper == null) {
                helper = new Helper(context.getApplicationContext() != null
                        ? context.getApplicationContext() : context);
            }
        }
    }

    public void onEvent(Context context, String type, String name) {
        record(type, name);
    }

    public void trackEvent(Context context, String type, String name) {
        record(type, name);
    }

    public void track(Context context, String type, String name) {
        record(type, name);
    }

    public void logEvent(Context context, String type, String name) {
        record(type, name);
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure instead of throwing, so a failed event is lost
     * silently.
     */
    private void record(String type, String name) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("time", System.currentTimeMillis());
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs only when the database file does not exist yet.
            db.execSQL("CREATE TABLE " + TABLE
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, name TEXT, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
