package com.galrorel.baseutilslibary.widget.popup;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.TipDialog;
import com.galrorel.baseutilslibary.widget.TipDialog.TipType;

/**
 * The one "signed in elsewhere / please sign in again" notice: a one-button tip dialog, kept as a
 * single instance for the whole app until release().
 */
public class SingleLoginPopManager {

    private static SingleLoginPopManager instance;

    private final Activity activity;
    private final TipDialog dialog;

    private SingleLoginPopManager(Activity activity, String message, TipDialog.Callback callback) {
        this.activity = activity;
        this.dialog = new TipDialog(TipType.LOGIN_SINGLE, activity, message);
        this.dialog.setCallback(callback);
    }

    /** The shared manager; a new one is made only when none is held. */
    public static synchronized SingleLoginPopManager getInstance(Activity activity, String message, TipDialog.Callback callback) {
        if (instance == null) {
            instance = new SingleLoginPopManager(activity, message, callback);
        }
        return instance;
    }

    /** Closes the shared manager's dialog and forgets the manager. */
    public static synchronized void release() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void show() {
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
