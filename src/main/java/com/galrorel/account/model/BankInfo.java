package com.galrorel.account.model;

import java.io.Serializable;

/**
 * A bank card of the user: the card list, card details and the withdrawal card picker all use it. The withdrawal page fills the public fields itself.
 */
public class BankInfo implements Serializable {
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
    public String subBankId;
    public String bank_province;
    public String bank_city;
    public String channel;
    /** 1: depository card */
    public String isCg;
    /** card colour: 1 red, 2 blue, 3 green */
    public String bgStatus;
    public String onceLimit;
    public String dayLimit;
    public String maxCashoutAmount;
    public String cashoutAmount;
    public String cashoutAmountTotal;
    public String bankCashoutAmountTotal;
    public String mcashoutAmount;
    public String freeze_cashout_amount;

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

    public void setBank_card_id(String bank_card_id) {
        this.bank_card_id = bank_card_id;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getAccountShort() {
        return accountShort;
    }

    public void setAccountShort(String accountShort) {
        this.accountShort = accountShort;
    }

    public String getShort_account_no() {
        return short_account_no;
    }

    public void setShort_account_no(String short_account_no) {
        this.short_account_no = short_account_no;
    }

    public String getAccountCover() {
        return accountCover;
    }

    public void setAccountCover(String accountCover) {
        this.accountCover = accountCover;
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

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIsCg() {
        return isCg;
    }

    public void setIsCg(String isCg) {
        this.isCg = isCg;
    }

    public String getBgStatus() {
        return bgStatus;
    }

    public void setBgStatus(String bgStatus) {
        this.bgStatus = bgStatus;
    }

    public String getOnceLimit() {
        return onceLimit;
    }

    public void setOnceLimit(String onceLimit) {
        this.onceLimit = onceLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getMaxCashoutAmount() {
        return maxCashoutAmount;
    }

    public void setMaxCashoutAmount(String maxCashoutAmount) {
        this.maxCashoutAmount = maxCashoutAmount;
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
