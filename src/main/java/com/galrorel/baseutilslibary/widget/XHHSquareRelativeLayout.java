/*
 * A RelativeLayout forced square by measuring with its width spec on both axes.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XHHSquareRelativeLayout extends RelativeLayout {
    public XHHSquareRelativeLayout(Context context) {
        super(context);
    }

    public XHHSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XHHSquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resolves the width from the parent spec and passes that same exact spec as the height,
        // so a layout 300 px wide and its children are measured at 300 x 300.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
