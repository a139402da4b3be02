/*
 * Carries an avatar response that extends BaseModel: data holds ava, whose object keeps the image
 * URL strings url_s50, url_s100, url_s300, url_s700 and url. Each is read and written through
 * plain accessors.
 */
package com.galrorel.login.model;

import com.galrorel.common.model.BaseModel;

/**
 * 用户头像数据
 */
public class UserPhotoModel extends BaseModel {

	private AccountSettingData data;

	public AccountSettingData getData() {
		return data;
	}

	public void setData(AccountSettingData data) {
		this.data = data;
	}

	public static class AccountSettingData {
		private AccountSettingImg ava;

		public AccountSettingImg getAva() {
			return ava;
		}

		public void setAva(AccountSettingImg ava) {
			this.ava = ava;
		}

		/**
		 * AccountSettingImg is an inner class, not a static one, so creating one with new needs an
		 * enclosing AccountSettingData instance.
		 */
		public class AccountSettingImg {
			private String url_s100;
			private String url_s300;
			private String url_s50;
			private String url_s700;
			/**
			 * Each URL field is independent and none is filled from another, so a size absent from
			 * the response stays null.
			 */
			private String url;

			public String getUrl_s100() {
				return url_s100;
			}

			public void setUrl_s100(String url_s100) {
				this.url_s100 = url_s100;
			}

			public String getUrl_s300() {
				return url_s300;
			}

			public void setUrl_s300(String url_s300) {
				this.url_s300 = url_s300;
			}

			public String getUrl_s50() {
				return url_s50;
			}

			public void setUrl_s50(String url_s50) {
				this.url_s50 = url_s50;
			}

			public String getUrl_s700() {
				return url_s700;
			}

			public void setUrl_s700(String url_s700) {
				this.url_s700 = url_s700;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}
}
