package com.renvetor.atourong.ui.finance;

import android.view.View;

import com.renvetor.atourong.model.finance.FinaceInfoData;

/**
 * The detail's "开标提醒" / "取消提醒" bar of a project not yet on sale: sets or cancels the
 * reminder; the project is loaded again afterwards.
 */
public class ReminderActionListener implements View.OnClickListener {

    private final ManageFinanceInfoNewActivity activity;
    private final FinaceInfoData info;

    public ReminderActionListener(ManageFinanceInfoNewActivity activity, FinaceInfoData info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnRemind");
        activity.financePresenter.toggleRemind(info);
    }
}
