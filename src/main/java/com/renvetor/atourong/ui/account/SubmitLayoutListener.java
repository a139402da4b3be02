package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * Sends the current mailbox and its code for checking; an empty field only asks for it.
 */
public class SubmitLayoutListener implements View.OnClickListener {

    private final UserMailUpdateFirstActivity activity;

    public SubmitLayoutListener(UserMailUpdateFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String email = activity.currentMailInput.getEdtText().trim();
        String code = activity.codeInput.getEdtText().trim();
        if (email.length() == 0) {
            activity.showToast("请输入当前邮箱");
        } else if (code.length() == 0) {
            activity.showToast("请输入动态码");
        } else {
            v.setEnabled(false);
            activity.mailPresenter.verify(email, code);
        }
    }
}
