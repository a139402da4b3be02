package com.renvetor.atourong.ui.more;

import android.view.View;

/**
 * The invite records' back button: recorded, then the screen closes.
 */
public class BackClickListener implements View.OnClickListener {

    private final InviteListActivity activity;

    public BackClickListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.track(activity, "click", "pageInviteRecord_btnComeBack");
        activity.finish();
    }
}
