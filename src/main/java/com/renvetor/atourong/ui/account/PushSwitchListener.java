package com.renvetor.atourong.ui.account;

import android.widget.CompoundButton;

/**
 * The push switch of the account settings: keeps the choice ("bdpush_is_open", 1 on, 0 off)
 * that the push service reads.
 */
public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final AccountSettingActivity activity;

    public PushSwitchListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.pref.edit().putInt("bdpush_is_open", isChecked ? 1 : 0).apply();
    }
}
