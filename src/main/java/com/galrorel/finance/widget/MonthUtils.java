/*
 * Gives the number of days in a month. The month is a java.util.Calendar constant, which is
 * zero-based with January as 0. The year matters only for February, and any other month value
 * throws IllegalArgumentException.
 */
package com.galrorel.finance.widget;

import java.util.Calendar;

public class MonthUtils {

    public static int daysInMonth(int month, int year) {
        int daysInMonth;
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                daysInMonth = 31;
                break;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                daysInMonth = 30;
                break;
            case Calendar.FEBRUARY:
                // Gregorian leap rule: 2024 gives 29, 1900 gives 28 because it is divisible by 100
                // but not by 400, and 2000 gives 29.
                daysInMonth = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
                break;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
        return daysInMonth;
    }
}
