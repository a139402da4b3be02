/*
 * Holds reward-choice values set in code rather than from JSON, since it has no Jackson
 * annotations: reward id, type and amount, invested money and a project access string, plus two
 * flags.
 */
package com.renvetor.atourong.model.finance.reward;

import java.io.Serializable;

public class RewardChooseInfo implements Serializable {
	private String remain_money;
	private String invest_money;

	public String getInvest_money() {
		return invest_money;
	}

	private String xprjIdAccess;
	public String rewardId;
	private String reward_amount;
	public String rewardType;
	/**
	 * Both flags start false and have no accessors, so they are read and set directly as public
	 * fields.
	 */
	public boolean isZero = false;
	public boolean isTuiJian = false;

	public String getRewardId() {
		return rewardId;
	}

	public String getRewardType() {
		return rewardType;
	}

	public String getReward_amount() {
		return reward_amount;
	}

	public String getXprjIdAccess() {
		return xprjIdAccess;
	}

	public void setInvest_money(String invest_money) {
		this.invest_money = invest_money;
	}

	public void setRewardId(String rewardId) {
		this.rewardId = rewardId;
	}

	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}

	public void setReward_amount(String reward_amount) {
		this.reward_amount = reward_amount;
	}

	public void setXprjIdAccess(String xprjIdAccess) {
		this.xprjIdAccess = xprjIdAccess;
	}

}
