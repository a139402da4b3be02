/*
 * Wraps one ManageFinanceSmxxListDetailData under data, which the two accessors return and replace
 * by reference.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class ManageFinanceSmxxListDetailModel extends BaseModel {
	
	private ManageFinanceSmxxListDetailData data;

	public ManageFinanceSmxxListDetailData getData() {
		return data;
	}

	public void setData(ManageFinanceSmxxListDetailData data) {
		this.data = data;
	}

	
}
