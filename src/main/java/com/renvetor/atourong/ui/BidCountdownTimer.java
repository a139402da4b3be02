/*
 * On each tick, takes one unit off the remainingTime of each ProductTimerItem in the activity's
 * bidTimers map, read as seconds by format, and writes the text to the row's countdown view.
 * NewbieAdapter links rows to items by setting holder and product. Each item flips to started
 * once, after which updateCountdownItem lets the activity redraw it.
 */
package com.renvetor.atourong.ui;

import android.os.CountDownTimer;

/**
 * Ticks once a second for the newbie area: counts down each waiting product and, when its time
 * is up, switches its row to the invest state.
 */
public class BidCountdownTimer extends CountDownTimer {

    private final NewbieAreaActivity activity;

    public BidCountdownTimer(NewbieAreaActivity activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stops the timer once the activity is finishing, so it no longer touches the closing
        // screen's views.
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        for (String id : activity.bidIds) {
            ProductTimerItem item = activity.bidTimers.get(id);
            // Items missing from the map, or already started, are skipped. started is set only
            // here.
            if (item == null || item.started) {
                continue;
            }
            if (item.remainingTime > 0) {
                item.remainingTime--;
            }
            if (item.holder != null) {
                item.holder.countdownView.setText(format(item.remainingTime));
            }
            // An item at zero with no bound row or product stays unstarted and is retried on each
            // later tick.
            if (item.remainingTime <= 0 && item.holder != null && item.product != null) {
                item.started = true;
                activity.updateCountdownItem(item);
            }
        }
    }

    @Override
    public void onFinish() {
    }

    /**
     * Example: 3725 seconds gives h 1, m 2 and s 5, shown as 01:02:05后开抢.
     */
    static String format(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return String.format(java.util.Locale.CHINA, "%02d:%02d:%02d后开抢", h, m, s);
    }
}
