/*
 * Handles a tap on the pre-sale button by logging a tracking event and passing this project's
 * detail to the activity's presenter, which decides whether the reminder is set or cancelled.
 */
package com.renvetor.atourong.ui.finance;

import android.view.View;

import com.renvetor.atourong.model.finance.FinaceInfoDetailData;

/**
 * The detail's button before the sale starts: sets or cancels the reminder.
 */
public class ActionClickListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;
    private final FinaceInfoDetailData detail;

    public ActionClickListener(ManageFinanceInfoActivity_2 activity, FinaceInfoDetailData detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.onEvent(activity, "click", "pageSiMaXiaoXin_btnRemind");
        // The detail object captured at construction is passed, so a detail reloaded later reaches
        // the presenter only through a newly built listener.
        activity.detailPresenter.toggleRemind(detail);
    }
}
