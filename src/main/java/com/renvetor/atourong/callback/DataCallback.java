package com.renvetor.atourong.callback;

import com.renvetor.atourong.model.account.WithdrawalsJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;

/**
 * What a money screen hears from its requests: loading is over, the data came, a payment or a
 * purchase check ended. A screen takes the ones its requests send.
 */
public interface DataCallback {

    default void hideLoading() {
    }

    /** The withdrawal accounts and amounts. */
    default void onDataLoaded(WithdrawalsJson json) {
    }

    default void onPayResult(FinancePayResultData data) {
    }

    default void onBuyCheckResult(boolean success, FinanceInvestPBuyCheckData data) {
    }
}
