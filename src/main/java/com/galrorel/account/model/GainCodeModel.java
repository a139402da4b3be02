/*
 * Reuses AccountSettingModel.AccountSettingData as its payload instead of declaring its own data
 * type.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class GainCodeModel extends BaseModel {
    private AccountSettingModel.AccountSettingData data;

    public AccountSettingModel.AccountSettingData getData() {
        return data;
    }

    public void setData(AccountSettingModel.AccountSettingData data) {
        this.data = data;
    }
}
