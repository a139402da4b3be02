package com.renvetor.atourong.contract.finance;

import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;

/**
 * A screen that checks a purchase before it asks for the pay password.
 */
public interface BuyCheckView {

    /** The raw answer, with the amount, project id, whether it is a pre-sale and the message. */
    void onBuyCheckJson(FinanceInvestPBuyCheckJson json, String message, String value,
                        boolean checked, String extra);

    /** success when the server allowed the purchase; data holds its protocol, tips and reward. */
    void onBuyCheckResult(boolean success, FinanceInvestPBuyCheckData data);
}
