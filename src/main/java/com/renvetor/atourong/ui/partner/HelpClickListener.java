/*
 * Opens the partner rules page in the shared web screen with a fixed title and address, after
 * recording the click with the activity's tracker.
 */
package com.renvetor.atourong.ui.partner;

import android.content.Intent;
import android.view.View;

import com.galrorel.common.activity.MainWebActivity;

/**
 * The help icon of the partner home: opens the partner rules.
 */
public class HelpClickListener implements View.OnClickListener {

    private final PartnerActivity activity;

    public HelpClickListener(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.trackEvent(activity, "click", "pageXinPaiDang_btnHelp");
        Intent intent = new Intent(activity, MainWebActivity.class);
        intent.putExtra("title", "拍档细则");
        // The shared web screen loads the address it finds under the "web_url" extra.
        intent.putExtra("web_url", "https://www.taiyingbao.example//Mobile/TaiPartner/taipartnerrules");
        activity.startActivity(intent);
    }
}
