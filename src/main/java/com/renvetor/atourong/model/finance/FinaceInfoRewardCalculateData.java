/*
 * Holds four strings and a nested FinaceSmxxRecommendRewardCountData read from JSON, with no
 * parsing of any value. Jackson fills it through the annotated setters, and Gson fills it through
 * the public fields, which it matches by name.
 */
package com.renvetor.atourong.model.finance;

import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoRewardCalculateData extends BaseData {

	public String income;
	public String isInvest;
	public String total_rate;
	public String usemoney;

	/**
	 * Gson reads fields by name, so this annotation maps the reward_count key onto countData,
	 * matching the Jackson name on setCountData; both libraries fill this field from the same key.
	 */
	@SerializedName("reward_count")
	public FinaceSmxxRecommendRewardCountData countData;

	public FinaceInfoRewardCalculateData() {}
	public FinaceInfoRewardCalculateData(String s) {}

	public FinaceSmxxRecommendRewardCountData getCountData() {
		return countData;
	}

	public String getIncome() {
		return income;
	}

	public String getIsInvest() {
		return isInvest;
	}

	public String getTotal_rate() {
		return total_rate;
	}

	public String getUsemoney() {
		return usemoney;
	}

	@JsonProperty("reward_count")
	public void setCountData(FinaceSmxxRecommendRewardCountData countData) {
		this.countData = countData;
	}

	@JsonProperty("income")
	public void setIncome(String income) {
		this.income = income;
	}

	@JsonProperty("isInvest")
	public void setIsInvest(String isInvest) {
		this.isInvest = isInvest;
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
