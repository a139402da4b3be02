/*
 * Response wrapper that adds a FinanceDoCashData payload to BaseModel; getData returns null until
 * data is set.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceDoCashJsonModel extends BaseModel {
	private FinanceDoCashData data;

	public FinanceDoCashData getData() {
		return data;
	}

	public void setData(FinanceDoCashData data) {
		this.data = data;
	}
}
