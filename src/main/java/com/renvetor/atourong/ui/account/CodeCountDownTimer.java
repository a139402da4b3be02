package com.renvetor.atourong.ui.account;

import android.os.CountDownTimer;

/**
 * Counts down on the send-code button after a code was sent, then lets it send again.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final UserMailUpdateFirstActivity activity;

    public CodeCountDownTimer(UserMailUpdateFirstActivity activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText("获取动态码");
    }
}
