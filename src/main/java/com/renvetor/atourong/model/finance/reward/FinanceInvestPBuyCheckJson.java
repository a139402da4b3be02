/*
 * Wraps the purchase-check answer: the common fields come from BaseJson, and the "data" key is
 * read into a FinanceInvestPBuyCheckData, which is null when the key is missing.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;

/**
 * Answer of the purchase check.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceInvestPBuyCheckJson extends BaseJson {

    private FinanceInvestPBuyCheckData data;

    public FinanceInvestPBuyCheckData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(FinanceInvestPBuyCheckData data) {
        this.data = data;
    }
}
