package com.renvetor.atourong.widget.refreshlinear;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ticks the auto-scroll: every period ms one empty message goes to the handler, whose thread then
 * moves the header or footer one step. Only one tick stream runs at a time.
 */
class ScrollTimer {
	private final PullToRefreshLayout layout;
	private final Handler handler;
	private Timer timer;
	private TimerTask task;

	ScrollTimer(PullToRefreshLayout layout, Handler handler) {
		this.layout = layout;
		this.handler = handler;
	}

	void schedule(long period) {
		cancel();
		task = new TimerTask() {
			@Override
			public void run() {
				handler.obtainMessage().sendToTarget();
			}
		};
		if (timer == null) {
			timer = new Timer(true);
		}
		timer.schedule(task, 0, period);
	}

	void cancel() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	/** Stops the timer thread; the next schedule starts a new one. */
	void release() {
		cancel();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
