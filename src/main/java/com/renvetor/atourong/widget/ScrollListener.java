package com.renvetor.atourong.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the scroll changes of a MyHScrollView on to the views that follow it.
 */
class ScrollListener {
	/** A view that follows the horizontal scroll. */
	interface OnScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	private final List<OnScrollChangedListener> listeners = new ArrayList<OnScrollChangedListener>();

	void addListener(OnScrollChangedListener listener) {
		listeners.add(listener);
	}

	void onScrollChanged(int l, int t, int oldl, int oldt) {
		for (OnScrollChangedListener listener : listeners) {
			listener.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
