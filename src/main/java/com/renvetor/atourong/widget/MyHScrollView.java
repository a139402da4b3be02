/*
 * A horizontal scroll view that passes every scroll-position change to its ScrollListener before
 * the standard handling runs, and writes a debug log line for each touch event before the default
 * touch handling.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.galrorel.common.utils.DebugLog;

public class MyHScrollView extends HorizontalScrollView {

	public MyHScrollView(Context context) {
		super(context);

	}

	/**
	 * Created along with the view and visible within the package, so it can be replaced or set to
	 * null; the null check below allows for that.
	 */
	ScrollListener scrollListener = new ScrollListener();

	public MyHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (scrollListener != null) {
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		DebugLog.log("pdwy", "MyHScrollView onTouchEvent");
		
		return super.onTouchEvent(ev);
	}

}
