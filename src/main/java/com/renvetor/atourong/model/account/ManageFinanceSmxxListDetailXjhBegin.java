/*
 * Carries the xjh_begin block of the list detail response, one String per JSON key, filled by
 * Jackson through the annotated setters. Every value, including amounts, rates and dates, stays as
 * the text the server sent, so formatting or arithmetic needs parsing by the caller. A missing key
 * leaves its field null, and unknown keys are ignored, so extra server fields do not break
 * deserialization.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @说明 我的账户-资产管理-项目列表-详情页-活期宝-找钱：xjh_begin：
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxListDetailXjhBegin {
    private String ctime;
    private String income_addon;
    private String money;
    /**
     * time_limit_day and time_limit_day_view arrive as separate keys; neither is derived from the
     * other here, so display code reading the view value gets whatever the server formatted.
     */
    private String time_limit_day;
    private String time_limit_day_view;
    /**
     * total_rate and total_yield are independent fields; no sum or conversion happens in this
     * class.
     */
    private String total_rate;
    private String total_yield;
    private String value_date;
    private String xjh_name_show;

    public ManageFinanceSmxxListDetailXjhBegin() {
    }

    public String getCtime() {
        return ctime;
    }

    public String getIncome_addon() {
        return income_addon;
    }

    public String getMoney() {
        return money;
    }

    public String getTime_limit_day() {
        return time_limit_day;
    }

    public String getTime_limit_day_view() {
        return time_limit_day_view;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public String getTotal_yield() {
        return total_yield;
    }

    public String getValue_date() {
        return value_date;
    }

    public String getXjh_name_show() {
        return xjh_name_show;
    }

    @JsonProperty("ctime")
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    @JsonProperty("income_addon")
    public void setIncome_addon(String income_addon) {
        this.income_addon = income_addon;
    }

    @JsonProperty("money")
    public void setMoney(String money) {
        this.money = money;
    }

    @JsonProperty("time_limit_day")
    public void setTime_limit_day(String time_limit_day) {
        this.time_limit_day = time_limit_day;
    }

    @JsonProperty("time_limit_day_view")
    public void setTime_limit_day_view(String time_limit_day_view) {
        this.time_limit_day_view = time_limit_day_view;
    }

    @JsonProperty("total_rate")
    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    @JsonProperty("total_yield")
    public void setTotal_yield(String total_yield) {
        this.total_yield = total_yield;
    }

    @JsonProperty("value_date")
    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    @JsonProperty("xjh_name_show")
    public void setXjh_name_show(String xjh_name_show) {
        this.xjh_name_show = xjh_name_show;
    }

}
