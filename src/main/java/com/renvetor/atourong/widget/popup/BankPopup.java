package com.renvetor.atourong.widget.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Tip popup over a screen's anchor view: a message with one button.
 */
public class BankPopup {

    private final Activity activity;
    private AlertDialog dialog;

    /** The tip shows as a dialog over activity; anchor and owner (a card listener) go unused. */
    public BankPopup(Activity activity, View anchor, Object owner) {
        this.activity = activity;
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
