/*
 * Opens the partner activity page in the shared web screen, passing a fixed title and address as
 * extras. The click is first recorded with the activity's tracker under its own event name.
 */
package com.renvetor.atourong.ui.partner;

import android.content.Intent;
import android.view.View;

import com.galrorel.common.activity.MainWebActivity;

/**
 * The partner home's "see the activity" button: opens the partner activity page.
 */
public class ActivityButtonClickListener implements View.OnClickListener {

    private final PartnerActivity activity;

    public ActivityButtonClickListener(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Recorded before the screen opens, so a click is counted even if the web screen then
        // fails to start.
        activity.tracker.trackEvent(activity, "click", "pageXinPaiDang_btnActivity");
        Intent intent = new Intent(activity, MainWebActivity.class);
        intent.putExtra("title", "拍档活动");
        intent.putExtra("web_url", "https://www.taiyingbao.example//Mobile/TaiPartner/activity");
        activity.startActivity(intent);
    }
}
