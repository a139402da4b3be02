/*
 * Delete button that empties ForgetPasswordGeneralActivity's new password field.
 */
package com.renvetor.atourong.ui.account.user;

import android.view.View;

/**
 * Clears the new password field.
 */
public class NewPwdDeleteClickListener implements View.OnClickListener {

    private final ForgetPasswordGeneralActivity activity;

    public NewPwdDeleteClickListener(ForgetPasswordGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only this field is cleared; the confirmation field keeps its text.
        activity.newPwdInput.setEdtText("");
    }
}
