/*
 * Keeps its five string values directly on the model instead of in a nested data object, each with
 * a plain getter and setter.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class FinanceWithdrawalsMoneyModel extends BaseModel {

    /**
     * All values are Strings, so arithmetic such as subtracting fee from money needs parsing
     * first, and each field may be null if never set.
     */
    private String free_money;
    private String free_tixian_times;
    private String money;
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
