package com.renvetor.atourong.ui.account;

import android.content.Context;

/**
 * One fund record of the list: state, time, the change and its direction (showType), amount,
 * project, record number and remark.
 */
public class PaymentsItem {

    public String status;
    public String ctime;
    public String moneyChange;
    public int showType;
    public String amount;
    public String prjName;
    public String recordNo;
    public String remark;
    public String moneyChange1;
    public String showType1;

    public PaymentsItem(Context context) {
    }
}
