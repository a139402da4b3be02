/*
 * Carries one FinancePayResultData in data, null until setData is called, with plain accessors.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;

public class FinancePayResultModel extends BaseModel {
    private FinancePayResultData data;

    public FinancePayResultData getData() {
        return data;
    }

    public void setData(FinancePayResultData data) {
        this.data = data;
    }
}
