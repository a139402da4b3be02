/*
 * Wraps the list of per-day calendar entries. getList returns the stored ArrayList itself, so
 * changes made to it show in this object.
 */
package com.galrorel.account.model;

import java.util.ArrayList;

public class CalendarDayData {
    private ArrayList<CalendarDayListData> list;

    public ArrayList<CalendarDayListData> getList() {
        return list;
    }

    public void setList(ArrayList<CalendarDayListData> list) {
        this.list = list;
    }
}
