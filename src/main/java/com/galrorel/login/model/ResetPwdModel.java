/*
 * Carries a response that extends BaseModel whose payload is a single string held in data.
 */
package com.galrorel.login.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

public class ResetPwdModel extends BaseModel{

	private String data;

	public String getData() {
		return data;
	}

	@SerializedName("data")
	public void setData(String data) {
		this.data = data;
	}
}
