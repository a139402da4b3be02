/*
 * Jackson wrapper for the earnings response, binding the top-level "data" object into
 * PartnerSalaryData.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerSalaryJson extends BaseJson {

    /**
     * Null if the response carries no "data" object.
     */
    private PartnerSalaryData data;

    public PartnerSalaryData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(PartnerSalaryData data) {
        this.data = data;
    }
}
