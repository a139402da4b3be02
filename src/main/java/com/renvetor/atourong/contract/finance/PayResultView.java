package com.renvetor.atourong.contract.finance;

import com.renvetor.atourong.model.finance.FinancePayResultData;

/**
 * A screen told of a purchase that went through.
 */
public interface PayResultView {

    void onPayResult(FinancePayResultData data);
}
