/*
 * Middle layer of the reward data, linking the count object and the detail object so a caller goes
 * from FinaceSmxxRecommendRewardData.getRewardInfo() to either one.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

public class FinaceSmxxRecommendRewardInfoData implements Serializable {
	private FinaceSmxxRecommendRewardCountData reward_count;
	/**
	 * The accessors mirror this field name exactly, spelling included, so renaming it means
	 * renaming getRecommand_reward and setRecommand_reward too.
	 */
	private FinanceSmxxRecommendRewardDetailData recommand_reward;
	public FinaceSmxxRecommendRewardCountData getReward_count() {
		return reward_count;
	}
	public void setReward_count(FinaceSmxxRecommendRewardCountData reward_count) {
		this.reward_count = reward_count;
	}
	public FinanceSmxxRecommendRewardDetailData getRecommand_reward() {
		return recommand_reward;
	}
	public void setRecommand_reward(
			FinanceSmxxRecommendRewardDetailData recommand_reward) {
		this.recommand_reward = recommand_reward;
	}
	
}
