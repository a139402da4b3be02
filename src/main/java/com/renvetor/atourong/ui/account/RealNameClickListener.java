package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * The real-name row: the verification is done when the first bank card is bound, so an unverified
 * user is told so.
 */
public class RealNameClickListener implements View.OnClickListener {

    private final AccountInfoActivity activity;

    public RealNameClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!"1".equals(activity.idAuth)) {
            activity.createDialog("绑定银行卡时将同时完成实名认证").show();
        }
    }
}
