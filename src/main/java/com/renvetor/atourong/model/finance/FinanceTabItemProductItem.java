/*
 * Carries one product row as Jackson reads it from a list answer, skipping unknown keys. Most
 * fields are bound through annotated setters. time_limit_unit_view, remaining_amount_view,
 * schedule, is_hot and activity_ext_info have getters only, and is_sale_over has a setter only.
 * Missing keys leave the strings and activity_ext_info null and is_hot 0, so a list adapter must
 * check each before use. pre_end is public, so both Jackson and other code can write it directly.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.finance.ActivityExtInfo;
import java.io.Serializable;

/**
 * One product row of the old home and newbie lists; amounts, rates and times as server text, is_hot 1 for the hot product.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceTabItemProductItem implements Serializable {

    private String id;
    private String prj_name;
    private String prj_type;
    private String prj_business_type_name;
    /**
     * Rates, limits and amounts stay text as sent, and nothing here formats them.
     */
    private String year_rate;
    private String time_limit;
    private String time_limit_unit_view;
    private String min_bid_amount;
    private String remaining_amount_view;
    private String bid_status;
    /**
     * This is text from the server, so a countdown built on it must parse it and handle null.
     */
    private String start_bid_time_diff;
    private String schedule;
    private String is_sale_over;
    /**
     * This is a plain int, so a missing is_hot key gives 0, which does not match the hot value 1.
     */
    private int is_hot;
    /**
     * This nested object is read into ActivityExtInfo and is null when the key is absent, so check
     * it before reading its name or url.
     */
    private ActivityExtInfo activity_ext_info;
    /** "1" once the pre-sale of a newbie product has ended (set by the newbie area). */
    public String pre_end;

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

    public String getPrj_type() {
        return prj_type;
    }

    @JsonProperty("prj_type")
    public void setPrj_type(String prj_type) {
        this.prj_type = prj_type;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    @JsonProperty("prj_business_type_name")
    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String getYear_rate() {
        return year_rate;
    }

    @JsonProperty("year_rate")
    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getTime_limit() {
        return time_limit;
    }

    @JsonProperty("time_limit")
    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getTime_limit_unit_view() {
        return time_limit_unit_view;
    }

    public String getMin_bid_amount() {
        return min_bid_amount;
    }

    @JsonProperty("min_bid_amount")
    public void setMin_bid_amount(String min_bid_amount) {
        this.min_bid_amount = min_bid_amount;
    }

    public String getRemaining_amount_view() {
        return remaining_amount_view;
    }

    public String getBid_status() {
        return bid_status;
    }

    @JsonProperty("bid_status")
    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    public String getStart_bid_time_diff() {
        return start_bid_time_diff;
    }

    @JsonProperty("start_bid_time_diff")
    public void setStart_bid_time_diff(String start_bid_time_diff) {
        this.start_bid_time_diff = start_bid_time_diff;
    }

    public String getSchedule() {
        return schedule;
    }

    @JsonProperty("is_sale_over")
    public void setIs_sale_over(String is_sale_over) {
        this.is_sale_over = is_sale_over;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public ActivityExtInfo getActivity_ext_info() {
        return activity_ext_info;
    }
}
