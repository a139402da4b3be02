/*
 * Delete button that empties ForgetPasswordGeneralActivity's confirmation field through
 * setEdtText.
 */
package com.renvetor.atourong.ui.account.user;

import android.view.View;

/**
 * Clears the confirmation field.
 */
public class ConfirmPwdDeleteClickListener implements View.OnClickListener {

    private final ForgetPasswordGeneralActivity activity;

    public ConfirmPwdDeleteClickListener(ForgetPasswordGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the confirmation field is cleared; the new password stays.
        activity.confirmPwdInput.setEdtText("");
    }
}
