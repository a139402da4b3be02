package com.renvetor.atourong.listener.finance;

/**
 * The course of a request: started, answered, refused by the server, not reached (network), or
 * given up.
 */
public interface ProgressCallback {

    void onRequestStart();

    void onRequestComplete();

    void onRequestFailed();

    void onNetworkError();

    void onRequestCancel();
}
