/*
 * One calendar day: a day string, a repaid flag, and two sub-objects, done and will, which share
 * the same set of fields. Either sub-object may be null.
 */
package com.galrorel.account.model;

public class CalendarDayListData {

    private String day;
    /**
     * The field name is_repaied is also its JSON key under default naming, so the key must be sent
     * with this exact spelling. It is a string, not a boolean.
     */
    private String is_repaied;
    private CalendarDayListDoneData done;
    private CalendarDayListWillData will;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getIs_repaied() {
        return is_repaied;
    }

    public void setIs_repaied(String is_repaied) {
        this.is_repaied = is_repaied;
    }

    public CalendarDayListDoneData getDone() {
        return done;
    }

    public void setDone(CalendarDayListDoneData done) {
        this.done = done;
    }

    public CalendarDayListWillData getWill() {
        return will;
    }

    public void setWill(CalendarDayListWillData will) {
        this.will = will;
    }
}
