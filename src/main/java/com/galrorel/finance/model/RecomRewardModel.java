/*
 * Carries one reward block from a response: display strings such as name, weekly yield and total
 * rate, the reward type and id kept as raw strings, four nested option objects and a reward count.
 * Gson fills the snake_case fields by their own names and maps the keys manjian_ticket, jiaxi and
 * no_use to camelCase fields through SerializedName. A key missing from the payload leaves its
 * field null, so callers check each nested object before reading it. Because the class implements
 * Serializable, Java serialization of an instance also writes every non-null nested object, which
 * must then be serializable as well.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecomRewardModel implements Serializable{
    /**
     * 奖励描述
     */
    private String reward_name;

    /**
     * 每周收益
     */

    private String yield;

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    /**
     * 推荐--加息
     */
    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    /**
     * Stored exactly as received; this class does no parsing or validation of the type code, so
     * comparisons must match the string exactly.
     */
    private String reward_type;

    /**
     * "8" => 多选
     * "1" => 多选
     */
    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    /**
     * Same as reward_type: a raw string, never converted to a number here.
     */
    private String reward_id;

    /**
     * 【加息类型（推荐、会员）】优惠券金额
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    /**
     * Text as sent; any arithmetic with it needs a parse that throws on null or non-numeric input.
     */
    private String total_rate;

    /**
     * Filled from the key hongbao by field name; null when the payload omits it.
     */
    private HongBaoModel hongbao;

    public HongBaoModel getHongbao() {
        return hongbao;
    }

    public void setHongbao(HongBaoModel hongbao) {
        this.hongbao = hongbao;
    }

    //会员
    @SerializedName("manjian_ticket")
    private ManjianTicketModel manjianTicket;

    public ManjianTicketModel getManjianTicket() {
        return manjianTicket;
    }

    public void setManjianTicket(ManjianTicketModel manjianTicket) {
        this.manjianTicket = manjianTicket;
    }

    //加息
    @SerializedName("jiaxi")
    private JiaXiTicketModel jiaXiTicketModel;

    public JiaXiTicketModel getJiaXiTicketModel() {
        return jiaXiTicketModel;
    }

    public void setJiaXiTicketModel(JiaXiTicketModel jiaXiTicketModel) {
        this.jiaXiTicketModel = jiaXiTicketModel;
    }

    //不使用
    @SerializedName("no_use")
    private NoUseModel noUseModel;

    public NoUseModel getNoUseModel() {
        return noUseModel;
    }

    public void setNoUseModel(NoUseModel noUseModel) {
        this.noUseModel = noUseModel;
    }

    /**
     * Same count type as RewardInfoData.reward_count, so a count can arrive either at the top
     * level or inside this reward.
     */
    private FinaceSmxxRecommendRewardCountData reward_count;

    public FinaceSmxxRecommendRewardCountData getReward_count() {
        return reward_count;
    }

    public void setReward_count(FinaceSmxxRecommendRewardCountData reward_count) {
        this.reward_count = reward_count;
    }
}
