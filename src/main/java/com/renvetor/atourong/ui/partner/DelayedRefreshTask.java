package com.renvetor.atourong.ui.partner;

import android.view.View;

/**
 * Shows the partner home's second tip text once the switching has started.
 */
public class DelayedRefreshTask implements Runnable {

    private final PartnerActivity activity;

    public DelayedRefreshTask(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.content1Text.setVisibility(View.VISIBLE);
        }
    }
}
