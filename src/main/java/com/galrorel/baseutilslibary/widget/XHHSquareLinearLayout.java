/*
 * A LinearLayout whose height is its measured width times a ratio read from XML, defaulting to 1
 * for a square.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galrorel.baseutilslibary.R;

public class XHHSquareLinearLayout extends LinearLayout {
    private float ratio = 1;

    public XHHSquareLinearLayout(Context context) {
        this(context, null);
    }

    public XHHSquareLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XHHSquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XHHSquareLinearLayout);
        ratio = array.getFloat(R.styleable.XHHSquareLinearLayout_hs_sl_ratio, 1);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes its own width from the parent spec, then re-measures with exact specs; a 400 px
        // width with ratio 0.5 gives a 200 px height. The final super call replaces the
        // provisional measured size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidSize * ratio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
