package com.renvetor.atourong.model.account;

import java.io.Serializable;

/**
 * A withdrawal card as the withdrawal screen fills it from the server's card list: type 1 is a
 * card of the user; the amounts are the server's texts (with thousands separators).
 */
public class BankInfo implements Serializable {

    public int type;
    public String bank_card_id;
    public String account_no;
    public String short_account_no;
    public String channel;
    /** bank code */
    public String code;
    /** bank name */
    public String name;
    public String logo_url;
    public String sub_bank;
    public String sub_bank_id;
    public String bank_province;
    public String bank_city;
    /** most that may be withdrawn to the card this time */
    public String cashoutAmount;
    public String cashoutAmountTotal;
    public String bankCashoutAmountTotal;
    public String mcashoutAmount;
    public String freeze_cashout_amount;
}
