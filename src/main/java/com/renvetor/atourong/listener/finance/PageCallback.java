package com.renvetor.atourong.listener.finance;

import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinaceSmxxRecommendRewardJson;

/**
 * The savings plan's confirmation page: the reward the server recommends for the amount (with the
 * counts of usable rewards), and the yield with the recommended interest coupon.
 */
public interface PageCallback {

    void onRecommendRewardResult(FinaceSmxxRecommendRewardJson smRewardResult);

    void onInvestDetailXResult(FinaceInfoInvestDetailXJson investXJson);
}
