/*
 * Holds seven text values, namely yield, benxi and five rates, behind plain accessors. Each setter
 * stores its argument unchanged, with no parsing or arithmetic.
 */
package com.galrorel.finance.model;

public class FinanceInfoInvestDetailXData {
    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getBenxi() {
        return benxi;
    }

    public void setBenxi(String benxi) {
        this.benxi = benxi;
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

    /**
     * Declared after the accessors. Unlike FinanceInfoDetailData, this class neither extends
     * BaseModel nor implements Serializable. total_rate is kept as given and not derived from
     * base_rate, year_rate, award_rate or addon_rate.
     */
    private String yield;
    private String total_rate;
    private String benxi;
    private String base_rate;
    private String year_rate;
    private String award_rate;
    private String addon_rate;
}
