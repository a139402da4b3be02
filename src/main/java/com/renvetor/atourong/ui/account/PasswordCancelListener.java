/*
 * Only dismisses the no-pay-password dialog; pendingTargetClass is not touched here and nothing
 * opens.
 */
package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;

/**
 * "取消" of the no-pay-password dialog.
 */
public class PasswordCancelListener implements DialogInterface.OnClickListener {

    private final AccountActivity activity;

    public PasswordCancelListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
