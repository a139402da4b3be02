package com.galrorel.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Install channel, app version and device identity, as sent with requests and tracking events.
 * The channel is the manifest meta-data UMENG_CHANNEL ("official" when absent); the device id is
 * the network layer's stable device id.
 */
public class ChannelUtils {

    private static final String DEFAULT_CHANNEL = "official";

    private ChannelUtils() {
    }

    /** The install channel. */
    public static String getChannel(Context context) {
        if (context == null) {
            return DEFAULT_CHANNEL;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object value = meta.get("UMENG_CHANNEL");
                if (value != null && !"".equals(value.toString())) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // own package: always there
        }
        return DEFAULT_CHANNEL;
    }

    public static String getChannelId(Context context) {
        return getChannel(context);
    }

    public static String getChannelCode(Context context) {
        return getChannel(context);
    }

    /** Version name of the app, "" when unknown. */
    public static String getVersionName(Context context) {
        return context == null ? "" : cn.droidlover.xdroidmvp.c.b_2.d.b(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    /** The stable id of this device. */
    public static String getDeviceId(Context context) {
        return context == null ? "" : cn.droidlover.xdroidmvp.c.b_2.d.d(context);
    }

    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    /** The signed-in user's id, "" when none. */
    public static String getUserId(Context context) {
        String uid = AppUtils.getUserUid();
        return uid == null ? "" : uid;
    }

    /** "1": the request comes from the app (not the web site). */
    public static String getAppType(Context context) {
        return "1";
    }
}
