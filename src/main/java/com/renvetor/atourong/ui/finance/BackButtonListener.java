package com.renvetor.atourong.ui.finance;

import android.app.Activity;
import android.view.View;

/**
 * A title bar's back button: closes the screen.
 */
public class BackButtonListener implements View.OnClickListener {

    private final Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
