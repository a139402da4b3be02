package com.galrorel.login.model;

import com.galrorel.common.model.BaseModel;

/**
 * Answer of Mobile2/Auth/register: the new user and the reward shown after registering.
 */
public class UserRegisterSecModel extends BaseModel {

	private UserRegisterSecData data;

	public UserRegisterSecData getData() {
		return data;
	}

	public void setData(UserRegisterSecData data) {
		this.data = data;
	}

	public static class UserRegisterSecData {
		private String uid;
		private String uname;
		private String mobile;
		/**
		 * Reward amount, shown as sent.
		 */
		private String money;
		/**
		 * Reward (coupon) name.
		 */
		private String comment;
		/**
		 * Reward (coupon) rule.
		 */
		private String rule;

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getUname() {
			return uname;
		}

		public void setUname(String uname) {
			this.uname = uname;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public String getRule() {
			return rule;
		}
	}
}
