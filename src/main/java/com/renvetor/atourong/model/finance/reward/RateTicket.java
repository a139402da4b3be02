/*
 * Holds one ticket-style reward read from JSON by Jackson, with money amounts, expiry, profit
 * figures and two identifiers. All values are strings and absent fields stay null, so callers
 * parse them as needed. Unknown JSON fields are skipped, so extra fields in the input do not stop
 * reading.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RateTicket implements Serializable {
	private String remain_money;
	private String invest_money;
	private String expire_time;
	private String reward_type;
	private String reward_name;

	/**
	 * Kept as text, so a value like "100.00" is not parsed or checked here.
	 */
	private String amount;

	/**
	 * Unlike HongBaoModel and NoUseModel, the JSON "profit" value stays in a field of the same
	 * name here.
	 */
	private String profit;
	/**
	 * A separate identifier from reward_id; each comes from its own JSON key and neither is
	 * derived from the other.
	 */
	private String id;
	private String reward_id;
	/**
	 * Read from its own JSON key, apart from profit.
	 */
	private String profit_jiaxi;

	public String getAmount() {
		return amount;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public String getId() {
		return id;
	}

	public String getInvest_money() {
		return invest_money;
	}

	public String getProfit() {
		return profit;
	}

	public String getProfit_jiaxi() {
		return profit_jiaxi;
	}

	public String getRemain_money() {
		return remain_money;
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

	@JsonProperty("expire_time")
	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	@JsonProperty("invest_money")
	public void setInvest_money(String invest_money) {
		this.invest_money = invest_money;
	}

	@JsonProperty("profit")
	public void setProfit(String profit) {
		this.profit = profit;
	}

	@JsonProperty("profit_jiaxi")
	public void setProfit_jiaxi(String profit_jiaxi) {
		this.profit_jiaxi = profit_jiaxi;
	}

	@JsonProperty("remain_money")
	public void setRemain_money(String remain_money) {
		this.remain_money = remain_money;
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
