/*
 * Response model whose "data" object is a RechargeListData, so records sit two levels deep, as in
 * {"data":{"data":[...],"totalPages":2}}.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RechargeListJson extends BaseJson {
	
	private RechargeListData data;

	public RechargeListData getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(RechargeListData data) {
		this.data = data;
	}

	
}
