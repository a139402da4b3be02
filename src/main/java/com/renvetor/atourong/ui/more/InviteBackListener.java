/*
 * Finishes the given activity when the attached view is clicked.
 */
package com.renvetor.atourong.ui.more;

import android.app.Activity;
import android.view.View;

/**
 * Closes the invite page.
 */
public class InviteBackListener implements View.OnClickListener {

    private final Activity activity;

    public InviteBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
