/*
 * A TextView that acts as a clickable button whose background and text colors come from custom XML
 * attributes and change when pressed, selected or disabled. The constructor reads the attributes
 * into fields. updateTextColor then builds a ColorStateList, and updateBackground builds rounded
 * rectangles through ShapeHelper and places them in a StateListDrawable keyed on the pressed
 * state. setEnabled and setSelected swap that list for one disabled or pressed shape, and rebuild
 * it when the state clears. They only do the swap after updateBackground has created the shapes.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.baseutilslibary.R;

public class XHHButton extends TextView {


    /**
     * Built by updateBackground; all three stay null until it has run with at least one color set,
     * which setEnabled and setSelected check before using them.
     */
    private ShapeHelper normalDrawable;
    private ShapeHelper pressedDrawable;
    private ShapeHelper disabledDrawable;

    private int cornerRadius   = 0;
    private int strokeWidth    = 0;
    /**
     * 0xFFFFFFFF, opaque white, equals -1 as an int, the value updateBackground and
     * updateTextColor treat as not set, so a color left at this default counts as missing.
     */
    private int normalFillColor    = 0xFFFFFFFF;
    private int pressedFillColor   = 0xFFFFFFFF;
    private int normalStrokeColor  = 0xFFFFFFFF;
    private int pressedStrokeColor = 0xFFFFFFFF;
    private int normalTextColor    = 0xFFFFFFFF;
    private int pressedTextColor   = 0xFFFFFFFF;

    /**
     * Set when any fill or stroke color attribute is present; only then does the constructor build
     * a custom background.
     */
    private boolean hasCustomColors = false;
    private int verticalPaddingDp = 5;
    private int horizontalPaddingDp = 16;

    private boolean circle = false;

    public XHHButton(Context context) {
        this(context, null);
    }

    public XHHButton(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public XHHButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs ,defStyle);
        initAttributes(context, attrs);
    }

    public ShapeHelper getDrawableNormal(){
        return normalDrawable;
    }

    /**
     * When disabled, the background becomes a one-entry list holding only the disabled shape,
     * shown whatever the pressed state. Enabling again rebuilds the pressed/normal list; without
     * custom colors every color is still -1, so that rebuild changes nothing.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled && disabledDrawable != null) {
            StateListDrawable sld = new StateListDrawable();
            sld.addState(StateSet.NOTHING, disabledDrawable.getDrawable());
            setBackgroundCompat(sld);
        } else {
            updateBackground();
        }
    }

    /**
     * Selection acts like a held press: the pressed shape is shown alone until selection clears,
     * when updateBackground restores the state list.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected && pressedDrawable != null) {
            StateListDrawable sld = new StateListDrawable();
            sld.addState(StateSet.NOTHING, pressedDrawable.getDrawable());
            setBackgroundCompat(sld);
        } else {
            updateBackground();
        }
    }

    /**
     * Padding from the layout is kept where positive, otherwise defaults of 5 dp vertical and 16
     * dp horizontal apply. A stroke color attribute sets a 2 px stroke, and sb_storke, read later,
     * overrides that width.
     */
    private void initAttributes(Context context, AttributeSet attrs ) {
        setClickable(true);
        int paddingTop = getPaddingTop() > 0 ? getPaddingTop() : DensityUtil.dpToPx(context, verticalPaddingDp);
        int paddingLeft = getPaddingLeft() > 0 ? getPaddingLeft() : DensityUtil.dpToPx(context, horizontalPaddingDp);
        int paddingRight = getPaddingRight() > 0 ? getPaddingRight() : DensityUtil.dpToPx(context, horizontalPaddingDp);
        int paddingBottom = getPaddingBottom() > 0 ? getPaddingBottom() : DensityUtil.dpToPx(context, verticalPaddingDp);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        if (attrs != null) {
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.XHHButton);
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_color_n)) {
                normalFillColor = styledAttrs.getColor(R.styleable.XHHButton_sb_color_n, 0xFFFFFFFF);
                hasCustomColors = true;
            }
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_color_p)) {
                pressedFillColor = styledAttrs.getColor(R.styleable.XHHButton_sb_color_p, 0xFFFFFFFF);
                hasCustomColors = true;
            }
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_storke_color_n)) {
                normalStrokeColor = styledAttrs.getColor(R.styleable.XHHButton_sb_storke_color_n, 0);
                hasCustomColors = true;
                strokeWidth = 2;
            }
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_storke_color_p)) {
                pressedStrokeColor = styledAttrs.getColor(R.styleable.XHHButton_sb_storke_color_p, 0);
                hasCustomColors = true;
                strokeWidth = 2;
            }
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_corners)) {
                // With COMPLEX_UNIT_PX applyDimension returns the value unchanged, so the radius
                // is the resolved dimension in pixels, truncated to int.
                cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, styledAttrs.getDimension(R.styleable.XHHButton_sb_corners, 4), getResources().getDisplayMetrics());
            }
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_storke)) {
                strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, styledAttrs.getDimension(R.styleable.XHHButton_sb_storke, 2), getResources().getDisplayMetrics());
            }
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_textcolor_n)) {
                normalTextColor = styledAttrs.getColor(R.styleable.XHHButton_sb_textcolor_n, android.R.color.black);
            }
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_textcolor_p)) {
                pressedTextColor = styledAttrs.getColor(R.styleable.XHHButton_sb_textcolor_p, android.R.color.black);
            }
            // A circle button drops the horizontal padding and keeps the vertical one; its corner
            // radius comes later from the view height in createShape.
            if (styledAttrs.hasValue(R.styleable.XHHButton_sb_circle)) {
                circle = styledAttrs.getBoolean(R.styleable.XHHButton_sb_circle, false);
                if (circle) {
                    setPadding(0, paddingTop, 0, paddingBottom);
                }
            }
            styledAttrs.recycle();
            // If neither text color attribute was given, both stay -1 and the text color from the
            // layout or theme is left alone.
            updateTextColor();

            if (hasCustomColors) {
                updateBackground();
            }
        }
    }


    /**
     * Fills a missing normal or pressed color from its partner: with only sb_color_n set to red,
     * pressedFillColor is still -1 and becomes red too. Two missing stroke colors become 0, fully
     * transparent. Nothing happens when all four colors are -1.
     */
    private void updateBackground(){

        if (normalFillColor != -1 || pressedFillColor != -1 || normalStrokeColor != -1 || pressedStrokeColor != -1) {
            //判断正常color和按下color，哪个为空用另个补
            if (normalFillColor != -1 && pressedFillColor == -1) {
                pressedFillColor = normalFillColor;
            } else if (normalFillColor == -1 && pressedFillColor != -1) {
                normalFillColor = pressedFillColor;
            } else if (normalFillColor == -1 && pressedFillColor == -1) {
                normalFillColor = -1;
                pressedFillColor = -1;
            }

            if (normalStrokeColor != -1 && pressedStrokeColor == -1) {
                pressedStrokeColor = normalStrokeColor;
            } else if (normalStrokeColor == -1 && pressedStrokeColor != -1) {
                normalStrokeColor = pressedStrokeColor;
            } else if (normalStrokeColor == -1 && pressedStrokeColor == -1) {
                normalStrokeColor = 0;
                pressedStrokeColor = 0;
            }

            StateListDrawable sld = new StateListDrawable();
            normalDrawable = createShape(normalFillColor, cornerRadius, normalStrokeColor, strokeWidth);
            pressedDrawable = createShape(pressedFillColor, cornerRadius, pressedStrokeColor, strokeWidth);
            // The disabled shape takes its fill from the enabled_color resource and a stroke width
            // of 0; only setEnabled shows it.
            disabledDrawable = createShape(getResources().getColor(R.color.enabled_color), cornerRadius, android.R.color.transparent, 0);
            // A StateListDrawable uses the first matching entry, so the pressed entry must come
            // before the wildcard, which matches every state.
            sld.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable.getDrawable());
            sld.addState(StateSet.WILD_CARD, normalDrawable.getDrawable());
            setBackgroundCompat(sld);
        }
    }

    /**
     * The first matching state list wins, so a pressed view gets pressedTextColor and any other
     * state the normal one. If only one color is set it is used for all states; with both -1
     * nothing changes.
     */
    @SuppressWarnings("deprecation")

    private void updateTextColor() {
        if (normalTextColor != -1 && pressedTextColor != -1) {
            ColorStateList cls = new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{-android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_focused},
                    new int[]{-android.R.attr.state_focused} },
                    new int[]{pressedTextColor, normalTextColor, pressedTextColor, normalTextColor});
            setTextColor(cls);
        } else if (normalTextColor != -1 && pressedTextColor == -1) {
            setTextColor(normalTextColor);
        } else if (normalTextColor == -1 && pressedTextColor != -1) {
            setTextColor(pressedTextColor);
        }
    }
    /**
     * For a circle button the radius is half the height, which is not known yet, so it is posted
     * to a Handler on the calling thread's Looper; a view 80 px high gets 40 px, and 81 px also
     * gives 40 by integer division.
     */
    private ShapeHelper createShape(int fillColor, int cornerRadius, int strokeColor, int strokeWidth) {
        final ShapeHelper shape = new ShapeHelper(new GradientDrawable());
        shape.getDrawable().setShape(GradientDrawable.RECTANGLE);
        shape.setFillColor(fillColor);
        shape.setStrokeColor(strokeColor);
        shape.setStrokeWidth(strokeWidth);
        if (circle) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    shape.setCornerRadius((float) (getHeight() / 2));
                }
            });
        } else {
            shape.setCornerRadius((float) cornerRadius);
        }
        return shape;
    }

    /**
     * setBackground exists from API 16 on; older devices, and API 16 itself here, use the
     * deprecated setBackgroundDrawable.
     */
    @SuppressLint("NewApi")
    private void setBackgroundCompat(@Nullable Drawable drawable) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    /**
     * Posted so the width is known when it runs. Left padding of half the spare width centers the
     * icon: a 200 px button with a 48 px icon gets 76 px. The other three paddings become 0.
     */
    public void setIcon(@DrawableRes final int iconRes){
        post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = getResources().getDrawable(iconRes);
                int offset = getWidth()/2 - drawable.getIntrinsicWidth()/2;
                XHHButton.this.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                XHHButton.this.setPadding(offset, 0, 0, 0);
            }
        });
    }

    public void setIconLeft(@DrawableRes final int iconRes){
        XHHButton.this.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

}
