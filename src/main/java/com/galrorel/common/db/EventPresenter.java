/*
 * Records analytics events in SQLite and ships them in batches. saveEvent inserts one row into
 * whichever of event_xhh and event_xhh_bak the AppUtils flag selects. Once that table holds
 * maxCacheSize rows, it reads them with loadEvents, serializes the list with Gson and uploads it
 * through the BaseModelPresenter this delegate builds. The flag then flips so new events land in
 * the other table; a successful response reaches onUploadSuccess or onBaseModel, and clearEvents
 * empties the table not currently active. saveEventAsync and SaveEventTask move saves off the main
 * thread and run them one at a time under a class-wide lock.
 */
package com.galrorel.common.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.droidlover.xdroidmvp.mvp.e;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.baseutilslibary.utils.debug.AppDebug;
import com.galrorel.common.base.ActivityDelegate;
import com.galrorel.common.bean.UserInfoModel;
import com.galrorel.common.presenter.BaseModelPresenter;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.utils.GlobalState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@NBSInstrumented
public class EventPresenter extends ActivityDelegate {
    /**
     * Row count of the active table at or above which saveEvent uploads and switches tables. With
     * 20, the insert that brings a table to 20 rows triggers it.
     */
    public static int maxCacheSize = 20;
    /**
     * Used for the device id in loadEvents, for the load inside saveEvent, and for clearEvents
     * after an upload.
     */
    private Activity activity;

