/*
 * Records the login button click with the activity's tracker, then calls redirectIfNotLoggedIn,
 * which decides whether sign-in opens; this click opens nothing directly.
 */
package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * The signed-out account screen's first button: sign in.
 */
public class FirstButtonListener implements View.OnClickListener {

    private final AccountActivity activity;

    public FirstButtonListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.track(activity, "click", "pageAccount_btnLogin");
        activity.redirectIfNotLoggedIn();
    }
}
