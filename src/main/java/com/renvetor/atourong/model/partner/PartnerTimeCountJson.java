/*
 * Jackson wrapper for the timing response, binding the top-level "data" object into
 * PartnerTimeConutData.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerTimeCountJson extends BaseJson {

    /**
     * Null if the response carries no "data" object.
     */
    private PartnerTimeConutData data;

    public PartnerTimeConutData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(PartnerTimeConutData data) {
        this.data = data;
    }


}
