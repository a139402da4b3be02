/*
 * Builds today's date and the current date-time as strings in the device's default time zone;
 * AppUtils saves and compares the date form to decide whether a once-a-day action is due.
 */
package com.galrorel.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 below: index 2 becomes "03".
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String monthStr;
        String dayStr;

        if (month + 1 < 10) {
            monthStr = "0" + (month + 1);
        } else {
            monthStr = String.valueOf(month + 1);
        }
        // Day of month is already 1-based; 5 becomes "05" and 12 stays "12".
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = String.valueOf(day);
        }

        return year + "-" + monthStr + "-" + dayStr;
    }

    public static String getCurrentDateTime(){
        // Locale.ENGLISH keeps the digits ASCII whatever the device language; a new formatter per
        // call avoids sharing one SimpleDateFormat across threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        return formatter.format(new Date());
    }

}
