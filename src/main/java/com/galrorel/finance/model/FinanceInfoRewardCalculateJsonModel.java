/*
 * Places one FinanceInfoRewardCalculateData under the JSON key data, alongside what BaseModel
 * declares.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceInfoRewardCalculateJsonModel extends BaseModel {

    private FinanceInfoRewardCalculateData data;

    public FinanceInfoRewardCalculateData getData() {
        return data;
    }

    public void setData(FinanceInfoRewardCalculateData data) {
        this.data = data;
    }
}
