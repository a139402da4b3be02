/*
 * Handles the cancel button of the call dialog by dismissing the dialog, and nothing else happens.
 */
package com.renvetor.atourong.ui.more;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "取消" in the call dialog.
 */
public class CallCancelListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public CallCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
