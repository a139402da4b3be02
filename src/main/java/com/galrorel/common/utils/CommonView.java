/*
 * Installs itself as the default handler for uncaught exceptions. On a crash it gathers build and
 * version details, writes them with the full stack trace to a log file on external storage, and
 * submits the message and frames through a CommonPresenter. init must run first, because it
 * records the context and the earlier handler that uncaughtException later passes the crash to.
 * uncaughtException calls handleException, which fills deviceInfo, then has saveCrashLog write
 * that map to the file, then has sendReport post the report.
 */
package com.galrorel.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.base.ActivityDelegate;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.presenter.CommonPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 异常捕捉UncaughtExceptionHandler
 */
public class CommonView extends ActivityDelegate implements Thread.UncaughtExceptionHandler {
    /**
     * 错误报告文件的扩展名
     */
    private static final String CRASH_REPORTER_EXTENSION = ".log";
    /**
     * Created by getInstance without a context, so context stays null until init runs.
     */
    private static CommonView instance;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set by init and used for the version lookups and the toast; while it is null, showSentToast
     * shows nothing.
     */
    private Context context;
    /**
     * Filled by collectDeviceInfo and read by saveCrashLog; entries stay between crashes, and a
     * later put for the same key overwrites the earlier value.
     */
    private Map<String, String> deviceInfo = new HashMap<>();
    /**
     * Gives the readable time part of each crash file name as six dash-separated numbers.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Both presenter factories return a new CommonPresenter, which the cast in sendReport relies
     * on.
     */
    @Override
    public e createPresenter() {
        return createReportPresenter();
    }

    @Override
    public Object newP() {
        return createReportPresenter();
    }


    /**
     * 获取实例 ,单例模式
     */
    public static CommonView getInstance() {
        if (instance == null) {
            instance = new CommonView();
        }
        return instance;
    }

    public CommonPresenter createReportPresenter() {
        return new CommonPresenter();
    }

    public void init(Context context) {
        this.context = context;
        // The current default is read before it is replaced, so the earlier handler can still
        // receive crashes.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // handleException returns false in every case. So whenever an earlier handler was
        // recorded, the crash is logged and reported, then handed to that handler, and the process
        // exits with status 10.
        if (!handleException(e) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
            System.exit(10);
        } else {
            // Runs only when no earlier handler exists; the 3000 ms pause comes before the kill,
            // so work that sendReport started on other threads gets that long to run.
            SystemClock.sleep(3000);
            //终止应用程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    /**
     * A null throwable skips all work. Otherwise device data is collected first because
     * saveCrashLog writes that map. The report is the localized message followed by each frame's
     * text with no separators, e.g. message "boom" and frames A and B give "boomAB".
     */
    private boolean handleException(Throwable ex) {
        if (ex != null) {
            collectDeviceInfo(context);
            saveCrashLog(ex);
            String content = ex.getLocalizedMessage();
            StackTraceElement[] stackTrace = ex.getStackTrace();
            StringBuilder stringBuilder = new StringBuilder();
            if (content != null && content.length() > 0)
                stringBuilder.append(content);
            for (int i = 0; i < stackTrace.length; i++) {
                stringBuilder.append(stackTrace[i].toString());
            }
            sendReport(stringBuilder.toString());
        }
        return false;
    }

    private void sendReport(String content) {
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        String appVersion = ChannelUtils.getAppVersion(context);
        String mRemark = "Android版本" + version + (appVersion == null ? "" : "@ver" + appVersion);
        ((CommonPresenter) getPresenter()).submitData(model, mRemark, content);
    }

    public void showSentToast(BaseModel baseModel) {
        if (context != null)
            Toast.makeText(context, "程序出错,反馈日志已经发送到服务端.", Toast.LENGTH_LONG).show();
    }

    /**
     * 收集设备参数信息
     *
     * @param context
     */
    public void collectDeviceInfo(Context context) {
        // The two library calls supply the version name and code, stored as text through
        // String.valueOf.
        deviceInfo.put("versionName", String.valueOf(cn.droidlover.xdroidmvp.c.b_2.d.b(context)));
        deviceInfo.put("versionCode", String.valueOf(cn.droidlover.xdroidmvp.c.b_2.d.a(context)));
        // Every declared field of Build is read, private ones included once made accessible; for
        // static fields get ignores the "" receiver. A field whose read throws
        // IllegalArgumentException or IllegalAccessException is printed and left out of the map.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get("").toString());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }

    // 保存错误信息到文件中,返回文件名称
    private String saveCrashLog(Throwable e) {
        StringBuffer sb = new StringBuffer();
        // 1.手机的具体信息如MODE,SDK等信息
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Each device entry becomes one key=value line ending in CRLF, in HashMap order, which
            // is not fixed.
            sb.append(key + "=" + value + "\r\n");
        }
        // 2.crash的stack trace信息...
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        //有时候有对个异常,遍历找到最初始的异常
        e.printStackTrace(printWriter);
        // Walks the cause chain, printing each cause's trace into the same writer after the top
        // one.
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter so writer.toString holds all the text.
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        long timestamp = System.currentTimeMillis();
        String time = dateFormat.format(new Date());
        // The millisecond timestamp keeps names apart when two crashes fall in the same second,
        // giving names of the form crash-<time>-<millis>.log.
        String fileName = "crash" + "-" + time + "-" + timestamp + CRASH_REPORTER_EXTENSION;

        // 3.写入文件
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                        + "crash");
                Logger.info("CrashHandler", file.toString());
                if (!file.exists()) {
                    // mkdir creates only the crash folder itself, directly under the external
                    // storage root.
                    file.mkdir();
                }
                FileOutputStream fos = new FileOutputStream(new File(file,
                        fileName));
                // finally closes the stream even if write throws; that IOException then reaches
                // the catch below, which prints it, and null is returned.
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
                // Only the bare file name is returned, not the full path.
                return fileName;
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }
}
