package com.renvetor.atourong.callback.finance;

import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.contract.finance.PayResultView;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;

/**
 * A purchase confirmation screen: its requests start, finish or fail; the purchase checks; the
 * figures for the amount; and the purchase that went through (a payment the pay dialog reports as
 * onPayResult arrives here as onPaySuccess).
 */
public interface FinanceCallback extends DataCallback, PayResultView {

    void onRequestStart();

    void onRequestFinish();

    void onRequestError();

    void onInvestCheck(boolean isInvest);

    void onBuyCheck(boolean isPass, FinanceInvestPBuyCheckData checkData);

    void onInvestDetail(FinaceInfoInvestDetailXJson investJson);

    void onPaySuccess(FinancePayResultData resultData);

    @Override
    default void onPayResult(FinancePayResultData data) {
        onPaySuccess(data);
    }
}
