/*
 * Adds to the response fields of BaseJson a payload that Jackson builds as a
 * FinaceInfoPayPrjDetailData from the "data" key, skipping unknown keys; getData returns null when
 * that key is absent.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoPayPrjDetailJson extends BaseJson {


    private FinaceInfoPayPrjDetailData data;

    public FinaceInfoPayPrjDetailData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(FinaceInfoPayPrjDetailData data) {
        this.data = data;
    }
}
