/*
 * Drives the in-app upgrade flow. handleUpdateResponse takes a version-check result, stores the
 * returned crc and version, and when an update is flagged queues either a forced-update dialog or
 * an ignorable update dialog. Pressing update calls startDownload, which builds an
 * external-storage path and runs downloadTask on a background thread. That thread streams the APK
 * to disk and posts codes to a Handler: 0 start, 1 progress, 2 done, 3 error; the Handler creates,
 * refreshes, completes or cancels one notification. downloadUrl and apkName must be set by
 * handleUpdateResponse before a download starts.
 */
package com.galrorel.common.utils;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.R;
import com.galrorel.common.base.ActivityDelegate;
import com.galrorel.common.bean.DialogManagerBean;
import com.galrorel.common.bean.ValueVersion;
import com.galrorel.common.model.UpdateModel;
import com.galrorel.common.presenter.UpdatePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks for a new app version, shows the update dialogs and downloads the APK
 * while reporting progress in a notification.
 */
@NBSInstrumented
public class UpdateView extends ActivityDelegate {

    /**
     * Overwritten only when the response carries product_trash, so if the field is absent the
     * previous value, or true on a fresh instance, stays in force.
     */
    private boolean forceUpdate = true;//是否强制更新

    /**
     * Weakly held single instance; getInstance builds a new one only after the old one has been
     * collected.
     */
    private static WeakReference<UpdateView> instance;
    private Context context;

    /**
     * Both dialogs are built on first need and reused, so their text comes from the response that
     * created them.
     */
    private Dialog forceUpdateDialog; //强制升级哦
    private Dialog updateDialog;

    /**
     * Set true on the calling thread in startDownload and reset to false by the download thread
     * when downloadTask finishes, so a second tap during a download only shows a toast.
     */
    private boolean downloading = false;

    /**
     * downloadUrl and apkName come from handleUpdateResponse; downloadDir and downloadPath are
     * filled by prepareDownloadDir.
     */
    private String downloadUrl = "";
    private String apkName = "";
    private String downloadDir = "";
    private static String downloadPath = "";

    /**
     * Created by showDownloadNotification on code 0; below Jelly Bean the plain notification is
     * used, otherwise the builder, and codes 1 and 2 reuse whichever was made.
     */
    private RemoteViews notificationViews;
    private NotificationCompat.Builder notificationBuilder;
    private Notification notification;
    private NotificationManager notificationManager;

    /**
     * Percentage from 0 to 100, written by the download thread and read by the Handler on code 1.
     */
    private int downloadProgress;

    private Thread downloadThread;

    /**
     * Like newP, returns a fresh UpdatePresenter on every call.
     */
    @Override
    public cn.droidlover.xdroidmvp.mvp.e createPresenter() {
        return createPresenter2();
    }

    private UpdateView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The context passed here is used only when a new instance is built; a live instance keeps its
     * original context.
     */
    public static UpdateView getInstance(Context context) {
        if (instance == null || instance.get() == null) {
            instance = new WeakReference<>(new UpdateView(context));
        }
        return instance.get();
    }


