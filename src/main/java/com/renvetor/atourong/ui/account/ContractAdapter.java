/*
 * Binds ManageFinanceSmxxZqzrContractActivity's contracts using ContractRowAdapter, which does all
 * the row binding and starts empty.
 */
package com.renvetor.atourong.ui.account;

/**
 * Contract rows of ManageFinanceSmxxZqzrContractActivity.
 */
public class ContractAdapter extends ContractRowAdapter {

    public ContractAdapter(ManageFinanceSmxxZqzrContractActivity activity,
                           ManageFinanceSmxxZqzrContractActivity view) {
        super(activity);
    }
}
