package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * Has the code sent to the current mailbox.
 */
public class SendCodeListener implements View.OnClickListener {

    private final UserMailUpdateFirstActivity activity;

    public SendCodeListener(UserMailUpdateFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCode();
    }
}
