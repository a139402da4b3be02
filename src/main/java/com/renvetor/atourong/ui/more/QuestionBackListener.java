/*
 * Click handler that finishes whatever activity it was given, closing that screen so the one
 * beneath it on the back stack shows again.
 */
package com.renvetor.atourong.ui.more;

import android.app.Activity;
import android.view.View;

/**
 * Closes the help questions screen.
 */
public class QuestionBackListener implements View.OnClickListener {

    private final Activity activity;

    public QuestionBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
