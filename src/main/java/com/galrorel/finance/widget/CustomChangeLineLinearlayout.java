/*
 * onMeasure sizes each visible child, breaks a row when the next child would pass the content
 * width, and sums the row heights. onLayout applies the same break rule to the final bounds and
 * places children top-aligned in each row. Both skip GONE children, and neither consults the
 * children's LayoutParams or margins.
 */
package com.galrorel.finance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout that places its children left to right and starts a new row when the next child
 * does not fit the width. Used for the row of protocol links on the invest page.
 */
public class CustomChangeLineLinearlayout extends LinearLayout {

    /** Gap in pixels between two children of a row. */
    private static final int GAP = 8;

    public CustomChangeLineLinearlayout(Context context) {
        super(context);
    }

    public CustomChangeLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the break test compares against Integer.MAX_VALUE, so all children
        // land in one row.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            availableWidth = Integer.MAX_VALUE;
        }
        int contentWidth = availableWidth == Integer.MAX_VALUE ? availableWidth
                : availableWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(contentWidth == Integer.MAX_VALUE ? 0 : contentWidth,
                    contentWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous child, so the gap counts toward the
            // fit, and a row's first child always stays in that row. Example with content width
            // 200: widths 90 and 90 leave x at 98, so 98 + 90 = 188 fits and x becomes 196. A
            // third child of width 50 tests 246 and wraps.
            if (x > 0 && x + w > contentWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w + GAP;
            // Subtracting GAP drops the trailing gap, so widest is the true width of the longest
            // row, 188 in the example.
            widest = Math.max(widest, x - GAP);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Unless the width is exact, the view shrinks to its widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? availableWidth
                : Math.min(availableWidth, widest + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Keep this test identical to the one in onMeasure. Measured rows never exceed the
            // width chosen there, so the same children start new rows here and the measured height
            // fits.
            if (x > 0 && x + w > contentWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + w, y + h);
            x += w + GAP;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
