/*
 * Back button that goes through onBackPressed rather than finish, so any back handling the detail
 * screen overrides also runs.
 */
package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * Back button of ManageFinanceSmxxListDetailActivity.
 */
public class SmxxDetailBackClickListener implements View.OnClickListener {

    private final ManageFinanceSmxxListDetailActivity activity;

    public SmxxDetailBackClickListener(ManageFinanceSmxxListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
