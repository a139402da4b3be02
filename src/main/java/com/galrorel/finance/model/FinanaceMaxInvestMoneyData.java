/*
 * Holds string-valued limit, amount, rate and day figures for an investment, plus an attached
 * RewardInfoData. Each accessor stores or returns its field unchanged, so parsing and formatting
 * are left to callers.
 */
package com.galrorel.finance.model;

public class FinanaceMaxInvestMoneyData{
    private String money;
    private String top_amount_view;
    private String deposit_amount;
    
    private String prj_business_type;
	private String isPermonth;
	
	public String getIsPermonth() {
		return isPermonth;
	}

	public void setIsPermonth(String isPermonth) {
		this.isPermonth = isPermonth;
	}

	public String getPrj_business_type() {
		return prj_business_type;
	}

	public void setPrj_business_type(String prj_business_type) {
		this.prj_business_type = prj_business_type;
	}

	/**
	 * Reads mjdays, which is declared further down; declaration order of members has no effect in
	 * Java.
	 */
	public String getMjdays() {
		return mjdays;
	}

	public void setMjdays(String mjdays) {
		this.mjdays = mjdays;
	}

	public String getYkdays() {
		return ykdays;
	}

	public void setYkdays(String ykdays) {
		this.ykdays = ykdays;
	}

	/** 锁定期 */
	private String mjdays;
	/** 起息日 */
	private String ykdays;
	/** 预期总年化收益率 */
	private String total_year_rate;
	/** 预期基本年化收益率 */
	private String year_rate;
	
	public String getTotal_year_rate() {
		return total_year_rate;
	}

	public void setTotal_year_rate(String total_year_rate) {
		this.total_year_rate = total_year_rate;
	}

	public String getYear_rate() {
		return year_rate;
	}

	public void setYear_rate(String year_rate) {
		this.year_rate = year_rate;
	}

	/**
	 * The only field that is not a string; null until setRewardInfo stores a value.
	 */
	private RewardInfoData  rewardInfo;

	/**
	 * Leaves every field null.
	 */
	public FinanaceMaxInvestMoneyData() {
	}

	/**
	 * Ignores its argument and sets no field, so the result is the same as from the no-arg
	 * constructor.
	 */
	public FinanaceMaxInvestMoneyData(String s) {
	}

    public String getTop_amount_view() {
		return top_amount_view;
	}

	public void setTop_amount_view(String top_amount_view) {
		this.top_amount_view = top_amount_view;
	}

	public String getDeposit_amount() {
		return deposit_amount;
	}

	public void setDeposit_amount(String deposit_amount) {
		this.deposit_amount = deposit_amount;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public RewardInfoData getRewardInfo() {
		return rewardInfo;
	}

	public void setRewardInfo(RewardInfoData rewardInfo) {
		// Stores the reference as given, null included; the empty catch means this setter reports
		// nothing to its caller.
		try {
			this.rewardInfo = rewardInfo;
		} catch (Exception e) {
		}
	}
	
    
}
