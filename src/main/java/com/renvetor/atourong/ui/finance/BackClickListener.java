/*
 * Routes the back arrow through onBackPressed rather than finish, so any back handling the
 * activity adds also applies here.
 */
package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * The detail screen's back arrow.
 */
public class BackClickListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;

    public BackClickListener(ManageFinanceInfoActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
