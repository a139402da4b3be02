/*
 * Places one FinaceItemInvestRecordData under the JSON key data, alongside BaseModel's members.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceItemInvestRecordListJsonModel extends BaseModel {

    private FinaceItemInvestRecordData data;

    public FinanceItemInvestRecordListJsonModel() {
    }

    /**
     * The String argument is not used, so this builds the same object as the no-arg constructor,
     * with data null.
     */
    public FinanceItemInvestRecordListJsonModel(String s) {
    }

    public FinaceItemInvestRecordData getData() {
        return data;
    }

    public void setData(FinaceItemInvestRecordData data) {
        this.data = data;
    }


}
