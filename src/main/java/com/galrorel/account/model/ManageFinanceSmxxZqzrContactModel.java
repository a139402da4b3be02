/*
 * Response wrapper whose data key is read into ManageFinanceSmxxZqzrContactData, a type from
 * another package; it adds nothing to BaseModel beyond that field.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactData;

public class ManageFinanceSmxxZqzrContactModel extends BaseModel {
   private ManageFinanceSmxxZqzrContactData data;

    public ManageFinanceSmxxZqzrContactData getData() {
        return data;
    }

    public void setData(ManageFinanceSmxxZqzrContactData data) {
        this.data = data;
    }
}
