package com.renvetor.atourong.ui.finance;

import java.util.TimerTask;

/**
 * A timer task of the project detail (such as the count down to a sale's start) that can be
 * stopped; isCancelled is set before cancel() so a tick already running sees it.
 */
public abstract class CountDownTimerTask extends TimerTask {

    public volatile boolean isCancelled;
}
