package com.renvetor.atourong.widget.refreshlinear;

import android.os.Handler;
import android.os.Message;

/**
 * Runs once the refresh result has stayed in view for its delay: ends the refresh and lets the
 * header scroll back.
 */
class DelayedResetHandler extends Handler {
	/** PullToRefreshLayout.END: the refresh is over. */
	private static final int END = 5;

	private final PullToRefreshLayout layout;

	DelayedResetHandler(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		layout.changeState(END);
		layout.startAutoScroll();
		if (layout.refreshAnimationFinishedListener != null) {
			layout.refreshAnimationFinishedListener.onRefreshEnd();
		}
	}
}
