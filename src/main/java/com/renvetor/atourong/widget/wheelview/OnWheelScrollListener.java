package com.renvetor.atourong.widget.wheelview;

/**
 * Told when a WheelView starts and stops scrolling.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
