/*
 * Finishes the Activity passed in, as BackClickListener in this package does.
 */
package com.renvetor.atourong.ui.account.qifuxin;

import android.app.Activity;
import android.view.View;

/**
 * Closes the 企福鑫 screen.
 */
public class ListBackClickListener implements View.OnClickListener {

    private final Activity activity;

    public ListBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
