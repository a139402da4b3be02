/*
 * Holds one reward entry from a reward-list response as plain strings. Jackson fills it through
 * the annotated setters, and the getters read it back. Each setter's @JsonProperty names the JSON
 * key it accepts, so the Java method names do not have to match the keys. Keys with no matching
 * setter are skipped instead of failing the parse, and any key absent from the payload leaves its
 * field null. RewardListJson holds a list of these items.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

/**
 * ignoreUnknown lets extra server fields pass without breaking deserialization; only the fifteen
 * keys that have setters below are kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardListItemData extends BaseData {

    /**
     * Every field is a String, so amounts and rates arrive as text. Jackson's default scalar
     * coercion turns a JSON number into its text form here, and callers must parse the value
     * before doing arithmetic.
     */
    private String amount;
    /**
     * The _show fields sit beside their raw counterparts (amount, rate, jiaxi_yield) as separate
     * keys; nothing in this class derives one from the other.
     */
    private String amount_show;
    private String end_time;
    private String expire_time;
    private String jiaxi_tips;
    private String jiaxi_yield;
    private String jiaxi_yield_show;
    private String rate;
    private String rate_show;
    private String reachAmount;
    private String recommand;
    private String reward_id;
    private String reward_name;
    private String reward_type;
    private String start_time;

    public String getAmount() {
        return amount;
    }

    public String getAmount_show() {
        return amount_show;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getJiaxi_tips() {
        return jiaxi_tips;
    }

    public String getJiaxi_yield() {
        return jiaxi_yield;
    }

    public String getJiaxi_yield_show() {
        return jiaxi_yield_show;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_show() {
        return rate_show;
    }

    public String getReachAmount() {
        return reachAmount;
    }

    public String getRecommand() {
        return recommand;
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

    public String getStart_time() {
        return start_time;
    }
    /**
     * Each setter only stores its argument, so the order in which Jackson meets the keys does not
     * change the result.
     */
    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }
    @JsonProperty("amount_show")
    public void setAmount_show(String amount_show) {
        this.amount_show = amount_show;
    }
    @JsonProperty("end_time")
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    @JsonProperty("expire_time")
    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
    @JsonProperty("jiaxi_tips")
    public void setJiaxi_tips(String jiaxi_tips) {
        this.jiaxi_tips = jiaxi_tips;
    }
    @JsonProperty("jiaxi_yield")
    public void setJiaxi_yield(String jiaxi_yield) {
        this.jiaxi_yield = jiaxi_yield;
    }
    @JsonProperty("jiaxi_yield_show")
    public void setJiaxi_yield_show(String jiaxi_yield_show) {
        this.jiaxi_yield_show = jiaxi_yield_show;
    }
    @JsonProperty("rate")
    public void setRate(String rate) {
        this.rate = rate;
    }
    @JsonProperty("rate_show")
    public void setRate_show(String rate_show) {
        this.rate_show = rate_show;
    }
    @JsonProperty("reachAmount")
    public void setReachAmount(String reachAmount) {
        this.reachAmount = reachAmount;
    }
    @JsonProperty("recommand")
    public void setRecommand(String recommand) {
        this.recommand = recommand;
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
    /**
     * The annotation, not the method name, binds the start_time key, so this setter still receives
     * it. Changing the annotation value would leave start_time null with no error.
     */
    @JsonProperty("start_time")
    public void setStrt_time(String start_time) {
        this.start_time = start_time;
    }
}
