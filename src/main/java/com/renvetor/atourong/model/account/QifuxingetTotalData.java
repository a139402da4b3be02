/*
 * Holds two counts as strings, company_count and qfx_user_count, each bound from its own JSON key.
 * It is the "data" payload of QifuxingetTotalJson.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

/**
 * 应用，企服小 首页 -- 合作企服公司数量和企服用户数量
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QifuxingetTotalData extends BaseData {
	
	/**
	 * Counts stay as text, so a caller doing arithmetic must parse them and handle a null or
	 * non-numeric value.
	 */
	private String company_count;
	
	private String qfx_user_count;

	public String getCompany_count() {
		return company_count;
	}

	public String getQfx_user_count() {
		return qfx_user_count;
	}

	@JsonProperty("company_count")
	public void setCompany_count(String company_count) {
		this.company_count = company_count;
	}

	@JsonProperty("qfx_user_count")
	public void setQfx_user_count(String qfx_user_count) {
		this.qfx_user_count = qfx_user_count;
	}

	
}
