/*
 * Places one FinanceInfoPayPrjDetailData under the JSON key data, on top of whatever BaseModel
 * already declares.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInfoPayPrjDetailJsonModel extends BaseModel {

    private FinanceInfoPayPrjDetailData data;

    public FinanceInfoPayPrjDetailData getData() {
        return data;
    }

    public void setData(FinanceInfoPayPrjDetailData data) {
        this.data = data;
    }

}
