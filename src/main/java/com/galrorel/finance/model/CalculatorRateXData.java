/*
 * Holds the result of the newer interest calculator: base, coupon and final rates, yield, annual
 * rate and benxi, each as a string. It does not extend BaseModel, and CalculatorRateXJsonModel
 * carries it as its data payload. No value is computed here, so a total rate is only what the
 * response supplied, never a sum built from the other rate fields.
 */
package com.galrorel.finance.model;

/**
 * <p>Description: 新利息计算器辅助model</p>
 */

public class CalculatorRateXData {
    private String total_rate;//最终利率
    private String base_rate;//基本利率
    private String addon_rate;//加息券加息
    private String award_rate;//利率券加息

    private String yield;//收益

    private String year_rate;//具体年利率

    /**
     * Kept as a string; this class attaches no unit or format to it.
     */
    private String benxi;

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

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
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
}
