/*
 * Shows the investment-entry screen for one project and hands a checked purchase on to the
 * confirmation screen. initView reads the launch extras, wires the amount field and buttons, then
 * calls loadInvestInfo. With a fixed limitMoney it locks the field and requests project details
 * only. Otherwise it first requests the maximum amount and reward info, and onMaxInvestMoneyLoaded
 * then requests details. The confirm tap checks the amount against the remaining quota and asks
 * the presenter to check the buy; onInvestCheck routes the answer into showBuyCheckResult.
 * Recharge taps open web pages, either directly or after onBindCardStateLoaded.
 */
package com.galrorel.finance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BindCardStateModel;
import com.renvetor.atourong.model.finance.ProtocolKVItem;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.InvestCheckCallback;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.galrorel.finance.model.FinanaceMaxInvestMoneyJsonModel;
import com.galrorel.finance.model.FinanceInfoPayPrjDetailData;
import com.galrorel.finance.model.FinanceInfoPayPrjDetailJsonModel;
import com.galrorel.finance.model.FinanceInvestPBuyCheckData;
import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;
import com.galrorel.finance.model.RateTicket;
import com.galrorel.finance.model.RecomRewardModel;
import com.galrorel.finance.presenter.ManageFinanceInfoInvestPresenter;
import com.galrorel.finance.widget.CustomChangeLineLinearlayout;
import com.galrorel.finance.widget.DecimalInputFilter;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;

/**
 * Listens to its own buttons and receives buy-check results via InvestCheckCallback; the private
 * fields below carry state between the asynchronous loads, the text watcher and the click
 * handlers.
 */
