/*
 * Places one FinanceInvestPBuyCheckData under the JSON key data, alongside BaseModel's members.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInvestPBuyCheckJsonModel extends BaseModel {

    private FinanceInvestPBuyCheckData data;

    public FinanceInvestPBuyCheckData getData() {
        return data;
    }

    public void setData(FinanceInvestPBuyCheckData data) {
        this.data = data;
    }
}
