/*
 * Holds one record's strings plus a list of ReInvestRecordListData, with a getter and setter per
 * field and no logic. Values stay exactly as received and are null when unset.
 */
package com.galrorel.account.model;

import java.util.List;

public class ManageFinanceSmxxListDetailXjhBegin {
	/**
	 * value_day_date and value_day_time are separate strings; nothing joins or parses them.
	 */
	private String value_day_date;
	private String value_day_time;
	/**
	 * Entries are held as given, and the list is null if never set.
	 */
	private List<ReInvestRecordListData> list;
	private String money;
	private String total_rate;
	private String time_limit_day;
	private String total_yield;
	private String ctime;
	private String value_date;
	private String time_limit_day_view;
	private String income_addon;
	private String xjh_name_show;
	
	public String getValue_day_date() {
		return value_day_date;
	}
	public void setValue_day_date(String value_day_date) {
		this.value_day_date = value_day_date;
	}
	public String getValue_day_time() {
		return value_day_time;
	}
	public void setValue_day_time(String value_day_time) {
		this.value_day_time = value_day_time;
	}
	
	
	
	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public List<ReInvestRecordListData> getList() {
		return list;
	}
	public void setList(List<ReInvestRecordListData> list) {
		this.list = list;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getTotal_rate() {
		return total_rate;
	}
	public void setTotal_rate(String total_rate) {
		this.total_rate = total_rate;
	}
	public String getTime_limit_day() {
		return time_limit_day;
	}
	public void setTime_limit_day(String time_limit_day) {
		this.time_limit_day = time_limit_day;
	}
	public String getTotal_yield() {
		return total_yield;
	}
	public void setTotal_yield(String total_yield) {
		this.total_yield = total_yield;
	}
	public String getCtime() {
		return ctime;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	public String getValue_date() {
		return value_date;
	}
	public void setValue_date(String value_date) {
		this.value_date = value_date;
	}
	public String getTime_limit_day_view() {
		return time_limit_day_view;
	}
	public void setTime_limit_day_view(String time_limit_day_view) {
		this.time_limit_day_view = time_limit_day_view;
	}
	public String getIncome_addon() {
		return income_addon;
	}
	public void setIncome_addon(String income_addon) {
		this.income_addon = income_addon;
	}
	public String getXjh_name_show() {
		return xjh_name_show;
	}
	public void setXjh_name_show(String xjh_name_show) {
		this.xjh_name_show = xjh_name_show;
	}
}
