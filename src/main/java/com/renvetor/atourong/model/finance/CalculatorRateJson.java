package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of a project's calculator (Mobile2/Invest/calculator): data is the yield of the amount as
 * text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CalculatorRateJson extends BaseJson {

    private String data;

    public String getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(String data) {
        this.data = data;
    }
}
