package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * The account tab's avatar: opens the account settings once the user is signed in.
 */
public class AvatarClickListener2 implements View.OnClickListener {

    private final AccountNewActivity activity;

    public AvatarClickListener2(AccountNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.analytics.trackEvent(activity, "click", "pageAccount_btnAvatar");
        if (!activity.checkLoginRequired()) {
            activity.startActivity(new Intent(activity, AccountSettingActivity.class));
        }
    }
}
