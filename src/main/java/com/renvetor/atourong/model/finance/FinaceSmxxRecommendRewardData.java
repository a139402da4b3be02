/*
 * Holds the data payload of FinaceSmxxRecommendRewardJson: a nested
 * FinaceSmxxRecommendRewardInfoData plus total_rate and usemoney, kept as raw strings. Jackson
 * fills it through the annotated setters, and keys it does not know are skipped rather than
 * failing the parse.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceSmxxRecommendRewardData {
    private FinaceSmxxRecommendRewardInfoData rewardInfo;
    /**
     * Kept as text exactly as received, so callers must parse it themselves if they need a number.
     */
    private String total_rate;
    private String usemoney;

    public FinaceSmxxRecommendRewardInfoData getRewardInfo() {
        return rewardInfo;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public String getUsemoney() {
        return usemoney;
    }

    @JsonProperty("rewardInfo")
    public void setRewardInfo(FinaceSmxxRecommendRewardInfoData rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    @JsonProperty("total_rate")
    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    @JsonProperty("usemoney")
    public void setUsemoney(String usemoney) {
        this.usemoney = usemoney;
    }
}
