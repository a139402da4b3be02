/*
 * Runs the early-exit screen for one investment order, whose id comes from the "xoid" intent
 * extra. Each load asks the presenter for a quote, either with an empty date for the default exit
 * or with a date picked in a calendar fragment, and showAdvanceQuitData copies the reply into the
 * labels. Confirming submits the quit request through the presenter. handlePayPasswordCheck then
 * either reminds the user to set a pay password or opens the pay-password popup, whose callbacks
 * feed the presenter until onPayResult moves on to the result screen. The switch, dateSelected,
 * calendarShowing and mainPage together decide which panel is visible and what Back does.
 */
package com.galrorel.finance.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.callback.FinancePayCallback;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.NewSwitchButton;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.DualListener;
import com.galrorel.finance.callback.ProjectCallback;
import com.galrorel.finance.fragment.FinanceCalendarFragment;
import com.galrorel.finance.model.AdvanceQuitModel;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.presenter.ManageFinanceAdvanceQuitPresenter;
import com.galrorel.finance.widget.ppwindow.PayPasswordPopupWindow;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;

/**
 * Implements several listener interfaces so this one object can serve clicks, the popup, the
 * calendar fragment and the tracing agent; the lifecycle overrides at the end report to that
 * agent.
 */
@NBSInstrumented
public class ManageFinanceAdvanceQuitActivity extends BaseActivity<ManageFinanceAdvanceQuitPresenter> implements View.OnClickListener, FinancePayCallback, ProjectCallback, DualListener, FinanceCalendarFragment.DateSelectListener, TraceFieldInterface {
    // main layout
    @BindView(R.id.nsbUseReward)
    NewSwitchButton nsbUseReward;
    @BindView(R.id.rlOrderQuitDate)
    RelativeLayout rlOrderQuitDate;// 选择赎回时间
    @BindView(R.id.vDottedLine1)
    View vDottedLine1;// 点线
    @BindView(R.id.llOrderQuit)
    LinearLayout llOrderQuit;
    @BindView(R.id.svContent)
    ScrollView svContent;// 页面主ScrollView
    @BindView(R.id.tvDeductRewardTitle)
    TextView tvDeductRewardTitle;
    @BindView(R.id.rlDeductReward)
    RelativeLayout rlDeductReward;
    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;//底部层
    @BindView(R.id.llCloseDeductReward)
    LinearLayout llCloseDeductReward;//关闭扣费说明
    // calendar fragment
    @BindView(R.id.flCalendarBackground)
    FrameLayout flCalendarBackground;
    @BindView(R.id.flCalendarFragment)
    FrameLayout flCalendarFragment;
    // labels
    @BindView(R.id.tvOrderQuitDate)
    TextView tvOrderQuitDate;
    @BindView(R.id.tvEntrustDate)
    TextView tvEntrustDate;
    @BindView(R.id.tvAppointDate)
    TextView tvAppointDate;
    @BindView(R.id.tvApplyMoneyCondition)
    TextView tvApplyMoneyCondition;
    @BindView(R.id.tvEntrustMoney)
    TextView tvEntrustMoney;
    @BindView(R.id.tvPrinciple)
    TextView tvPrinciple;
    @BindView(R.id.tvQuitMoney)
    TextView tvQuitMoney;
    @BindView(R.id.tvExpectProfit)
    TextView tvExpectProfit;
    @BindView(R.id.tvAdvanceQuitCharge)
    TextView tvAdvanceQuitCharge;
    @BindView(R.id.rlDeductRewardInfo)
    RelativeLayout rlDeductRewardInfo;
    @BindView(R.id.tvDeductReward)
    TextView tvDeductReward;
    @BindView(R.id.tvExpectArriveDate)
    TextView tvExpectArriveDate;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.vDeductRewardLine)
    View vDeductRewardLine;
    @BindView(R.id.rlConfirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.rlAdvanceQuitCharge)
    RelativeLayout rlAdvanceQuitCharge;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.tvAdvanceQuitChargeLabel)
    TextView tvAdvanceQuitChargeLabel;
    /**
     * Read once in initView; when it is null or empty, neither the quit request nor the password
     * popup is started.
     */
    private String orderId;
    /**
     * Picked date with its dots removed; it survives turning the switch off, but onResume only
     * sends it while the switch is checked.
     */
    private String quitDate;
    /**
     * Created on the first showCalendar and afterwards only shown or hidden, so its workday list
     * argument is whatever was cached at that first call.
     */
    private FinanceCalendarFragment calendarFragment;
    /**
     * Set to this class name and passed with "pwd" to the shared dialog popup when the
     * pay-password reminder is shown.
     */
    private String dialogTag = "";
    /**
     * Read only by hideCalendar: true makes it uncheck the switch, false makes it check it.
     * Flipping the switch sets it true, so closing the calendar without a pick turns dated exit
     * back off; a pick or a tap on the date row sets it false, so closing keeps the switch on.
     */
    private boolean dateSelected;
    /**
     * False while the deduction explanation panel replaces the scroll content and bottom bar.
     */
    private Boolean mainPage = true;//是否是第一页
    private boolean calendarShowing = false;
    /**
     * Raw list from the latest quote, handed to the calendar as a string array list.
     */
    private ArrayList workDayList;
    /**
     * One popup kept for the activity's life; it gets this activity as context and as each of its
     * listeners.
     */
    private PayPasswordPopupWindow payPasswordWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advancquit;
    }

    /**
     * Reloads on every resume, the first one included, so the quote is refreshed after returning
     * from another screen; the switch decides between the stored date and the default exit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (nsbUseReward.isChecked()) {
            getP().loadAdvanceQuit(orderId, quitDate);
        } else {
            getP().loadAdvanceQuit(orderId, "");
        }
    }

    @Override
    public void initView() {
        // The vTop view is hidden on versions older than KitKat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View view = this.findViewById(R.id.vTop);
            view.setVisibility(View.GONE);
        }
        orderId = getIntent().getStringExtra("xoid");
        payPasswordWindow = new PayPasswordPopupWindow(this, this);
        payPasswordWindow.setInvestRequestListener(this);
        payPasswordWindow.setSwitchListener(this);
        setBackAction();
        setTitle(R.string.account_txt_advance_quite);
        // The right-hand action opens the explanation page in the web activity, with the order id
        // appended to a fixed page address.
        getActionbar().setRightAction(new ActionBarItem(getResources().getString(R.string.finance_txt_explain)) {
            @Override
            public void onAction(View view) {
                // 说明
                Intent intent = new Intent(ManageFinanceAdvanceQuitActivity.this, MainWebActivity.class);
                intent.putExtra("web_url", "https://m.lender.example/#/record/exitIntro/" + orderId);
                startActivity(intent);
            }
        });
        // The view binding also routes these four views to onClick, so either wiring leads to the
        // same handler.
        rlOrderQuitDate.setOnClickListener(this);
        tvDeductRewardTitle.setOnClickListener(this);
        llCloseDeductReward.setOnClickListener(this);
        rlConfirm.setOnClickListener(this);
        nsbUseReward.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking only reveals the date row and opens the calendar; no quote is loaded
                // until onDateSelected receives a date.
                if (isChecked) {
                    dateSelected = true;
                    vDottedLine1.setVisibility(View.VISIBLE);
                    rlOrderQuitDate.setVisibility(View.VISIBLE);
                    llOrderQuit.setBackgroundColor(getResources().getColor(R.color.finance_bg_white_three));
                    showCalendar();
                } else {
                    // Unchecking hides the date row and calendar and reloads the quote for the
                    // default exit with an empty date.
                    dateSelected = true;
                    vDottedLine1.setVisibility(View.GONE);
                    rlOrderQuitDate.setVisibility(View.GONE);
                    llOrderQuit.setBackgroundColor(getResources().getColor(R.color.white));
                    hideCalendar();
                    getP().loadAdvanceQuit(orderId,  "");
                }

            }
        });
    }

    @Override
    @OnClick({R.id.tvDeductRewardTitle, R.id.llCloseDeductReward, R.id.rlConfirm, R.id.rlOrderQuitDate})
    public void onClick(View view) {
        // The trace enter and exit calls bracket every branch, so a new branch must stay between
        // them.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int i = view.getId();
        if (i == R.id.tvDeductRewardTitle) {// 扣费说明
            svContent.setVisibility(View.GONE);
            llBottomParent.setVisibility(View.GONE);
            rlDeductReward.setVisibility(View.VISIBLE);
            getActionbar().setRightClickable(false);
            mainPage = false;
        } else if (i == R.id.llCloseDeductReward) {// 关闭扣费说明
            svContent.setVisibility(View.VISIBLE);
            llBottomParent.setVisibility(View.VISIBLE);
            rlDeductReward.setVisibility(View.GONE);
            getActionbar().setRightClickable(true);
            mainPage = true;
        } else if (i == R.id.rlConfirm) {// 退出确定
            if (!StringUtils.isEmptyOrNull(orderId)) {
                if (!nsbUseReward.isChecked()) {
                    getP().submitAdvanceQuitCode(orderId, "", "1");
                } else {
                    getP().submitAdvanceQuitCode(orderId, tvOrderQuitDate.getText().toString().replace(".", ""), "2");
                }
            }
        } else if (i == R.id.rlOrderQuitDate) {
            // Reopening from the date row marks the choice as kept, so closing the calendar leaves
            // the switch on.
            dateSelected = false;
            showCalendar();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPayFinished(boolean success) {
    }

    @Override
    public void onFinancePayResult(FinancePayResultData result) {
    }

    /**
     * The first call adds the fragment with the cached workday list and uses
     * commitAllowingStateLoss, so it does not throw after state is saved. Later calls only show
     * the existing fragment with a plain commit.
     */
    public void showCalendar() {
        calendarShowing = true;
        flCalendarBackground.setVisibility(View.VISIBLE);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.dialog_enter_anim, R.anim.dialog_exit_anim);
        if (calendarFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("workDayList", workDayList);
            calendarFragment = new FinanceCalendarFragment();
            calendarFragment.setArguments(bundle);
            ft.add(R.id.flCalendarFragment, calendarFragment).commitAllowingStateLoss();
        } else {
            ft.show(calendarFragment).commit();
        }
    }

    /**
     * Hides the calendar, then sets the switch from dateSelected, which is how an abandoned date
     * pick turns dated exit back off.
     */
    public void hideCalendar() {

        if (flCalendarFragment != null) {
            calendarShowing = false;
            flCalendarBackground.setVisibility(View.GONE);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            ft.setCustomAnimations(R.anim.dialog_enter_anim, R.anim.dialog_exit_anim);
            ft.hide(calendarFragment).commitAllowingStateLoss();
        }
        if (dateSelected) {
            nsbUseReward.setChecked(false);
        } else {
            nsbUseReward.setChecked(true);
        }
    }

    /**
     * Leaves the screen only from the main page with no calendar open. An open calendar is closed
     * instead, and on the deduction panel with no calendar Back does nothing, so that panel closes
     * only through llCloseDeductReward.
     */
    @Override
    public void onBackPressed() {
        if (mainPage && !calendarShowing) {
            super.onBackPressed();
        } else {
            if (calendarShowing) {
                hideCalendar();
            }
        }
    }

    /**
     * Stores the picked date without dots, so a dotted value such as "yyyy.MM.dd" becomes
     * "yyyyMMdd", and reloads the quote for it. The calendar is not hidden here.
     */
    @Override
    public void onDateSelected(String date) {
        tvOrderQuitDate.setText(date);
        dateSelected = false;
        quitDate = date.replace(".", "");
        getP().loadAdvanceQuit(orderId, quitDate);
    }


    /**
     * Acts only when the reply flag is "1" and data is present. Each label is overwritten only by
     * a non-empty value, so earlier values stay when a field is missing, and any exception is
     * printed while the remaining fields are skipped.
     */
    public void showAdvanceQuitData(AdvanceQuitModel advanceQuitModel) {
        try {
            if ("1".equals(advanceQuitModel.getBoolen()) && advanceQuitModel.getData() != null) {
                AdvanceQuitModel.AdvanceQuitData advanceQuitData = advanceQuitModel.getData();
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getTime_limit_day())) {
                    tvEntrustDate.setText(advanceQuitData.getTime_limit_day());
                }
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getDue_date())) {
                    tvAppointDate.setText(advanceQuitData.getDue_date());
                }

                if (!StringUtils.isEmptyOrNull(advanceQuitData.getMaxmoney()) && !StringUtils.isEmptyOrNull(advanceQuitData.getSurplus_money())) {
                    tvApplyMoneyCondition.setText("平台当日可申请退出金额上限" + advanceQuitData.getMaxmoney() + " 剩余" + advanceQuitData.getSurplus_money());
                }

                // Cached for the calendar, which reads it only when it is first created.
                if (advanceQuitData.getWorkdaylist() != null) {
                    workDayList = advanceQuitData.getWorkdaylist();
                }

                if (!StringUtils.isEmptyOrNull(advanceQuitData.getMoney())) {
                    tvEntrustMoney.setText(advanceQuitData.getMoney());
                    tvPrinciple.setText(advanceQuitData.getMoney());

                }
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getAppoint_quit_money())) {
                    tvQuitMoney.setText(advanceQuitData.getAppoint_quit_money());
                }
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getYield())) {
                    tvExpectProfit.setText(advanceQuitData.getYield());
                }

                // The charge row needs both the fee and the rate text; if either is empty, the
                // whole row is hidden.
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getExit_fee()) && !StringUtils.isEmptyOrNull(advanceQuitData.getExit_rate_show())) {
                    rlAdvanceQuitCharge.setVisibility(View.VISIBLE);
                    tvAdvanceQuitCharge.setText(advanceQuitData.getExit_fee());
                    tvAdvanceQuitChargeLabel.setText("提前退出手续费(" + advanceQuitData.getExit_rate_show() + ")");
                } else {
                    rlAdvanceQuitCharge.setVisibility(View.GONE);
                }


                // The deduction amount, its row and its divider line are shown or hidden together.
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getKoumoney())) {
                    rlDeductRewardInfo.setVisibility(View.VISIBLE);
                    vDeductRewardLine.setVisibility(View.VISIBLE);
                    tvDeductReward.setText(advanceQuitData.getKoumoney());
                } else {
                    rlDeductRewardInfo.setVisibility(View.GONE);
                    vDeductRewardLine.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getExit_date())) {
                    tvExpectArriveDate.setText(advanceQuitData.getExit_date());
                }
                if (!StringUtils.isEmptyOrNull(advanceQuitData.getActual_arrival_money())) {
                    tvPayMoney.setText(advanceQuitData.getActual_arrival_money());
                }

                if (!StringUtils.isEmptyOrNull(advanceQuitData.getContent())) {
                    tvBottom.setText(advanceQuitData.getContent());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null model is ignored, and a failed check shows the server message. On success, a known
     * user whose pay-password flag is not "1" gets a reminder dialog; otherwise, even when
     * userInfo is null, the popup opens with the same date and mode rules as the confirm click.
     */
    public void handlePayPasswordCheck(BaseModel model) {
        if (model != null) {
            if (model.getBoolen().equals("1")) {
                if (GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
                    dialogTag = ManageFinanceAdvanceQuitActivity.class.getName();
                    dialogPopupWindow.setTag(dialogTag, "pwd");
                    dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password_quit),  "0");
                } else {
                    if (!StringUtils.isEmptyOrNull(orderId)) {
                        if (!nsbUseReward.isChecked()) {
                            payPasswordWindow.showForBonus(true, orderId, findViewById(R.id.mainView), "", "1");
                        } else {
                            payPasswordWindow.showForBonus(true, orderId, findViewById(R.id.mainView), tvOrderQuitDate.getText().toString().replace(".", ""), "2");
                        }
                    }
                }
            } else {
                DialogUtils.createSmallShowMessageDialog(this, model.getMessage()).show();
            }
        }
    }

    /**
     * The popup passes the entered password and its signing values on to the presenter unchanged.
     */
    @Override
    public void onConfirm(String payPassword, String timestamp, String signKey, String signMessage) {
        getP().submitPayment(payPassword, timestamp, signKey, signMessage);
    }

    @Override
    public ManageFinanceAdvanceQuitPresenter newP() {
        return new ManageFinanceAdvanceQuitPresenter();
    }

    @Override
    public void onOrderCommit(String payAmount, String orderSource, String redPackageId, String checkSum, String rewardTime, String projectId, String checkStr, String use_red) {

    }

    /**
     * Forwards the order id and its unencrypted sum so the presenter can check the pay password.
     */
    @Override
    public void onOrderUpdate(String orderId, String noEncryptSum) {
        getP().checkPayPassword(orderId, noEncryptSum);
    }

    public void onCheckPayPasswordResult(FinanceCheckPayPasswordJsonModel model) {
        payPasswordWindow.onCheckPassword(model);
    }

    /**
     * This method and hidePayPassword only pass true or false to the popup's onNetError.
     */
    public void showPayPassword() {
        payPasswordWindow.onNetError(true);
    }

    public void hidePayPassword() {
        payPasswordWindow.onNetError(false);
    }

    /**
     * The popup is dismissed before anything else. A null result leaves the user on this screen;
     * otherwise the result data and an "is_x" flag go to the quit result screen.
     */
    public void onPayResult(FinancePayResultJsonModel result) {
        if (payPasswordWindow != null && payPasswordWindow.isShowing()) {
            payPasswordWindow.dismiss();
        }
        if (result != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FinancePayResultData", result.getData());
            bundle.putBoolean("is_x", true);
            Router.build("skip://ManageFinanceQuiteResultActivity").create().with(bundle).navigate(this,true);
        }
    }

    /**
     * Each of these overrides reports the lifecycle event to the tracing agent before calling
     * super.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
