/*
 * Holds the figures of one withdrawal response as plain text: free_money, free_tixian_times, the
 * money amount and two fee values, each a String with no parsing or checks. Unlike its sibling
 * models, it keeps these fields directly beside what BaseModel carries instead of under a data
 * field.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceWithdrawalsMoneyJsonModel extends BaseModel {
    private String free_money;
    private String free_tixian_times;//提现次数
    private String money;//提现金额
    /**
     * cash_fee and fee sit side by side, and nothing here derives one from the other or from
     * money, so any fee arithmetic is left to callers.
     */
    private String cash_fee;
    private String fee;

    public String getFree_money() {
        return free_money;
    }

    public void setFree_money(String free_money) {
        this.free_money = free_money;
    }

    public String getFree_tixian_times() {
        return free_tixian_times;
    }

    public void setFree_tixian_times(String free_tixian_times) {
        this.free_tixian_times = free_tixian_times;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCash_fee() {
        return cash_fee;
    }

    public void setCash_fee(String cash_fee) {
        this.cash_fee = cash_fee;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
