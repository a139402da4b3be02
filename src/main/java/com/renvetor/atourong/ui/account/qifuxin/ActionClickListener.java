package com.renvetor.atourong.ui.account.qifuxin;

import android.view.View;

/**
 * The back button over the 企福鑫 figures: recorded, then the list closes.
 */
public class ActionClickListener implements View.OnClickListener {

    private final QifuxinListActivity activity;

    public ActionClickListener(QifuxinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.track(activity, "click", "pageQiFuXin_btnComeBack");
        activity.finish();
    }
}
