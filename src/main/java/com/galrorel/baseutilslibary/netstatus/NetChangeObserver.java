package com.galrorel.baseutilslibary.netstatus;

/**
 * Told by NetStateReceiver when the connection comes or goes.
 */
public class NetChangeObserver {

    /** A connection of the given kind is up. */
    public void onNetConnected(NetworkUtils.NetType type) {
    }

    /** The connection is gone. */
    public void onNetDisConnect() {
    }
}
