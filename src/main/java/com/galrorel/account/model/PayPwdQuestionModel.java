package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;
import com.renvetor.atourong.model.account.PayPwdQuestionData;

/**
 * The user's security question (code and text) for a pay-password reset.
 */
public class PayPwdQuestionModel extends BaseModel {
    private PayPwdQuestionData data;

    public PayPwdQuestionData getData() {
        return data;
    }

    public void setData(PayPwdQuestionData data) {
        this.data = data;
    }
}
