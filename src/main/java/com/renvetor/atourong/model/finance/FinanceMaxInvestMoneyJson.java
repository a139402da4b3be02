package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of the max-investable-money request: data is the amount as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceMaxInvestMoneyJson extends BaseJson {

    private String data;

    public String getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(String data) {
        this.data = data;
    }
}
