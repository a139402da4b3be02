/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not stored.
 */
package com.renvetor.atourong.ui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the dialog without doing anything else.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
