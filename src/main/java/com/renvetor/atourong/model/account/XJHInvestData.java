package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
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
    private int commissioned_periods;
    private int commission_end_periods;
    private String total_periods;
    private String is_reinvest_support;
    private String is_exit_support;

    public String getTo_receive_yield() {
        return to_receive_yield;
    }

    @JsonProperty("to_receive_yield")
    public void setTo_receive_yield(String to_receive_yield) {
        this.to_receive_yield = to_receive_yield;
    }

    public String getTotal_xjh_money() {
        return total_xjh_money;
    }

    @JsonProperty("total_xjh_money")
    public void setTotal_xjh_money(String total_xjh_money) {
        this.total_xjh_money = total_xjh_money;
    }

    public String getCommissioned_money() {
        return commissioned_money;
    }

    @JsonProperty("commissioned_money")
    public void setCommissioned_money(String commissioned_money) {
        this.commissioned_money = commissioned_money;
    }

    public String getActual_xjh_yield() {
        return actual_xjh_yield;
    }

    @JsonProperty("actual_xjh_yield")
    public void setActual_xjh_yield(String actual_xjh_yield) {
        this.actual_xjh_yield = actual_xjh_yield;
    }

    public int getCommissioned_periods() {
        return commissioned_periods;
    }

    @JsonProperty("commissioned_periods")
    public void setCommissioned_periods(int commissioned_periods) {
        this.commissioned_periods = commissioned_periods;
    }

    public int getCommission_end_periods() {
        return commission_end_periods;
    }

    @JsonProperty("commission_end_periods")
    public void setCommission_end_periods(int commission_end_periods) {
        this.commission_end_periods = commission_end_periods;
    }

    public String getTotal_periods() {
        return total_periods;
    }

    @JsonProperty("total_periods")
    public void setTotal_periods(String total_periods) {
        this.total_periods = total_periods;
    }

    public String getIs_reinvest_support() {
        return is_reinvest_support;
    }

    @JsonProperty("is_reinvest_support")
    public void setIs_reinvest_support(String is_reinvest_support) {
        this.is_reinvest_support = is_reinvest_support;
    }

    public String getIs_exit_support() {
        return is_exit_support;
    }

    @JsonProperty("is_exit_support")
    public void setIs_exit_support(String is_exit_support) {
        this.is_exit_support = is_exit_support;
    }
}
