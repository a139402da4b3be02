package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * The account tab's message button: opens the messages once the user is signed in.
 */
public class RightButtonListener implements View.OnClickListener {

    private final AccountNewActivity activity;

    public RightButtonListener(AccountNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.analytics.trackEvent(activity, "click", "pageAccount_btnMeg");
        if (!activity.checkLoginRequired()) {
            activity.startActivity(new Intent().setClassName(activity,
                    "com.galrorel.account.activity.MessageCentreActivity"));
        }
    }
}
