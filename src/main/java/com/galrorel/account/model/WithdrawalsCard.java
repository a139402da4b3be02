/*
 * Holds one bank card that can take a withdrawal: its ids, channel and bank code, branch and its
 * place, a short account number and logo for display, and several cash-out amounts for its limits.
 * All values are strings as sent; only name has a setter, so the rest are filled only when the
 * answer is read by reflection, and amounts must be parsed before any comparison.
 */
package com.galrorel.account.model;

import java.io.Serializable;

/**
 * A card that can take a withdrawal, with its limits.
 */
public class WithdrawalsCard implements Serializable {
    private String bank_card_id;
    private String account_no;
    private String channel;
    private String code;
    private String name;
    private String sub_bank;
    private String sub_bank_id;
    private String bank_province;
    private String bank_city;
    /**
     * Several limit amounts sit side by side here and below; nothing in this class relates them to
     * each other, so each must be read for its own purpose.
     */
    private String cashoutAmount;
    private String cashoutAmountTotal;
    private String bankCashoutAmountTotal;
    /**
     * Separate from account_no; both are kept as given.
     */
    private String short_account_no;
    private String logo_url;
    private String mcashoutAmount;
    private String freeze_cashout_amount;

    public String getBank_card_id() {
        return bank_card_id;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_bank() {
        return sub_bank;
    }

    public String getSub_bank_id() {
        return sub_bank_id;
    }

    public String getBank_province() {
        return bank_province;
    }

    public String getBank_city() {
        return bank_city;
    }

    public String getCashoutAmount() {
        return cashoutAmount;
    }

    public String getCashoutAmountTotal() {
        return cashoutAmountTotal;
    }

    public String getBankCashoutAmountTotal() {
        return bankCashoutAmountTotal;
    }

    public String getShort_account_no() {
        return short_account_no;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMcashoutAmount() {
        return mcashoutAmount;
    }

    public String getFreeze_cashout_amount() {
        return freeze_cashout_amount;
    }
}
