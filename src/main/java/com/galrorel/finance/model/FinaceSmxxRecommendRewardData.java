/*
 * Top level of the reward data: a total rate and a money value kept as strings, plus a nested
 * FinaceSmxxRecommendRewardInfoData holding counts and detail.
 */
package com.galrorel.finance.model;

public class FinaceSmxxRecommendRewardData{
	private String total_rate;
	private String usemoney;
	/**
	 * Null until set; check it before reaching into counts or detail.
	 */
	private FinaceSmxxRecommendRewardInfoData rewardInfo;
	public String getTotal_rate() {
		return total_rate;
	}
	public void setTotal_rate(String total_rate) {
		this.total_rate = total_rate;
	}
	public String getUsemoney() {
		return usemoney;
	}
	public void setUsemoney(String usemoney) {
		this.usemoney = usemoney;
	}
	public FinaceSmxxRecommendRewardInfoData getRewardInfo() {
		return rewardInfo;
	}
	public void setRewardInfo(FinaceSmxxRecommendRewardInfoData rewardInfo) {
		this.rewardInfo = rewardInfo;
	}
}
