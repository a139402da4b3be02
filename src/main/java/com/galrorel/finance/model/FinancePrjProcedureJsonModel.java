/*
 * Carries one procedure tree as the data payload of a BaseModel response. getData returns null
 * until data is set or filled.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;

public class FinancePrjProcedureJsonModel extends BaseModel implements Serializable {
    private FinancePrjProcedureData data;

    public FinancePrjProcedureData getData() {
        return data;
    }

    public void setData(FinancePrjProcedureData data) {
        this.data = data;
    }
}
