/*
 * Shows one finance project: a content area whose fragment is swapped by numeric page codes, and a
 * bottom bar whose buttons, amount field and status text are rebuilt from the loaded project data.
 * onCreate reads the intent extras, binds the views, shows page 101, sizes the slide-out panel and
 * builds its show and hide animations. onFinanceInfoLoaded fills the bar, and loadFinanceInfo asks
 * infoRequester for a maximum amount that onMaxInvestLoaded writes into the remembered field.
 * currentPage, isPlainInvestShown and isSubscribe are shared by showPage, back handling, gesture
 * refresh and the login broadcast. onBuyCheckResult either shows a tip or opens buyConfirmView,
 * and onProtocolAction can reopen that view with the stored check data.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.ActivityDataListener;
import com.renvetor.atourong.callback.FinanceInfoProvider;
import com.renvetor.atourong.callback.LoadingStateCallback;
import com.renvetor.atourong.callback.finance.FinanceMoneyCallback;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;
import com.renvetor.atourong.ui.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.renvetor.atourong.ui.fragment.finance.FinanceItemInvestRecordFragment;
import com.renvetor.atourong.ui.fragment.finance.InvestOrderFragment;
import com.renvetor.atourong.ui.fragment.finance.GuarantorFragment;
import com.renvetor.atourong.util.DensityUtils;
import com.renvetor.atourong.util.GlobalState;
import com.renvetor.atourong.util.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.popup.BidTipPanel;
import com.renvetor.atourong.widget.popup.ActionCallback;
import com.renvetor.atourong.widget.popup.BuyConfirmView;
import com.renvetor.atourong.widget.popup.ProtocolView;
import com.renvetor.atourong.widget.popup.ProjectInfoView;
import com.renvetor.atourong.widget.popup.TipController;
import com.renvetor.atourong.widget.popup.DialogCallback;
import com.renvetor.atourong.widget.text.CustomEditTextLeftIcon;

/**
 * Shows a finance project with its detail pages and the investment panel.
 */
