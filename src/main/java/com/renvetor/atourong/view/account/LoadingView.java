package com.renvetor.atourong.view.account;

/**
 * A screen told when loading starts, when the answer had nothing, and when its data was cleared.
 */
public interface LoadingView {

    void onLoadStart();

    void onNoData();

    void onDataCleared();
}
