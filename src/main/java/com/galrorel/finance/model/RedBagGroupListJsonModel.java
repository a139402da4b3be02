/*
 * Top-level red-packet response: BaseModel's fields plus data, with entries reached as
 * getData().getList(), where either step can return null.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class RedBagGroupListJsonModel extends BaseModel {

	private RedBagGroupData data;

	public RedBagGroupData getData() {
		return data;
	}

	public void setData(RedBagGroupData data) {
		this.data = data;
	}

}
