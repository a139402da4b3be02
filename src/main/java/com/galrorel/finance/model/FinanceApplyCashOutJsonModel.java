/*
 * Response wrapper adding a FinancePayResultData payload and a cash-out id string to BaseModel.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;

public class FinanceApplyCashOutJsonModel extends BaseModel {
    private FinancePayResultData data;
    /**
     * Package-private, unlike data, so classes in this package can read or write it without the
     * accessors.
     */
    String cashoutId;
    
    
	public FinancePayResultData getData() {
		return data;
	}
	public void setData(FinancePayResultData data) {
		this.data = data;
	}
	public String getCashoutId() {
		return cashoutId;
	}
	public void setCashoutId(String cashoutId) {
		this.cashoutId = cashoutId;
	}
}
