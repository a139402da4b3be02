/*
 * Holder for one repayment period; every field, amounts and dates included, is a String, so
 * callers parse values before computing with them.
 */
package com.galrorel.account.bean;

public class RepaymentData {

    public String rest_principal;
    public String principal;
    public String repay_date;
    public String pri_interest;
    public String repay_periods;
    public String status;
    public String yield;
}
