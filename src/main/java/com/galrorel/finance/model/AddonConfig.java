package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * One step of a project's add-on rate table: the rate applies to amounts from min_amount up to max_amount.
 */
public class AddonConfig implements Serializable {
    private String min_amount;
    private String max_amount;
    private String rate;

    public String getMinAmount() {
        return min_amount;
    }

    public String getMaxAmount() {
        return max_amount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
