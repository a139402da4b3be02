package com.renvetor.atourong.widget;

import java.text.NumberFormat;

/**
 * One step of AutoNumber's count-up: raises the shown value toward the target over a fixed number
 * of ticks, 15 ms apart, on the handler the animation was started with.
 */
class NumberTicker implements Runnable {
	/** Ticks from 0 to the target value. */
	private static final int TICKS = 40;

	private final AutoNumber view;
	private final NumberFormat formatter;

	NumberTicker(AutoNumber view, NumberFormat formatter) {
		this.view = view;
		this.formatter = formatter;
	}

	@Override
	public void run() {
		// A newer animateNumber call replaces the task; the old one stops here.
		if (view.updateTask != this) {
			return;
		}
		view.tickCount++;
		if (view.tickCount >= TICKS) {
			view.currentValue = view.targetValue;
		} else {
			view.currentValue = (int) ((long) view.targetValue * view.tickCount / TICKS);
		}
		view.setText(formatter.format(view.currentValue));
		if (view.currentValue != view.targetValue) {
			view.handler.postDelayed(this, 15);
		}
	}
}
