/*
 * Click handler tied to one RechargeListActivity; it uses that screen's tracker and finish in
 * turn.
 */
package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * The recharge history's back button: recorded, then the screen closes.
 */
public class RechargeBackClickListener implements View.OnClickListener {

    private final RechargeListActivity activity;

    public RechargeBackClickListener(RechargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The event is logged first and the screen closes after, so every tap is counted before
        // leaving.
        activity.tracker.trackEvent(activity, "click", "pageRechargeRecord_btnComeBack");
        activity.finish();
    }
}
