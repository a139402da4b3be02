package com.renvetor.atourong.utils;

import android.content.Context;

import com.galrorel.baseutilslibary.netstatus.NetworkUtils;

/**
 * The network check under the name some old screens use.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
