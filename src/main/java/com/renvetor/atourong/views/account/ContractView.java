package com.renvetor.atourong.views.account;

import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactJson;

/**
 * A screen listing the debt-transfer contracts of a savings-plan order.
 */
public interface ContractView {

    void hideLoading();

    void onDataLoaded(ManageFinanceSmxxZqzrContactJson contractJson);
}
