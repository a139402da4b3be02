/*
 * Response model for interest calculation results. Rates and the yield are stored as strings, and
 * data is a separate string field next to them, not a nested object.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

/**
 * <p>Description: 计算器利息计算model</p>
 */
public class CalculatorRateData extends BaseModel {


    /**
     * data is a String here, unlike models in this package whose data field is a nested object.
     */
    private String data;

    private String addon_rate;//加息券加息
    private String award_rate;//利率券加息

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    /**
     * Declared after the getYield and setYield methods; field order has no effect on Gson mapping
     * or on access.
     */
    private String year_rate;//具体年利率

    private String yield;//收益

    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getAward_rate() {
        return award_rate;
    }

    public void setAward_rate(String award_rate) {
        this.award_rate = award_rate;
    }

    public String getAddon_rate() {
        return addon_rate;
    }

    public void setAddon_rate(String addon_rate) {
        this.addon_rate = addon_rate;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
