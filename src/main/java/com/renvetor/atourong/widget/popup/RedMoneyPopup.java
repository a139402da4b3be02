package com.renvetor.atourong.widget.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells the user of a red packet won (its amount) and offers to share it.
 */
public class RedMoneyPopup {

    private final Activity activity;
    private AlertDialog dialog;

    public RedMoneyPopup(Activity activity) {
        this.activity = activity;
    }

    /** Shows the amount; onShare runs when the user chooses to share. */
    public void show(String money, final Runnable onShare) {
        dialog = new AlertDialog.Builder(activity).setTitle("恭喜获得红包")
                .setMessage(money + "元")
                .setNegativeButton("知道了", null)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onShare != null) {
                            onShare.run();
                        }
                    }
                }).create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
