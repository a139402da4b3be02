/*
 * A response model whose data is one CalendarDayData, read through getData and null until set.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class CalendarDayModel extends BaseModel {
    private CalendarDayData data;

    public CalendarDayData getData() {
        return data;
    }

    public void setData(CalendarDayData data) {
        this.data = data;
    }
}
