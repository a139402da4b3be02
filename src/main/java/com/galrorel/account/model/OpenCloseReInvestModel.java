/*
 * Response wrapper pairing BaseModel's fields with an OpenCloseReInvestData read from the data
 * key.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class OpenCloseReInvestModel extends BaseModel {
    private OpenCloseReInvestData data;

    public OpenCloseReInvestData getData() {
        return data;
    }

    public void setData(OpenCloseReInvestData data) {
        this.data = data;
    }
}
