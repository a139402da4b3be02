/*
 * Response wrapper whose data carries a single string, the next repayment date.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

/**
 * The user's next repayment date.
 */
public class AccountRepayModel extends BaseModel {
    private AccountRepayData data;

    public AccountRepayData getData() {
        return data;
    }

    public void setData(AccountRepayData data) {
        this.data = data;
    }

    public static class AccountRepayData implements Serializable {
        /**
         * Kept as the text received; no parsing into a date happens here.
         */
        private String returnDate;

        public String getReturnDate() {
            return returnDate;
        }
    }
}
