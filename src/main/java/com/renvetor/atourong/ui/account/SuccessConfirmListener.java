package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;

/**
 * Closes the "yield taken" message and loads the finance money summary again.
 */
public class SuccessConfirmListener implements DialogInterface.OnClickListener {

    private final GoldFinanceActivity activity;

    public SuccessConfirmListener(GoldFinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.infoPresenter.requestInfo();
    }
}