@SuppressLint("HandlerLeak")
public class ManageFinanceInfoActivity extends BaseActivity implements
        FinanceMoneyCallback, FinanceInfoProvider, ActivityDataListener,
        LoadingStateCallback, DialogCallback, ActionCallback {

    private Button helpButton;
    private LinearLayout contentLayout;
    private LinearLayout footerLayout;
    private TextView practiceMoneyText, bidRangeText;
    private Dialog loadingDialog;
    /**
     * Single action button whose label, background and click listener are reassigned by
     * onFinanceInfoLoaded for each project state, so its listener always matches the last data
     * loaded.
     */
    Button primaryButton;
    /**
     * Each of these buttons gets a KeypadClickListener carrying its own number in bindViews; the
     * number, not the field name, is what the listener receives.
     */
    private Button secondaryButton, tabButton1, tabButton2,
            tabButton3, tabButton4, tabButton5, tabButton6, tabButton7, tabButton8,
            tabButton9, tabButton0, tabButton10, tabButton111;
    View toggleHandle;
    private TextView stepAmountText, stepAmountHint;
    private View infoRowView, recordRowView, helpRowView, safeRowView,
            dockView, floatingEntryView, rechargeContainer, reminderContainer;
    /**
     * Set on every load, practice mode included, and modified in place when a countdown reaches
     * zero; prj_info below is set only outside practice mode.
     */
    FinaceInfoData projectData;
    LinearLayout bottomPanel;
    ProjectInfoView projectInfoView;
    /**
     * Taken from the intent extras. A non-empty limitMoney fixes the amount field to that value
     * and stops loadFinanceInfo from requesting a maximum; canInvest "1" hides the bottom panel
     * and the extra row.
     */
    public String limitMoney, canInvest;
    /**
     * Both move the bottom panel vertically by the measured content height over 500 ms;
     * hideAnimation moves it up and showAnimation moves it down.
     */
    TranslateAnimation showAnimation, hideAnimation;
    private FinanceInvestPBuyCheckData buyCheckData;
    com.renvetor.atourong.request.finance.FinanceInfoRequester infoRequester;
    /**
     * Reset or filled by the two load callbacks; maxInvestAmount goes back to 0 on each project
     * load until a maximum-amount reply arrives.
     */
    float minBidAmount, maxInvestAmount;
    BuyConfirmView buyConfirmView;
    /**
     * Read together with isRegistering: only when isRegistering is true and this is false do back
     * handling and a buy-check result play showAnimation instead of navigating.
     */
    boolean isPanelHidden = true;
    private View tipAnchorView;
    private TipController tipController;
    /**
     * The fragment instances are created once per activity and reused each time showPage selects
     * them, so they keep their own state between page switches.
     */
    com.renvetor.atourong.ui.fragment.finance.FinanceInvestFragment investFragment = new com.renvetor.atourong.ui.fragment.finance.FinanceInvestFragment();
    com.renvetor.atourong.ui.fragment.finance.FinanceInvestFragment investFragmentPlain = new com.renvetor.atourong.ui.fragment.finance.FinanceInvestFragment();
    com.renvetor.atourong.ui.fragment.finance.FinanceDetailFragment detailFragment = new com.renvetor.atourong.ui.fragment.finance.FinanceDetailFragment();
    com.renvetor.atourong.ui.fragment.finance.FinanceRepayFragment repayFragment = new com.renvetor.atourong.ui.fragment.finance.FinanceRepayFragment();
    /**
     * isPracticeMode switches onFinanceInfoLoaded to the practice layout; isRegGuide opens the
     * recharge page once on a low balance; isRegistering gates the panel animation.
     */
    boolean isPracticeMode, isRegGuide, isRegistering;
    CustomEditTextLeftIcon amountInput;
    ProtocolView protocolView;
    TextView hintText;
    BidTipPanel bidTipPanel;
    private String prjId;
    /**
     * Field passed to the most recent loadFinanceInfo call; onMaxInvestLoaded writes the returned
     * maximum into it.
     */
    EditText amountEdit;
    /**
     * Counts down to the bid start; replaced and cancelled on each reload so only one instance
     * runs.
     */
    BidCountDownTimer countDownTimer;
    InvestOrderFragment investOrderFragment = new InvestOrderFragment();
    FinanceItemInvestRecordFragment recordFragment = new FinanceItemInvestRecordFragment();
    com.renvetor.atourong.ui.fragment.finance.GuarantorFragment guarantorFragment = new com.renvetor.atourong.ui.fragment.finance.GuarantorFragment();
    private FinaceInfoData prj_info;
    /**
     * Comes from the "isSu" extra and is passed to page 101 as "isFu"; showing page 106 clears it
     * for the rest of the activity.
     */
    private boolean isSubscribe = false;
    /**
     * True while the plain invest fragment is the one on screen under page code 101.
     */
    private boolean isPlainInvestShown = false;
    /**
     * Page code last shown; starts at 101, the main invest page, before any fragment is attached.
     */
    private int currentPage = 101;
    /**
     * Default step of 1000 until a load supplies a parseable step_bid_amount, whose whole part
     * replaces it.
     */
    int stepBidAmount = 1000;

    /**
     * Builds one shared argument bundle, picks the fragment and its animations for the page code,
     * then adds it to R.id.content when addFragment is true (as onCreate does first) or replaces
     * the current one otherwise.
     */
    public void showPage(int page, boolean addFragment, int position) {
        try {
            // The inherited flag is true only while the order page is shown.
            if (page == 103) {
                flag = true;
            } else {
                flag = false;
            }

            // Every page receives these three values; pages add their own keys in the switch
            // below.
            Bundle arguments = new Bundle();
            arguments.putString("prj_id", prjId);
            arguments.putString("limitMoney", limitMoney);
            arguments.putString("canInvest", canInvest);

            // Recorded before the switch, and pages 106, 107 and 108 set it again inside; a code
            // with no case (for example 105) still changes currentPage but leaves targetFragment
            // null, so nothing is committed.
            currentPage = page;

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .a();
            Fragment targetFragment = null;

            switch (page) {
                case 101:
                    // The invest page reads isSubscribe as "isFu", so a subscribe entry shows its
                    // variant until page 106 clears the flag.
                    arguments.putBoolean("isFu", isSubscribe);
                    isPlainInvestShown = false;
                    targetFragment = investFragment;
                    // The fragment reports data and page actions back here; onPageAction then
                    // drives further page changes.
                    investFragment.dataListener = this;
                    investFragment.pageListener = this;
                    fragmentTransaction
                            .setCustomAnimations(
                                    R.anim.anim_no,
                                    R.anim.anim_1s_no);
                    break;
                case 102:
                    // Before project data arrives the detail page gets no bid_status argument.
                    if (prj_info != null)
                        arguments.putString("bid_status", prj_info.getBid_status());
                    targetFragment = detailFragment;
                    fragmentTransaction
                            .setCustomAnimations(
                                    R.anim.anim_no,
                                    R.anim.fragment_slide_up_outgoing,
                                    R.anim.anim_no,
                                    R.anim.anim_no);
                    break;
                case 106:
                    // The plain invest page is recorded as page 101, so back handling and doFinish
                    // treat it as the main page. isPlainInvestShown makes doGestureEnd and
                    // reloadCurrentFragment refresh this fragment rather than investFragment.
                    isSubscribe = false;
                    currentPage = 101;
                    arguments.putBoolean("isFu", false);
                    targetFragment = investFragmentPlain;
                    isPlainInvestShown = true;
                    investFragmentPlain.pageListener = this;
                    investFragmentPlain.dataListener = this;
                    fragmentTransaction
                            .setCustomAnimations(
                                    R.anim.anim_no,
                                    R.anim.fragment_slide_up_outgoing,
                                    R.anim.anim_no,
                                    R.anim.anim_no);
                    break;
                case 107:
                    currentPage = 107;
                    targetFragment = repayFragment;
                    fragmentTransaction
                            .setCustomAnimations(
                                    R.anim.anim_no,
                                    R.anim.fragment_slide_up_outgoing,
                                    R.anim.anim_no,
                                    R.anim.anim_no);
                    break;
                case 104:
                    targetFragment = recordFragment;
                    recordFragment.pageListener = this;
                    fragmentTransaction
                            .setCustomAnimations(
                                    R.anim.anim_no,
                                    R.anim.fragment_slide_up_outgoing,
                                    R.anim.anim_no,
                                    R.anim.anim_no);
                    break;
                case 108:
                    currentPage = 108;
                    // Same guard as the detail page: without loaded data the guarantor count is
                    // left out.
                    if (prj_info != null)
                        arguments.putString("guarantor_num", prj_info.getGuarantor_num());
                    targetFragment = guarantorFragment;
                    fragmentTransaction
                            .setCustomAnimations(
                                    R.anim.anim_no,
                                    R.anim.fragment_slide_up_outgoing,
                                    R.anim.anim_no,
                                    R.anim.anim_no);
                    break;
                case 103:
                    targetFragment = investOrderFragment;
                    // position reaches the order fragment as "index"; every other page ignores it.
                    arguments.putInt("index", position);
                    fragmentTransaction
                            .setCustomAnimations(
                                    R.anim.anim_no, R.anim.anim_no);
                    fragmentTransaction
                            .setCustomAnimations(R.anim.anim_no,
                                    R.anim.fragment_slide_up_outgoing,
                                    R.anim.anim_no,
                                    R.anim.anim_no);
                    break;
            }

            // Nothing happens for unknown page codes apart from the currentPage update above.
            if (targetFragment != null) {
                targetFragment.b(arguments);
                if (addFragment) {
                    fragmentTransaction
                            .a(R.id.content, targetFragment);
                } else {
                    fragmentTransaction
                            .b(R.id.content, targetFragment);
                }
                fragmentTransaction.b();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 10101 closes the activity; the four detail codes are logged as click events first, and every
     * other code goes to showPage unlogged. Example: 104 logs "pageDetail_btnRecord" and replaces
     * the content with recordFragment.
     */
    @Override
    public void onPageAction(int candicate) {
        if (candicate == 10101) {
            finish();
        } else {
            if (candicate == 102) {
                EventTracker.onEvent(this,
                        "click", "pageDetail_btnMeg");
            } else if (candicate == 108) {
                EventTracker.onEvent(this,
                        "click", "pageDetail_btnSafe");
            } else if (candicate == 107) {
                EventTracker.onEvent(this,
                        "click", "pageDetail_btnRepay");
            } else if (candicate == 104) {
                EventTracker.onEvent(this,
                        "click", "pageDetail_btnRecord");
            }
            showPage(candicate, false, 0);
        }
    }

    /**
     * Answers only after prj_info has been set, which never happens in practice mode; before that
     * the provider gets no callback at all.
     */
    @Override
    public void provideFinanceInfo(FinanceInfoProvider infoProvider) {
        if (prj_info != null) {
            infoProvider.onFinanceInfoLoaded(prj_info);
        }
    }

    /**
     * Must run after setContentView, since each view is looked up by id; the safety row gets a
     * KeypadDoneListener, while all other rows and buttons get a numbered KeypadClickListener.
     */
    private void bindViews() {
        tabButton1 = ((Button) findViewById(R.id.idBTNInvest));
        tabButton1.setOnClickListener(new KeypadClickListener(this, 1));
        tabButton2 = ((Button) findViewById(R.id.idBTNRecord));
        tabButton2.setOnClickListener(new KeypadClickListener(this, 2));
        tabButton3 = ((Button) findViewById(R.id.idBTNRepay));
        tabButton3.setOnClickListener(new KeypadClickListener(this, 3));
        tabButton4 = ((Button) findViewById(R.id.idBTNReward));
        tabButton4.setOnClickListener(new KeypadClickListener(this, 4));
        tabButton5 = ((Button) findViewById(R.id.idBTNPush));
        tabButton5.setOnClickListener(new KeypadClickListener(this, 5));
        tabButton6 = ((Button) findViewById(R.id.idBTNStart));
        tabButton6.setOnClickListener(new KeypadClickListener(this, 6));
        tabButton7 = ((Button) findViewById(R.id.idBTNInvite));
        tabButton7.setOnClickListener(new KeypadClickListener(this, 7));
        tabButton8 = ((Button) findViewById(R.id.idBTNQuestion));
        tabButton8.setOnClickListener(new KeypadClickListener(this, 8));
        tabButton9 = ((Button) findViewById(R.id.idBTNTransfer));
        tabButton9.setOnClickListener(new KeypadClickListener(this, 9));
        tabButton0 = ((Button) findViewById(R.id.idBTNInstall));
        tabButton0.setOnClickListener(new KeypadClickListener(this, 0));
        tabButton10 = ((Button) findViewById(R.id.idBTNDownLoad));
        tabButton10.setOnClickListener(new KeypadClickListener(this, 10));
        tabButton111 = ((Button) findViewById(R.id.idBTNGroupPurchase));
        tabButton111.setOnClickListener(new KeypadClickListener(this, 111));
        stepAmountText = ((TextView) findViewById(R.id.idBTNText));
        infoRowView = findViewById(R.id.idViewDetail);
        infoRowView.setOnClickListener(new KeypadClickListener(this, 11));
        stepAmountHint = ((TextView) findViewById(R.id.idViewHintWord));
        recordRowView = findViewById(R.id.idViewHintBTN);
        recordRowView.setOnClickListener(new KeypadClickListener(this, 12));
        helpRowView = findViewById(R.id.idViewServe);
        helpRowView.setOnClickListener(new KeypadClickListener(this, 13));
        safeRowView = findViewById(R.id.idViewSecurity);
        safeRowView.setOnClickListener(new KeypadDoneListener(this));
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Rebuilds the title and bottom bar from the project data. Outside practice mode every action
     * view is hidden first and then only those for the current state are shown, so a reload never
     * leaves buttons from an earlier state visible.
     */
    @Override
    public void onFinanceInfoLoaded(FinaceInfoData data) {
        projectData = data;
        projectInfoView = new ProjectInfoView(this, this, data);
        ((TextView) findViewById(R.id.idSharedTitle)).setText(data.getPrj_name());
        maxInvestAmount = 0.0f;

        if (!isPracticeMode) {
            if (data.getPrj_business_type_name() != null
                    && !data.getPrj_business_type_name().equals(""))
                ((TextView) findViewById(R.id.idTitleExtra)).setText(data
                        .getPrj_type_display()
                        + "-"
                        + data.getPrj_business_type_name());
            else
                ((TextView) findViewById(R.id.idTitleExtra)).setText(data
                        .getPrj_type_display());

            // A non-numeric minimum bid becomes 0 rather than failing the load.
            if (StringUtils.isNumeric(data.getMin_bid_amount_raw())) {
                minBidAmount = Float.parseFloat(data.getMin_bid_amount_raw());
            } else {
                minBidAmount = 0.0f;
            }


            // A decimal value such as "100.00" is cut to a whole number; a null or non-numeric
            // value keeps the previous step amount.
            try {
                stepBidAmount = (int) Float.parseFloat(data.step_bid_amount);
            } catch (Exception e) {
            }
            stepAmountHint.setText(data.step_bid_amount);
            stepAmountText.setText(data.step_bid_amount);

            prj_info = data;
            // These views are reset here because the branches below only ever turn views on.
            practiceMoneyText.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.GONE);
            rechargeContainer.setVisibility(View.GONE);
            reminderContainer.setVisibility(View.GONE);
            amountInput.setVisibility(View.GONE);
            bidRangeText.setText(data.min_bid_amount);

            // A blank or zero-like maximum gives an open range: min "100" with max "0.00" shows
            // "100+", and max "5000" shows "100-5000".
            if (data.max_bid_amount != null && !data.max_bid_amount.equals("")
                    && !data.max_bid_amount.equals("0")
                    && !data.max_bid_amount.equals("0.0")
                    && !data.max_bid_amount.equals("0.00"))
                bidRangeText.setText(data.min_bid_amount + "-"
                        + data.max_bid_amount);
            else
                bidRangeText.setText(data.min_bid_amount + "+");

            // A low balance takes priority over every bid status unless the sale is over; the bar
            // then offers recharge instead of invest.
            if (data.is_balance_less.equals("1") && (data.is_sale_over == null || !data.is_sale_over.equals("1"))) {
                rechargeContainer.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton
                        .setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.bg_finance_red_btn_2));
                primaryButton.setText("立即充值");
                primaryButton.setOnClickListener(new RechargeClickListener(this));

                // isRegGuide is cleared before the web page starts, so later reloads with a low
                // balance do not open it again.
                if (isRegGuide) {
                    isRegGuide = false;
                    Intent mrecharge = new Intent();
                    mrecharge.putExtra("mRegGest", true);
                    mrecharge.putExtra("web_url",
                            "https://www.lending.example/Mobile2/PayAccount/mrechargePay2");
                    mrecharge.setClass(ManageFinanceInfoActivity.this,
                            MainWebActivity.class);
                    startActivity(mrecharge);
                }
            } else if (data.bid_status.equals("1")) {
                // Pre-sale projects that are still selling ask for a maximum amount and show the
                // amount field with a pre-sale invest button.
                if (data.is_pre_sale.equals("1") == true) {
                    if ("1".equals(data.is_sale_over)) {
                        secondaryButton.setVisibility(View.VISIBLE);
                        secondaryButton
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.bg_finance_gray_btn_2));
                        secondaryButton.setText("预售结束");
                    } else {
                        // Only sends a request when limitMoney is empty; with a fixed limit the
                        // field keeps the value set in onCreate.
                        loadFinanceInfo(prjId, amountInput.getET());
                        amountInput.setVisibility(View.VISIBLE);
                        primaryButton.setVisibility(View.VISIBLE);
                        primaryButton
                                .setBackgroundResource(R.drawable.bg_yellow_btn);
                        primaryButton.setText("预售投资");
                        primaryButton
                                .setOnClickListener(new PreSaleInvestClickListener(
                                        this, data));
                    }
                } else {
                    // Bids that have not started yet show a reminder button whose label depends on
                    // is_available being "1".
                    primaryButton.setVisibility(View.VISIBLE);
                    reminderContainer.setVisibility(View.VISIBLE);
                    primaryButton
                            .setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.bg_finance_red_btn_2));
                    if (data.is_available.equals("1")) {
                        primaryButton.setText("取消提醒");
                    } else {
                        primaryButton.setText("开标提醒");
                    }
                    primaryButton
                            .setOnClickListener(new BidReminderClickListener(
                                    this, data));
                    // start_bid_time_diff is in seconds. A positive value starts a timer of
                    // diff*1000+1000 ms ticking each second, for example 30 gives 31000 ms.
                    Long diff = Long.valueOf(0l);
                    diff = Long.parseLong(data.start_bid_time_diff);
                    if (diff > 0) {
                        // Cancels the timer from an earlier load so two countdowns never run
                        // together.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = new BidCountDownTimer(
                                this, (diff > 0 ? diff : Math.abs(diff))
                                * 1000 + 1000, 1000, data.bid_status);
                        countDownTimer.start();
                    } else if (diff == 0) {
                        projectData.bid_status = "2";
                        onFinanceInfoLoaded(projectData);
                    }
                }
            } else if (data.bid_status.equals("2")) {
                if (data.is_pre_sale.equals("1") == true
                        && "1".equals(data.is_sale_over)) {
                    secondaryButton.setVisibility(View.VISIBLE);
                    secondaryButton
                            .setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.bg_finance_gray_btn_2));
                    secondaryButton.setText("预售结束");
                } else {
                    loadFinanceInfo(prjId, amountInput.getET());
                    amountInput.setVisibility(View.VISIBLE);
                    primaryButton.setVisibility(View.VISIBLE);
                    primaryButton.setBackgroundResource(R.drawable.bg_red_btn);
                    primaryButton.setText("立即投资");
                    primaryButton
                            .setOnClickListener(new InvestClickListener(this, data));
                }
            } else {
                // Any other status shows only the grey status button, labelled with the server's
                // bid_status_display text.
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton
                        .setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.bg_finance_gray_btn_2));
                secondaryButton.setText(data.bid_status_display);
            }
        } else {
            ((TextView) findViewById(R.id.idTitleExtra)).setText(data
                    .getPrj_type_name());
            amountInput.setVisibility(View.GONE);
            practiceMoneyText.setVisibility(View.VISIBLE);
            practiceMoneyText.setText("体验金额:  " + data.getPractice_money() + "元");
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bg_red_btn));
            primaryButton.setOnClickListener(new PracticeInvestClickListener(
                    this, data));
        }

    }

    /**
     * Accepts only a "1" result with numeric data, which becomes maxInvestAmount and is written
     * into amountEdit as a float string ("5000" shows "5000.0"). Failure messages are toasted
     * unless they contain 余额不足. The loading dialog is dismissed in every case, null data included.
     */
    @Override
    public void onMaxInvestLoaded(FinanceMaxInvestMoneyJson data) {
        if (data != null) {
            if (data.getBoolen() != null && data.getBoolen().equals("1")) {
                if (data.getData() != null && StringUtils.isNumeric(data.getData())) {
                    maxInvestAmount = Float.parseFloat(data.getData());
                    if (amountEdit != null) {
                        amountEdit.setText(maxInvestAmount + "");
                    }
                }
            } else {
                if (data.getMessage() != null
                        && data.getMessage().indexOf("余额不足") == -1)
                    ToastUtils.show(this, data.getMessage());
            }
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing when limitMoney is set. Otherwise it shows the loading dialog if it is not
     * already showing and stores the field that onMaxInvestLoaded will fill before requesting the
     * maximum for prjid.
     */
    public void loadFinanceInfo(String prjid, EditText view) {
        if (limitMoney == null || limitMoney.equals("")) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {

                }

            }
            amountEdit = view;
            infoRequester.requestMaxInvestMoney(prjid);
        }
    }

    @Override
    public void onBuyCheckJson(FinanceInvestPBuyCheckJson data, float amount,
                               String text, boolean flag, String hint) {

    }

    @Override
    public void onRefreshChanged(boolean flag) {

    }

    /**
     * A false result is ignored. A true one is stored for onProtocolAction, copies the server
     * protocol into the confirm view for repay data, and shows either the tip text (is_tips "1")
     * or the confirm view, never both.
     */
    @Override
    public void onBuyCheckResult(boolean flag, FinanceInvestPBuyCheckData data) {
        if (flag) {
            buyCheckData = data;
            if (isRegistering && !isPanelHidden) {
                bottomPanel.startAnimation(showAnimation);
            }

            if (data.isRepay()) {
                buyConfirmView.serverProtocol = data.getServer_protocol();
            }
            if (data.getIs_tips().equals("1")) {
                tipController.showTip(data.getTips_error(), "7");
            } else {
                buyConfirmView
                        .show(
                                findViewById(R.id.idRootLayout), data);
            }
        }
    }

    @Override
    public void onBidStarted() {

    }

    /**
     * Code 0 reopens the confirm view with the last stored check result; any other code is
     * ignored.
     */
    @Override
    public void onProtocolAction(int candicate) {
        switch (candicate) {
            case 0:
                buyConfirmView.show(findViewById(R.id.idRootLayout), buyCheckData);
                break;

            default:
                break;
        }
    }

    // 处理返回时界面跳转
    void handleBack() {
        // An open registration panel is closed first. The main page finishes with a back event,
        // the order page returns to the detail page, and any other page returns to the main page;
        // the plain invest page counts as 101 and so finishes.
        if (isRegistering && !isPanelHidden) {
            bottomPanel.startAnimation(showAnimation);
        } else if (currentPage == 101) {
            EventTracker.onEvent(this,
                    "click", "pageDetail_btnBack");
            finish();
        } else if (currentPage == 103) {
            showPage(102, false, 0);
        } else {
            showPage(101, false, 0);
        }
    }

    /**
     * Differs from handleBack: on the order page nothing happens, other non-main pages return to
     * 101, and only page 101 reaches the base doFinish.
     */
    @Override
    public void doFinish() {
        if (isRegistering && !isPanelHidden) {
            bottomPanel.startAnimation(showAnimation);
        } else if (currentPage == 103) {

        } else if (currentPage != 101) {
            showPage(101, false, 0);
        } else {
            super.doFinish();
        }
    }

    /**
     * Only page 101 is refreshed. isPlainInvestShown picks which of the two invest fragments is the
     * one on screen.
     */
    @Override
    protected void doGestureEnd() {
        super.doGestureEnd();
        int candicate = currentPage;
        try {
            if (candicate == 101) {
                if (!isPlainInvestShown) {
                    investFragment.refreshData();
                } else {
                    investFragmentPlain.refreshData();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The login-hook broadcast clears the pending flag, reloads the current fragment when the user
     * is logged in, and skips the base handling. Other intents, or ones whose action or reason is
     * null, fall through to super.doReceive.
     */
    @Override
    protected void doReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals(
                    "com.renvetor.atourong.action.MyAction")) {
                String myReson = intent
                        .getStringExtra("com.renvetor.atourong.action.MyReson");
                if (myReson.equals("HOME_HOOK_HOME_LOGIN")) {
                    GlobalState.instance.loginHookPending = false;
                    if (GlobalState.instance.isLogin) {
                        reloadCurrentFragment();
                    }
                    return;
                }
            }
        } catch (Exception e) {

        }

        super.doReceive(context, intent);
    }

    /**
     * Only the detail, invest, order and repay pages are refreshed; the record and guarantor pages
     * keep their data.
     */
    private void reloadCurrentFragment() {
        try {
            switch (currentPage) {
                case 102:
                    detailFragment.refreshData();
                    break;
                case 106:
                    investFragmentPlain.refreshData();
                    break;
                case 101:
                    if (isPlainInvestShown) {
                        investFragmentPlain.refreshData();
                    } else {
                        investFragment.refreshData();
                    }
                    break;
                case 103:
                    investOrderFragment.refreshData();
                    break;
                case 107:
                    repayFragment.refreshData();
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the extras before setContentView, looks up the views, then shows page 101 before
     * measuring layouts and building animations.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        infoRequester = new com.renvetor.atourong.request.finance.FinanceInfoRequester(this, this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            prjId = bundle.getString("prj_id");
            isSubscribe = bundle.getBoolean("isSu", false);
            isRegGuide = bundle.getBoolean("isReg", false);
            limitMoney = bundle.getString("limitMoney");
            canInvest = bundle.getString("canInvest");
        }
        setContentView(R.layout.financeinfo_complex);
        tipAnchorView = findViewById(R.id.idRootLayout);
        tipController = new TipController(this, tipAnchorView, this);
        protocolView = new ProtocolView(this, this);
        primaryButton = (Button) findViewById(R.id.idBTNBuy);
        secondaryButton = (Button) findViewById(R.id.idBTNStatus);
        rechargeContainer = findViewById(R.id.idVIEWRecharge);
        reminderContainer = findViewById(R.id.idVIEWTIP);
        practiceMoneyText = (TextView) findViewById(R.id.idTVPracticeMoney);
        hintText = (TextView) findViewById(R.id.idTVTIP);
        floatingEntryView = findViewById(R.id.idBTNPrivilege);
        bidRangeText = (TextView) findViewById(R.id.idTVAmount);

        // Gives the floating entry a natural size with fixed dp side margins before showing it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingEntryView
                .getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = DensityUtils.dp2px(this, 28);
        layoutParams.rightMargin = DensityUtils.dp2px(this, 10);
        floatingEntryView.setLayoutParams(layoutParams);
        floatingEntryView.requestLayout();
        floatingEntryView.setVisibility(View.VISIBLE);

        floatingEntryView.setBackgroundResource(R.drawable.bg_finance_activity_entry);
        floatingEntryView.setOnClickListener(new ActivityEntryClickListener(this));

        amountInput = (CustomEditTextLeftIcon) findViewById(R.id.idEDTAshi);
        // With no fixed limit the field accepts no typing and passes touches to
        // AmountTouchListener; with a limit it shows that value, is disabled and hides its delete
        // button.
        if (limitMoney == null || limitMoney.equals("")) {
            amountInput.getET().clearFocus();
            amountInput.getET().setInputType(InputType.TYPE_NULL);
            amountInput.getET().setOnTouchListener(new AmountTouchListener(this));
        } else {
            amountInput.getET().setText(limitMoney + "");
            amountInput.getET().setEnabled(false);
            amountInput.getDeleteBT().setVisibility(View.INVISIBLE);
            amountInput.getET().setOnFocusChangeListener(null);
        }

        loadingDialog = createLoadingDialog(this, "数据加载中",
                true);

        helpButton = (Button) findViewById(R.id.idBTNHelp);
        dockView = findViewById(R.id.idViewTab);
        helpButton.setOnClickListener(new HelpButtonClickListener(this));
        toggleHandle = findViewById(R.id.idViewMore);
        contentLayout = (LinearLayout) findViewById(R.id.idBTNWebsite);
        footerLayout = (LinearLayout) findViewById(R.id.idTabPanel);
        bottomPanel = (LinearLayout) findViewById(R.id.idVIEWList);

        showPage(101, true, 0);

        // UNSPECIFIED specs give each layout its natural height before the first layout pass, used
        // for the panel offsets below.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        contentLayout.measure(widthSpec, heightSpec);
        int contentHeight = contentLayout.getMeasuredHeight();

        // The row is hidden whenever the limitMoney extra exists, even as an empty string, or
        // canInvest is "1".
        if (limitMoney != null || (canInvest != null && canInvest.equals("1"))) {
            findViewById(R.id.idViewRow).setVisibility(View.GONE);
        } else {
            findViewById(R.id.idViewRow).setVisibility(View.VISIBLE);
        }

        if (canInvest != null && canInvest.equals("1")) {
            bottomPanel.setVisibility(View.GONE);
        } else {
            // keep bottomPanel out of the visible area
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) bottomPanel
                    .getLayoutParams();
            // A negative bottom margin equal to the content height keeps bottomPanel below the
            // visible area until showAnimation moves it.
            contentLayoutParams.setMargins(0, 0, 0, -contentHeight);
            bottomPanel.setLayoutParams(contentLayoutParams);
            bottomPanel.requestLayout();
            bottomPanel.measure(widthSpec, heightSpec);
            bottomPanel.setVisibility(View.VISIBLE);
        }
        footerLayout.measure(widthSpec, heightSpec);
        int footerTopMargin = footerLayout.getMeasuredHeight();
        layoutParams = (RelativeLayout.LayoutParams) dockView
                .getLayoutParams();
        // The dock is lifted by the footer's measured height so the footer does not cover it.
        layoutParams.setMargins(0, 0, 0, footerTopMargin);
        dockView.setLayoutParams(layoutParams);
        dockView.requestLayout();

        // hide animation
        hideAnimation = new TranslateAnimation(0, 0, 0, -contentHeight);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        hideAnimation.setDuration(500);

        toggleHandle.setOnClickListener(new ToggleClickListener(this));

        // show animation
        showAnimation = new TranslateAnimation(0, 0, 0, contentHeight);
        showAnimation
                .setAnimationListener(new ShowAnimationListener(
                        this, contentHeight));
        showAnimation.setDuration(500);

        // Runs after showPage and the layout setup; the listeners only need the views that
        // setContentView created.
        bindViews();

        buyConfirmView = new BuyConfirmView(this, this);
        // Copies the value isPracticeMode has at this point into the confirm view.
        buyConfirmView.isPracticeMode = isPracticeMode;

        flag = true;
    }

    /**
     * Marks the countdown cancelled before stopping it and clears the login-hook flag so no
     * pending login outlives this screen.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        GlobalState.instance.loginHookPending = false;
        if (countDownTimer != null) {
            countDownTimer.isCancelled = true;
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through handleBack and reports the key as unhandled; all other keys use the
        // base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalState.instance.isBackground = false;
        // Either global flag closes this screen as soon as it returns to the foreground.
        if (GlobalState.instance.exitToHome) {
            finish();
        } else if (GlobalState.instance.closeFinancePages) {
            finish();
        }
    }

}
