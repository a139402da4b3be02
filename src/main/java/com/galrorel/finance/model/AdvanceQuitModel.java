/*
 * Response model for advance-quit information. It extends BaseModel and carries its payload in
 * data, an AdvanceQuitData instance. That inner class only holds values, each read and written
 * through a plain getter and setter. Every amount, rate, fee and date there is kept as a String,
 * so any arithmetic or date handling must parse these values first; the one list is a raw
 * ArrayList.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

import java.util.ArrayList;

/**
 * <p>Description: 提前退出信息</p>
 */
public class AdvanceQuitModel extends BaseModel {

    /**
     * Stays null when the response has no data object; callers must check it before reading any
     * field.
     */
    private AdvanceQuitData data;

    public AdvanceQuitData getData() {
        return data;
    }

    public void setData(AdvanceQuitData data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so every instance is tied to an enclosing AdvanceQuitModel; creating
     * one directly needs an outer instance.
     */
    public class AdvanceQuitData {
        /**
         * Amounts such as money, actual_arrival_money, appoint_quit_money and maxmoney are
         * strings, so "1000.00" and "1000" are not equal as values here.
         */
        private String money;
        private String actual_arrival_money;
        private String appoint_quit_money;
        private String yield;
        /**
         * The fee and koumoney values are stored as received; nothing in this class derives one
         * amount from another.
         */
        private String exit_fee;
        private String koumoney;
        /**
         * Dates are plain strings with no parsing or format check here.
         */
        private String exit_date;
        private String content;
        private String time_limit_day;
        private String due_date;
        private String maxmoney;
        private String surplus_money;//可挂单剩余金额
        private String exit_rate_show;


        /**
         * Raw list with no element type; Gson fills it with whatever the JSON array holds, so
         * readers must cast each element themselves.
         */
        private ArrayList workdaylist;


        public String getExit_rate_show() {
            return exit_rate_show;
        }

        public void setExit_rate_show(String exit_rate_show) {
            this.exit_rate_show = exit_rate_show;
        }

        public String getTime_limit_day() {
            return time_limit_day;
        }

        public void setTime_limit_day(String time_limit_day) {
            this.time_limit_day = time_limit_day;
        }

        public String getDue_date() {
            return due_date;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public String getMaxmoney() {
            return maxmoney;
        }

        public void setMaxmoney(String maxmoney) {
            this.maxmoney = maxmoney;
        }

        public String getSurplus_money() {
            return surplus_money;
        }

        public void setSurplus_money(String surplus_money) {
            this.surplus_money = surplus_money;
        }


        /**
         * Returns the raw list as stored, or null when the key was absent.
         */
        public ArrayList getWorkdaylist() {
            return workdaylist;
        }

        public void setWorkdaylist(ArrayList workdaylist) {
            this.workdaylist = workdaylist;
        }


        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAppoint_quit_money() {
            return appoint_quit_money;
        }

        public void setAppoint_quit_money(String appoint_quit_money) {
            this.appoint_quit_money = appoint_quit_money;
        }

        public String getYield() {
            return yield;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }

        public String getExit_fee() {
            return exit_fee;
        }

        public void setExit_fee(String exit_fee) {
            this.exit_fee = exit_fee;
        }

        public String getKoumoney() {
            return koumoney;
        }

        public void setKoumoney(String koumoney) {
            this.koumoney = koumoney;
        }

        public String getExit_date() {
            return exit_date;
        }

        public void setExit_date(String exit_date) {
            this.exit_date = exit_date;
        }

        public String getActual_arrival_money() {
            return actual_arrival_money;
        }

        public void setActual_arrival_money(String actual_arrival_money) {
            this.actual_arrival_money = actual_arrival_money;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
