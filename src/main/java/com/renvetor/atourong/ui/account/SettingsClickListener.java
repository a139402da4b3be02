/*
 * Settings button of AccountActivity: it logs the tap, then starts AccountSettingActivity over the
 * account screen.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * The account screen's "设置" button: opens the account settings.
 */
public class SettingsClickListener implements View.OnClickListener {

    private final AccountActivity activity;

    public SettingsClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The event is sent before navigation, so each tap is counted.
        activity.tracker.track(activity, "click", "pageAccount_btnSetting");
        activity.startActivity(new Intent(activity, AccountSettingActivity.class));
    }
}
