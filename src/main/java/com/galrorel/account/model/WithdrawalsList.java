package com.galrorel.account.model;

import java.io.Serializable;

/**
 * One entry of the withdrawal card list.
 */
public class WithdrawalsList implements Serializable {
    private WithdrawalsCard cardObjdata;

    public WithdrawalsCard getCardObjdata() {
        return cardObjdata;
    }
}
