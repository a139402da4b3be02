/*
 * Jackson wrapper for the status response, binding the top-level "data" object into
 * PartnerJudgeData.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerJudgeJson extends BaseJson {

    /**
     * Null if the response carries no "data" object.
     */
    private PartnerJudgeData data;

    public PartnerJudgeData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(PartnerJudgeData data) {
        this.data = data;
    }

}
