package com.renvetor.atourong.widget.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Tip popup over a screen's anchor view: a message with one button.
 */
public class BankPopup {

    private final Activity activity;
    private final View anchor;
    private AlertDialog dialog;

    /** owner is the screen's card listener, when the popup offers cards. */
    public BankPopup(Activity activity, View anchor, Object owner) {
        this.activity = activity;
        this.anchor = anchor;
    }

    /** Shows message; type is the caller's kind of tip ("0" a plain notice). */
    public void showMessage(String message, String type) {
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("我知道了", null).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
