/*
 * An ImageView kept square by copying its measured width into its height, which draws a border and
 * a full-size overlay on top of its image. Each of the two is painted in one of two color sets,
 * chosen by the selected flag. Colors start from resources, and any XML attribute that is present
 * replaces them. setSelected and setBorderSeleteColor redraw through invalidate, and onDraw reads
 * the current flag and colors on every pass.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.baseutilslibary.R;

/**
 * 1:1的控件
 */
public class XHHPickerImageView extends ImageView {
    /**
     * Shared paints whose colors are reset on every onDraw from the selection state, so they carry
     * nothing between frames.
     */
    private Paint borderPaint;
    private Paint insidePaint;
    private boolean selected;
    /**
     * Border thickness in pixels; the initial 1 is replaced in initAttributes by the dimension
     * resource, then by the borderSize attribute when one is set.
     */
    private int borderWidth = 1;
    private int borderColor;
    private int borderSelectedColor;
    private int insideColor;
    private int insideSelectedColor;

    public XHHPickerImageView(Context context) {
        this(context, null);
    }

    public XHHPickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public XHHPickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Resource colors are assigned first and each is overridden only when its attribute has a
     * value, so attributes absent from the XML leave the resource colors in place. The TypedArray
     * is recycled at the end and must not be read after that.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        borderColor = getResources().getColor(R.color.transparent);
        borderSelectedColor = getResources().getColor(R.color.picker_color);
        insideColor = getResources().getColor(R.color.transparent);
        insideSelectedColor = getResources().getColor(R.color.alpha_15_black);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        insidePaint = new Paint();
        insidePaint.setAntiAlias(true);
        borderWidth = getResources().getDimensionPixelSize(R.dimen.picker_border_size);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XHHPickerImageView);
        if (typedArray.hasValue(R.styleable.XHHPickerImageView_borderColor)) {
            borderColor = typedArray.getColor(R.styleable.XHHPickerImageView_borderColor, getResources().getColor(R.color.transparent));
        }
        if (typedArray.hasValue(R.styleable.XHHPickerImageView_borderSeleteColor)) {
            borderSelectedColor = typedArray.getColor(R.styleable.XHHPickerImageView_borderSeleteColor, getResources().getColor(R.color.picker_color));
        }
        if (typedArray.hasValue(R.styleable.XHHPickerImageView_insideColor)) {
            insideColor = typedArray.getColor(R.styleable.XHHPickerImageView_insideColor, getResources().getColor(R.color.alpha_15_black));
        }
        if (typedArray.hasValue(R.styleable.XHHPickerImageView_insideSeleteColor)) {
            insideSelectedColor = typedArray.getColor(R.styleable.XHHPickerImageView_insideSeleteColor, getResources().getColor(R.color.transparent));
        }
        if (typedArray.hasValue(R.styleable.XHHPickerImageView_borderSize)) {
            // getDimension returns a float pixel value that the cast truncates; for example 1.5 px
            // becomes a 1 px border.
            borderWidth = (int) typedArray.getDimension(R.styleable.XHHPickerImageView_borderSize, DensityUtil.dip2px(context, 1.0F));
        }
        typedArray.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        // The redraw is skipped when the state does not change.
        if (selected != this.selected) {
            this.selected = selected;
            invalidate();
        }
    }

    /**
     * The value is stored directly as the border color that onDraw uses while selected.
     */
    public void setBorderSeleteColor(int resId) {
        this.borderSelectedColor = resId;
        invalidate();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ImageView measures first, then the height is forced to the measured width; a view 120 px
        // wide becomes 120 x 120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four strips of borderWidth run along the edges inside the view bounds, then the inside
        // paint covers the whole view, border included, on top of the image.
        if (selected) {
            borderPaint.setColor(borderSelectedColor);
            insidePaint.setColor(insideSelectedColor);
            canvas.drawRect(0, 0, borderWidth, getHeight(), borderPaint);
            canvas.drawRect(getWidth() - borderWidth, 0, getWidth(), getHeight(), borderPaint);
            canvas.drawRect(0, 0, getWidth(), borderWidth, borderPaint);
            canvas.drawRect(0, getHeight() - borderWidth, getWidth(), getHeight(), borderPaint);
            canvas.drawRect(0, 0, getWidth(), getHeight(), insidePaint);
        } else {
            borderPaint.setColor(borderColor);
            insidePaint.setColor(insideColor);
            canvas.drawRect(0, 0, borderWidth, getHeight(), borderPaint);
            canvas.drawRect(getWidth() - borderWidth, 0, getWidth(), getHeight(), borderPaint);
            canvas.drawRect(0, 0, getWidth(), borderWidth, borderPaint);
            canvas.drawRect(0, getHeight() - borderWidth, getWidth(), getHeight(), borderPaint);
            canvas.drawRect(0, 0, getWidth(), getHeight(), insidePaint);
        }
    }
}
