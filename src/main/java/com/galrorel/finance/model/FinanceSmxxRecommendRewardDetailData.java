/*
 * Holds one reward's id, type, name, amount and rate, all as text. It has no logic beyond
 * accessors.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * One reward (red packet, voucher or rate ticket) offered for an entrusted plan.
 */
public class FinanceSmxxRecommendRewardDetailData implements Serializable {
    private String reward_id;
    private String reward_type;
    private String reward_name;
    private String amount;
    /**
     * Both amount and jiaxi_rate are strings, so check each one for null before parsing it as a
     * number. jiaxi_rate has no setter and is set only by reflective filling.
     */
    private String jiaxi_rate;

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getJiaxi_rate() {
        return jiaxi_rate;
    }
}