    public EventPresenter(Activity activity){
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns the row id from insert, or -1 when context is null. After inserting, the whole
     * active table is queried only to count its rows.
     */
    public long saveEvent(Context context, String action, String name) {
        if (context == null) {
            return -1;
        }
        // Without a logged-in user the uid column is left null.
        UserInfoModel userInfo = GlobalState.current.userInfo;
        ContentValues cv = new ContentValues();
        if (userInfo != null) {
            cv.put(XhhEvent.LOGINID, GlobalState.current.userInfo.uid);
        }
        String uuid = UUID.randomUUID().toString();
        cv.put(XhhEvent.ACTION, action);
        cv.put(XhhEvent.OBJ_NAME, name);
        cv.put(XhhEvent.UUID, uuid);
        // operate_time is raw epoch millis as text, read from the clock separately from trackTime
        // below.
        cv.put(XhhEvent.TIME, System.currentTimeMillis() + "");
        // Stores the simple class name of the context, so com.app.MainActivity gives MainActivity.
        // A name with no dot gives lastIndexOf -1, so the whole name is kept.
        cv.put(XhhEvent.PAGEURL, context.getClass().getName().substring(context.getClass().getName().lastIndexOf(".")+ 1));
        // Formatting to whole seconds and parsing back drops the millis, so 12:00:00.750 becomes
        // the epoch value of 12:00:00.000. On a ParseException, trackTime is left unset.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date(System.currentTimeMillis()));
        try {
            Date date = format.parse(time);
            cv.put(XhhEvent.TRACKTIME, date.getTime()+"");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long result;
        Cursor c;
        int count;
        // 事件在 event_xhh 与 event_xhh_bak 两张表之间轮换
        boolean isBackup = AppUtils.isUsingBackupTable(false);
        if (!isBackup) {
            result = NBSSQLiteInstrumentation.insert(DatabaseHelper.getInstance().getReadableDatabase(), "event_xhh", null, cv);
            c = NBSSQLiteInstrumentation.query(DatabaseHelper.getInstance().getWritableDatabase(), "event_xhh", XhhEvent.PROJECTION, null, null, null, null, null);
        } else {
            result = NBSSQLiteInstrumentation.insert(DatabaseHelper.getInstance().getReadableDatabase(), "event_xhh_bak", null, cv);
            c = NBSSQLiteInstrumentation.query(DatabaseHelper.getInstance().getWritableDatabase(), "event_xhh_bak", XhhEvent.PROJECTION, null, null, null, null, null);
        }
        // A null cursor counts as zero rows, so no upload happens.
        if (c != null) {
            count = c.getCount();
            c.close();
        } else {
            count = 0;
        }

        // loadEvents reads the same table and already flips the flag; the flip below sets the same
        // value. It also runs when the list is null or empty, so later inserts still go to the
        // other table.
        if (count >= maxCacheSize) {
            List<EventEntity> list = loadEvents(activity);
            if (list != null && list.size() > 0) {
                Gson gson = new Gson();
                String json = NBSGsonInstrumentation.toJson(gson, list);
                uploadEvents(json);
            }
            if (!isBackup) {
                AppUtils.setUsingBackupTable(true);
            } else {
                AppUtils.setUsingBackupTable(false);
            }
        }
        return result;

    }

    /**
     * An inner class, so run can call this presenter's saveEvent. The lock is the class object, so
     * saves from every instance run one at a time and the insert, count, upload and switch steps
     * never interleave.
     */
    public class SaveEventTask implements Runnable{
        private Context context;
        private String action;
        private String name;


        SaveEventTask(Context context,String action,String name){
            this.context = context;
            this.action = action;
            this.name = name;
        }

        @Override
        public void run() {
            synchronized (EventPresenter.class) {
                saveEvent(this.context,this.action,this.name);
            }
        }
    };

    public void saveEventAsync(Context context,String action, String name){
        SaveEventTask saveTask = new SaveEventTask(context,action,name);
        // On the main thread a new thread runs the save. On any other thread the task is posted to
        // that thread's Looper, which must exist, and runs later on that same thread.
        if(Looper.myLooper() == Looper.getMainLooper()){
            new Thread(saveTask).start();
        }else{
            new Handler(Looper.myLooper()).post(saveTask);
        }
    }

    /**
     * The two compared strings are the same literal, so the second branch runs; in debug builds it
     * returns before sending. getPresenter is cast to BaseModelPresenter, so buildPresenter must
     * keep returning one.
     */
    private void uploadEvents(String json) {
        if(!"https://www.finance.example/".equals("https://www.finance.example/")){
            ((BaseModelPresenter) getPresenter()).fetchTestData("http://203.0.113.197/", json);
        } else {
            if (AppDebug.isDebug()) {
                return;
            }
            ((BaseModelPresenter) getPresenter()).fetchData("https://m.finance.example/", json);
        }
    }

    /**
     * Builds one EventEntity per row of the active table, or returns null if anything throws. As a
     * side effect it flips the active-table flag, so calling it through queryAll also moves later
     * inserts to the other table.
     */
    public List<EventEntity> loadEvents( Context context) {
        Cursor cursor;
        List<EventEntity> entities = new ArrayList<EventEntity>();
        boolean isBackup = AppUtils.isUsingBackupTable(false);
        try {
            if (!isBackup) {
                cursor = NBSSQLiteInstrumentation.query(DatabaseHelper.getInstance().getWritableDatabase(),
                        "event_xhh", XhhEvent.PROJECTION, null, null, null, null, null);
            } else {
                cursor = NBSSQLiteInstrumentation.query(DatabaseHelper.getInstance().getWritableDatabase(),
                        "event_xhh_bak", XhhEvent.PROJECTION, null, null, null, null, null);
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    EventEntity entity = new EventEntity();
                    // Columns are looked up by name, so PROJECTION order does not matter here.
                    String userCode = cursor.getString(cursor.getColumnIndex(XhhEvent.LOGINID));
                    String action = cursor.getString(cursor.getColumnIndex(XhhEvent.ACTION));
                    String name = cursor.getString(cursor.getColumnIndex(XhhEvent.OBJ_NAME));
                    String client = cursor.getString(cursor.getColumnIndex(XhhEvent.CLIENT));
                    String time = cursor.getString(cursor.getColumnIndex(XhhEvent.TIME));
                    String uuid = cursor.getString(cursor.getColumnIndex(XhhEvent.UUID));
                    String pageUrl = cursor.getString(cursor.getColumnIndex(XhhEvent.PAGEURL));
                    String trackTime = cursor.getString(cursor.getColumnIndex(XhhEvent.TRACKTIME));
                    String beginTime = cursor.getString(cursor.getColumnIndex(XhhEvent.BEGINTIME));
                    String endTime = cursor.getString(cursor.getColumnIndex(XhhEvent.ENDTIME));

                    // An empty uid is not copied onto the entity.
                    if (!StringUtils.isEmpty((CharSequence) userCode)) {
                        entity.setUid(userCode);
                    }
                    entity.setUUID(uuid);
                    entity.setAction(action);
                    entity.setName(name);
                    entity.setClient(client);
                    entity.setOperate_time(time);
                    entity.setPageUrl(pageUrl);
                    entity.setTrackTime(trackTime);
                    entity.setBegintime(beginTime);
                    entity.setEndtime(endTime);

                    // Device and build fields are read per row and are not stored in the table.
                    // The stored module column is ignored, and module is always sent empty.
                    entity.setApp_version(ChannelUtils.getAppVersion(context));
                    String brand = Build.BRAND;
                    String device_id = ChannelUtils.getDeviceId(activity);
                    String model = Build.MODEL;
                    String system_version = Build.VERSION.RELEASE;
                    entity.setBrand(brand);
                    entity.setDeviceId(device_id);
                    entity.setModel(model);
                    entity.setSystemVersion(system_version);
                    entity.setIsApp("1");
                    entity.setSite("XHH");
                    entity.setPlatform("android");
                    entity.setModule("");
                    entities.add(entity);
                }
                // The flip happens only with a non-null cursor. An exception inside the loop skips
                // both the flip and close and returns null.
                if (!isBackup) {
                    AppUtils.setUsingBackupTable(true);
                } else {
                    AppUtils.setUsingBackupTable(false);
                }
                cursor.close();
            }
        } catch (Exception e) {
            return null;
        }
        return entities;
    }

    public void clearEvents(Context context) {
        // A true flag means inserts now go to event_xhh_bak, so event_xhh, the table just loaded
        // and uploaded, is the one emptied, and vice versa.
        boolean isChecked = AppUtils.isUsingBackupTable(false);
        if (isChecked) {
            NBSSQLiteInstrumentation.delete(DatabaseHelper.getInstance().getWritableDatabase(), "event_xhh", null, null);
        } else {
            NBSSQLiteInstrumentation.delete(DatabaseHelper.getInstance().getWritableDatabase(), "event_xhh_bak", null, null);
        }
    }

    @Override
    public e createPresenter() {
        // Each call returns a fresh presenter from buildPresenter.
        return buildPresenter();
    }

    @Override
    public Object newP() {
        return buildPresenter();
    }

    public BaseModelPresenter buildPresenter(){
        return new BaseModelPresenter<>();
    }

    public void onUploadSuccess( BaseModel data) {
        // Clears without checking the response, unlike onBaseModel.
        clearEvents(activity);
    }

    public void switchTable() {
        // Delegates entirely to AppUtils; nothing is uploaded or cleared here.
        AppUtils.switchEventTable();
    }

    // saveEvent and loadEvents under the names the screens use.

    public long recordEvent(Context context, String action, String name) {
        // These aliases run saveEvent on the caller's thread, without the class lock that
        // SaveEventTask takes.
        return saveEvent(context, action, name);
    }

    public long trackEvent(Context context, String action, String name) {
        return saveEvent(context, action, name);
    }

    public long onEvent(Context context, String action, String name) {
        return saveEvent(context, action, name);
    }

    public long insertEvent(Context context, String action, String name) {
        return saveEvent(context, action, name);
    }

    public List<EventEntity> queryAll(Context context) {
        // Flips the active table, as loadEvents does.
        return loadEvents(context);
    }

    /** The upload went through: the sent table is emptied. */
    public void onBaseModel(BaseModel model) {
        // A null or unsuccessful response leaves the sent rows in place.
        if (model != null && model.isSuccess()) {
            clearEvents(activity);
        }
    }

    /** An upload request ended. */
    public void onRequestFinish() {
    }
}
