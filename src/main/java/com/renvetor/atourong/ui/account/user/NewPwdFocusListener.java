package com.renvetor.atourong.ui.account.user;

import android.view.View;

/**
 * Shows the new password field's delete button only while the field has focus and text.
 */
public class NewPwdFocusListener implements View.OnFocusChangeListener {

    private final ForgetPasswordGeneralActivity activity;

    public NewPwdFocusListener(ForgetPasswordGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean show = hasFocus && activity.newPwdInput.getEdtText().length() > 0;
        activity.newPwdInput.getDeleteBT().setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
