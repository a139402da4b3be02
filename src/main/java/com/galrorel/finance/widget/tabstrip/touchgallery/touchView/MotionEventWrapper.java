package com.galrorel.finance.widget.tabstrip.touchgallery.touchView;

import android.view.MotionEvent;

/**
 * Gives TouchImageView the pointer coordinates of a touch event; EclairMotionEvent reads them per
 * pointer index.
 */
public class MotionEventWrapper {
	protected MotionEvent event;

	protected MotionEventWrapper(MotionEvent event) {
		this.event = event;
	}

	public static MotionEventWrapper getInstance(MotionEvent event) {
		return new EclairMotionEvent(event);
	}

	public float getX(int pointerIndex) {
		return event.getX();
	}

	public float getY(int pointerIndex) {
		return event.getY();
	}
}
