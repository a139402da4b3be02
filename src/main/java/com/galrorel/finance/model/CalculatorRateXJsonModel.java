/*
 * Wraps CalculatorRateXData as the data payload of a BaseModel response.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

/**
 * <p>Description: 新利息计算器model</p>
 */

public class CalculatorRateXJsonModel extends BaseModel {
    private CalculatorRateXData data;

    public CalculatorRateXData getData() {
        return data;
    }

    public void setData(CalculatorRateXData data) {
        this.data = data;
    }
}
