package com.renvetor.atourong.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The old screens' one-button tip: a message with a button that closes it. The type code the
 * callers pass ("0" a plain notice, "7" a purchase tip) and the source set with setSource are kept
 * for whoever reads them.
 */
public class DialogPopupWindow {

    private final Activity activity;
    private Dialog dialog;
    public String sourceTag;
    public String sourceType;
    public String type;

    public DialogPopupWindow(Activity activity) {
        this.activity = activity;
    }

    public void setSource(String tag, String type) {
        this.sourceTag = tag;
        this.sourceType = type;
    }

    public void setSourceActivity(String tag, String type) {
        setSource(tag, type);
    }

    /** Shows the message with a button of the given text. */
    public void show(String message, String button) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                }).create();
        dialog.show();
    }

    public void showMessage(String message, String type) {
        this.type = type;
        show(message, "我知道了");
    }

    public void showMessage(String message, String button, String type) {
        this.type = type;
        show(message, button);
    }

    public void showPrompt(String message, String type) {
        showMessage(message, type);
    }

    public void showTips(String message, String type) {
        showMessage(message, type);
    }

    public void showTipDialog(String message, String type) {
        showMessage(message, type);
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
