/*
 * Wraps a response whose data object is parsed into NewbieDatePrjData, which holds a nested array
 * of FinanceTabItemProductItem.
 */
package com.renvetor.atourong.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewbieDataPrjJson extends BaseJson {
    /**
     * Null when the data key is absent from the response.
     */
    private NewbieDatePrjData data;

    public NewbieDatePrjData getData() {
        return data;
    }
    @JsonProperty("data")
    public void setData(NewbieDatePrjData data) {
        this.data = data;
    }
}
