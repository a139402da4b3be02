package com.renvetor.atourong.callback.finance;

import com.renvetor.atourong.model.finance.CalculatorRateJson;
import com.renvetor.atourong.model.finance.CalculatorRateXJson;

/**
 * Told the yield figures of an amount: of a project (calculator) or of a savings plan.
 */
public interface RateCallback {

    void onRateCalculated(CalculatorRateJson investJson);

    void onRateXCalculated(CalculatorRateXJson investJson);
}
