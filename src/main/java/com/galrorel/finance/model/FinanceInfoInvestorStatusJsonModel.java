/*
 * Wraps one FinaceInfoInvestorStatusData as data on top of BaseModel; getData returns null until
 * setData has stored a value.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInfoInvestorStatusJsonModel extends BaseModel{
    private FinaceInfoInvestorStatusData data;

    public FinaceInfoInvestorStatusData getData() {
        return data;
    }

    public void setData(FinaceInfoInvestorStatusData data) {
        this.data = data;
    }
}
