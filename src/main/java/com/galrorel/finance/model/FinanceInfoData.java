/*
 * Carries a product's detail as parsed by Gson: every scalar is a string exactly as received, plus
 * two nested objects for risk access and reward info. Fields without @SerializedName are matched
 * by their exact names, so renaming one silently leaves it null after parsing. Some fields have
 * only a getter and others also a setter, so only the latter can change after parsing. Being
 * Serializable, the object can travel in an Intent or Bundle, which also requires the nested
 * RiskAssessData and RecomRewardModel to be serializable when they are set.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A product's detail as the info endpoint sends it (all values as strings). The fields after rewardInfo are filled in locally on the way to the invest popup and the confirm page.
 */
public class FinanceInfoData implements Serializable {
    /**
     * Field names keep the JSON key spelling, and the accessors copy it, so getPrj_id reads
     * prj_id.
     */
    private String prj_id;
    private String prj_name;
    private String prj_type;
    private String prj_type_display;
    private String prj_business_type;
    private String prj_business_type_name;
    /**
     * Public unlike the rest, so it can be read or written directly as well as through
     * getBid_status and setBid_status.
     */
    public String bid_status;
    private String bid_status_display;
    /**
     * These rate values are separate keys kept side by side; none is computed from another here,
     * and each is null if its key is absent.
     */
    private String base_rate;
    private String year_rate;
    private String reward_money_rate;
    private String total_year_rate;
    private String time_limit;
    private String time_limit_unit;
    private String time_limit_day;
    private String schedule;
    /**
     * remaining_amount and remain_amount are two distinct keys filled independently;
     * setRemaining_amount changes only the first.
     */
    private String remaining_amount;
    private String remain_amount;
    private String top_amount_view;
    /**
     * Each bid limit arrives in two forms, the plain key and a _raw key, both as strings. Only
     * min_bid_amount has a setter, so the _raw values and the max values stay as received.
     */
    private String min_bid_amount;
    private String min_bid_amount_raw;
    private String max_bid_amount;
    private String max_bid_amount_raw;
    private String step_bid_amount;
    private String start_bid_time_diff;
    private String end_bid_time_diff;
    private String fundraise_day_num;
    private String fundraise_day_left_num;
    private String qixi_day;
    private String repay_time;
    private String next_repay_time;
    private String repay_way;
    private String first_repay_days;
    private String last_repay_days;
    private String wan_yuan_income;
    private String wan_yuan_credit;
    private String today_invest_count;
    private String is_early_quit;
    private String guarantee_tips;
    private String demand_amount;
    private String is_new;
    private String is_xlb;
    private String is_jjs;
    private String is_deposit;
    private String is_balance_less;
    private String is_have_biding_incoming;
    private String user_is_zs;
    private String user_in_zs_white_list;
    private String zs_close_invest_code;
    private String deposit_amount;
    private String maxYield;
    /**
     * Filled from the risk_access key; null when the response has none.
     */
    @SerializedName("risk_access")
    private RiskAssessData riskAssessData;
    /**
     * Nested object parsed by Gson; getRewardInfo returns null when the key is missing, so callers
     * need a null check.
     */
    private RecomRewardModel rewardInfo;
    /**
     * Each field from here on has a setter. Gson would still fill any of them if a response
     * carried a key with the same name, and a later setter call overwrites that value.
     */
    private String mjdays;
    private String ykdays;
    private String isPermonth;
    private String maxBestMoney;
    private String bestTips;
    private String reward_type;
    private String integral;
    private String investMoney;
    private String yield;
    private String protocol_id;
    private String protocol_name;
    private String server_protocol;

    /**
     * Accessors are plain reads and writes with no trimming, parsing or defaults, so a missing key
     * reaches every caller as null.
     */
    public String getPrj_id() {
        return prj_id;
    }

    public void setPrj_id(String prj_id) {
        this.prj_id = prj_id;
    }

