package com.renvetor.atourong.listener;

import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;

/**
 * Told how a purchase check of the savings plan came out: the check's answer, and that the checks
 * of the confirmation page are over.
 */
public interface DataCallback {

    void onBuyCheckResult(boolean success, FinanceInvestPBuyCheckData data);

    void onCheckFinished(boolean success);
}
