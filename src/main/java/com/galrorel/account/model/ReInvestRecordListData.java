/*
 * Holds one reinvest record as received. Most values come in pairs of a raw field and a matching
 * _show text, such as rate and rate_show, and all of them are Strings. Nothing here computes a
 * value: total_rate and total_yield arrive from the response, and only arrow_status has a starting
 * value. A caller shows the _show fields and parses the raw ones when it needs numbers.
 */
package com.galrorel.account.model;

public class  ReInvestRecordListData {
    private String sid;
    private String reinvest_name_show;              // (再投资)受益项目期限(松散项目列表-项目期限字段)+再投资中文展示 名字显示 (根据年利率显示)
    private String time_limit_day;                  // - 受益项目期限
    private String xjh_name_show;                   // 项目名称
    private String rate;                            // 受益项目利率
    /**
     * Display text for rate; the two are set separately, so updating one does not change the
     * other.
     */
    private String rate_show;                       // 受益率展示 :(xx%)
    private String activity_rate;                   // - 投资项目活动加息利率 (注:松散项目列表-加息收益率字段)
    private String activity_rate_show;              // - 投资项目加息券利率 (注:松散项目列表-加息券字段)
    private String addon_rate;                      // 加息奖励(如有)
    private String addon_rate_show;                 // - 加息展示 :(加息xx%)
    private String jiaxi_rate;                      // 首投阶段加息利率
    private String jiaxi_rate_show;                 // - 加息阶段展示 : (首次投资加息xx%,有可能加息券和活动加息都有, 如果有加息券 order.info_coupon_rate_json 活动order.info_rate) (注:松散项目列表-加息收益率字段)
    /**
     * Taken as sent: the class does not sum rate, activity_rate, addon_rate and jiaxi_rate into
     * it, so any mismatch between them stays as is.
     */
    private String total_rate;                      // 受益总利率
    private String total_rate_show;                 // - 受益展示 : (年化收益率上浮总数)
    private String money;                           // 再投资金额
    /**
     * Read only; no code here applies the formula in the comment, and parsing this text, e.g. new
     * BigDecimal(total_yield), throws on null or non-numeric input.
     */
    private String total_yield;                     // 再投资收益(计算公式 总利率/365*金额*期限)

    public String getArrow_status() {
        return arrow_status;
    }

    public void setArrow_status(String arrow_status) {
        this.arrow_status = arrow_status;
    }

    /**
     * Starts as "1" so a record read without this key begins collapsed. The setter changes it in
     * place, and a record read from a new response starts again from "1" unless the key is
     * present.
     */
    private String arrow_status = "1";            //  1为收起 0为显示
    /**
     * Dates kept as plain text; nothing checks that start_date comes before end_date.
     */
    private String start_date;                      //  再投资项目开始日期
    private String end_date;                        // 再投资项目结束日期

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getReinvest_name_show() {
        return reinvest_name_show;
    }

    public void setReinvest_name_show(String reinvest_name_show) {
        this.reinvest_name_show = reinvest_name_show;
    }

    public String getTime_limit_day() {
        return time_limit_day;
    }

    public void setTime_limit_day(String time_limit_day) {
        this.time_limit_day = time_limit_day;
    }

    public String getXjh_name_show() {
        return xjh_name_show;
    }

    public void setXjh_name_show(String xjh_name_show) {
        this.xjh_name_show = xjh_name_show;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate_show() {
        return rate_show;
    }

    public void setRate_show(String rate_show) {
        this.rate_show = rate_show;
    }

    public String getActivity_rate() {
        return activity_rate;
    }

    public void setActivity_rate(String activity_rate) {
        this.activity_rate = activity_rate;
    }

    public String getActivity_rate_show() {
        return activity_rate_show;
    }

    public void setActivity_rate_show(String activity_rate_show) {
        this.activity_rate_show = activity_rate_show;
    }

    public String getAddon_rate() {
        return addon_rate;
    }

    public void setAddon_rate(String addon_rate) {
        this.addon_rate = addon_rate;
    }

    public String getAddon_rate_show() {
        return addon_rate_show;
    }

    public void setAddon_rate_show(String addon_rate_show) {
        this.addon_rate_show = addon_rate_show;
    }

    public String getJiaxi_rate() {
        return jiaxi_rate;
    }

    public void setJiaxi_rate(String jiaxi_rate) {
        this.jiaxi_rate = jiaxi_rate;
    }

    public String getJiaxi_rate_show() {
        return jiaxi_rate_show;
    }

    public void setJiaxi_rate_show(String jiaxi_rate_show) {
        this.jiaxi_rate_show = jiaxi_rate_show;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getTotal_rate_show() {
        return total_rate_show;
    }

    public void setTotal_rate_show(String total_rate_show) {
        this.total_rate_show = total_rate_show;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotal_yield() {
        return total_yield;
    }

    public void setTotal_yield(String total_yield) {
        this.total_yield = total_yield;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

}
