/*
 * Pairs a FinaceSmxxRecommendRewardDetailData under recommand_reward with a
 * FinaceSmxxRecommendRewardCountData, from the com.galrorel.finance.model package, under
 * reward_count. It is reached through FinaceSmxxRecommendRewardData.rewardInfo, and Jackson fills
 * both fields through the annotated setters.
 */
package com.renvetor.atourong.model.finance;

import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceSmxxRecommendRewardInfoData  implements Serializable {
    private FinaceSmxxRecommendRewardDetailData recommand_reward;
    private FinaceSmxxRecommendRewardCountData reward_count;

    public FinaceSmxxRecommendRewardDetailData getRecommand_reward() {
        return recommand_reward;
    }

    public FinaceSmxxRecommendRewardCountData getReward_count() {
        return reward_count;
    }

    /**
     * Binds the JSON key exactly as spelled here; a payload using another spelling leaves this
     * field null, since unknown keys are ignored.
     */
    @JsonProperty("recommand_reward")
    public void setRecommand_reward(FinaceSmxxRecommendRewardDetailData recommand_reward) {
        this.recommand_reward = recommand_reward;
    }

    @JsonProperty("reward_count")
    public void setReward_count(FinaceSmxxRecommendRewardCountData reward_count) {
        this.reward_count = reward_count;
    }
}
