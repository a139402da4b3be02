/*
 * Builds its whole view tree in code: a header row, a week-day row and a six-by-seven grid of day
 * cells. drawDays redraws every cell from scratch whenever the month, a mark, the selection or the
 * today flag changes. Marks and the selection are kept as yyyyMMdd strings, and a cell matches
 * them by formatting its own date the same way. The grid starts on the Sunday on or before the
 * first of the month. dayDates records the date behind each cell so a tap can map its index back
 * to a day.
 */
package com.galrorel.account.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.model.CalendarDayListData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A month calendar: a header with the month (view id monthText, text "yyyy年MM月") between
 * previous and next buttons, a row of week-day names and six weeks of days. Days can be marked as
 * repaid or still to be repaid; tapping a day selects it and tells the listener.
 */
public class RobotoCalendarView extends LinearLayout {

    /**
     * Told when a day is tapped and after the calendar has moved to the previous or next month.
     */
    public interface RobotoCalendarListener {
        void onDateSelected(Calendar date);

        void onPrevMonthClick();

        void onNextMonthClick();
    }

    /**
     * Values stored in marks; an unpaid mark gets the orange outline and, when selected, the
     * orange fill.
     */
    private static final int MARK_PAID = 1;
    private static final int MARK_UNPAID = 2;
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#CCCCCC");
    private static final int COLOR_TODAY = Color.parseColor("#3A8EF6");
    private static final int COLOR_UNPAID = Color.parseColor("#FF7E00");
    private static final int COLOR_PAID = Color.parseColor("#9B9B9B");

    /** The repayment days of the month shown, as the screen last loaded them. */
    public ArrayList<CalendarDayListData> dayDataList;

