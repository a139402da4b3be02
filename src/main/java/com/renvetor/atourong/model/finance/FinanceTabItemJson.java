/*
 * Wraps the product list answer: the common fields come from BaseJson, and the "data" key is read
 * into a FinanceTabItemData, which is left null when the key is missing.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.finance.FinanceTabItemData;

/**
 * Answer of the product list request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceTabItemJson extends BaseJson {

    private FinanceTabItemData data;

    public FinanceTabItemData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(FinanceTabItemData data) {
        this.data = data;
    }
}
