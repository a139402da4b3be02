package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.QifuxinTopDataJson;

/**
 * The 企福鑫 product list with the user's company figures on top.
 */
public interface QifuxinListView {

    void hideLoading();

    void onTopDataLoaded(QifuxinTopDataJson json);
}
