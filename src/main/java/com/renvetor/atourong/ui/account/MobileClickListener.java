package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mobile number screen: the current number when it is verified, else its verification.
 */
public class MobileClickListener implements View.OnClickListener {

    private final AccountSettingActivity activity;

    public MobileClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String screen = "1".equals(activity.mobileAuth) ? "UserMobileCurrentActivity" : "UserMobileAuthActivity";
        activity.startActivity(new Intent().setClassName(activity,
                "com.galrorel.account.activity." + screen));
    }
}
