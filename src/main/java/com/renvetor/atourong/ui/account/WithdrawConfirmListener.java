/*
 * Positive button of the invest-the-yield offer; it keeps the offered product's id from
 * construction and opens that product's page.
 */
package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Takes the offer to invest the yield: opens the offered product's page.
 */
public class WithdrawConfirmListener implements DialogInterface.OnClickListener {

    private final GoldFinanceActivity activity;
    private final String investId;

    public WithdrawConfirmListener(GoldFinanceActivity activity, String investId) {
        this.activity = activity;
        this.investId = investId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the next screen starts, so the offer is no longer showing when the user
        // comes back.
        dialog.dismiss();
        Intent intent = new Intent().setClassName(activity,
                "com.galrorel.finance.activity.ManageFinanceInfoActivity");
        // The id goes under "prj_id", the key the product screen has to read.
        intent.putExtra("prj_id", investId);
        activity.startActivity(intent);
    }
}
