/*
 * Wraps the list array of a response; Gson maps that key to data, which is null when the key is
 * absent.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepaymentListData {

	@SerializedName("list")
	private List<RepaymentList> data;

	public List<RepaymentList> getData() {
		return data;
	}

	public void setData(List<RepaymentList> data) {
		this.data = data;
	}

}
