package com.renvetor.atourong.contract;

/**
 * What a screen hears from a request besides its data: loading is over, the request failed, the
 * answer was empty, a text or a flag came back.
 */
public interface DataCallback {

    void onTextReceived(String result);

    void onFlagChanged(boolean change);

    void hideLoading();

    void onRequestFailed();

    void onDataEmpty();
}
