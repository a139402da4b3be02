/*
 * Wraps one FinanceInfoInvestDetailXData as data on top of BaseModel; the explicit null
 * initializer matches the default every reference field already has.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInfoInvestDetailXJsonModel extends BaseModel {
    private FinanceInfoInvestDetailXData data=null;

    public FinanceInfoInvestDetailXData getData() {
        return data;
    }

    public void setData(FinanceInfoInvestDetailXData data) {
        this.data = data;
    }
}
