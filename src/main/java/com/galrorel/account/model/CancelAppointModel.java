/*
 * Wraps a cancel-appointment response. Its data field holds one CancelAppointData, read through
 * getData and null until set.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

//取消回款预约
public class CancelAppointModel extends BaseModel {
    private CancelAppointData data;

    public CancelAppointData getData() {
        return data;
    }

    public void setData(CancelAppointData data) {
        this.data = data;
    }
}
