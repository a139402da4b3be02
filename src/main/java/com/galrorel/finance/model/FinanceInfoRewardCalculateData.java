/*
 * Holds four text values (a yes/no investment flag, total rate, income and used amount) plus one
 * nested FinaceSmxxRecommendRewardCountData read from the key reduced to reward_count by the
 * annotation.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

public class FinanceInfoRewardCalculateData {

    /**
     * Holds the words yes or no as text, not a boolean, so test it with equals("yes").
     */
    private String isInvest;//yes or no
    //总收益
    private String total_rate;
    //实际收益
    private String income;
    //已用金额
    private String usemoney;

    //加息奖励行
    @SerializedName("reward_count")
    private FinaceSmxxRecommendRewardCountData countData;

    public String getIsInvest() {
        return isInvest;
    }

    public void setIsInvest(String isInvest) {
        this.isInvest = isInvest;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getUsemoney() {
        return usemoney;
    }

    public void setUsemoney(String usemoney) {
        this.usemoney = usemoney;
    }

    /**
     * Returns the object mapped from the reward_count key; it stays null when that key is missing.
     */
    public FinaceSmxxRecommendRewardCountData getCountData() {
        return countData;
    }

    public void setCountData(FinaceSmxxRecommendRewardCountData countData) {
        this.countData = countData;
    }
}
