/*
 * Holds a repayment plan read by Gson, where the JSON object's keys "5", "6" and "7" each map to a
 * list of per-period rows. The three nested row classes have identical fields and differ only in
 * type, so a caller picks a list by key and reads each row's period, amounts, yield, remaining
 * principal, status and date as raw strings. Nothing here converts, validates or links the three
 * lists. A key missing from the JSON leaves its list null, so callers must null-check before
 * iterating.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinaceItemRepaymentPlayItem {

	@SerializedName("5")
	private List<RepayPlanItem5> repayItems5;
	/**
	 * Rows read from JSON key "6"; same field set as the key "5" rows, held in a separate type.
	 */
	@SerializedName("6")
	private List<RepayPlanItem6> repayItems6;
	/**
	 * Rows read from JSON key "7"; filled independently of the other two lists, so any of the
	 * three may be null while the others are set.
	 */
	@SerializedName("7")
	private List<RepayPlanItem7> repayItems7;

	/**
	 * Returns the stored list reference itself, or null when the key was absent; adding or
	 * removing rows through it changes this object.
	 */
	public List<RepayPlanItem5> getRepayItems5() {
		return repayItems5;
	}

	public void setRepayItems5(List<RepayPlanItem5> repayItems5) {
		this.repayItems5 = repayItems5;
	}

	public List<RepayPlanItem6> getRepayItems6() {
		return repayItems6;
	}

	public void setRepayItems6(List<RepayPlanItem6> repayItems6) {
		this.repayItems6 = repayItems6;
	}

	public List<RepayPlanItem7> getRepayItems7() {
		return repayItems7;
	}

	public void setRepayItems7(List<RepayPlanItem7> repayItems7) {
		this.repayItems7 = repayItems7;
	}

	public static class RepayPlanItem5 extends FinaceItemRepaymentPlayInItem {
		// 第几期
		private String repay_periods;
		// 期满应回金额
		private String pri_interest;
		// 应还本金
		private String principal;
		// 收益率
		private String yield;
		// 剩余本金
		private String rest_principal;
		// 状态
		private String status;
		// 回款日
		private String repay_date;

		public String getRepay_periods() {
			return repay_periods;
		}

		public void setRepay_periods(String repay_periods) {
			this.repay_periods = repay_periods;
		}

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

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		/**
		 * Returned in whatever text form the source held; nothing in this class parses or checks
		 * the date.
		 */
		public String getRepay_date() {
			return repay_date;
		}

		public void setRepay_date(String repay_date) {
			this.repay_date = repay_date;
		}
	}

	/**
	 * Same seven string fields as RepayPlanItem5 but a distinct type, so a List<RepayPlanItem5>
	 * cannot be passed to setRepayItems6.
	 */
	public static class RepayPlanItem6 extends FinaceItemRepaymentPlayInItem {
		// 第几期
		private String repay_periods;
		// 期满应回金额
		private String pri_interest;
		// 应还本金
		private String principal;
		// 收益率
		private String yield;
		// 剩余本金
		private String rest_principal;
		// 状态
		private String status;
		// 回款日
		private String repay_date;

		public String getRepay_periods() {
			return repay_periods;
		}

		public void setRepay_periods(String repay_periods) {
			this.repay_periods = repay_periods;
		}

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

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getRepay_date() {
			return repay_date;
		}

		public void setRepay_date(String repay_date) {
			this.repay_date = repay_date;
		}
	}

	/**
	 * Same seven string fields again for key "7"; a field added to one row class must be added to
	 * the other two by hand to keep the three lists alike.
	 */
	public static class RepayPlanItem7 extends FinaceItemRepaymentPlayInItem {
		// 第几期
		private String repay_periods;
		// 期满应回金额
		private String pri_interest;
		// 应还本金
		private String principal;
		// 收益率
		private String yield;
		// 剩余本金
		private String rest_principal;
		// 状态
		private String status;
		// 回款日
		private String repay_date;

		public String getRepay_periods() {
			return repay_periods;
		}

		public void setRepay_periods(String repay_periods) {
			this.repay_periods = repay_periods;
		}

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

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getRepay_date() {
			return repay_date;
		}

		public void setRepay_date(String repay_date) {
			this.repay_date = repay_date;
		}
	}

}
