package com.renvetor.atourong.ui.partner;

import android.view.View;

/**
 * The partner home's back button: recorded, then the screen closes.
 */
public class PartnerBackClickListener implements View.OnClickListener {

    private final PartnerActivity activity;

    public PartnerBackClickListener(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.trackEvent(activity, "click", "pageXinPaiDang_btnComeBack");
        activity.finish();
    }
}
