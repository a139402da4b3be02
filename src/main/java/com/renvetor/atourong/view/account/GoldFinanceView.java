package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.GoldFinanceJson;

/**
 * The exclusive finance money screen told of its summary.
 */
public interface GoldFinanceView {

    void onInfoLoaded(GoldFinanceJson json);

    void onNetworkError();
}
