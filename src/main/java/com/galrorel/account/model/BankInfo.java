/*
 * Holds one bank card's data as public string fields with matching getters; only id, type, name
 * and subBankId also have setters. Every value, including type flags, limits and amounts, is text,
 * so any test needs a string comparison and any arithmetic needs parsing first. Several fields
 * look alike but are separate: the four account-number forms, iconUrl and logo_url, and
 * sub_bank_id and subBankId. Each getter reads only its own field.
 */
package com.galrorel.account.model;

import java.io.Serializable;

/**
 * A bank card of the user: the card list, card details and the withdrawal card picker all use it. The withdrawal page fills the public fields itself.
 */
public class BankInfo implements Serializable {
    /**
     * Fields are public, so code can write them directly as well as through the setters, and both
     * paths change the same value.
     */
    public String id;
    /** 1: common card, 2: depository card */
    public String type;
    public String bank_card_id;
    /** bank code */
    public String code;
    /** bank name */
    public String name;
    public String iconUrl;
    public String logo_url;
    public String owner;
    public String account_no;
    public String accountShort;
    public String short_account_no;
    public String accountCover;
    public String sub_bank;
    public String sub_bank_id;
    /**
     * subBankId is separate from sub_bank_id; setSubBankId writes only this one, so getSub_bank_id
     * keeps returning its own value.
     */
    public String subBankId;
    public String bank_province;
    public String bank_city;
    public String channel;
    /** 1: depository card */
    public String isCg;
    /** card colour: 1 red, 2 blue, 3 green */
    public String bgStatus;
    /**
     * Limits and amounts are kept as strings; null, empty or non-numeric text reaches whoever
     * parses them unchanged.
     */
    public String onceLimit;
    public String dayLimit;
    public String maxCashoutAmount;
    public String cashoutAmount;
    public String cashoutAmountTotal;
    public String bankCashoutAmountTotal;
    public String mcashoutAmount;
    public String freeze_cashout_amount;

    /**
     * Getters return the stored references as they are, with no defaults, so an unset field comes
     * back null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBank_card_id() {
        return bank_card_id;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getOwner() {
        return owner;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getAccountShort() {
        return accountShort;
    }

    public String getShort_account_no() {
        return short_account_no;
    }

    public String getAccountCover() {
        return accountCover;
    }

    public String getSub_bank() {
        return sub_bank;
    }

    public String getSub_bank_id() {
        return sub_bank_id;
    }

    public String getSubBankId() {
        return subBankId;
    }

    /**
     * After this call getSubBankId and getSub_bank_id can return different values, because only
     * subBankId changes.
     */
    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getBank_province() {
        return bank_province;
    }

    public String getBank_city() {
        return bank_city;
    }

    public String getChannel() {
        return channel;
    }

    public String getIsCg() {
        return isCg;
    }

    public String getBgStatus() {
        return bgStatus;
    }

    public String getOnceLimit() {
        return onceLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public String getMaxCashoutAmount() {
        return maxCashoutAmount;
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

    public String getMcashoutAmount() {
        return mcashoutAmount;
    }

    public String getFreeze_cashout_amount() {
        return freeze_cashout_amount;
    }
}
