/*
 * Lets a month picker be queried for how many months to show, be handed the adapter's
 * selection-range callback, and be told when a day cell is clicked.
 */
package com.galrorel.finance.widget;

import com.galrorel.finance.adapter.SimpleMonthAdapter;

public interface MonthPickerCallback {
    /**
     * 返回需要显示月份的数量
     */
    int getMonthCount();

    /**
     * 设置一个回调
     */
    void setAdapterCallback(SimpleMonthAdapter.SelectionRange<SimpleMonthAdapter.DayDate> callback);


    /**
     * 日期单元格点击事件
     */
    void onDayClick(int year, int month, int day);
}
