/*
 * Sends the back button through onBackPressed of the list detail activity, so any back handling it
 * overrides runs as it does for the device back key.
 */
package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * Back button of ManageFinanceSmxxListDetailActivity_new.
 */
public class ListDetailBackListener implements View.OnClickListener {

    private final ManageFinanceSmxxListDetailActivity_new activity;

    public ListDetailBackListener(ManageFinanceSmxxListDetailActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
