/*
 * Pairs the old answer envelope's status fields with the account figures held under data, which
 * stays null until it is parsed or set.
 */
package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of the account figures.
 */
public class AccountJson extends com.renvetor.atourong.model.BaseJson {

    private AccountData data;

    public AccountData getData() {
        return data;
    }

    public void setData(AccountData data) {
        this.data = data;
    }
}
