/*
 * Pairs a project id with its bid-start time difference, both as strings; parsing the difference
 * into a number and choosing the countdown mode is left to callers.
 */
package com.galrorel.finance.model;

public class XinzhengdianModel {

	/**
	 * 1：倒数P1 秒(其中 P1 为系统设定为投标前X1小时内)倒计时。
	 * 2：X2天之内投标都开始的项目，预告，倒计
	 * 时截止到某某年某月某日某小时投标

	 */
	private String start_bid_time_diff;
	public String getStart_bid_time_diff() {
		return start_bid_time_diff;
	}
	public void setStart_bid_time_diff(String start_bid_time_diff) {
		this.start_bid_time_diff = start_bid_time_diff;
	}
	public String getPrj_id() {
		return prj_id;
	}
	public void setPrj_id(String prj_id) {
		this.prj_id = prj_id;
	}
	private String prj_id;
}
