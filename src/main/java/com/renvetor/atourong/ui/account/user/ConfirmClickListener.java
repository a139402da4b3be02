/*
 * Checks ForgetPasswordGeneralActivity's two password fields in order and stops at the first
 * failure with a toast; only a passing pair is logged and submitted.
 */
package com.renvetor.atourong.ui.account.user;

import android.view.View;

import com.galrorel.baseutilslibary.widget.ToastUtils;

/**
 * Checks the new login password (6 to 16 letters and digits, typed the same twice) and sends it.
 */
public class ConfirmClickListener implements View.OnClickListener {

    private final ForgetPasswordGeneralActivity activity;

    public ConfirmClickListener(ForgetPasswordGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Not trimmed: a space counts as a character and makes the pattern fail.
        String pwd = activity.newPwdInput.getEdtText();
        String confirm = activity.confirmPwdInput.getEdtText();
        if (pwd.length() == 0) {
            ToastUtils.show(activity, "请输入登录密码");
        } else if (!pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$")) {
            // The pattern needs 6 to 16 characters, letters and digits only, with at least one of
            // each; "abc123" passes, while "abcdef" and "abc_12" fail.
            ToastUtils.show(activity, "密码须为6-16位字母和数字的组合");
        } else if (!pwd.equals(confirm)) {
            // Compared only after the pattern check, so this toast appears only for a valid
            // password.
            ToastUtils.show(activity, "两次输入的密码不一致");
        } else {
            // The click is recorded only when every check passes.
            activity.dbHelper.onEvent(activity, "click", "pageResetPwd_btnConfirm");
            activity.submitResetPwd();
        }
    }
}
