/*
 * Repayment calendar screen: shows a month calendar with marks for paid and unpaid repayment days
 * and fills detail texts for a chosen day. initView positions the calendar on the intent's
 * returnDate and requests that month's data. Each month change clears the marks and requests the
 * new month. onDataLoaded stores the day list, marks its days, and shows returnDate's details
 * once, on the first non-empty load. Tapping a day builds a yyyyMMdd key that showDayDetail looks
 * up in the stored list. Screen start and stop are reported to the NBS monitor before the base
 * class runs.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.presenter.RepaymentCalendarPresenter;
import com.galrorel.account.model.CalendarDayListData;
import com.galrorel.account.model.CalendarDayListDoneData;
import com.galrorel.account.model.CalendarDayListWillData;
import com.galrorel.account.model.CalendarDayModel;
import com.galrorel.account.widget.calendar.RobotoCalendarView;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@NBSInstrumented
public class RepaymentActivity extends BaseActivity<RepaymentCalendarPresenter> implements RobotoCalendarView.RobotoCalendarListener, TraceFieldInterface {

    @BindView(R.id.robotoCalendarPicker)
    RobotoCalendarView robotoCalendarView;
    @BindView(R.id.tvInvestRepaymentMoneyInteger)
    TextView tvInvestRepaymentMoneyInteger;
    @BindView(R.id.monthText)
    TextView monthText;
    @BindView(R.id.tvSelectDay)
    TextView tvSelectDay;
    @BindView(R.id.tvAlreadyRepaymentNum)
    TextView tvAlreadyRepaymentNum;
    @BindView(R.id.tvTotalBenefit)
    TextView tvTotalBenefit;
    @BindView(R.id.tvWillRepaymentNum)
    TextView tvWillRepaymentNum;
    @BindView(R.id.tvInvestAlreadyRepaymentMoneyInteger)
    TextView tvInvestAlreadyRepaymentMoneyInteger;
    @BindView(R.id.tvInvestAlreadyYieldInteger)
    TextView tvInvestAlreadyYieldInteger;
    @BindView(R.id.tvWillExitTips)
    TextView tvWillExitTips;
    @BindView(R.id.tvDoneExitTips)
    TextView tvDoneExitTips;
    @BindView(R.id.VLine)
    View VLine;
    @BindView(R.id.llHaveRepayment)
    LinearLayout llHaveRepayment;
    @BindView(R.id.rlNoRepayment)
    RelativeLayout rlNoRepayment;

    private EventPresenter dbHelper;

    /**
     * Days of the most recently loaded month. Each entry's getDay() is read as yyyyMMdd. Null
     * until the first accepted response.
     */
    private ArrayList<CalendarDayListData> calendarDayList;

    private String currentMonth;
    private String returnDate;
    /**
     * Ensures returnDate's details are shown only after the first non-empty month load, not on
     * later month changes.
     */
    private boolean firstLoad = true;

    @Override
    public void initView() {
        dbHelper = new EventPresenter(this);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                dbHelper.saveEventAsync(RepaymentActivity.this, "click", "pageAccountInfo_btnComeBack");
                // Result code 25 is returned to the caller whenever the custom back action closes
                // this screen.
                setResult(25);
                RepaymentActivity.this.finish();

            }
        });
        setTitle(R.string.account_txt_repayment_calendar);
        robotoCalendarView.setRobotoCalendarListener(this);
        robotoCalendarView.setShortWeekDays(false);
        robotoCalendarView.setMarkToday(true);
        robotoCalendarView.initializeCalendar();

        returnDate = getIntent().getStringExtra("returnDate");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar cl = Calendar.getInstance();
        try {
            // A non-empty returnDate selects the repayment layout; an empty one shows the
            // no-repayment panel and leaves the calendar on today.
            if (!StringUtils.isEmpty(returnDate)) {
                llHaveRepayment.setVisibility(View.VISIBLE);
                rlNoRepayment.setVisibility(View.GONE);
                Date dF = format.parse(returnDate);
                cl.setTime(dF);
            } else {
                llHaveRepayment.setVisibility(View.GONE);
                rlNoRepayment.setVisibility(View.VISIBLE);

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        robotoCalendarView.setCalendar(cl);

        // monthText is read only after setCalendar, so the request uses whatever the view shows at
        // that point. The key is its first four characters plus the two after a one-character
        // separator, giving yyyyMM.
        currentMonth = monthText.getText().toString();
        getP().loadCalendarDay(currentMonth.substring(0, 4) + currentMonth.substring(5, 7));

    }

    @Override
    public void onDateSelected(Calendar date) {
        // Calendar.MONTH is 0-based, so 1 is added. MONTH below 9 means months 1 to 9, which need
        // a leading zero.
        int month = date.get(Calendar.MONTH) + 1;

        String day = null;
        if (date.get(Calendar.MONTH) < 9) {
            if (date.get(Calendar.DAY_OF_MONTH) < 10) {
                // Example: month 3, day 5 gives the year followed by "03" and "05", the same
                // yyyyMMdd form as getDay().
                day = date.get(Calendar.YEAR) + "0" + month + "0" + date.get(Calendar.DAY_OF_MONTH);
            } else {
                day = date.get(Calendar.YEAR) + "0" + month + date.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            if (date.get(Calendar.DAY_OF_MONTH) < 10) {
                day = "" + date.get(Calendar.YEAR) + month + "0" + date.get(Calendar.DAY_OF_MONTH);
            } else {
                day = "" + date.get(Calendar.YEAR) + month + date.get(Calendar.DAY_OF_MONTH);
            }
        }

        showDayDetail(day);


    }

    @Override
    public void onPrevMonthClick() {

        currentMonth = monthText.getText().toString();

        // Marks from the month being left are removed before the new month's data is requested and
        // marked.
        robotoCalendarView.clearMarks();

        getP().loadCalendarDay(currentMonth.substring(0, 4) + currentMonth.substring(5, 7));

    }

    @Override
    public void onNextMonthClick() {

        currentMonth = monthText.getText().toString();

        robotoCalendarView.clearMarks();

        getP().loadCalendarDay(currentMonth.substring(0, 4) + currentMonth.substring(5, 7));

    }

    /**
     * 标记还款日历
     */
    public void markRepaymentDays(ArrayList<CalendarDayListData> selectedList) {
        Calendar cl;

        for (int i = 0; i < selectedList.size(); i++) {
            cl = Calendar.getInstance();
            // getDay() is split as yyyyMMdd; a shorter or non-numeric string throws here.
            cl.set(Calendar.YEAR, Integer.parseInt(selectedList.get(i).getDay().substring(0, 4)));
            cl.set(Calendar.MONTH, Integer.parseInt(selectedList.get(i).getDay().substring(4, 6)) - 1);
            cl.set(Calendar.DAY_OF_MONTH, Integer.parseInt(selectedList.get(i).getDay().substring(6)));

            if (selectedList != null) {
                String is_repaied = selectedList.get(i).getIs_repaied();

                if(!StringUtils.isEmpty(is_repaied)){
                    // "0" marks an unpaid day. Any other non-empty value marks a paid day, and an
                    // empty value leaves the day unmarked.
                    if (is_repaied.equals("0")) {
                        //待还款
                        robotoCalendarView.markUnpaidDay(cl);
                    } else {
                        //已还款
                        robotoCalendarView.markPaidDay(cl);
                    }
                }

            }
        }

    }

    /**
     * 根据具体日期显示该天的还款详情
     */
    private void showDayDetail(String day) {
        // Only an exact string match with getDay() shows details. An empty field keeps the text
        // from the previously shown day.
        if (calendarDayList != null) {

            for (int i = 0; i < calendarDayList.size(); i++) {
                if (day.equals(calendarDayList.get(i).getDay())) {
                    CalendarDayListWillData calendarDayListWillData = calendarDayList.get(i).getWill();

                    //待还款
                    if (calendarDayListWillData != null) {
                        String willNum = calendarDayListWillData.getNum();
                        if(!StringUtils.isEmpty(willNum)) {
                            tvWillRepaymentNum.setText(willNum);
                        }

                        String willCapital = calendarDayListWillData.getCapital();
                        if(!StringUtils.isEmpty(willCapital)) {
                            tvInvestRepaymentMoneyInteger.setText(willCapital);
                        }

                        String willYield = calendarDayListWillData.getYield();
                        if(!StringUtils.isEmpty(willYield)) {
                            tvTotalBenefit.setText(willYield);
                        }


                        String willExitTips = calendarDayListWillData.getTotal_exit_tips();

                        // Exit tips and the divider line swap places: VLine is shown only when
                        // there is no tip text.
                        if (!StringUtils.isEmpty(willExitTips)) {
                            VLine.setVisibility(View.GONE);
                            tvWillExitTips.setVisibility(View.VISIBLE);

                            tvWillExitTips.setText(willExitTips);
                        } else {
                            tvWillExitTips.setVisibility(View.GONE);
                            VLine.setVisibility(View.VISIBLE);
                        }
                    }

                    CalendarDayListDoneData calendarDayListDoneData = calendarDayList.get(i).getDone();

                    //已还款
                    if (calendarDayListDoneData != null) {
                        String doneNum = calendarDayListDoneData.getNum();
                        if (!StringUtils.isEmpty(doneNum)) {
                            tvAlreadyRepaymentNum.setText(doneNum);
                        }

                        String doneCapital = calendarDayListDoneData.getCapital();

                        if (!StringUtils.isEmpty(doneCapital)) {
                            tvInvestAlreadyRepaymentMoneyInteger.setText(doneCapital);
                        }

                        String doneYield = calendarDayListDoneData.getYield();

                        if ((!StringUtils.isEmpty(doneYield))) {
                            tvInvestAlreadyYieldInteger.setText(doneYield);
                        }

                        String doneExitTips = calendarDayListDoneData.getTotal_exit_tips();

                        if (!StringUtils.isEmpty(doneExitTips)) {
                            tvDoneExitTips.setVisibility(View.VISIBLE);
                            tvDoneExitTips.setText(doneExitTips);
                        } else {
                            tvDoneExitTips.setVisibility(View.GONE);
                        }

                    }

                    String selectedDay = calendarDayList.get(i).getDay();

                    String selectedMonthTemp = selectedDay.substring(4, 6);
                    // Drops the month's leading zero for display. Example: "...0305" gives
                    // "3月05日", because the day part keeps its zero.
                    String selectedMonth = Integer.parseInt(selectedMonthTemp) < 10 ? selectedDay.substring(5, 6) : selectedDay.substring(4, 6);

                    if (!StringUtils.isEmpty(selectedDay)) {
                        tvSelectDay.setText(selectedMonth + "月" + selectedDay.substring(6) + "日");
                    }

                }
            }
        }

    }

    public void onDataLoaded(CalendarDayModel calendarDayModel) {

        if (calendarDayModel != null) {
            // Only a response whose getBoolen() is "1" and that has data is used; any other
            // response leaves the previous list and marks in place.
            if ("1".equals(calendarDayModel.getBoolen()) && calendarDayModel.getData() != null) {

                calendarDayList = calendarDayModel.getData().getList();

                // An empty list replaces calendarDayList but marks nothing and leaves dayDataList
                // and firstLoad unchanged.
                if (calendarDayList != null && calendarDayList.size() != 0) {

                    markRepaymentDays(calendarDayList);
                    if (firstLoad) {
                        if(!StringUtils.isEmpty(returnDate)) {
                            showDayDetail(returnDate);
                        }

                        firstLoad = false;

                    }
                    // The calendar view gets the same list object that showDayDetail searches.
                    robotoCalendarView.dayDataList = calendarDayList;

                }
            }
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    public RepaymentCalendarPresenter newP() {
        return new RepaymentCalendarPresenter();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
