/*
 * Same row binding as ContractAdapter, for the _new contract activity; items arrive later through
 * the ArrayAdapter methods.
 */
package com.renvetor.atourong.ui.account;

/**
 * Contract rows of ManageFinanceSmxxZqzrContractActivity_new.
 */
public class ContractDetailAdapter extends ContractRowAdapter {

    public ContractDetailAdapter(ManageFinanceSmxxZqzrContractActivity_new activity,
                                 ManageFinanceSmxxZqzrContractActivity_new view) {
        super(activity);
    }
}
