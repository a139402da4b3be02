/*
 * Sends the back button through onBackPressed of the _new contract activity, so its own back
 * handling runs just as it does for the device back key.
 */
package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * Back button of ManageFinanceSmxxZqzrContractActivity_new.
 */
public class ContractDetailBackListener implements View.OnClickListener {

    private final ManageFinanceSmxxZqzrContractActivity_new activity;

    public ContractDetailBackListener(ManageFinanceSmxxZqzrContractActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
