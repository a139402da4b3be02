/*
 * Confirm-button handler: logs a click event, then passes the typed amount and the loaded
 * product's id to the buy presenter's purchase check.
 */
package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * "确定" with a valid amount: checks the purchase with the server.
 */
public class InvestSubmitListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;

    public InvestSubmitListener(ManageFinanceInfoActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The product id comes from the detail, so a press before it loads does nothing.
        if (activity.financeDetail == null) {
            return;
        }
        activity.tracker.onEvent(activity, "click", "pageSiMaXiaoXin_btnSure");
        activity.buyPresenter.checkBuy(activity.detailFragment.getInvestMoney(),
                activity.financeDetail.getId(), false);
    }
}
