package com.galrorel.login.model;

import com.galrorel.common.model.BaseModel;

/**
 * Project detail (Mobile2/Invest/pdetail) as the login screen reads it: only whether the project
 * sends the user on to the main screen after login.
 */
public class FinanceInfoModel extends BaseModel {

	private FinanceInfoData data;

	public FinanceInfoData getData() {
		return data;
	}

	public void setData(FinanceInfoData data) {
		this.data = data;
	}

	public static class FinanceInfoData {
		/**
		 * "1": after login go to MainActivity instead of the project.
		 */
		private String redirect;

		public String getRedirect() {
			return redirect;
		}
	}
}
