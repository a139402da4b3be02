/*
 * Holds, as strings, the data of taking the finance money's yield: the amount taken and a product
 * offered for reinvesting it. The product part gives its type name, its term with an optional
 * extended term, its rate and its bid amount range. It extends BaseData, so it also carries that
 * class's value.
 */
package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseData;

/**
 * Answer data of taking the finance money's yield: the amount taken (yield) and, when the server
 * offers a product to invest it in (id set), that product's name, term, rate and amount range.
 */
public class GoldFinanceYieldData extends BaseData {

    private String id;
    private String yield;
    private String prj_type_name;
    /**
     * is_extend is a string flag. The pair time_limit_extend and time_limit_extend_unit gives the
     * extended term that sits beside time_limit and time_limit_unit_view.
     */
    private String is_extend;
    private String time_limit;
    private String time_limit_unit_view;
    private String uni_symbol;
    private String time_limit_extend;
    private String time_limit_extend_unit;
    /**
     * year_rate is text. Like id, yield and time_limit, it has a setter, so those four values can
     * be replaced after parsing.
     */
    private String year_rate;
    /**
     * The bid range comes as one display string for the maximum and one name for the minimum, not
     * as numbers to compare.
     */
    private String max_bid_amount_view;
    private String min_bid_amount_name;
    private String wanyuanProfit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getPrj_type_name() {
        return prj_type_name;
    }

    public String getIs_extend() {
        return is_extend;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getTime_limit_unit_view() {
        return time_limit_unit_view;
    }

    public String getUni_symbol() {
        return uni_symbol;
    }

    public String getTime_limit_extend() {
        return time_limit_extend;
    }

    public String getTime_limit_extend_unit() {
        return time_limit_extend_unit;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getMax_bid_amount_view() {
        return max_bid_amount_view;
    }

    public String getMin_bid_amount_name() {
        return min_bid_amount_name;
    }

    public String getWanyuanProfit() {
        return wanyuanProfit;
    }
}
