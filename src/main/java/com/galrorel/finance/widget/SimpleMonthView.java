/*
 * A month grid for a date picker: setMonthParams fixes the month, year, selection range and layout
 * numbers, then onDraw paints the month title, a row of weekday labels and the day numbers placed
 * by weekday column. Day text colour comes from a chain of checks in drawDays. Today, work days
 * from setWorkDayList, range endpoints, days inside a range that may run backwards or across
 * months and years, and disabled past days each override the colour set before. A released touch
 * is mapped back to a day by getDayAt and forwarded to OnDayClickListener. drawDays reads arrDay,
 * so setWorkDayList must supply a list before the first draw, and mWidth comes only from
 * onSizeChanged.
 */
package com.galrorel.finance.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;

import com.galrorel.finance.R;
import com.galrorel.finance.adapter.SimpleMonthAdapter;

import java.security.InvalidParameterException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class SimpleMonthView extends View {

    public interface OnDayClickListener {
        public void onDayClick(SimpleMonthView simpleMonthView, SimpleMonthAdapter.DayDate day);
    }

    /**
     * Starting rowHeight, replaced in the constructor.
     */
    protected static int DEFAULT_HEIGHT = 32;
    protected static final int DEFAULT_NUM_ROWS = 6;

    /**
     * Floor for a row height passed to setMonthParams under the height key.
     */
    protected static int MIN_HEIGHT = 10;

    protected int mPadding = 0;

    /**
     * This and the other static sizes are set by every constructor, so the most recently built
     * view's values apply to all instances.
     */
    protected static int selectedRadius;

    private String mDayOfWeekTypeface;
    private String mMonthTitleTypeface;

    protected Boolean mDrawRoundRect;

    protected static int dayTextSize;

    protected static int dayNameTextSize;

    protected static int headerHeight;

    protected static int monthTextSize;

    protected Paint mMonthTitlePaint;

    protected Paint mSelectedTextPaint;

    protected Paint mSelectedBgPaint;

    protected Paint mDayNamePaint;

    protected Paint mDayPaint;

    private final StringBuilder mStringBuilder;

    protected int mMonth;

    protected boolean mHasToday = false;

    /**
     * -1 in any selection field means no value; range colouring needs both the begin and last day
     * set.
     */
    protected int mSelectedBeginDay = -1;

    protected int mSelectedLastDay = -1;

    protected int mSelectedBeginMonth = -1;

    protected int mSelectedBeginYear = -1;

    protected int mSelectedLastYear = -1;

    protected int mSelectedLastMonth = -1;

    /**
     * Day of month that is today in the shown month, or -1; mHasToday says whether it is set.
     */
    protected int mToday = -1;

    /**
     * First column's weekday as a Calendar.DAY_OF_WEEK number, where 1 is Sunday; setMonthParams
     * replaces it.
     */
    protected int mWeekStart = 1;

    protected int mNumDays = 7;

    /**
     * Days in the displayed month once setMonthParams has run.
     */
    protected int mNumCells = mNumDays;

    /**
     * Calendar.DAY_OF_WEEK of the 1st of the shown month.
     */
    private int mDayOfWeekStart = 0;

    protected int mYear;

    /**
     * Set to the current time once, in the constructor; every today and past-day check compares
     * against this moment.
     */
    final Time today;

    private final Calendar mCalendar;

    private final Calendar mDayLabelCalendar;

    private final Boolean isPrevDayEnabled;

    private int mNumRows = DEFAULT_NUM_ROWS;

    private DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols();

    protected int mWidth;

    protected int mCurrentDayTextColor;

    protected int mMonthTitleTextColor;

    protected int mSelectedDayBgColor;

    protected int mPreviousDayColor;

    protected int mSelectedDayTextColor;

    protected int mNormalDayTextColor;

    protected int mDayTextColor;

    private OnDayClickListener mOnDayClickListener;

    protected boolean isBeforeToday = false;

    private String day;

    protected int rowHeight = DEFAULT_HEIGHT;

    private ArrayList arrDay;

    private ArrayList arrList = new ArrayList();

    protected Boolean singleSelectionOnly;

    /**
     * Reads colours, sizes and flags from the picker's styled attributes with resource defaults,
     * then builds the paints last because they use those values. rowHeight is the calendar height
     * minus the header, split over six rows: 400 px with a 100 px header gives 50 px rows.
     */
    public SimpleMonthView(Context context, TypedArray typedArray) {
        super(context);

        Resources res = context.getResources();
        mDayLabelCalendar = Calendar.getInstance();
        mCalendar = Calendar.getInstance();
        today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        mDayOfWeekTypeface = res.getString(R.string.sans_serif);
        mMonthTitleTypeface = res.getString(R.string.sans_serif);

        mCurrentDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorCurrentDay,
                res.getColor(R.color.common_txt_black_one));
        mMonthTitleTextColor = typedArray.getColor(R.styleable.DayPickerView_colorMonthName,
                res.getColor(R.color.common_txt_gray_eight));
        mDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorDayName,
                res.getColor(R.color.common_txt_gray_eight));
        mNormalDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorNormalDay,
                res.getColor(R.color.common_txt_black_one));
        mPreviousDayColor = typedArray.getColor(R.styleable.DayPickerView_colorPreviousDay,
                res.getColor(R.color.common_txt_black_one));
        mSelectedDayBgColor = typedArray.getColor(R.styleable.DayPickerView_colorSelectedDayBackground,
                res.getColor(R.color.common_txt_blue_one));
        mSelectedDayTextColor = typedArray.getColor(R.styleable.DayPickerView_colorSelectedDayText,
                res.getColor(R.color.white));

        mDrawRoundRect = typedArray.getBoolean(R.styleable.DayPickerView_drawRoundRect, false);

        singleSelectionOnly = typedArray.getBoolean(R.styleable.DayPickerView_singleSelectionOnly, false);

        mStringBuilder = new StringBuilder(50);

        dayTextSize = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDay,
                res.getDimensionPixelSize(R.dimen.text_size_day));
        monthTextSize = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeMonth,
                res.getDimensionPixelSize(R.dimen.text_size_month));
        dayNameTextSize = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDayName,
                res.getDimensionPixelSize(R.dimen.text_size_day_name));

        headerHeight = typedArray.getDimensionPixelOffset(R.styleable.DayPickerView_headerMonthHeight,
                res.getDimensionPixelOffset(R.dimen.header_month_height));
        selectedRadius = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_selectedDayRadius,
                res.getDimensionPixelOffset(R.dimen.selected_day_radius));
        rowHeight = (typedArray.getDimensionPixelSize(R.styleable.DayPickerView_calendarHeight,
                res.getDimensionPixelOffset(R.dimen.calendar_height)) - headerHeight) / (mNumRows);

        isPrevDayEnabled = typedArray.getBoolean(R.styleable.DayPickerView_enablePreviousDay, true);
        initPaints();
    }

    /**
     * Leading blank cells plus the month's days, rounded up to whole weeks: offset 5 with 31 days
     * gives 36 cells, five full rows plus a partial one, so 6.
     */
    private int calculateNumRows() {
        int offset = findDayOffset();
        int dividend = (offset + mNumCells) / mNumDays;
        int remainder = (offset + mNumCells) % mNumDays;
        return (dividend + (remainder > 0 ? 1 : 0));
    }

    private void drawDayNames(Canvas canvas) {

        // Weekday labels sit half a label height above the header's bottom edge; each column is
        // centred at an odd multiple of half a column width, e.g. width 700 with no padding gives
        // half-width 50 and centres 50, 150, up to 650.
        int y = headerHeight - (dayNameTextSize / 2);
        int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);

        for (int i = 0; i < mNumDays; i++) {
            // Column i asks for weekday (i + mWeekStart) % 7, and the label is chosen by the
            // DAY_OF_WEEK read back from mDayLabelCalendar in a table whose slot 0 is empty.
            int calendarDay = (i + mWeekStart) % mNumDays;
            int x = (2 * i + 1) * dayWidthHalf + mPadding;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);
            canvas.drawText(
                    new String[] { "", "\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d" }[mDayLabelCalendar
                            .get(Calendar.DAY_OF_WEEK)].toUpperCase(Locale.getDefault()), x, y, mDayNamePaint);
        }
    }

    private void drawMonthTitle(Canvas canvas) {
        // Centred horizontally, with the baseline halfway down the header space above the weekday
        // labels and lowered by a third of the title size; the text is lowercased, then its first
        // letter capitalised.
        int x = (mWidth + 2 * mPadding) / 2;
        int y = (headerHeight - dayNameTextSize) / 2 + (monthTextSize / 3);
        StringBuilder stringBuilder = new StringBuilder(getMonthAndYearString().toLowerCase());
        stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));
        canvas.drawText(stringBuilder.toString(), x, y, mMonthTitlePaint);
    }

    /**
     * Blank cells before the 1st: the month's starting weekday minus the week start, wrapped by 7.
     * A month starting Wednesday (4) with weeks starting Sunday (1) gives 3; one starting Sunday
     * (1) with weeks starting Monday (2) gives 1 + 7 - 2 = 6.
     */
    private int findDayOffset() {
        return (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + mNumDays) : mDayOfWeekStart)
                - mWeekStart;
    }

    private String getMonthAndYearString() {
        mStringBuilder.setLength(0);
        long millis = mCalendar.getTimeInMillis();
        // Formats only month and year from mCalendar, which setMonthParams points at the 1st of
        // the shown month.
        return DateUtils.formatDateRange(getContext(), millis, millis, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * With previous days disabled, clicks on days before today in today's month are dropped; days
     * in earlier months still reach the listener.
     */
    private void dispatchDayClick(SimpleMonthAdapter.DayDate day) {
        if (mOnDayClickListener != null) {

            if (!isPrevDayEnabled && day.month == today.month && day.year == today.year
                    && day.day < today.monthDay) {
                return;
            }

            mOnDayClickListener.onDayClick(this, day);
        }
    }

    private boolean isToday(int day, Time compareTime) {
        if (mYear != compareTime.year) {
            return false;
        }
        if (mMonth != compareTime.month) {
            return false;
        }
        if (day != compareTime.monthDay) {
            return false;
        }
        return true;
    }

    /**
     * Compares the view's year and month plus day against compareTime: an earlier year, or an
     * earlier month of the same year, is before; otherwise only a matching month with a smaller
     * day counts.
     */
    private boolean isBeforeDay(int day, Time compareTime) {

        if (mYear < compareTime.year) {
            return true;
        }
        if (mYear == compareTime.year && mMonth < compareTime.month) {
            return true;
        }
        if (mMonth == compareTime.month && day < compareTime.monthDay) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pixels subtracted from each day's baseline in drawDays.
     */
    protected static int textBaselineOffset = 1;

    /**
     * Walks the days in order with j as the weekday column, starting at findDayOffset and moving
     * down one row each time j wraps at 7. The first baseline centres text in the first row below
     * the header: rowHeight 60, dayTextSize 20 and headerHeight 80 give 40 - 1 + 80 = 119.
     */
    protected void drawDays(Canvas canvas) {
        int y = ((rowHeight + dayTextSize) / 2) - textBaselineOffset + headerHeight;
        int dayWidthHalf = (mWidth - mPadding * 2) / (mNumDays * 2);
        int j = findDayOffset();
        arrList.clear();
        // work day entries are yyyyMMdd strings; collect the day part of those in this month
        for (int d = 0; d < arrDay.size(); d++) {
            // The month digits are 1-based while mMonth is 0-based, hence the - 1: an entry with
            // 03 as its month digits matches mMonth 2.
            if (Integer.parseInt(arrDay.get(d).toString().substring(4, 6)) - 1 == mMonth
                    && Integer.parseInt(arrDay.get(d).toString().substring(0, 4)) == mYear) {
                arrList.add(arrDay.get(d).toString().substring(6, 8));
            }
        }


        for (int day = 1; day <= mNumCells; day++) {
            int x = (2 * j + 1) * dayWidthHalf + mPadding;

            // Range endpoints get a filled circle, or a rounded square when mDrawRoundRect is set,
            // centred a third of the text size above the baseline so it surrounds the digits.
            if (mMonth == mSelectedBeginMonth && mSelectedBeginDay == day && mSelectedBeginYear == mYear
                    || mMonth == mSelectedLastMonth && mSelectedLastDay == day && mSelectedLastYear == mYear) {
                if (mDrawRoundRect) {
                    RectF oval1 = new RectF(x - selectedRadius, (y - dayTextSize / 3) - selectedRadius, x
                            + selectedRadius, (y - dayTextSize / 3) + selectedRadius);
                    canvas.drawRoundRect(oval1, 10, 10, mSelectedBgPaint);
                } else {
                    canvas.drawCircle(x, y - dayTextSize / 3, selectedRadius, mSelectedBgPaint);
                }
            }

            // Each later check overrides the colour set by the checks before it, so the order of
            // these blocks decides which look a day ends with.
            if (mHasToday && mToday == day) {
                mDayPaint.setColor(mCurrentDayTextColor);
                mDayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mDayPaint.setColor(mNormalDayTextColor);
                mDayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Zero-padded to match the two-digit day strings collected in arrList.
            if (day < 10) {
                this.day = "0" + day;
            } else {
                this.day = "" + day;
            }
            // Work days in this month use mNormalDayTextColor, all other days mDayTextColor.
            if (arrList.contains(this.day)) {
                mDayPaint.setColor(mNormalDayTextColor);
                mDayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {

                mDayPaint.setColor(mDayTextColor);
                mDayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Endpoints switch to the selected text colour so it shows over their background.
            if (mMonth == mSelectedBeginMonth && mSelectedBeginDay == day && mSelectedBeginYear == mYear
                    || mMonth == mSelectedLastMonth && mSelectedLastDay == day && mSelectedLastYear == mYear) {
                mDayPaint.setColor(mSelectedDayTextColor);
            }
            // A one-day selection, with begin equal to last, draws its text in the selected text
            // color over its circle.
            if (mSelectedBeginDay != -1 && mSelectedLastDay != -1
                    && mSelectedBeginYear == mSelectedLastYear && mSelectedBeginMonth == mSelectedLastMonth
                    && mSelectedBeginDay == mSelectedLastDay && day == mSelectedBeginDay
                    && mMonth == mSelectedBeginMonth && mYear == mSelectedBeginYear) {
                mDayPaint.setColor(mSelectedDayTextColor);
            }
            // Days strictly between the endpoints, with both in one year: inside one month in
            // either order, or after the begin day in the begin month and before the last day in
            // the last month, with the tests mirrored when the begin month is later. Such days use
            // mSelectedDayBgColor as their text colour.
            if (mSelectedBeginDay != -1 && mSelectedLastDay != -1
                    && mSelectedBeginYear == mSelectedLastYear && mSelectedBeginYear == mYear
                    && (mMonth == mSelectedBeginMonth && mSelectedLastMonth == mSelectedBeginMonth
                            && (mSelectedBeginDay < mSelectedLastDay && day > mSelectedBeginDay && day < mSelectedLastDay
                            || mSelectedBeginDay > mSelectedLastDay && day < mSelectedBeginDay && day > mSelectedLastDay)
                    || mSelectedBeginMonth < mSelectedLastMonth && mMonth == mSelectedBeginMonth && day > mSelectedBeginDay
                    || mSelectedBeginMonth < mSelectedLastMonth && mMonth == mSelectedLastMonth && day < mSelectedLastDay
                    || mSelectedBeginMonth > mSelectedLastMonth && mMonth == mSelectedBeginMonth && day < mSelectedBeginDay
                    || mSelectedBeginMonth > mSelectedLastMonth && mMonth == mSelectedLastMonth && day > mSelectedLastDay)) {
                mDayPaint.setColor(mSelectedDayBgColor);
            }
            // Endpoints in different years: the part of each endpoint month inside the range, with
            // the year comparison telling which side of the endpoint day that is.
            if (mSelectedBeginDay != -1
                    && mSelectedLastDay != -1
                    && mSelectedBeginYear != mSelectedLastYear
                    && (mSelectedBeginYear == mYear && mMonth == mSelectedBeginMonth || mSelectedLastYear == mYear
                            && mMonth == mSelectedLastMonth)
                    && (mSelectedBeginYear > mSelectedLastYear && mYear == mSelectedBeginYear && mMonth == mSelectedBeginMonth
                            && day < mSelectedBeginDay || mSelectedBeginYear > mSelectedLastYear
                            && mYear == mSelectedLastYear && mMonth == mSelectedLastMonth && day > mSelectedLastDay
                            || mSelectedBeginYear < mSelectedLastYear && mYear == mSelectedBeginYear && mMonth == mSelectedBeginMonth
                            && day > mSelectedBeginDay || mSelectedBeginYear < mSelectedLastYear
                            && mYear == mSelectedLastYear && mMonth == mSelectedLastMonth && day < mSelectedLastDay)) {
                mDayPaint.setColor(mSelectedDayBgColor);
            }
            // Whole months strictly between the endpoint months of a same-year range are coloured
            // entirely, in either direction.
            if (mSelectedBeginDay != -1
                    && mSelectedLastDay != -1
                    && mSelectedBeginYear == mSelectedLastYear
                    && mYear == mSelectedBeginYear
                    && (mMonth > mSelectedBeginMonth && mMonth < mSelectedLastMonth
                            && mSelectedBeginMonth < mSelectedLastMonth || mMonth < mSelectedBeginMonth
                            && mMonth > mSelectedLastMonth && mSelectedBeginMonth > mSelectedLastMonth)) {
                mDayPaint.setColor(mSelectedDayBgColor);
            }
            // Across years: months after the earlier endpoint's month in its year, and months
            // before the later endpoint's month in its year, whichever of begin or last is
            // earlier.
            if (mSelectedBeginDay != -1
                    && mSelectedLastDay != -1
                    && mSelectedBeginYear != mSelectedLastYear
                    && (mSelectedBeginYear < mSelectedLastYear
                            && (mMonth > mSelectedBeginMonth && mYear == mSelectedBeginYear
                            || mMonth < mSelectedLastMonth && mYear == mSelectedLastYear)
                    || mSelectedBeginYear > mSelectedLastYear
                            && (mMonth < mSelectedBeginMonth && mYear == mSelectedBeginYear
                            || mMonth > mSelectedLastMonth && mYear == mSelectedLastYear))) {
                mDayPaint.setColor(mSelectedDayBgColor);
            }

            // Runs last, so disabled past days of today's month show mPreviousDayColor in italics
            // even inside a selection.
            if (!isPrevDayEnabled && isBeforeDay(day, today) && today.month == mMonth && today.year == mYear) {
                mDayPaint.setColor(mPreviousDayColor);
                mDayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }
            canvas.drawText(String.format("%d", day), x, y, mDayPaint);
            j++;
            // After the last column, wrap to column 0 of the next row.
            if (j == mNumDays) {
                j = 0;
                y += rowHeight;
            }
        }
    }

    /**
     * Inverts the grid layout: row from y below the header, column from x across the padded width,
     * then day = column - offset + 1 + 7*row. With offset 3, row 1 and column 2 that gives 7.
     * Points in the side padding, and cells before the 1st or past MonthUtils.daysInMonth, give
     * null.
     */
    public SimpleMonthAdapter.DayDate getDayAt(float x, float y) {
        if ((x < mPadding) || (x > (mWidth - mPadding))) {
            return null;
        }

        int row = (int) (y - headerHeight) / rowHeight;
        int column = (int) ((x - mPadding) * mNumDays / (mWidth - mPadding - mPadding));
        int day = column - findDayOffset() + 1 + row * mNumDays;
        if (mMonth <= 11 && mMonth >= 0 && MonthUtils.daysInMonth(mMonth, mYear) >= day && day >= 1) {
            return new SimpleMonthAdapter.DayDate(mYear, mMonth, day);
        }
        return null;
    }

    /**
     * mDayPaint gets its colour and typeface per day in drawDays; the other paints take theirs
     * here from fields the constructor has already set.
     */
    protected void initPaints() {
        mMonthTitlePaint = new Paint();
        mMonthTitlePaint.setFakeBoldText(true);
        mMonthTitlePaint.setAntiAlias(true);
        mMonthTitlePaint.setTextSize(monthTextSize);
        mMonthTitlePaint.setColor(mMonthTitleTextColor);
        mMonthTitlePaint.setTextAlign(Align.CENTER);
        mMonthTitlePaint.setStyle(Style.FILL);

        mSelectedTextPaint = new Paint();
        mSelectedTextPaint.setFakeBoldText(true);
        mSelectedTextPaint.setAntiAlias(true);
        mSelectedTextPaint.setColor(mSelectedDayTextColor);
        mSelectedTextPaint.setTextAlign(Align.CENTER);
        mSelectedTextPaint.setStyle(Style.FILL);

        mSelectedBgPaint = new Paint();
        mSelectedBgPaint.setFakeBoldText(true);
        mSelectedBgPaint.setAntiAlias(true);
        mSelectedBgPaint.setColor(mSelectedDayBgColor);
        mSelectedBgPaint.setTextAlign(Align.CENTER);
        mSelectedBgPaint.setStyle(Style.FILL);
        // Forces the selection fill opaque whatever alpha mSelectedDayBgColor carries.
        mSelectedBgPaint.setAlpha(255);

        mDayNamePaint = new Paint();
        mDayNamePaint.setAntiAlias(true);

        mDayNamePaint.setTextSize(dayNameTextSize);
        mDayNamePaint.setColor(mDayTextColor);
        mDayNamePaint.setTypeface(Typeface.create(mDayOfWeekTypeface, Typeface.NORMAL));
        mDayNamePaint.setStyle(Style.FILL);
        mDayNamePaint.setTextAlign(Align.CENTER);
        mDayNamePaint.setFakeBoldText(true);

        mDayPaint = new Paint();
        mDayPaint.setAntiAlias(true);
        mDayPaint.setTextSize(dayTextSize);
        mDayPaint.setStyle(Style.FILL);
        mDayPaint.setTextAlign(Align.CENTER);
        mDayPaint.setFakeBoldText(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMonthTitle(canvas);
        drawDayNames(canvas);
        drawDays(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the parent's spec as given; height is the header plus mNumRows rows,
        // so it follows calculateNumRows after setMonthParams.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * mNumRows + headerHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // mWidth drives every column position and stays 0 until the first size change.
        mWidth = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP selects a day; returning true for every event keeps the rest of the
        // gesture coming here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                SimpleMonthAdapter.DayDate date = getDayAt(event.getX(), event.getY());
                if (date != null) {
                    dispatchDayClick(date);
                }
                break;
        }
        return true;
    }

    /**
     * Back to six rows until the next setMonthParams recomputes the count.
     */
    public void resetRows() {
        mNumRows = DEFAULT_NUM_ROWS;
        requestLayout();
    }

    public boolean isSingleSelectionOnly() {
        return singleSelectionOnly;
    }

    /**
     * The list is kept by reference, and drawDays re-reads it on every draw.
     */
    public void setWorkDayList(ArrayList workDays) {
        arrDay = workDays;
    }

    public void setMonthParams(HashMap<String, Integer> params) {
        // Throws only when both keys are absent; if just one is missing, unboxing the null from
        // get at the assignments below throws NullPointerException.
        if (!params.containsKey("month") && !params.containsKey("year")) {
            throw new InvalidParameterException("You must specify month and year for this view");
        }
        // The whole map is kept as the view's tag.
        setTag(params);
        if (params.containsKey("height")) {
            rowHeight = params.get("height");
            if (rowHeight < MIN_HEIGHT) {
                rowHeight = MIN_HEIGHT;
            }
        }
        // Selection keys absent from this map leave the previous values in place, so a reused view
        // keeps old endpoints unless the caller passes them again.
        if (params.containsKey("selected_begin_day")) {
            mSelectedBeginDay = params.get("selected_begin_day");
        }
        if (params.containsKey("selected_last_day")) {
            mSelectedLastDay = params.get("selected_last_day");
        }
        if (params.containsKey("selected_begin_month")) {
            mSelectedBeginMonth = params.get("selected_begin_month");
        }
        if (params.containsKey("selected_last_month")) {
            mSelectedLastMonth = params.get("selected_last_month");
        }
        if (params.containsKey("selected_begin_year")) {
            mSelectedBeginYear = params.get("selected_begin_year");
        }
        if (params.containsKey("selected_last_year")) {
            mSelectedLastYear = params.get("selected_last_year");
        }

        mMonth = params.get("month");
        mYear = params.get("year");

        mHasToday = false;
        mToday = -1;

        // Moves mCalendar to the 1st of the displayed month so the title and mDayOfWeekStart refer
        // to that month.
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);
        // Without week_start, the first column follows the Calendar's locale week start.
        if (params.containsKey("week_start")) {
            mWeekStart = params.get("week_start");
        } else {
            mWeekStart = mCalendar.getFirstDayOfWeek();
        }

        mNumCells = MonthUtils.daysInMonth(mMonth, mYear);
        // Finds which day, if any, is today; isBeforeToday ends up holding the result for the
        // month's last day.
        for (int i = 0; i < mNumCells; i++) {
            final int day = i + 1;
            if (isToday(day, today)) {
                mHasToday = true;
                mToday = day;
            }
            isBeforeToday = isBeforeDay(day, today);
        }
        // The row count depends on mWeekStart and mDayOfWeekStart, so it must come after both are
        // set.
        mNumRows = calculateNumRows();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        mOnDayClickListener = listener;
    }
}
