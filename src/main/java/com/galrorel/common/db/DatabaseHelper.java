/*
 * Owns the local SQLite file that holds tracked events. init builds one process-wide helper from a
 * Context, and getInstance hands it out; getInstance throws if init has not run, and init throws
 * if it runs a second time. The framework calls onCreate on a fresh file and onUpgrade when the
 * stored version is below DATABASE_VERSION. Both paths create the two identically shaped tables,
 * event_xhh and event_xhh_bak, that EventPresenter alternates between.
 */
package com.galrorel.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "xhh.db";

    /**
     * Set once by init and never reset; onUpgrade recreates the tables through it.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // A null CursorFactory selects the default cursors. Raising the version passed here
        // triggers onUpgrade on installed databases, and onUpgrade drops every stored event.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the singleton instance for this class.
     */
    public static DatabaseHelper getInstance() {
        if (null == instance) {
            throw new IllegalStateException("DatabaseHelper has not been inited.");
        }
        return instance;
    }

    /**
     * Initializes the singleton instance for this class.
     */
    public static void init(Context context) {
        // A second init is rejected rather than replacing the helper, so every getInstance caller
        // shares the first object.
        if (null != instance) {
            throw new IllegalStateException("DatabaseHelper has been inited.");
        }
        instance = new DatabaseHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables are dropped outright, so unsent events are lost. contacts_xhh is dropped
        // here, but createTables does not recreate it.
        if (oldVersion < newVersion) {
            // db is declared as SQLiteDatabase, so for any non-null db the instanceof test is true
            // and the instrumented else branch runs.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("drop table if exists event_xhh_bak");
            }else{
                NBSSQLiteInstrumentation.execSQL(db ,"drop table if exists event_xhh_bak");
            }

            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("drop table if exists event_xhh");
            }else{
                NBSSQLiteInstrumentation.execSQL(db ,  "drop table if exists event_xhh");
            }

            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("drop table if exists contacts_xhh");
            }else{
                NBSSQLiteInstrumentation.execSQL(db ,  "drop table if exists contacts_xhh");
            }
        }
        // Goes through the singleton rather than this; both are the same object, since only init
        // can construct a helper.
        instance.onCreate(db);
    }

    private void createTables(SQLiteDatabase db) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS event_xhh (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid " +
                    "TEXT, action TEXT, name TEXT, client TEXT, pageUrl TEXT, trackTime " +
                    "TEXT, begintime " +
                    "TEXT, endtime TEXT, module TEXT" +
                    ", uuid TEXT, operate_time TEXT);");
        }else{
            NBSSQLiteInstrumentation.execSQL(db , "CREATE TABLE IF NOT EXISTS event_xhh (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid " +
                    "TEXT, action TEXT, name TEXT, client TEXT, pageUrl TEXT, trackTime " +
                    "TEXT, begintime " +
                    "TEXT, endtime TEXT, module TEXT" +
                    ", uuid TEXT, operate_time TEXT);");
        }
        // The backup table mirrors event_xhh column for column, so the same XhhEvent.PROJECTION
        // reads either one.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS event_xhh_bak (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid " +
                    "TEXT, action TEXT, name TEXT, client TEXT, pageUrl TEXT, trackTime " +
                    "TEXT, begintime " +
                    "TEXT, endtime TEXT, module TEXT" +
                    ", uuid TEXT, operate_time TEXT);");
        }else{
            NBSSQLiteInstrumentation.execSQL(db , "CREATE TABLE IF NOT EXISTS event_xhh_bak (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid " +
                    "TEXT, action TEXT, name TEXT, client TEXT, pageUrl TEXT, trackTime " +
                    "TEXT, begintime " +
                    "TEXT, endtime TEXT, module TEXT" +
                    ", uuid TEXT, operate_time TEXT);");
        }
    }

}
