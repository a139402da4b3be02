/*
 * Static reads of the active network from the system ConnectivityManager; each method treats a
 * null context, a missing service or no active network as no connection.
 */
package com.galrorel.baseutilslibary.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection state from the ConnectivityManager.
 */
public class NetworkUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }

    private NetworkUtils() {
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        // Looked up through the application context, whichever context the caller passes.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }

    /** True when there is an active network that is available. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // Available means only that the network could be used; isNetworkConnected is the stricter
        // check.
        return info != null && info.isAvailable();
    }

    /** True when the active network is connected. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    /** True when there is no available network. */
    public static boolean isUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    /** The kind of the active connection; NONE without one. */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that is available but not yet connected reports NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extra = info.getExtraInfo();
            // Mobile networks are split by their extra info: cmnet in any letter case gives CMNET,
            // and anything else, including none, gives CMWAP.
            if (extra != null && extra.toLowerCase().equals("cmnet")) {
                return NetType.CMNET;
            }
            return NetType.CMWAP;
        }
        // Other connection types report NONE even while connected.
        return NetType.NONE;
    }
}