    public String getPrj_name() {
        return prj_name;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getPrj_type() {
        return prj_type;
    }

    public void setPrj_type(String prj_type) {
        this.prj_type = prj_type;
    }

    public String getPrj_type_display() {
        return prj_type_display;
    }

    public String getPrj_business_type() {
        return prj_business_type;
    }

    public void setPrj_business_type(String prj_business_type) {
        this.prj_business_type = prj_business_type;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String getBid_status() {
        return bid_status;
    }

    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    public String getBid_status_display() {
        return bid_status_display;
    }

    public String getBase_rate() {
        return base_rate;
    }

    public void setBase_rate(String base_rate) {
        this.base_rate = base_rate;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getReward_money_rate() {
        return reward_money_rate;
    }

    public String getTotal_year_rate() {
        return total_year_rate;
    }

    public void setTotal_year_rate(String total_year_rate) {
        this.total_year_rate = total_year_rate;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getTime_limit_unit() {
        return time_limit_unit;
    }

    public String getTime_limit_day() {
        return time_limit_day;
    }

    public void setTime_limit_day(String time_limit_day) {
        this.time_limit_day = time_limit_day;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    public String getRemain_amount() {
        return remain_amount;
    }

    public String getTop_amount_view() {
        return top_amount_view;
    }

    public void setTop_amount_view(String top_amount_view) {
        this.top_amount_view = top_amount_view;
    }

    public String getMin_bid_amount() {
        return min_bid_amount;
    }

    public void setMin_bid_amount(String min_bid_amount) {
        this.min_bid_amount = min_bid_amount;
    }

    public String getMin_bid_amount_raw() {
        return min_bid_amount_raw;
    }

    public String getMax_bid_amount() {
        return max_bid_amount;
    }

    public String getMax_bid_amount_raw() {
        return max_bid_amount_raw;
    }

    public String getStep_bid_amount() {
        return step_bid_amount;
    }

    public String getStart_bid_time_diff() {
        return start_bid_time_diff;
    }

    public void setStart_bid_time_diff(String start_bid_time_diff) {
        this.start_bid_time_diff = start_bid_time_diff;
    }

    public String getEnd_bid_time_diff() {
        return end_bid_time_diff;
    }

    public String getFundraise_day_num() {
        return fundraise_day_num;
    }

    public String getFundraise_day_left_num() {
        return fundraise_day_left_num;
    }

    public String getQixi_day() {
        return qixi_day;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public String getNext_repay_time() {
        return next_repay_time;
    }

    public String getRepay_way() {
        return repay_way;
    }

    public String getFirst_repay_days() {
        return first_repay_days;
    }

    public String getLast_repay_days() {
        return last_repay_days;
    }

    public String getWan_yuan_income() {
        return wan_yuan_income;
    }

    public String getWan_yuan_credit() {
        return wan_yuan_credit;
    }

    public String getToday_invest_count() {
        return today_invest_count;
    }

    public String getIs_early_quit() {
        return is_early_quit;
    }

    public String getGuarantee_tips() {
        return guarantee_tips;
    }

    public String getDemand_amount() {
        return demand_amount;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_xlb() {
        return is_xlb;
    }

    public String getIs_jjs() {
        return is_jjs;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }

    public String getIs_balance_less() {
        return is_balance_less;
    }

    public String getIs_have_biding_incoming() {
        return is_have_biding_incoming;
    }

    public String getUser_is_zs() {
        return user_is_zs;
    }

    public String getUser_in_zs_white_list() {
        return user_in_zs_white_list;
    }

    public String getZs_close_invest_code() {
        return zs_close_invest_code;
    }

    /**
     * One of the few server fields with a setter, so the code a later reader sees may differ from
     * what the server sent.
     */
    public void setZs_close_invest_code(String zs_close_invest_code) {
        this.zs_close_invest_code = zs_close_invest_code;
    }

    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getMaxYield() {
        return maxYield;
    }

    /**
     * The getter is named after the field, not after the JSON key risk_access.
     */
    public RiskAssessData getRiskAssessData() {
        return riskAssessData;
    }

    public RecomRewardModel getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RecomRewardModel rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public String getMjdays() {
        return mjdays;
    }

    public void setMjdays(String mjdays) {
        this.mjdays = mjdays;
    }

    public String getYkdays() {
        return ykdays;
    }

    public void setYkdays(String ykdays) {
        this.ykdays = ykdays;
    }

    public String getIsPermonth() {
        return isPermonth;
    }

    public void setIsPermonth(String isPermonth) {
        this.isPermonth = isPermonth;
    }

    public String getMaxBestMoney() {
        return maxBestMoney;
    }

    public void setMaxBestMoney(String maxBestMoney) {
        this.maxBestMoney = maxBestMoney;
    }

    public String getBestTips() {
        return bestTips;
    }

    public void setBestTips(String bestTips) {
        this.bestTips = bestTips;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getProtocol_id() {
        return protocol_id;
    }

    public void setProtocol_id(String protocol_id) {
        this.protocol_id = protocol_id;
    }

    public String getProtocol_name() {
        return protocol_name;
    }

    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }
}
