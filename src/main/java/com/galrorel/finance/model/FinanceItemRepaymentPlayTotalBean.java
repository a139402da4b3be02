/*
 * Three text totals (principal plus interest, principal and yield), held by the total field of
 * FinanceItemRepaymentPlayListJsonModel.DataBean and filled independently of the per-row values.
 */
package com.galrorel.finance.model;

public class FinanceItemRepaymentPlayTotalBean {
    private String pri_interest;
    private String principal;
    private String yield;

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
}
