package com.renvetor.atourong.callback.finance;

import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;

/**
 * A project screen that checks and makes a purchase (FinanceInfoPresenter tells it): the raw
 * purchase check (with the pay page, pay channel, whether the balance is short and the amount),
 * the check's outcome, the risk agreement signing, an action the server asks for, and the start
 * and end of each request.
 */
public interface FinanceView {

    void onBuyCheckResult(FinanceInvestPBuyCheckJson data, String webUrl, String payChannel,
                          boolean isBalanceLess, String totalMoney);

    void onBuyCheckFinished(boolean isSuccess, FinanceInvestPBuyCheckData info);

    void onSignResult(boolean isSignSuccess);

    void onAction(String actionType);

    void onViewRefresh();

    void onRequestStart();

    void onRequestEnd();
}
