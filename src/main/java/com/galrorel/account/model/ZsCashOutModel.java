/*
 * Holds the answer to a depository withdrawal: data is one ZsCashOutData with the amount, card,
 * time, bak, remaining money and cashoutId, all strings with setters. Amounts come as sent and
 * must be parsed before any arithmetic.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

/**
 * Answer to a depository withdrawal.
 */
public class ZsCashOutModel extends BaseModel {
    private ZsCashOutData data;

    public ZsCashOutData getData() {
        return data;
    }

    public void setData(ZsCashOutData data) {
        this.data = data;
    }

    public static class ZsCashOutData implements Serializable {
        private String money;
        private String bank_card;
        /**
         * A plain string; its format is whatever the answer gives.
         */
        private String time;
        private String bak;
        /**
         * Taken as sent; nothing here derives it from money.
         */
        private String remain_money;
        private String cashoutId;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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

        public String getCashoutId() {
            return cashoutId;
        }

        public void setCashoutId(String cashoutId) {
            this.cashoutId = cashoutId;
        }
    }
}
