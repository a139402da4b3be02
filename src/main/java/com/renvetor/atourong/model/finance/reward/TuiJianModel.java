/*
 * Maps a single reward JSON object into seven strings through annotated setters: amount,
 * invest_money, profit, remain_money and the reward's id, name and type. Unlike the other models
 * here it extends no base class, so it carries only these keys. Unknown keys are ignored and
 * absent ones stay null.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuiJianModel {

    /**
     * All seven values are stored as the text the server sends, keeping its number formatting. No
     * field is computed from another, so profit and remain_money come straight from the payload
     * rather than being derived from amount or invest_money.
     */
    private String amount;
    private String invest_money;
    private String profit;
    private String remain_money;
    private String reward_id;
    private String reward_name;
    private String reward_type;

    public String getAmount() {
        return amount;
    }

    public String getInvest_money() {
        return invest_money;
    }

    public String getProfit() {
        return profit;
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

    @JsonProperty("invest_money")
    public void setInvest_money(String invest_money) {
        this.invest_money = invest_money;
    }
    @JsonProperty("profit")
    public void setProfit(String profit) {
        this.profit = profit;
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
