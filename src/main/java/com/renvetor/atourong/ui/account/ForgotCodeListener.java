package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * "Didn't get the code?": tells where to look and when to ask again.
 */
public class ForgotCodeListener implements View.OnClickListener {

    private final UserMailUpdateFirstActivity activity;

    public ForgotCodeListener(UserMailUpdateFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorDialog = activity.createDialog("动态码已发送到您当前绑定的邮箱，如未收到请检查垃圾邮件，或在倒计时结束后重新获取。");
        activity.errorDialog.show();
    }
}
