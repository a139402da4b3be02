/*
 * TextView shown as a label, with a rounded, transparent-filled rectangle outline as its
 * background. initAttributes reads border color, width and corner radius from styled attributes,
 * falling back to the text's default color, 2 pixels and 8 pixels. It hands them to
 * buildBackground, whose drawable replaces any background set in XML.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.baseutilslibary.R;

/**
 * 标签
 */
public class XHHLabelTextView extends TextView {


    private Paint paint;
    private int corners;
    private int borderColor;
    private int borderWidth;

    public XHHLabelTextView(Context context) {
        this(context, null);
    }

    public XHHLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Passes 0 as defStyleAttr, so no theme default TextView style is applied through this
     * constructor.
     */
    public XHHLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XHHLabelTextView);

        if (a.hasValue(R.styleable.XHHLabelTextView_hs_ltv_borderColor)) {
            borderColor = a.getColor(R.styleable.XHHLabelTextView_hs_ltv_borderColor, getResources().getColor(R.color.transparent));
        } else {
            borderColor = getTextColors().getDefaultColor();
        }
        paint.setColor(borderColor);
        if (a.hasValue(R.styleable.XHHLabelTextView_hs_ltv_borderWidth)) {
            // Attribute dimensions are converted to pixels and truncated to int; the fallbacks in
            // the else branches are raw pixels, not dp.
            borderWidth = (int) a.getDimension(R.styleable.XHHLabelTextView_hs_ltv_borderWidth, DensityUtil.dpToPx(context, 1.0F));
        } else {
            borderWidth = 2;
        }
        paint.setStrokeWidth(borderWidth);
        if (a.hasValue(R.styleable.XHHLabelTextView_hs_ltv_corners)) {
            corners = (int) a.getDimension(R.styleable.XHHLabelTextView_hs_ltv_corners, DensityUtil.dpToPx(context, 4.0F));
        } else {
            corners = 8;
        }


        a.recycle();
        ShapeHelper shapeHelper = buildBackground(corners, borderColor, borderWidth);
        setBackgroundCompat(shapeHelper.getDrawable());
    }

    private ShapeHelper buildBackground(int radius, int color, int stroke) {
        ShapeHelper shapeHelper = new ShapeHelper(new GradientDrawable());
        // A GradientDrawable rectangle whose stroke and corner radius come from the arguments.
        shapeHelper.getDrawable().setShape(GradientDrawable.RECTANGLE);
        shapeHelper.setStrokeColor(color);
        shapeHelper.setStrokeWidth(stroke);
        shapeHelper.setCornerRadius((float) radius);
        shapeHelper.setFillColor(Color.TRANSPARENT);
        return shapeHelper;
    }

    @SuppressLint("NewApi")
    private void setBackgroundCompat(@Nullable Drawable background) {
        // setBackground exists from API 16 on, so the older setBackgroundDrawable is used at or
        // below JELLY_BEAN, and the NewApi lint warning is suppressed for that split.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(background);
        } else {
            setBackground(background);
        }
    }
}
