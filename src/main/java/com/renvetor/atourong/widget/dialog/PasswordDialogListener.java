package com.renvetor.atourong.widget.dialog;

/**
 * Told when the user confirmed the amount to withdraw.
 */
public interface PasswordDialogListener {

    void onConfirmWithdraw();
}
