package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailJson;

/**
 * A screen showing the projects a savings-plan order is invested in.
 */
public interface ListDetailView {

    void hideLoading();

    void showDetail(ManageFinanceSmxxListDetailJson json);
}
