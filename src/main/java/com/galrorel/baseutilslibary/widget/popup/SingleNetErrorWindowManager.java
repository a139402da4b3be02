package com.galrorel.baseutilslibary.widget.popup;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.TipDialog;
import com.galrorel.baseutilslibary.widget.TipDialog.TipType;

/**
 * Shows the network error notice as a one-button tip dialog, at most one at a time across the app:
 * a new one is not shown while an earlier one is still on screen.
 */
public class SingleNetErrorWindowManager {

    private static SingleNetErrorWindowManager showing;

    private final Activity activity;
    private final TipDialog dialog;

    private SingleNetErrorWindowManager(Activity activity, String message, TipDialog.Callback callback) {
        this.activity = activity;
        this.dialog = new TipDialog(TipType.MESSAGE_SINGLE, activity, message);
        this.dialog.setCallback(callback);
    }

    public static SingleNetErrorWindowManager newInstance(Activity activity, String message, TipDialog.Callback callback) {
        return new SingleNetErrorWindowManager(activity, message, callback);
    }

    public Activity getActivity() {
        return activity;
    }

    public TipDialog getDialog() {
        return dialog;
    }

    public void show() {
        synchronized (SingleNetErrorWindowManager.class) {
            if (showing != null && showing.dialog.isShowing()) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            showing = this;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        synchronized (SingleNetErrorWindowManager.class) {
            if (showing == this) {
                showing = null;
            }
        }
    }
}
