/*
 * Paints the whole switch in onDraw from isChecked, after the constructor removes the default
 * button and background drawables; CompoundButton's own click handling does the toggling. The
 * natural size is 50 by 30 dp. onMeasure lets the parent's limits override that size, and onDraw
 * centers a track no larger than it within whatever size results.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch drawn as a rounded track with a round thumb: green track and thumb on the right
 * when checked, grey with the thumb on the left when not. A tap toggles it and tells the
 * OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
        setFocusable(true);
        setButtonDrawable(null);
        setBackgroundDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the spec is exact or caps it lower.
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, at density 2 in a 200 by 100 px view, the track is 100 by 60 px with left
        // 50 and top 20.
        float h = Math.min(getHeight(), 30 * density);
        float w = Math.min(getWidth(), 50 * density);
        float top = (getHeight() - h) / 2f;
        float left = (getWidth() - w) / 2f;
        rect.set(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? Color.rgb(0x4c, 0xd9, 0x64) : Color.rgb(0xe5, 0xe5, 0xe5));
        canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
        // The thumb is inset 2dp from the track edge; its center sits half the track height in
        // from whichever end matches the state.
        float r = h / 2f - 2 * density;
        float cx = isChecked() ? rect.right - h / 2f : rect.left + h / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, rect.centerY(), r, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Repaints so that the color and the thumb position show the new state at once.
        invalidate();
    }
}
