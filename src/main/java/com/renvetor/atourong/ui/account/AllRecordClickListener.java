/*
 * Logs the click, then opens the investment record list on its first tab only when
 * checkLoginRequired returns false. When it returns true, nothing is opened here.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * Opens all investment records (first page) once the user is signed in.
 */
public class AllRecordClickListener implements View.OnClickListener {

    private final AccountNewActivity activity;

    public AllRecordClickListener(AccountNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the login check, so the click is counted even for a signed-out
        // user.
        activity.analytics.trackEvent(activity, "click", "pageAccount_btnAllRecord");
        if (!activity.checkLoginRequired()) {
            Intent intent = new Intent(activity, ManageFinanceListInfoActivity_new.class);
            intent.putExtra("page", 0);
            activity.startActivity(intent);
        }
    }
}
