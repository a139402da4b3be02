/*
 * Holds one day's will figures: day, count, capital, total amount, yield and exit tips. All are
 * strings passed through getters and setters without conversion.
 */
package com.galrorel.account.model;

/**
 * Field for field the same as CalendarDayListDoneData, but a separate type, so a change to one
 * does not carry over to the other.
 */
public class CalendarDayListWillData {

    private String day;
    private String num;
    private String capital;
    /**
     * total_amount is stored as sent. It is not computed from capital and yield here, and nothing
     * checks that the three agree.
     */
    private String total_amount;
    private String yield;
    private String total_exit_tips;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_exit_tips() {
        return total_exit_tips;
    }

    public void setTotal_exit_tips(String total_exit_tips) {
        this.total_exit_tips = total_exit_tips;
    }
}
