package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;

/**
 * Turns down the offer to invest the yield and loads the summary again.
 */
public class WithdrawCancelListener implements DialogInterface.OnClickListener {

    private final GoldFinanceActivity activity;

    public WithdrawCancelListener(GoldFinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.infoPresenter.requestInfo();
    }
}
