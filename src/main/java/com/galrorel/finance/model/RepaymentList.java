/*
 * Holds a single repayment entry, not a collection: its date, amount and status, all as strings
 * that callers parse or compare as text.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * One repayment row.
 */
public class RepaymentList implements Serializable {
    private String repay_date;
    private String repay_money;
    private String status;

    public String getRepay_date() {
        return repay_date;
    }

    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
