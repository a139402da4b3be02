package com.renvetor.atourong.widget.wheelview;

import android.os.Handler;
import android.os.Message;

/**
 * Drives the wheel's scroller: each message applies the distance moved since the last one.
 * Message 0 (scroll) is followed by a snap to the nearest item, message 1 (justify) by the end of
 * the scroll.
 */
class ScrollHandler extends Handler {
	private static final int MESSAGE_SCROLL = 0;
	/** Below this distance to the final position the scroll is ended at once. */
	private static final int MIN_DELTA_FOR_SCROLLING = 1;

	private final WheelView wheel;

	ScrollHandler(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		wheel.scroller.computeScrollOffset();
		int currY = wheel.scroller.getCurrY();
		int delta = wheel.scrollStart - currY;
		wheel.scrollStart = currY;
		if (delta != 0) {
			wheel.scrollByPixels(delta);
		}
		if (Math.abs(currY - wheel.scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
			wheel.scroller.forceFinished(true);
		}
		if (!wheel.scroller.isFinished()) {
			sendEmptyMessage(msg.what);
		} else if (msg.what == MESSAGE_SCROLL) {
			wheel.snapToItem();
		} else {
			wheel.onScrollFinished();
		}
	}
}
