/*
 * Holds one page of invite entries with paging counters parsed by Jackson. The entries come from
 * the JSON key "data", and the counters stay strings, so they must be parsed before any
 * arithmetic.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteListData extends BaseData {

	private String current_page;
	private List<InviteList> list;
	private String total;
	private String total_page;

	public String getCurrent_page() {
		return current_page;
	}

	public List<InviteList> getList() {
		return list;
	}

	public String getTotal() {
		return total;
	}

	public String getTotal_page() {
		return total_page;
	}

	@JsonProperty("current_page")
	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	/**
	 * Maps the nested "data" key onto list, so getList returns that array; a key named "list" in
	 * the JSON is ignored.
	 */
	@JsonProperty("data")
	public void setList(List<InviteList> list) {
		this.list = list;
	}

	@JsonProperty("total")
	public void setTotal(String total) {
		this.total = total;
	}

	@JsonProperty("total_page")
	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}

}
