package com.renvetor.atourong.ui.account;

import java.util.TimerTask;

/**
 * One step of the account figures' count-up (ten steps in all); each step asks the screen's
 * handler to show the figures that far.
 */
public class RefreshTask extends TimerTask {

    static final int STEPS = 10;

    private final AccountActivity activity;

    public RefreshTask(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.refreshRetryCount >= STEPS) {
            cancel();
            return;
        }
        activity.refreshRetryCount++;
        activity.uiHandler.obtainMessage(1, activity.refreshRetryCount, 0).sendToTarget();
        if (activity.refreshRetryCount >= STEPS) {
            cancel();
        }
    }
}
