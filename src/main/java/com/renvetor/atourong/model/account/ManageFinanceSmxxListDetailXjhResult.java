/*
 * Carries the xjh_result block of the list detail response, grouping rates, incomes, yields, dates
 * and totals as plain Strings. Jackson maps each JSON key to the setter annotated with the same
 * name, ignores keys it has no setter for, and leaves fields null when keys are absent. No value
 * is computed or checked here: rate and income fields are stored side by side, so any total shown
 * from them must come from a server field or be parsed and summed by the caller.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @说明 我的账户-资产管理-项目列表-详情页-活期宝-找钱下部分：xjh_result
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxListDetailXjhResult {
    /**
     * Each rate has a matching income_ field below (activity, addon, jiaxi), but the pairs are
     * only stored, never cross-checked against each other.
     */
    private String activity_rate;
    private String actual_benxi;
    private String actual_yield;
    private String addon_rate;
    /**
     * ctime, quit_time and repay_date keep whatever format the server used; compare or sort them
     * only after parsing.
     */
    private String ctime;
    private String income_activity;
    private String income_addon;
    /**
     * income_diff is stored as received and is not computed from the other income fields in this
     * class.
     */
    private String income_diff;
    private String income_jiaxi;
    private String jiaxi_rate;
    private String possible_yield;
    private String pri_interest;
    private String quit_time;
    private String repay_date;
    /**
     * To compare total_money or total_yield with actual_benxi or possible_yield, parse them first:
     * as Strings, "100" sorts before "9".
     */
    private String total_money;
    private String total_yield;

    public ManageFinanceSmxxListDetailXjhResult() {
    }

    public String getActivity_rate() {
        return activity_rate;
    }

    public String getActual_benxi() {
        return actual_benxi;
    }

    public String getActual_yield() {
        return actual_yield;
    }

    public String getAddon_rate() {
        return addon_rate;
    }

    public String getCtime() {
        return ctime;
    }

    public String getIncome_activity() {
        return income_activity;
    }

    public String getIncome_addon() {
        return income_addon;
    }

    public String getIncome_diff() {
        return income_diff;
    }

    public String getIncome_jiaxi() {
        return income_jiaxi;
    }

    public String getJiaxi_rate() {
        return jiaxi_rate;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public String getPri_interest() {
        return pri_interest;
    }

    public String getQuit_time() {
        return quit_time;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_yield() {
        return total_yield;
    }

    @JsonProperty("activity_rate")
    public void setActivity_rate(String activity_rate) {
        this.activity_rate = activity_rate;
    }

    @JsonProperty("actual_benxi")
    public void setActual_benxi(String actual_benxi) {
        this.actual_benxi = actual_benxi;
    }

    @JsonProperty("actual_yield")
    public void setActual_yield(String actual_yield) {
        this.actual_yield = actual_yield;
    }

    @JsonProperty("addon_rate")
    public void setAddon_rate(String addon_rate) {
        this.addon_rate = addon_rate;
    }

    @JsonProperty("ctime")
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    @JsonProperty("income_activity")
    public void setIncome_activity(String income_activity) {
        this.income_activity = income_activity;
    }

    @JsonProperty("income_addon")
    public void setIncome_addon(String income_addon) {
        this.income_addon = income_addon;
    }

    @JsonProperty("income_diff")
    public void setIncome_diff(String income_diff) {
        this.income_diff = income_diff;
    }

    @JsonProperty("income_jiaxi")
    public void setIncome_jiaxi(String income_jiaxi) {
        this.income_jiaxi = income_jiaxi;
    }

    @JsonProperty("jiaxi_rate")
    public void setJiaxi_rate(String jiaxi_rate) {
        this.jiaxi_rate = jiaxi_rate;
    }

    @JsonProperty("possible_yield")
    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    @JsonProperty("pri_interest")
    public void setPri_interest(String pri_interest) {
        this.pri_interest = pri_interest;
    }

    @JsonProperty("quit_time")
    public void setQuit_time(String quit_time) {
        this.quit_time = quit_time;
    }

    @JsonProperty("repay_date")
    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    @JsonProperty("total_money")
    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    @JsonProperty("total_yield")
    public void setTotal_yield(String total_yield) {
        this.total_yield = total_yield;
    }

}
