/*
 * Jackson model with four string fields, each set from the JSON key of the same name. It is parsed
 * as the "data" object of QifuxinTopDataJson.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QifuxinTopData extends BaseData {
	
	private String income_count;
	
	private String logo_url;
	
	private String prj_count;
	
	private String qfx_user_count;
	
	/**
	 * An explicit no-arg constructor is needed because the String constructor below suppresses the
	 * implicit default that Jackson uses.
	 */
	public QifuxinTopData(){}
	/**
	 * The argument is ignored, so every field declared here stays null.
	 */
	public QifuxinTopData(String str){}

	public String getIncome_count() {
		return income_count;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public String getPrj_count() {
		return prj_count;
	}

	public String getQfx_user_count() {
		return qfx_user_count;
	}

	@JsonProperty("income_count")
	public void setIncome_count(String income_count) {
		this.income_count = income_count;
	}

	@JsonProperty("logo_url")
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}

	@JsonProperty("prj_count")
	public void setPrj_count(String prj_count) {
		this.prj_count = prj_count;
	}

	@JsonProperty("qfx_user_count")
	public void setQfx_user_count(String qfx_user_count) {
		this.qfx_user_count = qfx_user_count;
	}

	
}
