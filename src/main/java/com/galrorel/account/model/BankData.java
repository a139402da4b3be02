/*
 * Holds one bank card's details as strings: number, code, name, logo, mobile, limit, branch,
 * external account number and id, and three money figures. It implements Serializable so a card
 * can be passed around as one object. Each field has a getter and setter that store and return it
 * without checks.
 */
package com.galrorel.account.model;

import java.io.Serializable;

/**
 * All twelve fields are Strings and none is transient, so a Java-serialized copy includes every
 * one of them.
 */
public class BankData implements Serializable {

    /**
     * These seven fields have package access, so classes in com.galrorel.account.model can read
     * and write them directly, bypassing the setters.
     */
    String bank_no;
    String bank_code;
    String bank_name;
    String bank_logo;
    String mobile;
    /**
     * Money values stay as text, so comparing limit_money with an amount means parsing both first.
     * Null or empty strings need their own case.
     */
    String limit_money;
    String sub_bank;
    /**
     * total_money, amount_use_view and can_money are private, unlike the seven fields above, so
     * only their accessors reach them.
     */
    private String 	total_money;
    private String 	amount_use_view;
    private String can_money;

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getSub_bank() {
        return sub_bank;
    }

    public void setSub_bank(String sub_bank) {
        this.sub_bank = sub_bank;
    }

    /**
     * Declared between the accessors; its position has no effect on access or on how it is mapped.
     */
    private String out_account_no;

    public String getOut_account_no() {
        return out_account_no;
    }

    public void setOut_account_no(String out_account_no) {
        this.out_account_no = out_account_no;
    }

    public String getOut_account_id() {
        return out_account_id;
    }

    public void setOut_account_id(String out_account_id) {
        this.out_account_id = out_account_id;
    }

    private String out_account_id;

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getAmount_use_view() {
        return amount_use_view;
    }

    public void setAmount_use_view(String amount_use_view) {
        this.amount_use_view = amount_use_view;
    }

    public String getCan_money() {
        return can_money;
    }

    public void setCan_money(String can_money) {
        this.can_money = can_money;
    }

}
