/*
 * Draws a 270-degree gauge as a custom view: the constructor sets up three paints sized by screen
 * density, setCurrentCount clamps the value to 0..maxCount and asks for a redraw, and onDraw fits
 * a square arc box into the padded area, draws the full track, then the coloured part and the
 * percentage text in the centre. maxCount starts at 100 and nothing here changes it, so the value
 * reads directly as a percent.
 */
package com.galrorel.account.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree arc gauge: a grey track with a coloured arc over it for the share of the current
 * count in the maximum (100 unless set), and the share written in the middle.
 */
public class ArcProgress extends View {

    /**
     * Canvas.drawArc measures degrees clockwise from the 3 o'clock direction: starting at 135 and
     * sweeping 270 ends at 45, leaving the 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float maxCount = 100f;
    private float currentCount;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are dp scaled by density: on a density-2 screen the 8 dp stroke is 16 px and the
        // 20 dp text 40 px.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setColor(Color.parseColor("#3A8EF6"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    /**
     * Sets the value shown, clamped to 0..max, and redraws.
     */
    public void setCurrentCount(float currentCount) {
        // Clamping keeps the sweep between 0 and 270 degrees: 150 with max 100 is stored as 100,
        // and -5 as 0.
        this.currentCount = Math.max(0f, Math.min(currentCount, maxCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // With a side no larger than the stroke width the inset box would be empty or inverted, so
        // nothing is drawn.
        if (size <= stroke) {
            return;
        }
        // Centres the square in the padded area and insets it by half the stroke, since a stroke
        // is centred on its path and half of it would be clipped otherwise. For a 200x300 view
        // with no padding and a 16 px stroke: size 200, left 8, top 58, box 8..192 by 58..242.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        arcBounds.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // With currentCount 40 of 100 the sweep is 108 degrees; at 0 no arc is drawn over the
        // track.
        float sweep = SWEEP_ANGLE * currentCount / maxCount;
        if (sweep > 0) {
            canvas.drawArc(arcBounds, START_ANGLE, sweep, false, progressPaint);
        }
        // Rounded to a whole percent: 33.4 shows 33%, 66.5 shows 67%.
        String text = Math.round(currentCount * 100f / maxCount) + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down and centres the glyphs vertically on the arc centre.
        canvas.drawText(text, arcBounds.centerX(), arcBounds.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
