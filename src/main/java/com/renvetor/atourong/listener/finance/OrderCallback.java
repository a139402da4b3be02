package com.renvetor.atourong.listener.finance;

import com.renvetor.atourong.contract.finance.PayResultView;
import com.renvetor.atourong.model.finance.FinancePayResultData;

/**
 * Told of an order that was paid; a payment the pay dialog reports as onPayResult arrives here as
 * onPaySuccess.
 */
public interface OrderCallback extends PayResultView {

    void onPaySuccess(FinancePayResultData resultData);

    @Override
    default void onPayResult(FinancePayResultData data) {
        onPaySuccess(data);
    }
}
