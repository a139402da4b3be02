/*
 * Wraps a rate calculator response: Jackson binds the "data" key into a CalculatorRateXData, skips
 * unknown keys, and leaves data null when that key is absent.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CalculatorRateXJson extends BaseJson {
    private CalculatorRateXData data;

    public CalculatorRateXData getData() {
        return this.data;
    }

    @JsonProperty("data")
    public void setData(CalculatorRateXData data) {
        this.data = data;
    }
}
