/*
 * Holds one entry of the reward list: times, amounts, rates, yields, tips and type labels, all
 * kept as the strings they were set with. Nothing is parsed, checked or derived, so callers
 * convert amounts, rates and times themselves and must expect null for any absent key.
 */
package com.galrorel.finance.model;

public class RewardListItemData {


	public String getSource_channel() {
		return source_channel;
	}

	public void setSource_channel(String source_channel) {
		this.source_channel = source_channel;
	}

	public String getTime_limit_tip() {
		return time_limit_tip;
	}

	public void setTime_limit_tip(String time_limit_tip) {
		this.time_limit_tip = time_limit_tip;
	}

	public String getPrj_type_tip() {
		return prj_type_tip;
	}

	public void setPrj_type_tip(String prj_type_tip) {
		this.prj_type_tip = prj_type_tip;
	}

	/**
	 * Text labels shown with the entry; nothing here restricts their content.
	 */
	private String source_channel;
	private String time_limit_tip;
	private String prj_type_tip;


	/**
	 *
	 * 非登录有效期
	 * :非登录用户】：领取后3天；【登录用户】活动实效时间
	 */
	private String expire_days;
	/**
	 * 
	 * 奖励记录ID：
	 */
	private String reward_id;

	/**
	 * Returned as text; a caller needing a number of days must parse it and handle null.
	 */
	public String getExpire_days() {
		return expire_days;
	}

	public void setExpire_days(String expire_days) {
		this.expire_days = expire_days;
	}

	public String getReward_id() {
		return reward_id;
	}

	public void setReward_id(String reward_id) {
		this.reward_id = reward_id;
	}

	/**
	 * 
	 * 活动起始时间：
	 */
	private String start_time;

	/**
	 * 
	 * 活动结束时间：
	 */
	private String end_time;

	/**
	 * 
	 * 红包或者加息券金额：
	 */
	private String amount;

	/**
	 * 
	 * 0
	 */
	private String amount_show;

	/**
	 * 起投金额
	 */
	private String reachAmount;

	/**
	 * 
	 * 有效期截止时间：
	 */
	private String expire_time;

	/**
	 * 
	 * 390
	 */
	private String rate;

	/**
	 * 
	 * 3.9
	 */
	private String rate_show;

	/**
	 * 推荐记录加息时间。2周
	 */
	private String jiaxi_yield;

	/**
	 * Raw yield text; jiaxi_yield_show is stored separately and never computed from it.
	 */
	public String getJiaxi_yield() {
		return jiaxi_yield;
	}

	public void setJiaxi_yield(String jiaxi_yield) {
		this.jiaxi_yield = jiaxi_yield;
	}

	public String getJiaxi_yield_show() {
		return jiaxi_yield_show;
	}

	public void setJiaxi_yield_show(String jiaxi_yield_show) {
		this.jiaxi_yield_show = jiaxi_yield_show;
	}

	/**
	 * 推荐记录加息时间。2周
	 */

	private String jiaxi_yield_show;
	/**
	 * 推荐记录消息。完成项目投资并且属于新用户。
	 */
	private String jiaxi_tips;

	public String getJiaxi_tips() {
		return jiaxi_tips;
	}

	public void setJiaxi_tips(String jiaxi_tips) {
		this.jiaxi_tips = jiaxi_tips;
	}

	/**
	 * 
	 * 活动标题:推荐加息
	 */
	private String reward_name;

	/**
	 * 
	 * 活动类型：推荐加息
	 */
	private String reward_type;
	/**
	 * 推荐
	 */
	private String recommand;

	public String getReward_name() {
		return reward_name;
	}

	public void setReward_name(String reward_name) {
		this.reward_name = reward_name;
	}


	public String getReward_type() {
		return reward_type;
	}

	public void setReward_type(String reward_type) {
		this.reward_type = reward_type;
	}


	/**
	 * Raw string with no fixed value set enforced here.
	 */
	public String getRecommand() {
		return recommand;
	}

	public void setRecommand(String recommand) {
		this.recommand = recommand;
	}

	public String getStart_time() {
		return start_time;
	}

	/**
	 * Sets start_time, the value getStart_time returns.
	 */
	public void setStrt_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount_show() {
		return amount_show;
	}

	public void setAmount_show(String amount_show) {
		this.amount_show = amount_show;
	}

	/**
	 * Minimum investment as text; comparing it with an amount needs both parsed, e.g. new
	 * BigDecimal("100").compareTo(new BigDecimal("50")) returns 1.
	 */
	public String getReachAmount() {
		return reachAmount;
	}

	public void setReachAmount(String reachAmount) {
		this.reachAmount = reachAmount;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	/**
	 * Raw rate string; rate_show holds a separate display string, and neither is derived from the
	 * other in this class.
	 */
	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRate_show() {
		return rate_show;
	}

	public void setRate_show(String rate_show) {
		this.rate_show = rate_show;
	}

}
