/*
 * Draws its text along a straight path instead of using TextView's normal drawing. The direction
 * value (0 or 1 vertical, 2 or 3 horizontal) picks both the measured size and the line the text
 * follows. onMeasure fills textBounds with the text's tight bounds, and onDraw reuses them to
 * centre the path, so drawing relies on the latest measure pass.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrorel.baseutilslibary.R;

/**
 * 解析：自定义垂直TextView
 */
public class XHHVerticalTextView extends TextView {

    /**
     * 0 reads top to bottom, 1 bottom to top, 2 left to right, 3 right to left, upside down. Built
     * in code without attributes, it stays 0.
     */
    private int direction;

    /**
     * Shared between onMeasure and onDraw so that measuring and drawing use the same bounds.
     */
    Rect textBounds = new Rect();

    public XHHVerticalTextView(Context context) {
        super(context);
    }

    public XHHVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.XHHVerticalTextView);
        // Falls back to 0, so top-to-bottom, when the attribute is absent.
        direction = typedArray.getInt(R.styleable.XHHVerticalTextView_hs_vt_direction, 0);
        typedArray.recycle();

        requestLayout();
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        // The size depends on direction, so a new layout pass is needed, not just a redraw.
        requestLayout();
        invalidate();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tight glyph bounds of the whole text, recomputed on every measure so text changes are
        // picked up.
        getPaint().getTextBounds(getText().toString(), 0,
                getText().length(), textBounds);
        if (direction == 2 || direction == 3) {
            /* Direction is horizontal */
            setMeasuredDimension(measureWidth(widthMeasureSpec),
                    measureHeight(heightMeasureSpec));
        } else if (direction == 0 || direction == 1) {
            /* Direction is vertical */
            setMeasuredDimension(measureHeight(widthMeasureSpec),
                    measureWidth(heightMeasureSpec));
        }
    }

    /**
     * Returns the exact size when the parent fixes it; otherwise returns text height plus vertical
     * padding, capped by the spec size under AT_MOST. Example: bounds height 20, padding 4 and 4,
     * AT_MOST 25 gives 25, since 28 is capped.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            /* We were told how big to be */
            result = specSize;
        } else {
            /* Measure the text */
            result = textBounds.height() + getPaddingTop()
                    + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) {
                /* Respect AT_MOST value if that was what is called for by
                 * measureSpec
                 */
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Same rules as measureHeight, using the text width and horizontal padding.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            /* We were told how big to be*/
            result = specSize;
        } else {
            /* Measure the text */
            result = textBounds.width() + getPaddingLeft()
                    + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                /* Respect AT_MOST value if that was what is called for
                 * by measureSpec
                 */
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        int startX, startY, stopX, stopY;
        Path path = new Path();
        if (direction == 0) {
            // Downward path at x = (W - h) / 2. On a downward path the glyphs extend to its right,
            // filling the band up to (W + h) / 2. Example: W 40, H 100, bounds 60 by 20 gives x 10
            // and y from 20 to 80.
            startX = ((getWidth() - textBounds.height()) >> 1);
            startY = ((getHeight() - textBounds.width()) >> 1);
            stopX = ((getWidth() - textBounds.height()) >> 1);
            stopY = ((getHeight()  + textBounds.width()) >> 1);
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        } else if (direction == 1) {
            // Upward path at x = (W + h) / 2; the glyphs extend to its left, so the same centred
            // band is filled.
            startX = ((getWidth() + textBounds.height()) >> 1);
            startY = ((getHeight()  + textBounds.width()) >> 1);
            stopX = ((getWidth() + textBounds.height()) >> 1);
            stopY = ((getHeight()  - textBounds.width()) >> 1);
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        } else if (direction == 2) {
            // Left-to-right baseline at y = (H + h) / 2, so the glyphs rise above it, centred
            // vertically.
            startX = ((getWidth()  - textBounds.width()) >> 1);
            startY = ((getHeight()  + textBounds.height()) >> 1);
            stopX = ((getWidth()  + textBounds.width()) >> 1);
            stopY = ((getHeight()  + textBounds.height()) >> 1);
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        } else if (direction == 3) {
            // Right-to-left path at y = (H - h) / 2; the text is drawn upside down with the glyphs
            // hanging below the path.
            startX = ((getWidth()  + textBounds.width()) >> 1);
            startY = ((getHeight()  - textBounds.height()) >> 1);
            stopX = ((getWidth()  - textBounds.width()) >> 1);
            stopY = ((getHeight() - textBounds.height()) >> 1);
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        }
        // drawTextOnPath uses the paint directly, so the current state-dependent text colour is
        // copied into it first.
        getPaint().setColor(getCurrentTextColor());
        // With zero offsets, the text starts at the path start and its baseline lies on the path.
        canvas.drawTextOnPath(getText().toString(), path, 0, 0, getPaint());
        canvas.restore();
    }
}
