/*
 * Wraps a list of PayPwdBanklist entries read straight from the "data" array, unlike
 * PayPwdBanklistData, which reads the same element type from "list".
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

import java.util.List;

/**
 * 支付密码选择银行卡
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayPwdBanklistJson extends BaseJson{
	
	private List<PayPwdBanklist> data;

	public List<PayPwdBanklist> getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(List<PayPwdBanklist> data) {
		this.data = data;
	}
	
}
