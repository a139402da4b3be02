package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.ManageFinanceListJson;

/**
 * The cash-out records screen told of its tab counts.
 */
public interface ManageCashView {

    void hideLoading();

    void onFinanceListLoaded(ManageFinanceListJson json);

    void showMessage(String message);
}
