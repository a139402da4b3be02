/*
 * Builds a centered horizontal row in code: a 24dp CircularProgressBar followed by a text label
 * that starts hidden, with 10dp of padding above and below. The owning list switches the two parts
 * separately through the two setters. Nothing here links them, so showing the label does not hide
 * the spinner.
 */
package com.galrorel.baseutilslibary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.baseutilslibary.widget.progress.CircularProgressBar;

/**
 * Footer row of a load-more list: a spinner while the next page loads and a label for the
 * "no more" state.
 */
public class LoadingMoreFooter extends LinearLayout {

    private CircularProgressBar progressBar;
    private TextView labLoad;

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels with the display density; for example, 10dp at density 2.0 gives
        // 20 px. The cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        progressBar = new CircularProgressBar(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(size, size));

        labLoad = new TextView(context);
        labLoad.setText("没有更多了");
        // Starts gone, so a new footer shows only the spinner until the list changes it.
        labLoad.setVisibility(GONE);
        addView(labLoad, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes the View visibility constants VISIBLE, INVISIBLE or GONE, and likewise for the label
     * setter below.
     */
    public void setProgressBarState(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void setLabLoadState(int visibility) {
        labLoad.setVisibility(visibility);
    }
}
