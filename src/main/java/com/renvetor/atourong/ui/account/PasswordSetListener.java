/*
 * Closes the dialog and opens the pay password setup by class name, forwarding the account
 * screen's pendingTargetClass as "goClass".
 */
package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "设置" of the no-pay-password dialog: opens the pay password setting.
 */
public class PasswordSetListener implements DialogInterface.OnClickListener {

    private final AccountActivity activity;

    public PasswordSetListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent().setClassName(activity,
                "com.galrorel.account.activity.UserPayPwdSetNewActivity");
        // pendingTargetClass must be non-null because length() is called on it directly; an empty
        // value adds no goClass extra.
        if (activity.pendingTargetClass.length() > 0) {
            intent.putExtra("goClass", activity.pendingTargetClass);
        }
        activity.startActivity(intent);
    }
}
