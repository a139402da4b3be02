package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.BalancePaymentsJson;

/**
 * The fund records list: told of each page, or that loading failed.
 */
public interface PaymentsView {

    void hideLoading();

    void onPageLoaded(BalancePaymentsJson json);

    void onLoadError();
}
