/*
 * Routes the on-screen back button through onBackPressed instead of finish, so back handling the
 * contract activity overrides also runs for it.
 */
package com.renvetor.atourong.ui.account;

import android.view.View;

/**
 * Back button of ManageFinanceSmxxZqzrContractActivity.
 */
public class ContractBackListener implements View.OnClickListener {

    private final ManageFinanceSmxxZqzrContractActivity activity;

    public ContractBackListener(ManageFinanceSmxxZqzrContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
