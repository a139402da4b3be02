/*
 * Wraps a response whose data object is read into IntegralData, beside whatever BaseModel itself
 * carries.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class GainIntegralData extends BaseModel {
    private IntegralData data;

    public IntegralData getData() {
        return data;
    }

    public void setData(IntegralData data) {
        this.data = data;
    }
}
