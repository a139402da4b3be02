package com.renvetor.atourong.ui.partner;

import android.view.View;

/**
 * The commission screen's back button: recorded, then the screen closes.
 */
public class CommissionBackListener implements View.OnClickListener {

    private final MoreComissionActivity activity;

    public CommissionBackListener(MoreComissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.trackEvent(activity, "click", "pageYongJinRecord_btnComeBack");
        activity.finish();
    }
}
