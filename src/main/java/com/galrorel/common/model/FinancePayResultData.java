/*
 * Gathers one result screen's values as strings, a string grid, a string array and four string
 * lists. One class serves several kinds of result, so each answer fills only some fields and the
 * rest stay null. Fields with setters can be built or patched by hand; those with getters only,
 * such as xoid, total_yield, uuid and the join_ and appoint_ fields, are filled only by
 * field-level parsing. When the object is written to an Intent, the four List fields must hold
 * serializable lists such as ArrayList.
 */
package com.galrorel.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * What a pay, bid, cash-out or quit answer carries to its result screen (handed on as the
 * "FinancePayResultData" extra). Field names are the server's keys.
 */
public class FinancePayResultData implements Serializable {
    private String order_id;
    private String xoid;
    private String prj_id;
    private String prj_name;
    private String prj_business_type_name;
    /**
     * Amounts and yields stay as the server's strings; parse them before arithmetic and expect
     * null when a key is absent.
     */
    private String money;
    private String investmoney;
    private String possible_yield;
    private String expect_repay_time;
    private String qixidate;
    private String repay_date;
    private String repay_message;
    private String credit;
    private String bonus_points;
    private String total_yield;
    /**
     * show_security_icon, is_auto_repeat and is_deposit are strings, so compare them with equals,
     * not ==.
     */
    private String show_security_icon;
    private String is_auto_repeat;
    private String is_deposit;
    private String status;
    private String uuid;
    /**
     * cashoutId is camelCase while most keys are snake_case; renaming it to match the others would
     * stop it being filled.
     */
    private String cashoutId;
    private String bank_card;
    private String bak;
    private String remain_money;
    /**
     * time, join_time and appoint_time are plain strings with no format check.
     */
    private String time;
    private String join_time;
    private String join_message;
    private String appoint_time;
    private String appoint_message;
    private String appoint_quit_money;
    /**
     * A jagged grid: each inner array may differ in length, and either level may be null.
     */
    private String[][] content;
    private String[] buyconfig;
    /**
     * The lists are null, not empty, when they are not sent; check before iterating.
     */
    private List<String> title1;
    private List<String> message1;
    private List<String> message2;
    private List<String> message3;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getXoid() {
        return xoid;
    }

    public String getPrj_id() {
        return prj_id;
    }

    public void setPrj_id(String prj_id) {
        this.prj_id = prj_id;
    }

    public String getPrj_name() {
        return prj_name;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * investmoney has no getter, so a value set here is seen only through field access such as
     * serialization.
     */
    public void setInvestmoney(String investmoney) {
        this.investmoney = investmoney;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    public String getExpect_repay_time() {
        return expect_repay_time;
    }

    public void setExpect_repay_time(String expect_repay_time) {
        this.expect_repay_time = expect_repay_time;
    }

    public String getQixidate() {
        return qixidate;
    }

    public void setQixidate(String qixidate) {
        this.qixidate = qixidate;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    public String getRepay_message() {
        return repay_message;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getBonus_points() {
        return bonus_points;
    }

    public void setBonus_points(String bonus_points) {
        this.bonus_points = bonus_points;
    }

    public String getTotal_yield() {
        return total_yield;
    }

    public String getShow_security_icon() {
        return show_security_icon;
    }

    public void setShow_security_icon(String show_security_icon) {
        this.show_security_icon = show_security_icon;
    }

    public String getIs_auto_repeat() {
        return is_auto_repeat;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCashoutId() {
        return cashoutId;
    }

    public void setCashoutId(String cashoutId) {
        this.cashoutId = cashoutId;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public String getRemain_money() {
        return remain_money;
    }

    public void setRemain_money(String remain_money) {
        this.remain_money = remain_money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJoin_time() {
        return join_time;
    }

    public String getJoin_message() {
        return join_message;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getAppoint_message() {
        return appoint_message;
    }

    public String getAppoint_quit_money() {
        return appoint_quit_money;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's edits change this object.
     */
    public String[][] getContent() {
        return content;
    }

    /**
     * Keeps the caller's array reference; later edits to that array show here.
     */
    public void setContent(String[][] content) {
        this.content = content;
    }

    /**
     * Also hands back the stored array, so writing into it changes this object.
     */
    public String[] getBuyconfig() {
        return buyconfig;
    }

    /**
     * Returns the stored list itself; changing it changes this object's contents.
     */
    public List<String> getTitle1() {
        return title1;
    }

    /**
     * message1, message2 and message3 are separate lists; nothing here ties their lengths
     * together.
     */
    public List<String> getMessage1() {
        return message1;
    }

    public List<String> getMessage2() {
        return message2;
    }

    public List<String> getMessage3() {
        return message3;
    }

}
