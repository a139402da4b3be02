package com.renvetor.atourong.listener.finance;

import com.renvetor.atourong.model.finance.CalculatorRateJson;
import com.renvetor.atourong.model.finance.CalculatorRateXJson;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateJson;

/**
 * Told the figures of an amount: a project's calculator answer, the savings plan's yield, and the
 * figures with a reward applied (yield, money to pay, total rate).
 */
public interface FinanceCallback {

    void onCalculatorRateResult(CalculatorRateJson calculatorRateJson);

    void onCalculatorRateXResult(CalculatorRateXJson calculatorRateXJson);

    void onRewardCalculateResult(FinaceInfoRewardCalculateJson rewardCalculateJson);
}
