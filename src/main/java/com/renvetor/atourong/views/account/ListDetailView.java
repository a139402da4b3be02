package com.renvetor.atourong.views.account;

import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailJson;

/**
 * A screen listing the projects a savings-plan order is invested in.
 */
public interface ListDetailView {

    void hideLoading();

    void onDetailLoaded(ManageFinanceSmxxListDetailJson detailJson);
}
