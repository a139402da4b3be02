/*
 * Places one FinancePrjListItemData under the data key, so BaseModel members appear at both
 * nesting levels.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinancePrjListItemJson extends BaseModel {

    private FinancePrjListItemData data;

    public FinancePrjListItemData getData() {
        return data;
    }

    public void setData(FinancePrjListItemData data) {
        this.data = data;
    }

}
