/*
 * Top-level JSON wrapper: the fields inherited from BaseJson plus a data object parsed into
 * FinaceSmxxRecommendRewardData, which in turn holds rewardInfo, total_rate and usemoney.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceSmxxRecommendRewardJson extends BaseJson {
    private FinaceSmxxRecommendRewardData data;

    public FinaceSmxxRecommendRewardData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(FinaceSmxxRecommendRewardData data) {
        this.data = data;
    }
}
