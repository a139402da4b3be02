/*
 * Holds the JSON object that RecomRewardModel reads under "no_use": total rate, profit, remaining
 * money, reward type and invested amount, all kept as strings.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoUseModel implements Serializable {

	private String total_rate;
	private String benxi;
	private String remain_money;
	/**
	 * Package-private rather than private, so other classes in this package can read and write
	 * this and invest_money directly, bypassing the setters.
	 */
	String reward_type;
	String invest_money;

	public String getBenxi() {
		return benxi;
	}

	public String getInvest_money() {
		return invest_money;
	}

	public String getRemain_money() {
		return remain_money;
	}

	public String getReward_type() {
		return reward_type;
	}

	public String getTotal_rate() {
		return total_rate;
	}

	/**
	 * Reads the JSON key "profit" into benxi.
	 */
	@JsonProperty("profit")
	public void setBenxi(String benxi) {
		this.benxi = benxi;
	}

	@JsonProperty("invest_money")
	public void setInvest_money(String invest_money) {
		this.invest_money = invest_money;
	}

	@JsonProperty("remain_money")
	public void setRemain_money(String remain_money) {
		this.remain_money = remain_money;
	}

	@JsonProperty("reward_type")
	public void setReward_type(String reward_type) {
		this.reward_type = reward_type;
	}

	@JsonProperty("total_rate")
	public void setTotal_rate(String total_rate) {
		this.total_rate = total_rate;
	}

}
