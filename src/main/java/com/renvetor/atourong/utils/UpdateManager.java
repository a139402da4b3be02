package com.renvetor.atourong.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.galrorel.common.model.UpdateModel;
import com.renvetor.atourong.request.OldRequest;

/**
 * Asks the server for a newer version of the app and offers its download. The home screen asks by
 * itself once a day; the "check for updates" row asks at once (mode 1) and also says when the app
 * is up to date. A version marked as required can not be put off.
 */
public class UpdateManager {

    private static final String PREFS = "config_setting";
    private static final String LAST_CHECK = "update_last_check_day";

    private static UpdateManager instance;

    private final Context context;

    private UpdateManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        }
        return instance;
    }

    /** True once a day: the first call of a day answers true and notes the day. */
    public static boolean shouldCheckUpdate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long today = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
        if (prefs.getLong(LAST_CHECK, -1) == today) {
            return false;
        }
        prefs.edit().putLong(LAST_CHECK, today).apply();
        return true;
    }

    /** The installed version name, or "" when it can not be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Asks for a newer version; mode 1 is a check the user asked for. */
    public void checkUpdate(final Activity activity, final int mode) {
        OldRequest.post("Mobile2/MobileVersion/checkUpdate",
                OldRequest.params("device", "android", "version", getVersionName(context)),
                UpdateModel.class, new OldRequest.Callback<UpdateModel>() {
                    @Override
                    public void onSuccess(UpdateModel json) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        UpdateModel.UpdateManagerData data = json == null ? null : json.getData();
                        if (data != null && "1".equals(data.getUpdate())) {
                            showUpdate(activity, data);
                        } else if (mode == 1) {
                            ToastUtils.show(activity, "已是最新版本");
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        if (mode == 1 && !activity.isFinishing()) {
                            ToastUtils.show(activity, "网络不给力");
                        }
                    }
                });
    }

    private void showUpdate(final Activity activity, final UpdateModel.UpdateManagerData data) {
        final boolean required = "1".equals(data.getProduct_trash());
        String message = "发现新版本 " + StringUtils.safeText(data.getVersion())
                + (TextUtils.isEmpty(data.getAndroid_remark()) ? "" : "\n" + data.getAndroid_remark());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("版本更新")
                .setMessage(message).setCancelable(!required)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(data.getDownload())) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(data.getDownload())));
                            } catch (Exception e) {
                                ToastUtils.show(activity, "无法打开下载地址");
                            }
                        }
                        if (required && !activity.isFinishing()) {
                            showUpdate(activity, data);
                        }
                    }
                });
        if (!required) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
