/*
 * Plain holder for one repayment row, with public string fields that callers read and write
 * directly.
 */
package com.galrorel.finance.model;

public class RepaymentData {

	public String pri_interest;

	public String status;

	public String repay_date;

	public String principal;

	public String yield;

	public String repay_periods;

	public String rest_principal;

}
