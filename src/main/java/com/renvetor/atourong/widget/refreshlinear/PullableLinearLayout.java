/*
 * Content view that tells PullToRefreshLayout whether it may be pulled. Pull-down follows a flag
 * that starts true and is changed through setPullDown, and pull-up is never allowed.
 */
package com.renvetor.atourong.widget.refreshlinear;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PullableLinearLayout extends LinearLayout implements Pullable {
	private boolean pullDown = true;

	public PullableLinearLayout(Context context) {
		super(context);
	}

	public PullableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullDown() {
		return isPullDownEnabled();
	}

	@Override
	public boolean canPullUp() {
		return false;
	}

	public boolean isPullDownEnabled() {
		return pullDown;
	}

	public void setPullDown(boolean pullDown) {
		this.pullDown = pullDown;
	}

}
