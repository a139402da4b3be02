package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.QifuxingetTotalJson;

/**
 * A screen showing how many companies and staff have joined 企福鑫.
 */
public interface QifuxinTotalView {

    void hideLoading();

    void onTotalLoaded(QifuxingetTotalJson json);
}
