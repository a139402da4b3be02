/*
 * Jackson binding target for a commission response: the top-level "data" object goes through
 * setData into a PartnerCommissionList, which holds the entry rows, and any keys not declared here
 * are skipped.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerCommissionJson extends BaseJson {

    /**
     * Stays null when the response has no "data" key.
     */
    private PartnerCommissionList data;

    public PartnerCommissionList getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(PartnerCommissionList data) {
        this.data = data;
    }

}
