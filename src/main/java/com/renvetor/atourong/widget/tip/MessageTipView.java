package com.renvetor.atourong.widget.tip;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A tip shown over a screen's bottom bar: the message with a button that closes it.
 */
public class MessageTipView {

    private final Activity activity;
    private final View anchor;
    private AlertDialog dialog;

    /** owner is the screen's callback, kept for tips that answer. */
    public MessageTipView(Activity activity, View anchor, Object owner) {
        this.activity = activity;
        this.anchor = anchor;
    }

    /** Shows message; type is the caller's kind of tip ("0" a plain notice). */
    public void showTip(String message, String type) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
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
