/*
 * Reuses the list-entry type nested deep inside BalancePaymentsModel as its data, so any change to
 * that nested class changes this model's shape too.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class FundDetailModel extends BaseModel {
    private BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList.BalancePaymentsListEntity data;

    public BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList.BalancePaymentsListEntity getData() {
        return data;
    }

    public void setData(BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList.BalancePaymentsListEntity data) {
        this.data = data;
    }
}
