/*
 * Records a click on the partner home's commission figures with the activity's tracker, then opens
 * the commission records screen on top of the partner home.
 */
package com.renvetor.atourong.ui.partner;

import android.content.Intent;
import android.view.View;

/**
 * The commission figures of the partner home: open the commission records.
 */
public class DetailLayoutClickListener implements View.OnClickListener {

    private final PartnerActivity activity;

    public DetailLayoutClickListener(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.trackEvent(activity, "click", "pageXinPaiDang_btnCommissionRecord");
        activity.startActivity(new Intent(activity, MoreComissionActivity.class));
    }
}
