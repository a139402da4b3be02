/*
 * Holds three reward counts as strings and is reached through
 * FinaceSmxxRecommendRewardInfoData.getReward_count(); being Serializable, its field names and
 * types shape its serialized form.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

public class FinaceSmxxRecommendRewardCountData implements Serializable {
	/**
	 * Counts stay strings, so callers needing numbers must parse them and handle null.
	 */
	private String bonus_count;
	private String coupon_count;
	private String voucher_count;
	public String getBonus_count() {
		return bonus_count;
	}
	public void setBonus_count(String bonus_count) {
		this.bonus_count = bonus_count;
	}
	public String getCoupon_count() {
		return coupon_count;
	}
	public void setCoupon_count(String coupon_count) {
		this.coupon_count = coupon_count;
	}
	public String getVoucher_count() {
		return voucher_count;
	}
	public void setVoucher_count(String voucher_count) {
		this.voucher_count = voucher_count;
	}
}
