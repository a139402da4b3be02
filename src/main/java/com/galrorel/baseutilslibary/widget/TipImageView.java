/*
 * Draws the picture first and then, when showTip is set, a red circle of radius 4dp over it near
 * the top right corner.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that can show a small red dot at its top right corner (an unread mark).
 */
public class TipImageView extends ImageView {

    private boolean showTip;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipImageView(Context context) {
        this(context, null);
    }

    public TipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipPaint.setColor(Color.RED);
    }

    public void setShowTip(boolean showTip) {
        // Invalidates only when the value actually changes.
        if (this.showTip != showTip) {
            this.showTip = showTip;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTip) {
            // Worked out on each draw from the current display density.
            float radius = 4 * getResources().getDisplayMetrics().density;
            // The center is inset one radius plus half the padding from the top and right edges;
            // for example, radius 8 and padding 10 put it at (width - 13, 13).
            canvas.drawCircle(getWidth() - radius - getPaddingRight() / 2f,
                    radius + getPaddingTop() / 2f, radius, tipPaint);
        }
    }
}
