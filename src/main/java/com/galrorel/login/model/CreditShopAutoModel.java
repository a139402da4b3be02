/*
 * Carries a response that extends BaseModel whose nested data object holds a single URL string.
 */
package com.galrorel.login.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

public class CreditShopAutoModel extends BaseModel {


	private CreditShopAutoData data;

	public CreditShopAutoData getData() {
		return data;
	}

	public void setData(CreditShopAutoData data) {
		this.data = data;
	}

	public static class CreditShopAutoData {
		/**
		 * Gson fills autoUrl from the JSON key credit_url, so renaming the Java field leaves the
		 * wire name unchanged.
		 */
		@SerializedName(value = "credit_url")
		private String autoUrl;

		public String getAutoUrl() {
			return autoUrl;
		}

		public void setAutoUrl(String autoUrl) {
			this.autoUrl = autoUrl;
		}
	}
}
