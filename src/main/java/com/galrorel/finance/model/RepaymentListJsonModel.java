/*
 * Top-level repayment response: BaseModel's fields plus data, with rows reached as
 * getData().getData().
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class RepaymentListJsonModel extends BaseModel {

	private RepaymentListData data;

	public RepaymentListData getData() {
		return data;
	}

	public void setData(RepaymentListData data) {
		this.data = data;
	}

}
