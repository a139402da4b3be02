package com.renvetor.atourong.ui.finance;

import android.view.View;

import com.renvetor.atourong.model.finance.FinaceInfoDetailData;

/**
 * The reminder text under the detail: sets or cancels the reminder like the button.
 */
public class ReminderToggleListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;
    private final FinaceInfoDetailData detail;

    public ReminderToggleListener(ManageFinanceInfoActivity_2 activity, FinaceInfoDetailData detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        activity.detailPresenter.toggleRemind(detail);
    }
}
