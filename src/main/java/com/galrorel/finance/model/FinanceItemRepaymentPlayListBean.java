/*
 * One row of a repayment schedule, held in the list of
 * FinanceItemRepaymentPlayListJsonModel.DataBean, with every value kept as text.
 */
package com.galrorel.finance.model;

public class FinanceItemRepaymentPlayListBean {
    /**
     * 还款类型
     */
    private String repay_type;
    /**
     * 还款期数
     */
    private String repay_periods;
    /**
     * 还款本息
     */
    private String pri_interest;
    /**
     * 还款本金
     */
    private String principal;
    /**
     * 还款收益
     */
    private String yield;
    //剩余本金
    private String rest_principal;

    /**
     * Stored as whatever text the server sends; no date format is imposed here.
     */
    private String repay_date;

    public String getRepay_type() {
        return repay_type;
    }

    public void setRepay_type(String repay_type) {
        this.repay_type = repay_type;
    }

    /**
     * The period number is text. Parse it before sorting numerically, since string order puts "10"
     * before "2".
     */
    public String getRepay_periods() {
        return repay_periods;
    }

    public void setRepay_periods(String repay_periods) {
        this.repay_periods = repay_periods;
    }

    /**
     * Nothing here checks that this equals principal plus yield. Each value is stored as sent, so
     * any consistency check falls to callers.
     */
    public String getPri_interest() {
        return pri_interest;
    }

    public void setPri_interest(String pri_interest) {
        this.pri_interest = pri_interest;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getRest_principal() {
        return rest_principal;
    }

    public void setRest_principal(String rest_principal) {
        this.rest_principal = rest_principal;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }
}
