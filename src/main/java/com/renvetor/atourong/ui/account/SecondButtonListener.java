/*
 * Register button for the signed-out AccountActivity: it logs the tap, then opens the registration
 * screen by class name.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * The signed-out account screen's second button: register.
 */
public class SecondButtonListener implements View.OnClickListener {

    private final AccountActivity activity;

    public SecondButtonListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.track(activity, "click", "pageAccount_btnRegister");
        // The target is named by a string, so a renamed or missing class fails only at run time.
        activity.startActivity(new Intent().setClassName(activity,
                "com.galrorel.login.activity.UserRegisterFirActivity"));
    }
}
