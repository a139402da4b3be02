/*
 * Places children left to right and wraps to a new row when a child would reach the available
 * width. onMeasure works out every child's rectangle and stores it in childRects, keyed by the
 * child view. onLayout only places children from that table, so a measure pass must run first.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/*
 * 自定义ViewGroup
 *  1.onMeasure()
 *  2.onLayout()
 * */

public class ChangeLineLinearlayout extends LinearLayout {
	Hashtable childRects = new Hashtable();
	int left, top, right, bottom;
	public ChangeLineLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChangeLineLinearlayout(Context context) {
		super(context);
	}

	/**
	 * Returns the left edge of a child that has start children before it in its row: the left
	 * padding, plus their widths, plus 8 px per gap. For example, with padding 10 and a row that
	 * begins at index 2, computeLeft(2, 4) gives 10 + w2 + w3 + 16.
	 */
	public int computeLeft(int start, int end) {
		if (start > 0)
			return (8 + computeLeft(start - 1, end - 1) + getChildAt(end - 1)
					.getMeasuredWidth());
		else
			return getPaddingLeft();
	}

	// 定义布局参数
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0);
	}

	// 布局
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			ChildRect childRect = (ChildRect) childRects.get(child);
			if (null != childRect) {
				child.layout(childRect.left, childRect.top, childRect.right,
						childRect.bottom);
			} else {
				// A child added since the last measure has no entry, so it is left unplaced.
				Log.i("MyLayout", "error");
			}
		}
	}

	// 测量
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();
		left = 0;
		right = 0;
		top = 5;
		bottom = 0;
		int absoluteWidth = 0, preChildTop = 0, baseChildIndex = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			// 测量子View
			child.measure(00, 00);
			// Each child was measured with spec 0, which means UNSPECIFIED with size 0, so it
			// takes its preferred size and its layout params are not read.
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			absoluteWidth += childWidth;
			ChildRect cr = new ChildRect(this);
			left = computeLeft(i - baseChildIndex, i);
			right = left + child.getMeasuredWidth();
			/*
			 * 当宽度超过父View可用宽度时,做挂行处理
			 */
			if (right >= availableWidth) {
				absoluteWidth = childWidth;
				baseChildIndex = i;
				left = getPaddingLeft();
				right = left + child.getMeasuredWidth();
				// The new row starts below the previous row's top by this child's height plus 5,
				// not by the height of the tallest child in the previous row.
				top = preChildTop + childHeight + 5;
			}
			preChildTop = top;
			bottom = top + child.getMeasuredHeight();
			cr.left = left;
			// The rect starts 3 px below the row top while bottom stays at row top plus height, so
			// the child is laid out 3 px shorter than it measured.
			cr.top = top + 3;
			cr.right = right;
			cr.bottom = bottom;
			childRects.put(child, cr);
		}
		// The height is the bottom of the last child, which stays 0 when there are no children.
		setMeasuredDimension(availableWidth, bottom);
	}

}
