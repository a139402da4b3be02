package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of a reward calculation: the yield, money to pay and total rate of the amount with the
 * chosen reward. A missing "data" key leaves getData() null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoRewardCalculateJson extends BaseJson {

    private FinaceInfoRewardCalculateData data;

    public FinaceInfoRewardCalculateData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(FinaceInfoRewardCalculateData data) {
        this.data = data;
    }
}
