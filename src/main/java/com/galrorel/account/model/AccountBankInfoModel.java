/*
 * Response wrapper whose data holds the details of one bank card as a BankInfo.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

/**
 * One bank card's details.
 */
public class AccountBankInfoModel extends BaseModel {
    private BankInfo data;

    public BankInfo getData() {
        return data;
    }

    public void setData(BankInfo data) {
        this.data = data;
    }
}
