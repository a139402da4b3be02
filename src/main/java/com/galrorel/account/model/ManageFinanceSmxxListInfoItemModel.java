/*
 * Wraps one list-info response: BaseModel's fields plus a data object that Gson fills from the
 * data key.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class ManageFinanceSmxxListInfoItemModel extends BaseModel {
    private ManageFinanceSmxxListInfoItemData data;

    public ManageFinanceSmxxListInfoItemData getData() {
        return data;
    }

    public void setData(ManageFinanceSmxxListInfoItemData data) {
        this.data = data;
    }
}
