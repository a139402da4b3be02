package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.GoldFinanceYieldJson;

/**
 * The exclusive finance money screen told how taking its yield went.
 */
public interface GoldFinanceYieldView {

    void onYieldLoaded(GoldFinanceYieldJson json);

    void onNetworkFailure();
}
