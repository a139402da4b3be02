package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A message about the pay password (such as a wrong password and the tries left), closed by its
 * button.
 */
public class PasswordDialog {

    private final Activity activity;
    private AlertDialog dialog;

    public PasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String message, View anchor, int style, String title, boolean flag) {
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("确定", null).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
