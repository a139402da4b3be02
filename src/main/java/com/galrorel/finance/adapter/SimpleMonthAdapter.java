/*
 * Drives a RecyclerView of month calendars in which only listed work days can be picked. Each
 * position maps to a month counted from firstMonth of the current year, and bindMonthView hands
 * that month, the selection bounds and the work-day list to a SimpleMonthView. Day clicks come
 * back through onDayClick, are checked against workDays, reported to the MonthPickerCallback and
 * folded into a begin/end SelectionRange, after which every month is rebound.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.MonthPickerCallback;
import com.galrorel.finance.widget.SimpleMonthView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * An adapter for a list of {@link SimpleMonthView} items.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> implements SimpleMonthView.OnDayClickListener {
	private final Context context;
	private final MonthPickerCallback listener;
	@SuppressWarnings("deprecation")
	private final TypedArray styleAttributes;

	private final Integer firstMonth;
	private final Integer lastMonth;

	private final Calendar calendar;

	@SuppressWarnings("unchecked")
	private final SelectionRange<DayDate> selection;
	private int selectedMonth;
	private int selectedDay;
	private String selectedKey;

	/**
	 * selectDay matches entries against a String key, so only String entries can be selected.
	 */
	private ArrayList workDays;

	/**
	 * Two-digit month text of the first and last work day; null when there are no work days.
	 */
	private String firstWorkMonth;
	private String lastWorkMonth;

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		bindMonthView(holder, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createMonthViewHolder(parent, viewType);
	}

	@SuppressWarnings("deprecation")
	public SimpleMonthAdapter(Context context, MonthPickerCallback listener,
	                          TypedArray styleAttributes, ArrayList workDays) {
		super();

		this.styleAttributes = styleAttributes;
		calendar = Calendar.getInstance();
		this.workDays = workDays;

		// Work days are keys of the form yyyyMMdd
		if (workDays != null && !workDays.isEmpty()) {
			firstWorkMonth = workDays.get(0).toString().substring(4, 6);
			lastWorkMonth = workDays.get(workDays.size() - 1).toString().substring(4, 6);
		}

		// Without a styled value the first work month minus one is used, e.g. digits "03" give 2,
		// Calendar's zero-based March; with no work days the range is January to December.
		firstMonth = styleAttributes.getInt(R.styleable.DayPickerView_firstMonth, firstWorkMonth == null ? Calendar.JANUARY : (Integer
				.parseInt
				(firstWorkMonth) - 1));
		lastMonth = styleAttributes.getInt(R.styleable.DayPickerView_lastMonth, lastWorkMonth == null ? Calendar.DECEMBER : Integer.parseInt(lastWorkMonth) - 1);
		selection = new SelectionRange<DayDate>();

		this.context = context;
		this.listener = listener;
		// Runs last because selecting today calls the listener and reads workDays and selection,
		// which must already be assigned.
		selectToday();
	}

	public ViewHolder createMonthViewHolder(ViewGroup parent, int viewType) {
		final SimpleMonthView v = new SimpleMonthView(context, styleAttributes);

		final ViewHolder vh = new ViewHolder(v, this);

		return vh;
	}

	@SuppressWarnings("deprecation")
	public void bindMonthView(ViewHolder holder, int position) {


		final SimpleMonthView monthView = holder.monthView;
		final HashMap<String, Integer> drawingParams = new HashMap<String, Integer>();

		// Position 3 with firstMonth 10 gives month (3 + 10) % 12 = 1 and year current + 0 + 13 /
		// 12, so February of next year.
		int month = (position % 12 + firstMonth) % 12;
		int year = position / 12 + calendar.get(Calendar.YEAR) + (firstMonth + position % 12) / 12;

		// -1 marks an absent bound for the month view.
		int selectedBeginDay = -1;
		int selectedBeginMonth = -1;
		int selectedBeginYear = -1;

		int selectedLastDay = -1;
		int selectedLastMonth = -1;
		int selectedLastYear = -1;

		if (selection.getBegin() != null) {
			selectedBeginDay = selection.getBegin().day;
			selectedBeginMonth = selection.getBegin().month;
			selectedBeginYear = selection.getBegin().year;
		}

		if (selection.getEnd() != null) {
			selectedLastDay = selection.getEnd().day;
			selectedLastMonth = selection.getEnd().month;
			selectedLastYear = selection.getEnd().year;
		}

		monthView.resetRows();

		drawingParams.put("selected_begin_year", selectedBeginYear);
		drawingParams.put("selected_last_year", selectedLastYear);
		drawingParams.put("selected_begin_month", selectedBeginMonth);
		drawingParams.put("selected_last_month", selectedLastMonth);
		drawingParams.put("selected_begin_day", selectedBeginDay);
		drawingParams.put("selected_last_day", selectedLastDay);
		drawingParams.put("year", year);
		drawingParams.put("month", month);
		drawingParams.put("week_start", calendar.getFirstDayOfWeek());

		// 集合参数
		monthView.setMonthParams(drawingParams);
		monthView.setWorkDayList(workDays);
		monthView.invalidate();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		// Counts whole years from now through listener.getMonthCount() at twelve months each, then
		// drops the months before firstMonth and after lastMonth; with getMonthCount equal to this
		// year, firstMonth 2 and lastMonth 9 this gives 12 - 2 - 2 = 8.
		int itemCount = (listener.getMonthCount() - calendar.get(Calendar.YEAR) + 1) * 12;

		if (firstMonth != -1) {
			itemCount -= firstMonth;
		}

		if (lastMonth != -1) {
			itemCount -= 12 - (lastMonth) - 1;
		}

		return itemCount;
	}

	protected void selectToday() {
		// Today is preselected only when the style asks for it, and even then only if it is a work
		// day.
		if (styleAttributes.getBoolean(R.styleable.DayPickerView_currentDaySelected, false)) {
			final DayDate currentCalendar = new DayDate(System.currentTimeMillis());
			selectDay(currentCalendar, false);
		}

	}

	@Override
	public void onDayClick(SimpleMonthView view, DayDate day) {
		if (day != null) {
			selectDay(day, view.isSingleSelectionOnly());
		}
	}

	protected void selectDay(DayDate day, boolean isSingleSelectionOnly) {

		// DayDate months are zero-based, so one is added before zero-padding; month 2 and day 7
		// build the year followed by "03" and "07".
		selectedMonth = ( day.month + 1);
		selectedDay = day.day;

		String selectMonth = selectedMonth < 10 ? "0" + selectedMonth : "" + selectedMonth;
		String selectDay = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
		selectedKey = day.year + selectMonth + selectDay;

		// Only work days can be selected
		if (workDays != null && workDays.contains(selectedKey)) {
			// The clicked day is reported before the range is updated.
			listener.onDayClick(day.year,day.month,day.day);
			updateSelection(day, isSingleSelectionOnly);
		}
	}

	public void updateSelection(DayDate day, boolean singleSelectionOnly) {
		// With a begin and no end, a click in range mode closes the range; a click after a
		// finished range starts a new one; otherwise, including single-selection mode, the click
		// just replaces begin.
		if (selection.getBegin() != null && selection.getEnd() == null && !singleSelectionOnly) {
			selection.setEnd(day);
			if (selection.getBegin().month < day.month) {
				// Months strictly between begin and end are also reported, using begin's year and
				// day; begin month 2 and end month 5 report months 3 and 4. Only month numbers are
				// compared.
				for (int i = 1; i < (day.month - selection.getBegin().month); i++) {
					listener.onDayClick(selection.getBegin().year,selection.getBegin().month + i,selection.getBegin().day);
				}
			}
			listener.setAdapterCallback(selection);
		} else if (selection.getEnd() != null) {
			selection.setBegin(day);
			selection.setEnd(null);
		} else {
			selection.setBegin(day);
		}
		// Rebinds every month so the new bounds are drawn.
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	public SelectionRange<DayDate> getSelection() {
		return selection;
	}

	/**
	 * Generic begin/end pair; updateSelection never sets an end without a begin.
	 */
	public static class SelectionRange<K> implements Serializable {

		private static final long serialVersionUID = 3942549765282708376L;

		private K begin;
		private K end;

		public K getBegin() {
			return begin;
		}

		public void setBegin(K begin) {
			this.begin = begin;
		}

		public K getEnd() {
			return end;
		}

		public void setEnd(K end) {
			this.end = end;
		}

	}

	/**
	 * Month is zero-based when filled from a time, as Calendar.MONTH is; setDate stores the values
	 * unchanged.
	 */
	public static class DayDate implements Serializable {

		private static final long serialVersionUID = -5456695978688356202L;

		/**
		 * Created only on the time-based path and used just to split a time into fields.
		 */
		private Calendar calendar;
		public int year;
		public int month;
		public int day;

		public DayDate() {
			setTimeMillis(System.currentTimeMillis());
		}

		public DayDate(int year, int month, int day) {
			setDate(year, month, day);
		}

		public DayDate(long timeMillis) {
			setTimeMillis(timeMillis);
		}

		private void setTimeMillis(long timeMillis) {
			if (calendar == null) {
				calendar = Calendar.getInstance();
			}
			calendar.setTimeInMillis(timeMillis);
			month = calendar.get(Calendar.MONTH);
			year = calendar.get(Calendar.YEAR);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}

		public void setDate(int year, int month, int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();

			builder.append("{ year: ").append(year);
			builder.append(", month: ").append(month);
			builder.append(", day: ").append(day);
			builder.append(" }");

			return builder.toString();
		}

	}

	/**
	 * Inner class so the constructor can read the adapter's context for the background colour;
	 * createMonthViewHolder passes the adapter itself as the click listener.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		final SimpleMonthView monthView;

		public ViewHolder(View itemView, SimpleMonthView.OnDayClickListener listener) {
			super(itemView);

			monthView = (SimpleMonthView) itemView;
			monthView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));
			monthView.setClickable(true);
			monthView.setOnDayClickListener(listener);
			monthView.setBackgroundColor(context.getResources().getColor(R.color.white));

		}
	}
}
