package com.renvetor.atourong.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The e-mail row: a verified address opens its change (the first step checks the current mail),
 * an unverified one opens the binding form.
 */
public class EmailClickListener implements View.OnClickListener {

    private final Activity activity;

    public EmailClickListener(Activity activity) {
        this.activity = activity;
    }

    private String emailAuth() {
        if (activity instanceof AccountSettingActivity) {
            return ((AccountSettingActivity) activity).emailAuth;
        }
        if (activity instanceof AccountInfoActivity) {
            return ((AccountInfoActivity) activity).emailAuth;
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(emailAuth())) {
            activity.startActivity(new Intent(activity, UserMailUpdateFirstActivity.class));
        } else {
            activity.startActivity(new Intent(activity, UserMailAuthActivity.class));
        }
    }
}
