/*
 * Dismisses the dialog it was built with whenever the attached view is clicked; the activity
 * argument is not kept.
 */
package com.renvetor.atourong.ui.more;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes the rules dialog.
 */
public class DialogCloseListener implements View.OnClickListener {

    private final Dialog dialog;

    public DialogCloseListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
