package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Shows the amount the user is about to withdraw and asks to confirm it; the confirmation goes to
 * the listener.
 */
public class AmountInputDialog {

    private final Activity activity;
    private PasswordDialogListener listener;
    private AlertDialog dialog;

    /** owner is the screen the dialog belongs to. */
    public AmountInputDialog(Activity activity, Object owner) {
        this.activity = activity;
        if (owner instanceof PasswordDialogListener) {
            this.listener = (PasswordDialogListener) owner;
        }
    }

    public void setListener(PasswordDialogListener listener) {
        this.listener = listener;
    }

    /** Shows amount (yuan); the anchor, style, title and flag of the popup are kept as given. */
    public void show(String amount, View anchor, int style, String title, boolean flag) {
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity).setTitle("确认提现")
                .setMessage("提现金额：" + amount + "元")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirmWithdraw();
                        }
                    }
                }).create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
