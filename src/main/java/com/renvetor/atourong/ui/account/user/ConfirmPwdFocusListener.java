package com.renvetor.atourong.ui.account.user;

import android.view.View;

/**
 * Shows the confirmation field's delete button only while the field has focus and text.
 */
public class ConfirmPwdFocusListener implements View.OnFocusChangeListener {

    private final ForgetPasswordGeneralActivity activity;

    public ConfirmPwdFocusListener(ForgetPasswordGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean show = hasFocus && activity.confirmPwdInput.getEdtText().length() > 0;
        activity.confirmPwdInput.getDeleteBT().setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
