/*
 * Response wrapper whose data key is a JSON array read into a list of PayPwdBanklist; the list is
 * null if the key is missing.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;
import com.renvetor.atourong.model.account.PayPwdBanklist;

import java.util.List;

public class PayPwdBankListModel extends BaseModel {
    private List<PayPwdBanklist> data;

    public List<PayPwdBanklist> getData() {
        return data;
    }

    public void setData(List<PayPwdBanklist> data) {
        this.data = data;
    }
}
