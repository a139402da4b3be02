/*
 * Wraps a response whose data object is read into ManageFinanceListInfoItemData, alongside the
 * fields BaseModel supplies.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class ManageFinanceListInfoItemJsonModel extends BaseModel {
    private ManageFinanceListInfoItemData data;

    public ManageFinanceListInfoItemData getData() {
        return data;
    }

    public void setData(ManageFinanceListInfoItemData data) {
        this.data = data;
    }
}
