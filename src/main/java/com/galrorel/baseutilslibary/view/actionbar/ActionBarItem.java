/*
 * Base Action that holds one of a resource id, a drawable or a text, chosen by the constructor,
 * while the other fields keep 0, null and black. ActionBar therefore uses text mode only for the
 * String constructor, and uses the image id only when it is positive. Taps reach onAction, which
 * subclasses override.
 */
package com.galrorel.baseutilslibary.view.actionbar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ActionBarItem implements ActionBar.Action {
    private int resId;
    private Drawable drawable;
    private String text;
    private int textColor = Color.BLACK;

    public ActionBarItem(int resId) {
        this.resId = resId;
    }

    public ActionBarItem(Drawable drawable) {
        this.drawable = drawable;
    }

    public ActionBarItem(String text) {
        this.text = text;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getResId() {
        return resId;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    /**
     * ActionBar calls performAction on a tap; it hands on to onAction, which items override.
     */
    @Override
    public void performAction(View v) {
        onAction(v);
    }

    public void onAction(View v) {
    }
}
