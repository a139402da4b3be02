/*
 * Holds result strings for amounts, rates, dates and fees, each with a getter and setter and no
 * computation. Nothing here checks that the income parts add up to the totals or that a rate
 * matches its amount.
 */
package com.galrorel.account.model;

public class ManageFinanceSmxxListDetailXjhResult {
	/**
	 * 总金额
	 */
	private String total_money;
	/**
	 * pri_interest has no comment of its own and, like every field here, stays a raw string.
	 */
	private String pri_interest;
	/**
	 * 回款日期
	 */
	private String repay_date;
	/**
	 * 总预期收益(折合年化)
	 */
	private String total_yield;
	/**
	 * 活动加息
	 */
	private String income_addon;
	/**
	 * Paired with income_addon by name only; neither value is derived from the other.
	 */
	private String addon_rate;
	/**
	 * 预期收益
	 */
	private String income_diff;
	/**
	 * 年化收益
	 */
	private String actual_yield;
	/**
	 * 活动收益
	 */
	private String income_activity;
	/**
	 * Stands beside income_activity with no link kept between the two.
	 */
	private String activity_rate;
	
	/**
	 * 加息
	 */
	private String income_jiaxi;
	/**
	 * Held apart from income_jiaxi; setting one leaves the other unchanged.
	 */
	private String jiaxi_rate;
	/**
	 * 奖金抵扣
	 */
	private String bonus_ded;
	/**
	 * 当前时间
	 */
	private String ctime;
	
	/**
	 * 退出手续费
	 */
	private String exit_fee;
	
	/**
	 * 本息
	 */
	private String actual_benxi;
	
	/**
	 * 退出时间
	 */
	private String quit_time;
		
	/**
	 * exit_fee is returned as received; any subtraction from other amounts needs parsing first.
	 */
	public String getExit_fee() {
		return exit_fee;
	}
	public void setExit_fee(String exit_fee) {
		this.exit_fee = exit_fee;
	}
	public String getBonus_ded() {
		return bonus_ded;
	}
	public void setBonus_ded(String bonus_ded) {
		this.bonus_ded = bonus_ded;
	}
	public String getJiaxi_rate() {
		return jiaxi_rate;
	}
	public void setJiaxi_rate(String jiaxi_rate) {
		this.jiaxi_rate = jiaxi_rate;
	}
	public String getIncome_jiaxi() {
		return income_jiaxi;
	}
	public void setIncome_jiaxi(String income_jiaxi) {
		this.income_jiaxi = income_jiaxi;
	}
	public String getCtime() {
		return ctime;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	/**
	 * possible_yield's accessors sit above its declaration; member order has no effect in Java,
	 * and the field is a raw string like the rest.
	 */
	public String getPossible_yield() {
		return possible_yield;
	}
	public void setPossible_yield(String possible_yield) {
		this.possible_yield = possible_yield;
	}
	/**
	 * 将会收益
	 */
	private String possible_yield;
	public String getActual_yield() {
		return actual_yield;
	}
	public void setActual_yield(String actual_yield) {
		this.actual_yield = actual_yield;
	}
	public String getIncome_activity() {
		return income_activity;
	}
	public void setIncome_activity(String income_activity) {
		this.income_activity = income_activity;
	}
	public String getActivity_rate() {
		return activity_rate;
	}
	public void setActivity_rate(String activity_rate) {
		this.activity_rate = activity_rate;
	}
	public String getIncome_addon() {
		return income_addon;
	}
	public void setIncome_addon(String income_addon) {
		this.income_addon = income_addon;
	}
	public String getAddon_rate() {
		return addon_rate;
	}
	public void setAddon_rate(String addon_rate) {
		this.addon_rate = addon_rate;
	}
	public String getIncome_diff() {
		return income_diff;
	}
	public void setIncome_diff(String income_diff) {
		this.income_diff = income_diff;
	}
	public String getTotal_yield() {
		return total_yield;
	}
	public void setTotal_yield(String total_yield) {
		this.total_yield = total_yield;
	}
	public String getRepay_date() {
		return repay_date;
	}
	public void setRepay_date(String repay_date) {
		this.repay_date = repay_date;
	}
	public String getPri_interest() {
		return pri_interest;
	}
	public void setPri_interest(String pri_interest) {
		this.pri_interest = pri_interest;
	}
	public String getTotal_money() {
		return total_money;
	}
	public void setTotal_money(String total_money) {
		this.total_money = total_money;
	}

	public String getActual_benxi() {
		return actual_benxi;
	}
	public void setActual_benxi(String actual_benxi) {
		this.actual_benxi = actual_benxi;
	}
	public String getQuit_time() {
		return quit_time;
	}
	public void setQuit_time(String quit_time) {
		this.quit_time = quit_time;
	}
}
