/*
 * Holds the savings-plan figures of the asset list, with unknown keys skipped. Money and yields
 * are server strings, the commissioned and ended periods are ints, and the total period count is a
 * string. Two string flags mark reinvest and exit support. The class has no setters.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Savings-plan (xjh) figures of the asset list: money and yields as server text, periods as counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class XJHInvestData implements Serializable {

    private String to_receive_yield;
    private String total_xjh_money;
    private String commissioned_money;
    private String actual_xjh_yield;
    /**
     * The two period counts are ints, so a missing key leaves them at 0. total_periods is a
     * string, so parse it before comparing it with them, as when showing 3 of "12".
     */
    private int commissioned_periods;
    private int commission_end_periods;
    private String total_periods;
    private String is_reinvest_support;
    private String is_exit_support;

    public String getTo_receive_yield() {
        return to_receive_yield;
    }

    public String getTotal_xjh_money() {
        return total_xjh_money;
    }

    public String getCommissioned_money() {
        return commissioned_money;
    }

    public String getActual_xjh_yield() {
        return actual_xjh_yield;
    }

    public int getCommissioned_periods() {
        return commissioned_periods;
    }

    public int getCommission_end_periods() {
        return commission_end_periods;
    }

    public String getTotal_periods() {
        return total_periods;
    }

    public String getIs_reinvest_support() {
        return is_reinvest_support;
    }

    public String getIs_exit_support() {
        return is_exit_support;
    }
}
