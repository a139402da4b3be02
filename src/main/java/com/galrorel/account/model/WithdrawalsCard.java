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
    private String cashoutAmount;
    private String cashoutAmountTotal;
    private String bankCashoutAmountTotal;
    private String short_account_no;
    private String logo_url;
    private String mcashoutAmount;
    private String freeze_cashout_amount;

    public String getBank_card_id() {
        return bank_card_id;
    }

    public void setBank_card_id(String bank_card_id) {
        this.bank_card_id = bank_card_id;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setSub_bank(String sub_bank) {
        this.sub_bank = sub_bank;
    }

    public String getSub_bank_id() {
        return sub_bank_id;
    }

    public void setSub_bank_id(String sub_bank_id) {
        this.sub_bank_id = sub_bank_id;
    }

    public String getBank_province() {
        return bank_province;
    }

    public void setBank_province(String bank_province) {
        this.bank_province = bank_province;
    }

    public String getBank_city() {
        return bank_city;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public String getCashoutAmount() {
        return cashoutAmount;
    }

    public void setCashoutAmount(String cashoutAmount) {
        this.cashoutAmount = cashoutAmount;
    }

    public String getCashoutAmountTotal() {
        return cashoutAmountTotal;
    }

    public void setCashoutAmountTotal(String cashoutAmountTotal) {
        this.cashoutAmountTotal = cashoutAmountTotal;
    }

    public String getBankCashoutAmountTotal() {
        return bankCashoutAmountTotal;
    }

    public void setBankCashoutAmountTotal(String bankCashoutAmountTotal) {
        this.bankCashoutAmountTotal = bankCashoutAmountTotal;
    }

    public String getShort_account_no() {
        return short_account_no;
    }

    public void setShort_account_no(String short_account_no) {
        this.short_account_no = short_account_no;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getMcashoutAmount() {
        return mcashoutAmount;
    }

    public void setMcashoutAmount(String mcashoutAmount) {
        this.mcashoutAmount = mcashoutAmount;
    }

    public String getFreeze_cashout_amount() {
        return freeze_cashout_amount;
    }

    public void setFreeze_cashout_amount(String freeze_cashout_amount) {
        this.freeze_cashout_amount = freeze_cashout_amount;
    }
}
