/*
 * Holds one red packet: amount, expiry, remaining money, reward id, name and type, two profit
 * figures and a total rate, all as text. Gson fills it by field name, except for one field that an
 * annotation maps to a different JSON key.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Red packet offered with a product.
 */
public class HongBaoModel implements Serializable {
    private String amount;
    private String expire_time;
    /**
     * Gson reads the JSON key profit into benxi, and getBenxi and setBenxi work on it. Renaming
     * the field keeps that mapping, but editing the annotation changes which key is read.
     */
    @SerializedName("profit")
    private String benxi;
    private String remain_money;
    private String reward_type;
    private String profit_jiaxi;
    private String reward_id;
    private String reward_name;
    private String total_rate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getBenxi() {
        return benxi;
    }

    public void setBenxi(String benxi) {
        this.benxi = benxi;
    }

    public String getRemain_money() {
        return remain_money;
    }

    public void setRemain_money(String remain_money) {
        this.remain_money = remain_money;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }
}
