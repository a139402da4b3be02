/*
 * Carries a response that extends BaseModel with one nested data object, which holds three string
 * flags: is_id_auth, is_sqa and is_binding_bank. Each flag is set and read through plain
 * accessors.
 */
package com.galrorel.login.model;

import com.galrorel.common.model.BaseModel;

public class CheckPwdMobileCodeModel extends BaseModel {

	private CheckPwdMobileCodeData data;

	public CheckPwdMobileCodeData getData() {
		return data;
	}

	public void setData(CheckPwdMobileCodeData data) {
		this.data = data;
	}

	/**
	 * The flags are kept as strings rather than booleans, so callers compare text values to test
	 * them.
	 */
	public static class CheckPwdMobileCodeData {

		//是否实名认证
		private String is_id_auth;

		private String is_sqa;

		private String is_binding_bank;

		public String getIs_id_auth() {
			return is_id_auth;
		}

		public void setIs_id_auth(String is_id_auth) {
			this.is_id_auth = is_id_auth;
		}

		public String getIs_sqa() {
			return is_sqa;
		}

		public void setIs_sqa(String is_sqa) {
			this.is_sqa = is_sqa;
		}

		public String getIs_binding_bank() {
			return is_binding_bank;
		}

		public void setIs_binding_bank(String is_binding_bank) {
			this.is_binding_bank = is_binding_bank;
		}
	}
}
