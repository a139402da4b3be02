/*
 * Callbacks a funds screen gets: loading over, and the loaded fund list.
 */
package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.FundListJson;

/**
 * The account funds screen.
 */
public interface FundListView {

    void hideLoading();

    void onFundListLoaded(FundListJson json);
}
