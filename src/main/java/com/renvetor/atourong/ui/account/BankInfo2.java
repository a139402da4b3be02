package com.renvetor.atourong.ui.account;

/**
 * A bank the user may recharge from, as the recharge screen reads it from the bank list: isCashout
 * 1 when the entry carries the user's own card number (bankNo).
 */
public class BankInfo2 {

    public int isCashout;
    public String bankNoId;
    public String bankNo;
    public String bankArrive;
    public String bankName;
    public String bankType;
    public String payCode;
    public String categoryCode;
    public String payType;
}
