/*
 * Serializable text holder for one set of investment figures: remaining money, invested money,
 * reward type, a profit value and a total rate. Its keys remain_money, invest_money, reward_type
 * and profit also appear in RateTicket, so the two classes share those key names; total_rate is
 * the only key found here alone. Every value stays a String, and callers parse it.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoUseModel implements Serializable {

    private String remain_money;
    private String invest_money;
    private String reward_type;
    /**
     * Read from the key profit but exposed as getBenxi and setBenxi, so a search for getProfit
     * will not find it in this class.
     */
    @SerializedName(value = "profit")
    private String benxi;
    private String total_rate;

    public String getRemain_money() {
        return remain_money;
    }

    public void setRemain_money(String remain_money) {
        this.remain_money = remain_money;
    }

    public String getInvest_money() {
        return invest_money;
    }

    public void setInvest_money(String invest_money) {
        this.invest_money = invest_money;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getBenxi() {
        return benxi;
    }

    public void setBenxi(String benxi) {
        this.benxi = benxi;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }
}
