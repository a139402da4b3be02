package com.renvetor.atourong.ui.account;

import android.content.Context;

/**
 * One recharge of the history: its id, amount, card, bank branch, time and state.
 */
public class RechargeItem {

    public String id;
    public String amount;
    public String outAccountNo;
    public String subBank;
    public String ctime;
    public String status;

    public RechargeItem(Context context) {
    }
}
