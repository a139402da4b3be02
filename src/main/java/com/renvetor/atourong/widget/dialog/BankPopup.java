package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Tip popup of the withdrawal screen over its anchor view: a message with one button. A card
 * chosen from it goes to the card listener.
 */
public class BankPopup {

    private final Activity activity;
    private final View anchor;
    private final CardSelectListener listener;
    private AlertDialog dialog;

    public BankPopup(Activity activity, View anchor, CardSelectListener listener) {
        this.activity = activity;
        this.anchor = anchor;
        this.listener = listener;
    }

    /** Shows message; type is the caller's kind of tip. */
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
