package com.galrorel.baseutilslibary.base;

import com.galrorel.baseutilslibary.netstatus.NetChangeObserver;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;

/**
 * Network observer that forwards connect and disconnect events to its activity after the base
 * handling has run.
 */
class BaseAppCompatActivity$1 extends NetChangeObserver {
    final BaseAppCompatActivity this$0;

    BaseAppCompatActivity$1(BaseAppCompatActivity baseappcompatactivity) {
        super();
        this$0 = baseappcompatactivity;
    }

    @Override
    public void onNetConnected(NetworkUtils.NetType type) {
        super.onNetConnected(type);
        this$0.onNetworkConnected(type);
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
        this$0.onNetworkDisconnected();
    }
}
