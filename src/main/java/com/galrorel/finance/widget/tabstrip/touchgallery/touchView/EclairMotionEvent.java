/*
 * Forwards getX and getY for a given pointer index straight to the wrapped MotionEvent, which
 * MotionEventWrapper holds as event.
 */
package com.galrorel.finance.widget.tabstrip.touchgallery.touchView;

import android.view.MotionEvent;

public class EclairMotionEvent extends MotionEventWrapper{

	EclairMotionEvent(MotionEvent event) {
		super(event);
	}

	@Override
	public float getX(int pointerIndex) {
		return event.getX(pointerIndex);
	}

	@Override
	public float getY(int pointerIndex) {
		return event.getY(pointerIndex);
	}
	
}