public class ManageFinanceInfoInvestActivity extends BaseActivity<ManageFinanceInfoInvestPresenter> implements View.OnClickListener, InvestCheckCallback {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainView)
    RelativeLayout mainView;
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.imgBack)
    ImageView imgBack;


    @BindView(R.id.tvPrjName)
    TextView tvPrjName;
    @BindView(R.id.tvPrjTypeDisplay)
    TextView tvPrjTypeDisplay;
    @BindView(R.id.tvTimeLimit)
    TextView tvTimeLimit;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;

    @BindView(R.id.tvMoneyAccount)
    TextView tvMoneyAccount;
    @BindView(R.id.tvReward)
    TextView tvReward; //补贴 加息  红包


    /**
     * 计划金额
     */
    @BindView(R.id.tvTopAmountView)
    TextView tvTopAmountView;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    /**
     * 剩余金额
     */
    @BindView(R.id.tvRemainingAmount)
    TextView tvRemainingAmount;


    @BindView(R.id.vDottedLine2)
    View vDottedLine2;

    @BindView(R.id.llProtocolContainer)
    CustomChangeLineLinearlayout llProtocolContainer;
    @BindView(R.id.tvRewardMoneyRate)
    TextView tvRewardMoneyRate;


    @BindView(R.id.etInvestMoney)
    EditText etInvestMoney;
    @BindView(R.id.rlOK)
    RelativeLayout rlOK;
    @BindView(R.id.llRewardNew)
    LinearLayout llRewardNew;

    /**
     * Set from the max-amount response, then replaced by the reward info of a successful buy check
     * before being forwarded.
     */
    private RecomRewardModel recommendReward; //推荐奖励

    private boolean isReg = false;

    /**
     * 产品id
     */
    private String prjId;
    /**
     * 最大投资额度
     */
    private String maxInvestMoney = "";
    private String canInvest;
    /**
     * When non-empty, a fixed amount from the extras: loadInvestInfo puts it into a locked field
     * and skips the max-amount request, and it is passed on to the confirmation screen.
     */
    private String limitMoney;
    private String zeroUrl;
    /**
     * Restored into the amount field after details load; it takes precedence over the field's
     * current text.
     */
    private String moneyCalculate;//计算器数据
    /**
     * "1" shows the deposit label and sends recharge taps straight to the deposit recharge page;
     * any other value goes through the bind-card check.
     */
    String isDeposit; //电子账户 开关
    /**
     * Taken from the max-amount response, overwritten from the buy-check reward info, and
     * forwarded as the "rewardCount" extra.
     */
    private FinaceSmxxRecommendRewardCountData rewardCount;

    private String placeholderText = "";
    /**
     * Built in initView; shown with code "0" for the pay-password reminder and with code "7" for
     * server tips.
     */
    private ConfirmTipDialog tipDialog;

    /**
     * Filled in onPrjDetailLoaded; showBuyCheckResult writes the entered amount and expected yield
     * into it before forwarding it.
     */
    private FinanceInfoPayPrjDetailData prjDetailData;

    /**
     * Sent to the buy check as "1" or "0" and copied into the check data via setRepay.
     */
    private boolean isPreSale; //是否是预售产品
    /**
     * Sent to the buy check with "%" appended, for example "8" becomes "8%".
     */
    private String yearRate; //年利率

    /**
     * Used only to build the "at least N yuan" hint on the amount field.
     */
    private String minBidAmount; //最小投资金额
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvZuiYou)
    TextView tvZuiYou;
    @BindView(R.id.llIsJJS)
    LinearLayout llIsJJS;
    @BindView(R.id.tvChongZhi)
    TextView tvChongZhi;  //充值

    @BindView(R.id.tvBaseRate)
    TextView tvBaseRate;//基本利率
    //协议名称
    private String protocolName;
    //协议id
    private String protocolId;
    /**
     * Accumulates the bracketed names of every linked file each time details load, and is
     * forwarded to the confirmation screen.
     */
    private String protocolStr = "";
    private String rewardType; //0:无 1:红包 2:满减券 3:加息券

    /**
     * Starts as "0", is overwritten from the extras (null when the key is absent) and again from
     * the project details.
     */
    private String isJjs = "0";
    private ArrayList<ProtocolKVItem> jjsFileList;
    /**
     * Kept as display text and may contain thousands separators; the confirm handler strips commas
     * before parsing it.
     */
    private String remainingAmount;
    private String topAmountView;

    private void loadInvestInfo() {

        // A fixed amount locks the field and loads only the details, so rewardType and
        // maxInvestMoney stay unset and the max-amount button stays hidden. Setting the text here
        // goes through the text watcher already installed, which enables the confirm button.
        if (!StringUtils.isEmpty(limitMoney)) {
            etInvestMoney.setText(limitMoney);
            etInvestMoney.setEnabled(false);
            etInvestMoney.setFocusable(false);
            getP().loadPayProjectDetail(prjId);
        } else {

            // The max-amount handler ends by requesting project details, so both loads happen in
            // sequence.
            getP().loadMaxInvestMoney(prjId);
        }
    }


    /**
     * 加载项目详情数据完成
     *
     * @param data
     */
    public void onPrjDetailLoaded(FinanceInfoPayPrjDetailJsonModel data) {

        // The whole fill runs inside try, so a missing field in the response stops the fill and is
        // only printed; the finally block still restores the amount field.
        try {
            String message = data.getMessage();

            FinanceInfoPayPrjDetailData detailData = data.getData();
            // Kept for showBuyCheckResult, which writes into it and forwards it.
            prjDetailData = detailData;

            //最小投资金额
            minBidAmount = detailData.getMin_bid_amount_raw();

            isDeposit = detailData.getIs_deposit();
            // Deposit projects show the deposit marker and the depository balance label;
            // everything else shows the plain balance label.
            if (!StringUtils.isEmpty(isDeposit) && isDeposit.equals("1")) {


                tvDeposit.setVisibility(View.VISIBLE);
                tvMoneyAccount.setText(getResources().getString(R.string.finance_txt_user_account_balance_depository));
            } else {
                //不展示电子账号符号，显示余额
                tvMoneyAccount.setText(getResources().getString(R.string.finance_txt_user_account_balance));
                tvDeposit.setVisibility(View.GONE);
            }


            String remainingAmount1 = detailData.getRemaining_amount();
            this.remainingAmount = remainingAmount1;
            String prjName = detailData.getPrj_name();

            String prjTypeDisplay = detailData.getPrj_type_display();
            tvPrjTypeDisplay.setText(prjTypeDisplay);
            tvPrjName.setText(prjName);

            String timeLimitThis = detailData.getTime_limit();

            tvTimeLimit.setText(timeLimitThis);

            String base_rate = detailData.getBase_rate();
            tvBaseRate.setText(base_rate + getString(R.string.common_txt_percent));

            String reward_money_rate = detailData.getReward_money_rate();
            // The bonus rate label is set only when a rate is present, for example "1.5" displays
            // as plus sign, 1.5 and the percent string.
            if (!StringUtils.isEmpty(reward_money_rate)) {
                tvRewardMoneyRate.setText(getString(R.string.common_txt_plus) + reward_money_rate + getString(R.string.common_txt_percent));
            }
            topAmountView = detailData.getTop_amount_view();


            remainingAmount1 = detailData.getRemaining_amount();
            this.remainingAmount = remainingAmount1;
            tvRemainingAmount.setText(remainingAmount1);
            tvTopAmountView.setText(topAmountView);
            tvYuan.setVisibility(View.VISIBLE);
            protocolId = detailData.getProtocol_id();
            protocolName = detailData.getProtocol_name();
            isJjs = detailData.getIs_jjs();
            jjsFileList = detailData.getJJSFilelist();

            // Only projects flagged "1" get clickable document links; in both branches the service
            // label is hidden.
            if ("1".equals(isJjs)) {

                tvService.setVisibility(View.GONE);
                // Each file entry becomes a blue TextView added to the wrapping container; tapping
                // it opens the agreement screen through the router with the entry's K as title and
                // a relative protocol URL built from its V and prjId.
                if (jjsFileList != null && jjsFileList.size() > 0) {

                    for (int i = 0; i < jjsFileList.size(); i++) {
                        // Declared final so the anonymous click listener can capture this entry.
                        final ProtocolKVItem tmp = jjsFileList.get(i);
                        TextView tmpTv = new TextView(this);
                        // A file named X is shown as "《X》", and that same text is appended to
                        // protocolStr.
                        String name = "《" + tmp.getK() + "》";
                        tmpTv.setText(name);
                        protocolStr = protocolStr + name;
                        tmpTv.setTextColor(getResources().getColor(R.color.finance_bg_blue_one));
                        tmpTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle b = new Bundle();
                                b.putString("title", tmp.getK());
                                b.putString("url", "Index/Protocol/view?id=" + tmp.getV() + "&prj_id=" + prjId);
                                Router.build("skip://AgreementActivity").request().with(b).go(ManageFinanceInfoInvestActivity.this);
                            }
                        });

                        llProtocolContainer.addView(tmpTv);
                    }
                    // The container is shown only when the list holds at least one file.
                    llIsJJS.setVisibility(View.VISIBLE);
                }
            } else {
                tvService.setVisibility(View.GONE);
                llIsJJS.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A calculator amount wins and the cursor moves to its end. Without one, the field is
            // cleared only when no fixed limitMoney was set, so a locked amount such as "1000"
            // keeps its text.
            if (!StringUtils.isEmpty(moneyCalculate)) {

                etInvestMoney.setText(moneyCalculate);
                etInvestMoney.setSelection(moneyCalculate.length());
            } else {
                if (StringUtils.isEmpty(limitMoney)) {

                    etInvestMoney.setText("");
                }
            }

        }


    }


    @Override
    protected void onResume() {
        // Re-enables the recharge link that a tap disabled, so coming back from a recharge page
        // allows another tap.
        super.onResume();
        tvChongZhi.setEnabled(true);
    }

    @Override
    public ManageFinanceInfoInvestPresenter newP() {
        return new ManageFinanceInfoInvestPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_financeinvest;
    }

    /**
     * 加载最大投资额度及奖励信息完成
     *
     * @param data
     */
    public void onMaxInvestMoneyLoaded(FinanaceMaxInvestMoneyJsonModel data) {
        // A null response skips the reward parsing but still falls through to the details request
        // at the end.
        if (data != null) {
            maxInvestMoney = data.getData().getMoney();
            // The fill-maximum button appears only for a non-empty amount other than "0".
            if (!StringUtils.isEmpty(maxInvestMoney) && !maxInvestMoney.equals("0")) {
                tvZuiYou.setVisibility(View.VISIBLE);
            }
            if (data.getData().getRewardInfo() != null) {
                recommendReward = data.getData().getRewardInfo().getRecommand_reward();
                rewardCount = data.getData().getRewardInfo().getReward_count();
            }
            if (data.getData().getRewardInfo() != null && recommendReward != null) {
                rewardType = data.getData().getRewardInfo().getRecommand_reward().getReward_type();
            }
            // A reward label is built when the type is unknown or anything other than "0" (none),
            // and only if a recommended reward exists.
            if (StringUtils.isEmpty(rewardType) || !rewardType.equals("0")) {
                RateTicket rateTicket = null;
                if (recommendReward != null) {
                    try {
                        // Searches the rate-ticket list for the ticket whose reward id matches the
                        // recommended reward; its name is needed for the type "3" label.
                        if (data.getData().getRewardInfo() != null && recommendReward.getJiaXiTicketModel() != null) {
                            //查找当前使用的加息券
                            for (RateTicket ticket : recommendReward.getJiaXiTicketModel().getRateTicketList()) {
                                if (ticket.getReward_id().equals(recommendReward.getReward_id())) {
                                    rateTicket = ticket;
                                    break;
                                }
                            }
                        }
                        String rewardText = "";
                        // Type "1" with a red-packet amount of 10 gives "10元红包 "; type "2" uses
                        // the full-reduction coupon amount, type "3" the matched ticket's name.
                        // Any other type leaves only the "used" prefix.
                        if (!StringUtils.isEmpty(rewardType) && rewardType.equals("1")) {
                            rewardText = recommendReward.getHongbao().getAmount() + "元红包 ";
                        } else if (!StringUtils.isEmpty(rewardType) && rewardType.equals("2")) {
                            rewardText = recommendReward.getManjianTicket().getAmount() + "元满减券 ";
                        } else if (!StringUtils.isEmpty(rewardType) && rewardType.equals("3") && rateTicket != null) {
                            rewardText = rateTicket.getReward_name() + "加息券";
                        }
                        tvReward.setText(getString(R.string.finance_txt_used) + rewardText);
                    } catch (Exception e) {
                        System.out.println("" + e);
                    }
                }
            }
        }
        // Chains the details request after the max-amount result, whether or not the response was
        // null.
        getP().loadPayProjectDetail(prjId);
    }


    @Override
    public void initView() {

        // Each key missing from the extras leaves its field null, or false for the booleans.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            prjId = extras.getString("prj_id");
            isReg = extras.getBoolean("isReg", false);
            isPreSale = extras.getBoolean("is_pre_sale", false);
            limitMoney = extras.getString("limitMoney");
            zeroUrl = extras.getString("zeroUrl");
            canInvest = extras.getString("canInvest");
            yearRate = extras.getString("year_rate");
            moneyCalculate = extras.getString("moneyCalculate");
            isJjs = extras.getString("is_jjs");
        }

        // Below API 19 the vTop view is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            this.findViewById(R.id.vTop).setVisibility(View.GONE);
        }

        tvDeposit.setVisibility(View.GONE);
        tipDialog = new ConfirmTipDialog(this, mainView, null);
        tvChongZhi.setOnClickListener(this);
        // The confirm button starts greyed and unclickable; only the text watcher enables it.
        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
        rlOK.setClickable(false);
        rlOK.setOnClickListener(this);
        tvZuiYou.setOnClickListener(this);

        tvService.setVisibility(View.GONE);

        // Every typed or programmatic text passes through DecimalInputFilter before the watcher
        // sees it.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        etInvestMoney.setFilters(filters);
        etInvestMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String charSequence = s.toString();
                // A lone "0" swaps the hint for the minimum-amount text, once the minimum is known
                // from the details.
                if (!StringUtils.isEmpty(charSequence) && charSequence.equals("0") && !StringUtils.isEmpty(minBidAmount)) {

                    etInvestMoney.setHint(getString(R.string.finance_hint_at_least_invest) + minBidAmount + getString(R.string.finance_txt_yuan));
                    etInvestMoney.setHintTextColor(getResources().getColor(R.color.common_common_gray_two));
                }
                // Any non-empty text other than "0" enables the button, for example "0.5" enables
                // it and "0" or "" disables it.
                if (!StringUtils.isEmpty(charSequence) && !charSequence.equals("0")) {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    rlOK.setClickable(true);

                } else {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setClickable(false);
                    if (!StringUtils.isEmpty(minBidAmount)) {
                        etInvestMoney.setHint(getString(R.string.finance_hint_at_least_invest) + minBidAmount + getString(R.string.finance_txt_yuan));
                        etInvestMoney.setHintTextColor(getResources().getColor(R.color.common_common_gray_two));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text = s.toString();
                // Clearing a lone "0" fires the watcher again with empty text, which disables the
                // button and shows the minimum-amount hint.
                if (s.toString().length() == 1 && text.equals("0")) {
                    s.clear();
                }
                if (!StringUtils.isEmpty(text)) {
                    // The reward row shows only when the text equals the maximum amount exactly,
                    // for example with max "5000" typing "5000" shows it and "4999" hides it. With
                    // no maximum known, it shows unless rewardType is "0". Empty text leaves the
                    // row as it was.
                    if (!StringUtils.isEmpty(maxInvestMoney) && !text.equals(maxInvestMoney)) {
                        llRewardNew.setVisibility(View.GONE);
                    } else {
                        if (!StringUtils.isEmpty(rewardType) && rewardType.equals("0")) {

                            llRewardNew.setVisibility(View.GONE);
                        } else {

                            llRewardNew.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        etInvestMoney.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the soft keyboard; returning false lets the key event continue to
                // its default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        etInvestMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs each focus gain and loss of the amount field.
                String status = hasFocus ? "focus" : "leave";
                mDatabaseDao.recordEvent(ManageFinanceInfoInvestActivity.this, status, "pageInvestment_textInputMoney");
            }
        });
        // Runs after all listeners are attached, so text set during loading goes through the
        // watcher and the filter.
        loadInvestInfo();

    }

    @Override
    public void onClick(View v) {
        // The fill-maximum button copies the maximum into the field and sets the reward row by
        // rewardType; the setText also triggers the watcher.
        if (v.getId() == R.id.tvZuiYou) {
            if (!StringUtils.isEmpty(maxInvestMoney) && !maxInvestMoney.equals("0")) {
                if (!StringUtils.isEmpty(rewardType) && rewardType.equals("0")) {
                    llRewardNew.setVisibility(View.GONE);
                } else {
                    llRewardNew.setVisibility(View.VISIBLE);
                }
                // setSelection throws when the index exceeds the text length, which can happen if
                // the input filter changes the text; the catch ignores that case.
                int index = maxInvestMoney.length();
                etInvestMoney.setText(maxInvestMoney);
                if (index > 0 && !StringUtils.isEmpty(maxInvestMoney) && !maxInvestMoney.equals("0")) {
                    try {
                        etInvestMoney.setSelection(index);
                    } catch (Exception e) {
                    }
                }
            } else {
                llRewardNew.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.tvService) {
            if (!StringUtils.isEmpty(protocolId)) {
            }

        } else if (v.getId() == R.id.tvChongZhi) {
            mDatabaseDao.recordEvent(this, "click", "pageInvestment_btnRecharge");
            // Non-deposit accounts first request the bind-card state, and onBindCardStateLoaded
            // chooses the page.
            if (!StringUtils.isEmpty(isDeposit) && isDeposit.equals("1")) {
                MainWebActivity.launch("https://m.lender.example/#/recharge?index=1");
            } else {
                //银行卡跳转
                getP().loadBindCardState();
            }
            // The recharge link is disabled after one tap to avoid repeat requests. It is
            // re-enabled when the bind-card response carries no data or when this screen resumes.
            tvChongZhi.setEnabled(false);

        } else if (v.getId() == R.id.rlOK) {
            /**
             * 购买的逻辑
             * */
            mDatabaseDao.recordEvent(this, "click", "pageInvestment_btnImmediateInvestment");
            // The field may hold thousands separators, which are stripped before parsing.
            String money = etInvestMoney.getText().toString();

            // A user whose pay-password flag is not "1" gets the reminder dialog with action
            // "pwd", and the purchase stops here.
            if (GlobalState.current.userInfo.is_paypwd_mobile_set != null && GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
                tipDialog.setAction("pwd");
                tipDialog.show(getString(R.string.finance_txt_remind_to_set_pay_password), "0");
                return;
            }

            // With an empty remaining amount the limit stays 0, so any positive amount fails the
            // check and no toast is shown.
            double available_money = 0;
            if (!StringUtils.isEmpty(money)) {

                if (money.contains(",")) {
                    money = money.replaceAll(",", "");
                }

                String availab = remainingAmount;
                if (!StringUtils.isEmpty(remainingAmount) && remainingAmount.contains(",")) {

                    // For example "1,000.50" becomes "1000.50" before parsing.
                    availab = remainingAmount.replaceAll(",", "");

                }
                if (!StringUtils.isEmpty(availab)) {
                    available_money = Double.valueOf(availab);
                }
                // For example 1500 against a remaining "1,000" shows the too-large toast with
                // "1,000"; 800 goes on to the buy check.
                if (Double.valueOf(money) > available_money) {
                    if (!StringUtils.isEmpty(remainingAmount)) {

                        ToastUtils.show(this, getString(R.string.finance_txt_invest_money_large_to_available_money) + remainingAmount);
                    }
                } else {
                    String is_pre_sale = "0";
                    if (isPreSale) {
                        is_pre_sale = "1";
                    }

                    // This activity is the callback, so the result comes back through
                    // onInvestCheck.
                    getP().checkInvestBuy(money, prjId, is_pre_sale, yearRate + "%", this);


                }

            }
        }
    }


    @Override
    public void onInvestCheck(FinanceInvestPBuyCheckJsonModel checkJsonModel, String money, String prjId, String yearRate) {

        // Success needs the flag "1" and a data object; the entered money, pre-sale flag, project
        // id and rate are copied into it before it goes on.
        if (checkJsonModel != null) {
            if (checkJsonModel.getBoolen() != null && checkJsonModel.getBoolen().equals("1") && checkJsonModel.getData() != null) {
                checkJsonModel.getData().setMoney(money);
                checkJsonModel.getData().setRepay(isPreSale);
                checkJsonModel.getData().setPrjid(prjId);
                checkJsonModel.getData().setYearrate(yearRate);
                showBuyCheckResult(true, checkJsonModel.getData());
            } else if (checkJsonModel.getMessage() == null || !checkJsonModel.getMessage().contains("支付密码")) {
                String message = checkJsonModel.getMessage();
                // Only an insufficient-balance message ("余额不足") is acted on, by a toast and the
                // failure branch that reveals the recharge link; any other failure does nothing.
                if (!StringUtils.isEmpty(message) && message.contains("余额不足")) {
                    ToastUtils.show(this, checkJsonModel.getMessage());
                    FinanceInvestPBuyCheckData singleData = checkJsonModel.getData();
                    // The response may carry no data, so an empty object is made just to carry the
                    // message.
                    if (singleData == null) {
                        singleData = new FinanceInvestPBuyCheckData();
                    }
                    singleData.setMessage(message);
                    showBuyCheckResult(false, singleData);

                }
            }
        }
    }

    /**
     * 显示购买检查结果
     *
     * @param success
     * @param data
     */
    private void showBuyCheckResult(boolean success, FinanceInvestPBuyCheckData data) {
        if (success) {
            String tips = data.getIs_tips(); //是否展示页面弹窗  1：是

            // A passed check hides the recharge link.
            tvChongZhi.setVisibility(View.GONE);
            // A tips flag of "1" shows the server's message in the dialog with code "7" and stays
            // on this screen.
            if (!StringUtils.isEmpty(tips) && tips.equals("1")) {
                tipDialog.show(data.getTips_error(), "7");
                return;
            }

            String income = data.getIncome(); // 预期收益


            Intent intent = new Intent(this, ManageFinanceConfirmActivity.class);

            String investMoney = etInvestMoney.getText().toString();
            // The check's reward info replaces the earlier one; when it is null, no "rewardInfo"
            // extra is added and rewardCount keeps its earlier value.
            this.recommendReward = data.getRewardInfo();

            if (this.recommendReward != null) {
                this.rewardCount = this.recommendReward.getReward_count();

                intent.putExtra("rewardInfo", recommendReward);
            }

            // The entered amount and expected income are written into the shared details object
            // before it is forwarded.
            prjDetailData.setInvestMoney(investMoney);
            prjDetailData.setPossible_yield(income);

            intent.putExtra("rewardCount", rewardCount);
            intent.putExtra("finaceInfodetail", prjDetailData);
            intent.putExtra("FinanceInvestPBuyCheckData", data);
            intent.putExtra("prj_id", prjId);
            intent.putExtra("limitMoney", limitMoney);
            intent.putExtra("zeroUrl", zeroUrl);
            intent.putExtra("protocolStr", protocolStr);

            // Opens the confirmation screen with request code 222, then finish closes this screen.
            startActivityForResult(intent, 222);
            finish();

        } else {

            if (data != null) {
                String message = data.getMessage();

                // A failed check reveals the recharge link only when its message mentions
                // insufficient balance.
                if (!StringUtils.isEmpty(message) && message.contains("余额不足")) {

                    tvChongZhi.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void onBindCardStateLoaded(BindCardStateModel data) {
        // Without a data object only the recharge link is re-enabled and no page opens.
        BindCardStateModel.DataBean checkData = data.getData();

        if (checkData != null) {
            String isbankck = checkData.getIsbankck(); //是否绑定过
            // The bank-card flag is copied into the global user info when one exists.
            if (GlobalState.current.userInfo != null) {
                GlobalState.current.userInfo.isbankck = isbankck;
            }

            // Recharge mode "2" opens one fixed page regardless of the card state.
            if ("2".equals(AppUtils.getRechargeMode())) {

                MainWebActivity.launch("https://m.lender.example/#/rechargeToPc");

            } else {


                // A card flag of "1" opens the recharge page; any other value, including empty,
                // opens the add-bank page.
                if (!StringUtils.isEmpty(isbankck) && isbankck.equals("1")) {
                    MainWebActivity.launch("https://m.lender.example/#/recharge?index=0");
                } else {
                    MainWebActivity.launch("https://m.lender.example/#/addBank?fromRecharge=1");
                }

            }
            // Logged only when a data object came back and a page was opened.
            mDatabaseDao.recordEvent(this, "click", "pageProjectDetails_btnRechargeWindowToRecharge");
        } else {
            tvChongZhi.setEnabled(true);
        }
    }
}
