/*
 * Wraps the reward_count and recommand_reward keys of a JSON object, letting Jackson fill a
 * RecomRewardModel and the count data and skip other keys.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardInfoData implements Serializable {
	private FinaceSmxxRecommendRewardCountData reward_count;
	private RecomRewardModel recommand_reward;// 推荐码注册

	public RecomRewardModel getRecommand_reward() {
		return recommand_reward;
	}

	public FinaceSmxxRecommendRewardCountData getReward_count() {
		return reward_count;
	}

	/**
	 * The key is spelled "recommand_reward" and must match the input exactly, or the field stays
	 * null.
	 */
	@JsonProperty("recommand_reward")
	public void setRecommand_reward(RecomRewardModel recommand_reward) {
		this.recommand_reward = recommand_reward;
	}

	@JsonProperty("reward_count")
	public void setReward_count(FinaceSmxxRecommendRewardCountData reward_count) {
		this.reward_count = reward_count;
	}
}
