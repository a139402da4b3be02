/*
 * Wraps one FinaceInfoDetail as its data field on top of BaseModel; data stays null until setData
 * is called.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInfoDetailJsonModel extends BaseModel {
    private  FinaceInfoDetail data;

    public FinaceInfoDetail getData() {
        return data;
    }

    public void setData(FinaceInfoDetail data) {
        this.data = data;
    }
}
