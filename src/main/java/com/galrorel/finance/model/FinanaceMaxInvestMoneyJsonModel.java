/*
 * Response wrapper that adds a FinanaceMaxInvestMoneyData payload to BaseModel; data stays null
 * until set.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanaceMaxInvestMoneyJsonModel extends BaseModel {
	private FinanaceMaxInvestMoneyData data;

	public FinanaceMaxInvestMoneyData getData() {
		return data;
	}

	public void setData(FinanaceMaxInvestMoneyData data) {
		this.data = data;
	}

}
