/*
 * Holds one project's detail as Jackson reads it from the server answer, with every value kept as
 * the server's text, so callers parse amounts, rates and flags themselves. Unknown keys are
 * skipped, and a missing key leaves its field null. Keys are bound in two ways. Annotated setters
 * bind id, prj_name, the rates, time_limit and several state flags. The public fields, such as
 * bid_status_display, max_bid_amount, step_bid_amount and is_available, are bound by their own
 * names through Jackson's default public-field visibility, and screens can also read or write them
 * directly.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

/**
 * Project (product) detail as the old detail screens show it; amounts, rates and states as server text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoData extends BaseData {

    private String id;
    private String prj_name;
    private String prj_business_type_name;
    /**
     * This field is public and also has a setter, so Jackson and callers can each write it, and a
     * screen that writes it directly overwrites the parsed value.
     */
    public String bid_status;
    public String bid_status_display;
    public String min_bid_amount;
    private String min_bid_amount_raw;
    public String max_bid_amount;
    public String step_bid_amount;
    /**
     * is_sale_over, is_pre_sale, is_available and is_balance_less are flags held as strings, and
     * the class never converts them, so compare them as text.
     */
    public String is_sale_over;
    public String is_pre_sale;
    public String is_available;
    public String is_balance_less;
    /**
     * start_bid_time_diff is text too, so any countdown built from it must parse it and handle
     * null when the key is absent.
     */
    public String start_bid_time_diff;
    /**
     * year_rate, rate and reward_money_rate are separate keys, and nothing here derives one from
     * another.
     */
    private String year_rate;
    private String rate;
    private String reward_money_rate;
    /**
     * time_limit is bound by a setter, while time_limit_num and time_limit_unit have getters only,
     * and nothing here joins the three.
     */
    private String time_limit;
    private String time_limit_num;
    private String time_limit_unit;
    private String schedule;
    private String income;
    private String guarantor_num;
    private String practice_money;
    private String remaining_amount;

    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    public String getPrj_name() {
        return prj_name;
    }

    @JsonProperty("prj_name")
    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    @JsonProperty("prj_business_type_name")
    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String getBid_status() {
        return bid_status;
    }

    @JsonProperty("bid_status")
    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    public String getBid_status_display() {
        return bid_status_display;
    }

    public String getMin_bid_amount() {
        return min_bid_amount;
    }

    @JsonProperty("min_bid_amount")
    public void setMin_bid_amount(String min_bid_amount) {
        this.min_bid_amount = min_bid_amount;
    }

    public String getMin_bid_amount_raw() {
        return min_bid_amount_raw;
    }

    public String getMax_bid_amount() {
        return max_bid_amount;
    }

    public String getStep_bid_amount() {
        return step_bid_amount;
    }

    /**
     * This setter has no getter, so readers use the public is_sale_over field.
     */
    @JsonProperty("is_sale_over")
    public void setIs_sale_over(String is_sale_over) {
        this.is_sale_over = is_sale_over;
    }

    public String getIs_pre_sale() {
        return is_pre_sale;
    }

    @JsonProperty("is_pre_sale")
    public void setIs_pre_sale(String is_pre_sale) {
        this.is_pre_sale = is_pre_sale;
    }

    public String getIs_balance_less() {
        return is_balance_less;
    }

    public String getStart_bid_time_diff() {
        return start_bid_time_diff;
    }

    @JsonProperty("start_bid_time_diff")
    public void setStart_bid_time_diff(String start_bid_time_diff) {
        this.start_bid_time_diff = start_bid_time_diff;
    }

    public String getYear_rate() {
        return year_rate;
    }

    @JsonProperty("year_rate")
    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getRate() {
        return rate;
    }

    @JsonProperty("rate")
    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getReward_money_rate() {
        return reward_money_rate;
    }

    public String getTime_limit() {
        return time_limit;
    }

    @JsonProperty("time_limit")
    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getTime_limit_num() {
        return time_limit_num;
    }

    public String getTime_limit_unit() {
        return time_limit_unit;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getIncome() {
        return income;
    }

    public String getPractice_money() {
        return practice_money;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    /**
     * remaining_amount stays text, so a caller comparing it with min_bid_amount must parse both
     * first.
     */
    @JsonProperty("remaining_amount")
    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }
}
