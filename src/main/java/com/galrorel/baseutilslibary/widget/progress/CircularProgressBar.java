/*
 * A ProgressBar that starts indeterminate, spinning with no progress value, whichever of the three
 * chained constructors builds it.
 */
package com.galrorel.baseutilslibary.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate circular progress spinner.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super has applied attrs, so an indeterminate setting from XML is overridden
        // here.
        setIndeterminate(true);
    }
}
