package com.renvetor.atourong.ui.account;

import java.util.TimerTask;

/**
 * One step of the account tab's count-up (ten steps in all); each step asks the tab's handler to
 * show the figures that far.
 */
public class RefreshTimerTask extends TimerTask {

    static final int STEPS = 10;

    private final AccountNewActivity activity;

    public RefreshTimerTask(AccountNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pollCount >= STEPS) {
            cancel();
            return;
        }
        activity.pollCount++;
        activity.uiHandler.obtainMessage(1, activity.pollCount, 0).sendToTarget();
        if (activity.pollCount >= STEPS) {
            cancel();
        }
    }
}
