package com.renvetor.atourong.widget.refreshlinear;

import android.os.Handler;
import android.os.Message;

/**
 * One auto-scroll step per message from ScrollTimer: moves the pulled header or footer back
 * toward rest. While refreshing or loading (and the finger is up) it stops at the threshold so the
 * progress stays in view; at rest it returns the state to INIT and stops the timer.
 */
class RefreshHandler extends Handler {
	private final PullToRefreshLayout layout;

	RefreshHandler(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		PullToRefreshLayout l = layout;
		int height = l.getMeasuredHeight();
		// The step grows with the pulled distance: 8 at rest, 13 at half the height.
		float step = height == 0 ? 8 : (float) (8 + 5 * Math.tan(Math.PI / 2 / height
				* (l.pullDownY + Math.abs(l.pullUpY))));
		if (!l.moveEnabled) {
			if (l.state == PullToRefreshLayout.REFRESHING && l.pullDownY <= l.pullDownMax) {
				l.pullDownY = l.pullDownMax;
				step = 0;
				l.scrollHandler.cancel();
			} else if (l.state == PullToRefreshLayout.LOADING && -l.pullUpY <= l.pullUpMax) {
				l.pullUpY = -l.pullUpMax;
				l.scrollHandler.cancel();
			}
		}
		if (l.pullDownY > 0) {
			l.pullDownY -= step;
		} else if (l.pullUpY < 0) {
			l.pullUpY += step;
		}
		if (l.pullDownY < 0) {
			// Header back at rest.
			l.pullDownY = 0;
			l.headerArrow.clearAnimation();
			if (l.state != PullToRefreshLayout.REFRESHING && l.state != PullToRefreshLayout.LOADING) {
				l.changeState(PullToRefreshLayout.INIT);
			}
			l.scrollHandler.cancel();
			if (l.refreshAnimationFinishedListener != null) {
				l.refreshAnimationFinishedListener.onGestureEnd();
			}
		}
		if (l.pullUpY > 0) {
			// Footer back at rest.
			l.pullUpY = 0;
			l.footerArrow.clearAnimation();
			if (l.state != PullToRefreshLayout.REFRESHING && l.state != PullToRefreshLayout.LOADING) {
				l.changeState(PullToRefreshLayout.INIT);
			}
			l.scrollHandler.cancel();
		}
		l.requestLayout();
		if (l.pullDownY + Math.abs(l.pullUpY) == 0) {
			l.scrollHandler.cancel();
		}
	}
}
