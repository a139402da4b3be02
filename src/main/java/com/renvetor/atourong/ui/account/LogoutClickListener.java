/*
 * Shows a confirm dialog built by the settings activity, and only its "确定" button calls logout. No
 * cancel handler is passed, so "取消" runs no sign-out code here.
 */
package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;
import android.view.View;

/**
 * Asks whether to sign out, then signs out.
 */
public class LogoutClickListener implements View.OnClickListener {

    private final AccountSettingActivity activity;

    public LogoutClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createDialog("确定退出当前账户？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.logout();
            }
        }, null).show();
    }
}
