/*
 * Holds the data object of a rate calculator response as plain strings: Jackson fills each field
 * through its @JsonProperty setter, and callers read the values back through the getters. Unknown
 * JSON keys are skipped instead of failing the parse, and a key that is absent leaves its field
 * null.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CalculatorRateXData extends BaseData {
    /**
     * Every rate is kept as the text received, so any arithmetic on these values needs parsing
     * first, with null or non-numeric text handled by the caller.
     */
    private String addon_rate;
    private String award_rate;
    private String base_rate;
    String benxi;
    String total_rate;
    private String year_rate;
    private String yield;

    public String getAddon_rate() {
        return this.addon_rate;
    }

    public String getAward_rate() {
        return this.award_rate;
    }

    public String getBase_rate() {
        return this.base_rate;
    }

    public String getBenxi() {
        return this.benxi;
    }

    public String getTotal_rate() {
        return this.total_rate;
    }

    public String getYear_rate() {
        return this.year_rate;
    }

    public String getYield() {
        return this.yield;
    }

    /**
     * Each setter's annotation fixes the JSON key it binds, so renaming a field or method does not
     * change which key is read.
     */
    @JsonProperty("addon_rate")
    public void setAddon_rate(String addon_rate) {
        this.addon_rate = addon_rate;
    }

    @JsonProperty("award_rate")
    public void setAward_rate(String award_rate) {
        this.award_rate = award_rate;
    }

    @JsonProperty("base_rate")
    public void setBase_rate(String base_rate) {
        this.base_rate = base_rate;
    }

    @JsonProperty("benxi")
    public void setBenxi(String benxi) {
        this.benxi = benxi;
    }

    @JsonProperty("total_rate")
    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    @JsonProperty("year_rate")
    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    @JsonProperty("yield")
    public void setYield(String yield) {
        this.yield = yield;
    }
}
