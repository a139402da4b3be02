package com.renvetor.atourong.view.contract;

import com.renvetor.atourong.model.account.RechargeListJson;

/**
 * The recharge history told of each page, or that loading failed.
 */
public interface RechargeListView {

    void onRechargeListLoaded(RechargeListJson json);

    void onLoadFailed();
}
