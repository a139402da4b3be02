/*
 * Logs the tap, then sends the loaded project's practice money to the purchase check as a purchase
 * that is not pre-sale.
 */
package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * The practice mode's experience button: checks the purchase of the practice money shown.
 */
public class ExperienceClickListener implements View.OnClickListener {

    private final ManageFinanceInfoNewActivity activity;

    public ExperienceClickListener(ManageFinanceInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnExperience");
        // Before the project data has loaded, a tap only logs the event.
        if (activity.financeData != null) {
            activity.financePresenter.checkBuy(activity.financeData.getPractice_money(),
                    activity.projectId, false);
        }
    }
}
