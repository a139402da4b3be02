/*
 * Mutable holder for one bank entry: id, bank number, display name and a selected flag.
 */
package com.galrorel.account.bean;

public class AccountBankListData {

    public String id;
    public String mBankNo;
    public boolean isSelected;
    public String mName;
}
