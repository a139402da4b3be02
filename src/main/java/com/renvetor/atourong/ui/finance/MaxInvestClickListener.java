package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * Asks for the most the user may invest in the project; the answer fills the amount.
 */
public class MaxInvestClickListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;

    public MaxInvestClickListener(ManageFinanceInfoActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.financeDetail != null) {
            activity.moneyEt = activity.detailFragment.getAmountInput();
            activity.detailPresenter.loadMaxInvestMoney(activity.financeDetail.getId());
        }
    }
}
