/*
 * Wraps a list of PayPwdBanklist entries read from the JSON key "list" rather than "data"; with no
 * "list" key the field stays null.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayPwdBanklistData extends BaseData{
	
	private List<PayPwdBanklist> data;

	public List<PayPwdBanklist> getData() {
		return data;
	}
	
    @JsonProperty("list")
	public void setData(List<PayPwdBanklist> data) {
		this.data = data;
	}
	
}
