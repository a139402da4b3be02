/*
 * Carries one FinaceInfoList in data on top of BaseModel; getData returns null until setData is
 * called.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInfoListJsonModel extends BaseModel {
    private FinaceInfoList data;

    public FinaceInfoList getData() {
        return data;
    }

    public void setData(FinaceInfoList data) {
        this.data = data;
    }
}
