/*
 * Wraps a GradientDrawable and pushes each setter's value straight into it. Stroke width and
 * colour are kept in fields because the drawable's setStroke needs both at once.
 */
package com.galrorel.baseutilslibary.widget;

import android.graphics.drawable.GradientDrawable;

public class ShapeHelper {

    private GradientDrawable drawable;

    private float cornerRadius;

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Reuses the stored colour, which is 0 (fully transparent) until setStrokeColor runs, so a
        // stroke may stay invisible until both are set.
        drawable.setStroke(strokeWidth, getStrokeColor());

    }

    private int strokeWidth;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // Likewise reuses the stored width, 0 until setStrokeWidth is called.
        drawable.setStroke(getStrokeWidth(), strokeColor);


    }

    private int strokeColor;

    public ShapeHelper(GradientDrawable drawable) {
        this.drawable = drawable;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        drawable.setCornerRadius(cornerRadius);
    }

    public GradientDrawable getDrawable() {
        return drawable;
    }

    private int fillColor;

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        drawable.setColor(fillColor);
    }
}
