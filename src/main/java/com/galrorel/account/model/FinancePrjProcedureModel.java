/*
 * Wraps one FinancePrjProcedureData node, the root of its nested lists, in data.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class FinancePrjProcedureModel extends BaseModel {
    private FinancePrjProcedureData data;

    public FinancePrjProcedureData getData() {
        return data;
    }

    public void setData(FinancePrjProcedureData data) {
        this.data = data;
    }
}