    private final TextView monthText;
    private final TextView[] weekDayViews = new TextView[7];
    /**
     * Cells in row-major order, index = row * 7 + col, so index 9 is row 1, column 2.
     */
    private final TextView[] dayViews = new TextView[42];
    /**
     * Date shown by each cell, rewritten on every drawDays and read by taps.
     */
    private final Calendar[] dayDates = new Calendar[42];
    /**
     * Day key to mark; keys from other months stay in the map, but only cells inside the shown
     * month look them up.
     */
    private final Map<String, Integer> marks = new HashMap<>();
    /**
     * Both formats use a fixed locale, so the keys and the month title do not change with the
     * device locale.
     */
    private final SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /**
     * The month shown; drawDays uses only its year and month and works from a copy set to day 1.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * Key of the selected day, or null; it is drawn only when it falls inside the shown month.
     */
    private String selectedKey;
    private boolean shortWeekDays = true;
    private boolean markToday = true;
    private RobotoCalendarListener listener;

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerButton(context, "‹");
        monthText = new TextView(context);
        monthText.setId(R.id.monthText);
        monthText.setGravity(Gravity.CENTER);
        monthText.setTextColor(COLOR_TEXT);
        monthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView next = headerButton(context, "›");
        header.addView(prev, new LayoutParams(dp(48), dp(44)));
        header.addView(monthText, new LayoutParams(0, dp(44), 1));
        header.addView(next, new LayoutParams(dp(48), dp(44)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The month moves first, so the listener runs with the new month already drawn, for
        // example to reload and mark it.
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
                if (listener != null) {
                    listener.onPrevMonthClick();
                }
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
                if (listener != null) {
                    listener.onNextMonthClick();
                }
            }
        });

        LinearLayout weekRow = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView tv = cell(context);
            tv.setTextColor(COLOR_PAID);
            weekDayViews[i] = tv;
            weekRow.addView(tv, new LayoutParams(0, dp(32), 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 6; row++) {
            LinearLayout weekLayout = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                // Captured per cell so that each click listener reports its own grid position.
                final int index = row * 7 + col;
                TextView tv = cell(context);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked(index);
                    }
                });
                dayViews[index] = tv;
                weekLayout.addView(tv, new LayoutParams(0, dp(40), 1));
            }
            addView(weekLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Runs last because drawing needs every cell and week-day view to exist.
        initializeCalendar();
    }

    private TextView headerButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(COLOR_TEXT);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        return tv;
    }

    private TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 + 0.5 = 2 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    /** Week-day names as one character ("日") rather than the short form ("周日"). */
    public void setShortWeekDays(boolean shortWeekDays) {
        this.shortWeekDays = shortWeekDays;
        drawWeekDays();
    }

    public void setMarkToday(boolean markToday) {
        this.markToday = markToday;
        drawDays();
    }

    /** Shows the month of today with no marks and no selection. */
    public void initializeCalendar() {
        // setCalendar, called next, sets the selection again, to today's key.
        marks.clear();
        selectedKey = null;
        setCalendar(Calendar.getInstance());
    }

    /** Shows the month of the given date and selects that date. */
    public void setCalendar(Calendar calendar) {
        // Copied so later changes to the caller's object do not move the view.
        currentCalendar = (Calendar) calendar.clone();
        selectedKey = keyFormat.format(calendar.getTime());
        drawWeekDays();
        drawDays();
    }

    public void clearMarks() {
        marks.clear();
        drawDays();
    }

    public void markPaidDay(Calendar day) {
        marks.put(keyFormat.format(day.getTime()), MARK_PAID);
        drawDays();
    }

    public void markUnpaidDay(Calendar day) {
        marks.put(keyFormat.format(day.getTime()), MARK_UNPAID);
        drawDays();
    }

    private void moveMonth(int delta) {
        // Stepping from day 1 lands on the first of the target month, for example 31 March minus
        // one month gives 1 February.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar.add(Calendar.MONTH, delta);
        // Marks stay in the map for when their month is shown again; only the selection is
        // dropped.
        selectedKey = null;
        drawDays();
    }

    private void onDayClicked(int index) {
        Calendar date = dayDates[index];
        // Taps on the leading or trailing days of neighbouring months are ignored, and drawDays
        // also disables those cells.
        if (date == null || date.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH)) {
            return;
        }
        selectedKey = keyFormat.format(date.getTime());
        drawDays();
        if (listener != null) {
            // A copy is passed so the listener cannot change the stored grid date.
            listener.onDateSelected((Calendar) date.clone());
        }
    }

    private void drawWeekDays() {
        String[] names = shortWeekDays
                ? new String[]{"日", "一", "二", "三", "四", "五", "六"}
                : new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        for (int i = 0; i < 7; i++) {
            weekDayViews[i].setText(names[i]);
        }
    }

    private void drawDays() {
        monthText.setText(monthFormat.format(currentCalendar.getTime()));
        Calendar first = (Calendar) currentCalendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday-first offset: DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on a
        // Wednesday (4) gives 3 and the grid begins three days earlier.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        Calendar day = (Calendar) first.clone();
        day.add(Calendar.DAY_OF_MONTH, -offset);
        // Today is read again on every draw, so the highlight moves to the new date on the next
        // redraw.
        String todayKey = keyFormat.format(Calendar.getInstance().getTime());
        // 42 cells cover any month; the largest case, a 31-day month starting on a Saturday, needs
        // 6 + 31 = 37.
        for (int i = 0; i < 42; i++) {
            dayDates[i] = (Calendar) day.clone();
            TextView tv = dayViews[i];
            tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            boolean inMonth = day.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH);
            String key = keyFormat.format(day.getTime());
            // Days outside the shown month never show marks, even when their key has one.
            Integer mark = inMonth ? marks.get(key) : null;
            int color = inMonth ? COLOR_TEXT : COLOR_OTHER;
            // Colour precedence from lowest to highest: normal or other-month grey, then today
            // blue, then the mark colour, then white text on a filled circle when selected.
            if (inMonth && markToday && key.equals(todayKey)) {
                color = COLOR_TODAY;
            }
            GradientDrawable background = null;
            if (mark != null) {
                background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setStroke(dp(1), mark == MARK_UNPAID ? COLOR_UNPAID : COLOR_PAID);
                color = mark == MARK_UNPAID ? COLOR_UNPAID : COLOR_PAID;
            }
            if (inMonth && key.equals(selectedKey)) {
                if (background == null) {
                    background = new GradientDrawable();
                    background.setShape(GradientDrawable.OVAL);
                }
                // The selected fill is orange for an unpaid mark and blue otherwise, paid days
                // included, whose grey outline stays.
                background.setColor(mark != null && mark == MARK_UNPAID ? COLOR_UNPAID : COLOR_TODAY);
                color = Color.WHITE;
            }
            tv.setBackgroundDrawable(background);
            tv.setTextColor(color);
            // Today is bolded even when markToday turns off its colour.
            tv.setTypeface(null, inMonth && key.equals(todayKey) ? Typeface.BOLD : Typeface.NORMAL);
            // Disabled cells do not perform clicks.
            tv.setEnabled(inMonth);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
