/*
 * Jackson wrapper for a join-status response, binding the top-level "data" object into
 * PartnerJoinData.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerJoinJson extends BaseJson {

    /**
     * Null if the response carries no "data" object.
     */
    private PartnerJoinData data;

    public PartnerJoinData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(PartnerJoinData data) {
        this.data = data;
    }


}
