package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class ManageFinanceSmxxZqzrContactModel extends BaseModel {
   /**
    * The payload is read from the data key. It is null when that key is absent.
    */
   private ManageFinanceSMXXZqzrContactData data;

    public ManageFinanceSMXXZqzrContactData getData() {
        return data;
    }

    public void setData(ManageFinanceSMXXZqzrContactData data) {
        this.data = data;
    }
}
