package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * The personal information screen's back button: recorded, then the screen closes.
 */
public class TitleBackClickListener implements View.OnClickListener {

    private final AccountInfoActivity activity;

    public TitleBackClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.onEvent(activity, "click", "pageAccountInfo_btnComeBack");
        activity.finish();
    }
}
