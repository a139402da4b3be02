/*
 * One page of recharge records: the JSON "data" array becomes list, and totalPages, read under its
 * camelCase key, gives the page count.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RechargeListData extends BaseData {
	
	private List<RechargeList> list;
	
	/**
	 * An int, so a payload without totalPages yields 0.
	 */
	private int totalPages;

	public List<RechargeList> getList() {
		return list;
	}

	public int getTotalPages() {
		return totalPages;
	}

	@JsonProperty("data")
	public void setList(List<RechargeList> list) {
		this.list = list;
	}

	@JsonProperty("totalPages")
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	
}
