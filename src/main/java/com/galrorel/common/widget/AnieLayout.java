/*
 * Animates its own visibility changes. setVisibility slides the panel in from one full height
 * below when it becomes VISIBLE, and slides it down by its height for any other value, including a
 * switch between INVISIBLE and GONE. The new visibility is then applied.
 */
package com.galrorel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Panel (the pay keyboard) that slides up from the bottom when shown and down when hidden.
 */
public class AnieLayout extends LinearLayout {

    private static final long DURATION_MS = 200;

    public AnieLayout(Context context) {
        super(context);
    }

    public AnieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnieLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        int old = getVisibility();
        // There is no animation when the value is unchanged or the panel has not been laid out yet
        // (height 0). For example, a first show before layout just appears.
        if (old != visibility && getHeight() > 0) {
            Animation anim = visibility == VISIBLE
                    ? new TranslateAnimation(0, 0, getHeight(), 0)
                    : new TranslateAnimation(0, 0, 0, getHeight());
            anim.setDuration(DURATION_MS);
            startAnimation(anim);
        }
        super.setVisibility(visibility);
    }
}
