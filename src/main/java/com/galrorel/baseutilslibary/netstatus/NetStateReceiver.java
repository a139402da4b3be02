/*
 * Keeps one static receiver and a static observer list shared by all callers. The first
 * registerObserver with a context registers the receiver on the application context, and removing
 * the last observer unregisters it. Each connectivity broadcast is reduced to an available flag
 * and passed on only when that flag differs from the last one seen.
 */
package com.galrorel.baseutilslibary.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for connectivity changes while any observer is registered and tells the observers.
 * The receiver is registered on the application context with the first observer and removed
 * with the last.
 */
public class NetStateReceiver extends BroadcastReceiver {

    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetStateReceiver receiver;
    private static Context appContext;
    /**
     * Null until the receiver is first registered; seeded then so that a broadcast arriving with
     * an unchanged state is dropped.
     */
    private static Boolean lastAvailable;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean available = NetworkUtils.isNetworkAvailable(context);
        // Repeated broadcasts with the same availability reach no observer.
        if (lastAvailable != null && lastAvailable == available) {
            return;
        }
        lastAvailable = available;
        NetworkUtils.NetType type = NetworkUtils.getAPNType(context);
        List<NetChangeObserver> copy;
        // Copied under the lock so observers can register or remove themselves while being called.
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        for (NetChangeObserver observer : copy) {
            if (available) {
                observer.onNetConnected(type);
            } else {
                observer.onNetDisConnect();
            }
        }
    }

    public static void registerObserver(Context context, NetChangeObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
            // A null context still adds the observer, but listening starts only with a later call
            // that brings a context.
            if (receiver == null && context != null) {
                // The application context keeps the receiver from holding on to the calling
                // screen.
                appContext = context.getApplicationContext();
                lastAvailable = NetworkUtils.isNetworkAvailable(appContext);
                receiver = new NetStateReceiver();
                appContext.registerReceiver(receiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    public static void removeObserver(NetChangeObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
            if (observers.isEmpty() && receiver != null) {
                try {
                    // The catch covers a receiver the system no longer has registered; the field
                    // is cleared either way.
                    appContext.unregisterReceiver(receiver);
                } catch (IllegalArgumentException ignored) {
                    // already gone
                }
                receiver = null;
            }
        }
    }
}
