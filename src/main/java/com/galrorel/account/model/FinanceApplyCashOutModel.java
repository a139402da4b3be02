/*
 * Pairs a FinancePayResultData payload with a separate cashoutId string, each with its own getter
 * and setter.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;

public class FinanceApplyCashOutModel extends BaseModel {
    /**
     * Package-private, unlike data, so classes in this package can also read or change it
     * directly, bypassing the accessors.
     */
    String cashoutId;

    private FinancePayResultData data;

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
