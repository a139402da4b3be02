/*
 * Describes one entry of the list held by JiaXiTicketModel: identifiers, remaining and current
 * amounts, invested money, expiry, type, name and two expected-profit figures. Every field is a
 * String with a plain getter and setter, so amounts and times stay as text, and any parsing or
 * comparison happens in callers. It implements Serializable, so a ticket can go through Java
 * serialization; a list of them needs a serializable list implementation too.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * 加息列表数据模型
 * 加息对象，
 * id 加息id,
 * remain_money 剩余未加息金额,
 * reward_id 奖励id,
 * amount 当前加息金额,
 * expire_time 过期时间,
 * reward_type 加息类型,
 * reward_name 奖励名字,
 * profit 预计收益,
 * profit_jiaxi 预计加息收益
 */
public class RateTicket implements Serializable {

    /**
     * 加息id
     */
    private String id;

    /**
     * 剩余未加息金额
     */
    private String remain_money;

    /**
     * 奖励id
     */
    private String reward_id;

    /**
     * 当前加息金额
     */
    private String amount;

    /**
     * Carries the same key as NoUseModel.invest_money, and nothing in this class relates it to
     * amount or remain_money.
     */
    private String invest_money;

    /**
     * 过期时间
     */
    private String expire_time;

    /**
     * 加息类型
     */
    private String reward_type;

    /**
     * 奖励名字
     */
    private String reward_name;

    /**
     * 预计收益
     */
    private String profit;

    /**
     * 预计加息收益
     */
    private String profit_jiaxi;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    
    public String getInvest_money() {
        return invest_money;
    }

    public void setInvest_money(String invest_money) {
        this.invest_money = invest_money;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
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


    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }


    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }


    /**
     * profit and profit_jiaxi are stored independently; neither is computed from the other or from
     * the amounts in this class.
     */
    public String getProfit_jiaxi() {
        return profit_jiaxi;
    }

    public void setProfit_jiaxi(String profit_jiaxi) {
        this.profit_jiaxi = profit_jiaxi;
    }


    /**
     * Returned exactly as received; whatever time format the source sent is kept and never parsed
     * here.
     */
    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
