/*
 * Carries one FinanceInfoData in data on top of BaseModel; the accessors only read and write that
 * reference.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInfoJsonModel extends BaseModel{
    private FinanceInfoData data;

    public FinanceInfoData getData() {
        return data;
    }

    public void setData(FinanceInfoData data) {
        this.data = data;
    }

}
