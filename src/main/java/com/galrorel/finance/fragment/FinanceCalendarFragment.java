/*
 * Date picker fragment: initData reads a list of work-day strings from the arguments, hands it to
 * the day picker with this fragment as callback, and sizes the container to a fraction of screen
 * height. A picked day is formatted and sent to the host activity's DateSelectListener, after
 * which the host is asked to hide the calendar; the cancel button only hides it.
 */
package com.galrorel.finance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.finance.R;
import com.galrorel.finance.activity.ManageFinanceAdvanceQuitActivity;
import com.galrorel.finance.adapter.SimpleMonthAdapter;
import com.galrorel.finance.widget.DayPickerView;
import com.galrorel.finance.widget.MonthPickerCallback;

import java.util.ArrayList;

/**
 * <p>
 * 日历fragment.
 * </p>
 */

public class FinanceCalendarFragment extends BaseFragment implements MonthPickerCallback {
    @BindView(R.id.pickerView)
    DayPickerView dayPickerView;
    @BindView(R.id.rlCalendarFragmentView)
    RelativeLayout rlCalendarFragmentView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private ArrayList workDays;
    DateSelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_calendar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DateSelectListener, otherwise this cast throws
        // ClassCastException.
        listener = (DateSelectListener) getActivity();
    }

    @Override
    public int getMonthCount() {
        // Parses the first four characters of the last work-day entry as an integer, so entries
        // must start with four digits and the list must not be empty.
        return Integer.parseInt(workDays.get(workDays.size()-1).toString().substring(0, 4));
    }

    @Override
    public void onDayClick(int year, int month,int day) {
        // Adds one to the month before padding; for example month 8 and day 5 become 09 and 05,
        // giving year.09.05.
        month += 1;
        String monthStr = null;
        String dayStr = null;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }
        String date = year + "." + monthStr + "." + dayStr;
        listener.onDateSelected(date);
        ((ManageFinanceAdvanceQuitActivity) getActivity()).hideCalendar();
    }


    @Override
    public void setAdapterCallback(SimpleMonthAdapter.SelectionRange<SimpleMonthAdapter.DayDate> adapterCallback) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            workDays = bundle.getStringArrayList("workDayList");
        }
        dayPickerView.bindData(this, workDays);
        ViewGroup.LayoutParams params = rlCalendarFragmentView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // For example, an 1800-pixel screen gives a 1000-pixel calendar.
        params.height = (int) (ScreenUtils.getScreenHeight(context) / 1.8);
        rlCalendarFragmentView.setLayoutParams(params);
    }

    @OnClick(R.id.tvCancel)
    public void onClick() {
        ((ManageFinanceAdvanceQuitActivity) getActivity()).hideCalendar();
    }

    public interface DateSelectListener {
        void onDateSelected(String time);
    }
}
