/*
 * Turns gestures into wheel motion. A drag moves the items directly. A fling starts the wheel's
 * scroller and queues the handler's scroll message, which steps the wheel and snaps to an item
 * when the scroller ends.
 */
package com.renvetor.atourong.widget.wheelview;

import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

/**
 * Touch gestures of a WheelView: a press stops a running scroll, a drag moves the items, a fling
 * starts the scroller.
 */
class WheelGestureListener extends SimpleOnGestureListener {
	/**
	 * Must equal ScrollHandler's MESSAGE_SCROLL, so that a fling ends with a snap to the nearest
	 * item.
	 */
	private static final int MESSAGE_SCROLL = 0;

	private final WheelView wheel;

	WheelGestureListener(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (wheel.isScrolling) {
			wheel.scroller.forceFinished(true);
			// Pending handler messages are dropped as well, so no queued step moves the wheel
			// after the press.
			wheel.removeScrollMessages();
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		wheel.startScrolling();
		// distanceY is the old position minus the new one, so it is negated to move the items with
		// the finger.
		wheel.scrollByPixels((int) -distanceY);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int itemHeight = wheel.getItemHeight();
		// The fling starts from the current pixel position; for example, item 3 at height 40 with
		// offset 10 gives 130.
		wheel.scrollStart = wheel.currentItem * itemHeight + wheel.scrollingOffset;
		// Not cyclic: the range is 0 to count times height, so 10 items of 40 give 0 to 400.
		// Cyclic: the range is practically unbounded in both directions.
		int maxY = wheel.cyclic ? Integer.MAX_VALUE : wheel.adapter.getItemsCount() * itemHeight;
		int minY = wheel.cyclic ? -maxY : 0;
		// Velocity is negated like the drag distance and halved, so a downward fling of 1000
		// becomes -500.
		wheel.scroller.fling(0, wheel.scrollStart, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		wheel.setNextMessage(MESSAGE_SCROLL);
		return true;
	}
}