    /**
     * The context is used only to look up the channel; showToast is forwarded so the result
     * handler can report "already latest" for manual checks.
     */
    public void checkUpdate(Context context, final boolean showToast) {
        ((UpdatePresenter) getPresenter()).checkUpdate("2", ChannelUtils.getChannel(context), showToast);
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that creates this
     * object, and messages posted from the download thread are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            updateDownloadNotification(code);
        }
    };

    /**
     * Cancels any earlier notification with the same tag and id, then builds a new one showing 0%
     * and the target file path.
     */
    private void showDownloadNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel("update_down", 1);

        notificationViews = new RemoteViews(context.getPackageName(), R.layout.layout_update_download_notification);
        notificationViews.setTextViewText(R.id.tvNotificationTitle, "正在下载...0%");
        notificationViews.setTextViewText(R.id.tvNotificationDownloadPath, downloadPath);
        notificationViews.setProgressBar(R.id.pbNotificationProgress, 100, 0, false);
        notificationViews.setImageViewBitmap(R.id.ivNotificationIcon, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.icon));
        // Below API 16 the notification is built by hand; FLAG_NO_CLEAR keeps it from being
        // cleared while the download runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notification = new Notification();
            notification.flags = Notification.FLAG_NO_CLEAR;
            notification.when = System.currentTimeMillis();
            notification.tickerText = "开始下载";
            notification.icon = R.mipmap.icon;
            notification.contentView = notificationViews;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Uses the current time as request code and an empty Intent, so the notification
                // carries a content intent that opens nothing.
                notification.contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationManager.notify("update_down", 1, notification);
        } else {
            // Ongoing at maximum priority, so the user cannot swipe it away during the download.
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setTicker("开始下载");
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setSmallIcon(R.mipmap.icon);
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            notificationBuilder.setContent(notificationViews);
            notificationManager.notify("update_down", 1, notificationBuilder.build());
        }
    }

    private void updateDownloadNotification(int code) {
        // Codes come from downloadTask: 0 after the stream and file are open, 1 on throttled
        // progress, 2 on success, 3 on any IOException.
        switch (code) {
            case 0:
                showDownloadNotification();
                break;
            case 1:
                // Updates the shared RemoteViews and posts again with the same tag and id, so the
                // existing notification is replaced instead of a new one being added.
                notificationViews.setProgressBar(R.id.pbNotificationProgress, 100, downloadProgress, false);
                notificationViews.setTextViewText(R.id.tvNotificationTitle, "正在下载..." + downloadProgress + "%");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    notificationManager.notify("update_down", 1, notification);
                } else {
                    notificationManager.notify("update_down", 1, notificationBuilder.build());
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    notification.when = System.currentTimeMillis();
                    notification.tickerText = "下载完成";
                    notification.icon = R.mipmap.icon;
                } else {
                    notificationBuilder.setTicker("下载完成");
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setSmallIcon(R.mipmap.icon);
                }
                notificationViews.setProgressBar(R.id.pbNotificationProgress, 100, 100, false);
                // The same intent, carrying the APK path, is attached to the notification and also
                // broadcast at once below, so the install step is triggered both right away and
                // when the user taps.
                Intent intent = new Intent("com.renvetor.atourong.action.UpdateDownloadNotificationClickReciever");
                intent.putExtra("apk_path", downloadPath);

                notificationViews.setTextViewText(R.id.tvNotificationTitle, "下载完成，点击安装");
                // A time-based request code keeps this PendingIntent separate from earlier ones.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    notification.contentIntent = pendingIntent;
                    notificationManager.notify("update_down", 1, notification);
                } else {
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationManager.notify("update_down", 1, notificationBuilder.build());
                }
                context.sendBroadcast(intent);

                break;
            case 3:
                // notificationManager stays null if the failure happened before code 0, for
                // example when connecting failed, so there may be nothing to cancel.
                if (notificationManager != null) {
                    notificationManager.cancel("update_down", 1);
                }
                Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Runs on downloadThread and reads downloadUrl and downloadPath set before start; it touches
     * no views itself and reports only through handler messages.
     */
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            FileOutputStream fos = null;
            InputStream input = null;
            try {
                URL url = new URL(downloadUrl);
                conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                conn.connect();
                // getContentLength returns -1 when the server sends no length; the progress check
                // below then never fires.
                int fileLength = conn.getContentLength();// 文件的总长度
                input = conn.getInputStream();
                File file = new File(downloadPath);
                // createNewFile returns false if the file already exists, and FileOutputStream
                // then truncates it, so an older copy is overwritten.
                file.createNewFile();
                fos = new FileOutputStream(file);
                int total = 0;// 总共下载的大小
                int count = 0; // 每次下载的大小
                byte buf[] = new byte[1024];

                handler.sendEmptyMessage(0);
                long startUpdateTime = 0;
                // read returns -1 at end of stream, which ends the loop.
                while ((count = input.read(buf)) > 0) {
                    total += count; // 累加下载大小
                    // For example, 512000 of 2048000 bytes gives (512000 / 2048000) * 100 = 25.
                    int tempProgress = (int) (((float) total / (float) fileLength) * 100);
                    long tempUpdateTime = System.currentTimeMillis();
                    // Posts at most one update every 500 ms and only when the percentage rises;
                    // startUpdateTime starts at 0, so the first chunk always qualifies when the
                    // length is known.
                    if (fileLength > 0 && tempUpdateTime - startUpdateTime >= 500 && (tempProgress > downloadProgress)) {
                        downloadProgress = tempProgress;
                        handler.sendEmptyMessage(1);
                        startUpdateTime = tempUpdateTime;
                    }

                    fos.write(buf, 0, count); // 写文件
                }
                // Streams are closed before code 2 so the file is complete when the install
                // broadcast goes out.
                fos.close();
                input.close();
                handler.sendEmptyMessage(2);
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the stored update date is cleared and the partly written file is
                // deleted only if it was opened, then code 3 cancels the notification.
                AppUtils.clearDateUpdate();
                if (fos != null) {
                    new File(downloadPath).delete();
                }
                handler.sendEmptyMessage(3);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Reached after both success and IOException, allowing a new download to start.
            downloading = false;
        }
    };


    /**
     * The context argument is only used to send the exit broadcast; toasts use the stored context.
     */
    private void startDownload(final Context context) {
        if (!downloading) {
            Toast.makeText(this.context, "开始下载...", Toast.LENGTH_SHORT).show();
            // A thread is started only when a target path could be built; otherwise
            // prepareDownloadDir has already shown an error toast.
            if (prepareDownloadDir()) {
                downloading = true;
                downloadProgress = 0;
                downloadThread = new Thread(downloadTask);
                downloadThread.start();
            }
        } else {
            Toast.makeText(this.context, "已经开始下载，请稍候", Toast.LENGTH_SHORT).show();
        }

        // In forced mode the exit broadcast is sent on every call, whether a download was started,
        // already running or refused.
        if (forceUpdate) {
            Intent i = new Intent();
            i.setAction("com.renvetor.atourong.action.MyAction");
            i.putExtra("com.renvetor.atourong.action.MyReson", "UPGActionExitExtra");
            context.sendBroadcast(i);
        }
    }

    /**
     * Returns true only when external storage is mounted and no exception occurs; with apkName
     * "yrz_android_3.2.0.apk" downloadPath becomes the storage root plus
     * "/Atourong/Download/yrz_android_3.2.0.apk".
     */
    private boolean prepareDownloadDir() {
        boolean canDownload = false;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                downloadDir = Environment.getExternalStorageDirectory().getPath() + "/Atourong/Download/";
                File path = new File(downloadDir);
                if (!path.exists()) {
                    path.mkdirs();
                }
                downloadPath = downloadDir + apkName;
                canDownload = true;
            } else {
                Toast.makeText(this.context, "sd卡出错", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, "下载出错", Toast.LENGTH_SHORT).show();
        }
        return canDownload;
    }


    /**
     * Builds the optional-update dialog with version title and release notes; its buttons refer to
     * the updateDialog field, so the caller must store the returned dialog there before it is
     * shown.
     */
    private Dialog createUpdateDialog(final Context context, String apkSize, String upgradeVersion, String content) {

        View mDialogView;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        mDialogView = inflater.inflate(R.layout.layout_dialog_update, null);

        final LinearLayout llTitle = (LinearLayout) mDialogView.findViewById(R.id.linear_title);
        TextView tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) mDialogView.findViewById(R.id.tvMessage);
        Button btnIgnore = (Button) mDialogView.findViewById(R.id.btnIgnore);
        Button btnUpdate = (Button) mDialogView.findViewById(R.id.btnUpdate);


        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Width is 88% of the screen; on a 1080 px screen that is (int) 950.4 = 950.
        params.width = (int) (screenWidth * 0.88);
        llTitle.setLayoutParams(params);


        tvTitle.setText("新版本(v" + upgradeVersion + ")");
        tvContent.setText(content);

        btnUpdate.setText("去升级");
        btnIgnore.setText("忽略");

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Records the event date before starting the download and closing the dialog.
                AppUtils.saveBuryEventDateRecord();
                startDownload(context);
                if (updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The exit broadcast goes out only while forceUpdate is true at click time, which
                // can differ from when the dialog was built.
                AppUtils.saveBuryEventDateRecord();
                if (updateDialog.isShowing()) {
                    updateDialog.dismiss();
                    if (forceUpdate) {
                        Intent i = new Intent();
                        i.setAction("com.renvetor.atourong.action.MyAction");
                        i.putExtra("com.renvetor.atourong.action.MyReson", "UPGActionExitExtra");
                        context.sendBroadcast(i);
                    }

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        Dialog loadingDialog = new Dialog(this.context, R.style.style_loading_dialog);
        loadingDialog.setContentView(mDialogView);
        // Back cannot close the dialog, so the user must pick a button.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the search key; other keys fall through to the default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return loadingDialog;
    }

    /**
     * Builds the forced-update dialog; its only button starts the download and never dismisses it,
     * so the dialog stays up.
     */
    private Dialog createForceUpdateDialog(final Context context) {

        View mDialogView;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        mDialogView = inflater.inflate(R.layout.layout_dialog_update_force, null);

        final LinearLayout llTitle = (LinearLayout) mDialogView.findViewById(R.id.linear_title);
        Button btnUpdate = (Button) mDialogView.findViewById(R.id.btnUpdate);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Width is 80% of the screen and height 1.2 times that; on a 1080 px screen 864 by (int)
        // 1036.8 = 1036.
        params.width = (int) (screenWidth * 0.8);
        params.height = (int) (screenWidth * 0.8 * 1.2);
        llTitle.setLayoutParams(params);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                startDownload(context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        Dialog loadingDialog = new Dialog(this.context, R.style.style_loading_dialog);
        loadingDialog.setContentView(mDialogView);
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return loadingDialog;
    }

    /**
     * Any exception, such as a response with no data, is caught and printed, so the caller never
     * sees a failure and no dialog or toast appears.
     */
    public void handleUpdateResponse(final UpdateModel resp, boolean showToast) {
        try {
            UpdateModel.UpdateManagerData data = resp.getData();
            String isNewVersion = data.getUpdate();
            // Only "1" turns forced mode on; any other non-null value turns it off.
            if (null != data.getProduct_trash()) {
                forceUpdate = "1".equals(data.getProduct_trash());
            }
            String crc = data.getCrc();
            String version = data.getVersion();
            ValueVersion valueVersion = new ValueVersion();
            valueVersion.value = crc;
            valueVersion.version = version;
            // The crc and version are saved on every parsed response, before checking whether an
            // update is offered.
            VersionStore.saveVersion(context, valueVersion);
            if ("1".equals(isNewVersion)) {
                downloadUrl = data.getDownload();
                // The file name is built from the server version, so each version downloads to its
                // own file.
                apkName = "yrz_android_" + data.getVersion() + ".apk";
                if (forceUpdate) {
                    if (forceUpdateDialog == null) {
                        forceUpdateDialog = createForceUpdateDialog(context);
                    }
                    DialogManagerBean dialogManagerBean = new DialogManagerBean(true, forceUpdateDialog, 1);
                    // The dialog is handed to the shared dialog queue rather than shown directly.
                    DialogQueueManager.getInstance(context).enqueue(dialogManagerBean, 10003, true);
                } else {
                    // The optional prompt appears only when AppUtils.isDateUpdateStale allows it;
                    // otherwise a newer version is skipped silently.
                    if (AppUtils.isDateUpdateStale()) {
                        String updateSize = data.getSize();
                        if (updateDialog == null) {
                            updateDialog = createUpdateDialog(context, updateSize, version, resp.getData().getAndroid_remark());
                        }

                        DialogManagerBean dialogManagerBean = new DialogManagerBean(true, updateDialog, 1);
                        DialogQueueManager.getInstance(context).enqueue(dialogManagerBean, 10003, true);
                    }
                }
            } else {
                // The toast appears only when the check asked for one, so background checks stay
                // quiet.
                if (showToast) {
                    showToast("当前已是最新版本");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object newP() {
        return createPresenter2();
    }

    /**
     * Shared by both presenter factory methods, each call returning a new UpdatePresenter.
     */
    public UpdatePresenter createPresenter2() {
        return new UpdatePresenter();
    }

}
