/*
 * Wraps a purchase answer: the common fields come from BaseJson, and the payload under the "data"
 * key is read into a FinancePayResultData, which stays null if the key is absent.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;

/**
 * Answer of a purchase.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinancePayResultJson extends BaseJson {

    private FinancePayResultData data;

    public FinancePayResultData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(FinancePayResultData data) {
        this.data = data;
    }
}
