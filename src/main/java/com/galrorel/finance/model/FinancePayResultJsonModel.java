package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;

/**
 * Its data type comes from com.galrorel.common.model, not this package.
 */
public class FinancePayResultJsonModel extends BaseModel {
    private FinancePayResultData data;

    public FinancePayResultData getData() {
        return data;
    }

    public void setData(FinancePayResultData data) {
        this.data = data;
    }
}
