/*
 * LinearLayout that can serve as the content child of PullToRefreshLayout. It reports that pulling
 * down is allowed while its pullDown flag is true, which is the default, and it never allows
 * pulling up.
 */
package com.galrorel.common.widget.refreshlinear;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可下拉刷新的LinearLayout
 */
public class PullableLinearLayout extends LinearLayout implements Pullable {
	private boolean pullDown = true;
	public PullableLinearLayout(Context context) {
		super(context);
	}

	public PullableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isPullDown() {
		return pullDown;
	}

	/**
	 * Setting this to false stops a new pull-down from starting. An offset that already exists can
	 * still be dragged.
	 */
	public void setPullDown(boolean pullDown){
		this.pullDown = pullDown;
	}

	@Override
	public boolean canPullDown() {
		if (isPullDown()) {
			return true;
		} else
			return false;
	}

	@Override
	public boolean canPullUp() {
		return false;
	}
}
