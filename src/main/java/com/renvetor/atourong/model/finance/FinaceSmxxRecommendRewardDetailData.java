/*
 * Carries five string fields of one reward entry, read from JSON keys of the same snake_case
 * names, and sits under FinaceSmxxRecommendRewardInfoData.recommand_reward.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Serializable, like the info object that holds it, so the pair can travel together through Java
 * serialization. Unknown keys are ignored on parsing, and any of the five keys left out of the
 * payload stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceSmxxRecommendRewardDetailData implements Serializable {
    private String amount;
    private String jiaxi_rate;
    private String reward_id;
    private String reward_name;
    private String reward_type;

    public String getAmount() {
        return amount;
    }

    public String getJiaxi_rate() {
        return jiaxi_rate;
    }

    public String getReward_id() {
        return reward_id;
    }

    public String getReward_name() {
        return reward_name;
    }

    public String getReward_type() {
        return reward_type;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("jiaxi_rate")
    public void setJiaxi_rate(String jiaxi_rate) {
        this.jiaxi_rate = jiaxi_rate;
    }

    @JsonProperty("reward_id")
    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    @JsonProperty("reward_name")
    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    @JsonProperty("reward_type")
    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }
}
