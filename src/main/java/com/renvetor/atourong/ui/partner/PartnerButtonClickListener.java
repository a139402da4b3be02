/*
 * Records the click, then opens the invite screen by its class name string rather than a class
 * reference. That name must match an activity declared in the app, or startActivity throws
 * ActivityNotFoundException.
 */
package com.renvetor.atourong.ui.partner;

import android.content.Intent;
import android.view.View;

/**
 * The partner home's main button: invite friends.
 */
public class PartnerButtonClickListener implements View.OnClickListener {

    private final PartnerActivity activity;

    public PartnerButtonClickListener(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.trackEvent(activity, "click", "pageXinPaiDang_btnInvite");
        activity.startActivity(new Intent().setClassName(activity,
                "com.galrorel.account.activity.InviteActivity"));
    }
}
