package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * The invest panel's back entry: leaves the project detail.
 */
public class BackViewClickListener implements View.OnClickListener {

    private final ManageFinanceInfoNewActivity activity;

    public BackViewClickListener(ManageFinanceInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked();
    }
}
