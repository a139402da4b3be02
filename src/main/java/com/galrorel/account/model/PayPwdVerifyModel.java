package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

/**
 * Answer to one of the pay-password reset checks; data is "1" when it passed.
 */
public class PayPwdVerifyModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
