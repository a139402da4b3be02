/*
 * Confirmation screen for investing in one project: it shows the project, the amount, a
 * recommended reward and the money to pay, then runs the pay-password flow. initView reads the
 * project, recommended reward, reward counts and buy-check data from the launching intent, fills
 * the views, and wires the reward switch, the reward rows and the confirm button. Turning rewards
 * on or off, or returning from the reward picker, changes the shown profit, pay money, total rate
 * and the balanceEnough gate, either through a presenter recalculation that returns in
 * onRewardCalculated or directly from the picker's result. On confirm, one of two pay popups is
 * shown depending on the deposit flag; the popups call back into this activity, which forwards
 * each step to the presenter, and the presenter's answers are sent back to whichever popup is in
 * use. A successful payment fills payResultData, which onPayComplete or onPayFinished must have
 * stored first, and opens the success screen.
 */
package com.galrorel.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.callback.FinancePayCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.NewSwitchButton;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.BankCardCallback;
import com.galrorel.finance.callback.CancelCallback;
import com.galrorel.finance.callback.CompleteCallback;
import com.galrorel.finance.callback.DualCallback;
import com.galrorel.finance.callback.DualListener;
import com.galrorel.finance.callback.OrderCallback;
import com.galrorel.finance.callback.PayResultCallback;
import com.galrorel.finance.callback.PayResultListener;
import com.galrorel.finance.callback.PayStatusCallback;
import com.galrorel.finance.callback.ProjectCallback;
import com.galrorel.finance.callback.SmsCallback;
import com.galrorel.finance.callback.VerifyCallback;
import com.galrorel.finance.presenter.ManageFinanceConfirmPresenter;
import com.galrorel.finance.model.DoSwitchAutoInvestJsonModel;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinanceInfoData;
import com.galrorel.finance.model.FinanceInfoInvestorStatusJsonModel;
import com.galrorel.finance.model.FinanceInfoRewardCalculateData;
import com.galrorel.finance.model.FinanceInfoRewardCalculateJsonModel;
import com.galrorel.finance.model.FinanceInvestPBuyCheckData;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.model.RecomRewardModel;
import com.galrorel.finance.model.RewardChooseInfo;
import com.galrorel.finance.model.RewardListItemData;
import com.galrorel.finance.model.SendSwitchAutoInvestJsonModel;
import com.galrorel.finance.widget.ppwindow.PayPasswordPopupWindow;
import com.galrorel.finance.widget.ppwindow.PayPasswordPopupWindowCode;
import com.galrorel.finance.widget.ppwindow.RemindInvestPopupWindow;
import com.galrorel.router.routerlib.Router;

/**
 * The activity implements the popups' callback interfaces itself, so both pay popups can report
 * every step here; most of these callbacks hand their arguments unchanged to one presenter call.
 */
@NBSInstrumented
public class ManageFinanceConfirmActivity extends BaseActivity<ManageFinanceConfirmPresenter> implements View.OnClickListener, FinancePayCallback, PayStatusCallback, ProjectCallback, BankCardCallback, SmsCallback, OrderCallback, VerifyCallback, PayResultCallback, PayResultListener, DualCallback, DualListener, CompleteCallback, CancelCallback, TraceFieldInterface {
    //账户剩余
    @BindView(R.id.tvAccountRemain)
    TextView tvAccountRemain;
    //所在积分
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    //项目类型
    @BindView(R.id.tvPrjTypeDisplay)
    TextView tvPrjTypeDisplay;
    //项目名称
    @BindView(R.id.tvPrjName)
    TextView tvPrjName;
    //回款日期
    @BindView(R.id.tvRepayTime)
    TextView tvRepayTime;
    //期限
    @BindView(R.id.tvTimeLimit)
    TextView tvTimeLimit;
    //基础利率
    @BindView(R.id.tvBaseRate)
    TextView tvBaseRate;
    //奖励利率
    @BindView(R.id.tvRewardMoneyRate)
    TextView tvRewardMoneyRate;
    //额度
    @BindView(R.id.tvRemainingAmount)
    TextView tvRemainingAmount;
    //上限
    @BindView(R.id.tvTopAmountView)
    TextView tvTopAmountView;
    //协议
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    /**
     * Gets this activity as its click listener in initView, but onClick has no branch for this id,
     * so a tap only records the trace events.
     */
    @BindView(R.id.tvProtocol2)
    TextView tvProtocol2;
    @BindView(R.id.tvProtocol3)
    TextView tvProtocol3;
    //预期收益
    @BindView(R.id.tvExpectProfit)
    TextView tvExpectProfit;
    //投资金额
    @BindView(R.id.tvInvestMoney)
    TextView tvInvestMoney;
    //付款金额
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    //available hongbao
    @BindView(R.id.tvHongBao)
    TextView tvHongBao;
    //hongbao invest money num
    @BindView(R.id.tvHongBaoMoney)
    TextView tvHongBaoMoney;
    //manjian
    @BindView(R.id.tvManJianQuan)
    TextView tvManJianQuan;
    //manjian invest money
    @BindView(R.id.tvManJianQuanMoney)
    TextView tvManJianQuanMoney;
    //jiaxiquan
    @BindView(R.id.tvJiaXiQuan)
    TextView tvJiaXiQuan;
    //jiaxiquan invest money
    @BindView(R.id.tvJiaXiQuanMoney)
    TextView tvJiaXiQuanMoney;
    /**
     * Recommended tags: each is visible only when the reward shown in its row has the same id as
     * the rewardId field, as decided in showRewardSelection.
     */
    @BindView(R.id.tvRecommendHongBao)
    TextView tvRecommendHongBao;
    @BindView(R.id.tvRecommendManJianQuan)
    TextView tvRecommendManJianQuan;
    @BindView(R.id.tvRecommendJiaXiQuan)
    TextView tvRecommendJiaXiQuan;
    //manjian arrow
    @BindView(R.id.ivArrowManJianQuan)
    ImageView ivArrowManJianQuan;
    //jiaxiquan arrow
    @BindView(R.id.ivArrowJiaXiQuan)
    ImageView ivArrowJiaXiQuan;
    //hongbao arrow
    @BindView(R.id.ivArrowHongBao)
    ImageView ivArrowHongBao;
    //确认
    @BindView(R.id.rlConfirm)
    RelativeLayout rlConfirm;
    //浮层
    @BindView(R.id.mainView)
    RelativeLayout mainView;
    //支付弹框
    private PayPasswordPopupWindow payPwdPopup;
    //验证码
    private PayPasswordPopupWindowCode payPwdPopupCode;
    /**
     * The confirm button's enabled state follows this box, but that listener is attached only when
     * financeInfo is present.
     */
    @BindView(R.id.chbProtocol)
    CheckBox chbProtocol;
    //是否存管账户
    String isDeposit;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;
    //额度
    private String topAmount;
    //投资金额
    private String investMoney;
    //项目信息
    private FinanceInfoData financeInfo;
    /**
     * Id of the recommended reward, set from recomReward in initView or from the picker's first
     * item when that item is recommended; showRewardSelection compares against it, so it must be
     * assigned before that call.
     */
    private String rewardId;
    /**
     * An empty value makes a tap on the protocol title do nothing.
     */
    private String protocolId;
    //项目id
    private String prjId;
    private String protocolName;
    /**
     * Recomputed from buyCheckData on each confirm tap and passed to the popup and to the success
     * screen.
     */
    private boolean isPreSale;
    /**
     * Assigned only in onPayComplete and onPayFinished, before the presenter's payConfirm; the
     * success handlers write project data into it, so they depend on one of those callbacks having
     * run first.
     */
    FinancePayResultData payResultData;
    @BindView(R.id.llUseReward)
    LinearLayout llUseReward;
    /**
     * Reward currently chosen; sent to the recalculation, to the picker and, while the switch is
     * on, into rewardChooseInfo at confirm time.
     */
    private String selectedRewardId;
    /**
     * Holds the three counts as strings; they are parsed once in initView.
     */
    private FinaceSmxxRecommendRewardCountData rewardCountData;
    /**
     * Reward on/off switch; off means the order is sent with reward type "0" and id "0".
     */
    @BindView(R.id.nsbChoose)
    NewSwitchButton nsbChoose;
    @BindView(R.id.llMyReward)
    LinearLayout llMyReward;
    @BindView(R.id.rlRewardManJianQuan)
    RelativeLayout rlRewardManJianQuan;
    @BindView(R.id.rlRewardJiaXiQuan)
    RelativeLayout rlRewardJiaXiQuan;
    @BindView(R.id.rlRewardHongBao)
    RelativeLayout rlRewardHongBao;

    /**
     * 下划线
     */
    @BindView(R.id.vDottedLine1)
    View vDottedLine1;
    @BindView(R.id.vDottedLine2)
    View vDottedLine2;
    @BindView(R.id.vDottedLine3)
    View vDottedLine3;

    /**
     * Toggled by the action bar's right-hand button.
     */
    private RemindInvestPopupWindow rewardPopup;

    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;

    @BindView(R.id.tvTotalRate)
    TextView tvTotalRate;
    @BindView(R.id.tvMoney0)
    TextView tvMoney0;

    String serverProtocol;

    /**
     * Gate for the confirm button: starts true, becomes false when the server reports isInvest
     * "0", or when the switch is turned off while the top amount is below the invest money.
     */
    private boolean balanceEnough;
    @BindView(R.id.tvNoReward)
    TextView tvNoReward;

    /**
     * 是否使用奖励
     */
    private boolean isUseReward;
    /**
     * 奖励详细信息
     */
    private RecomRewardModel recomReward;
    /**
     * 奖励类型
     */
    private String rewardType;
    /**
     * 红包奖励数目
     */
    private int bonusCount;
    /**
     * 满减券数目
     */
    private int couponCount;
    /**
     * 加息券数目
     */
    private int voucherCount;

    /**
     * Supplies the total rate, the pay money, the pre-sale flag and the xprj access value; it is
     * read in initView and on every confirm tap.
     */
    private FinanceInvestPBuyCheckData buyCheckData;

    /**
     * limitMoney and zeroUrl are only passed through to the success screen.
     */
    private String limitMoney;
    private String zeroUrl;

    /**
     * Order payload built up over time: reward_amount comes from reward display, while invest
     * money, type, id and xprj access are written on the confirm tap just before a popup is shown.
     */
    private RewardChooseInfo rewardChooseInfo ;

    //设置支付密码弹框的来源标识
    private String popupTag = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_invest_confirm;
    }

    /**
     * Creates the presenter that the callbacks reach through getP().
     */
    @Override
    public ManageFinanceConfirmPresenter newP() {
        return new ManageFinanceConfirmPresenter();
    }

    /**
     * Order matters here: extras are read first because every later step reads recomReward,
     * rewardCountData, financeInfo or buyCheckData.
     */
    @Override
    public void initView() {

        setBackAction();
        setTitle(R.string.finance_title_invest_confirm);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            financeInfo = (FinanceInfoData) extras.getSerializable("finaceInfodetail");
            recomReward = (RecomRewardModel) extras.getSerializable("rewardInfo");
            rewardCountData = (FinaceSmxxRecommendRewardCountData) extras.getSerializable("rewardCount");
            buyCheckData = (FinanceInvestPBuyCheckData) extras.getSerializable("FinanceInvestPBuyCheckData");
            // With no recommended reward, selectedRewardId and rewardType stay null; the string
            // concatenation in the switch listener then sends rewardType as the text "null".
            if (recomReward != null) {
                selectedRewardId = recomReward.getReward_id();
                rewardType = recomReward.getReward_type();
            }
            prjId = extras.getString("prj_id");
            limitMoney = extras.getString("limitMoney");
            zeroUrl = extras.getString("zeroUrl");
        }

        rewardChooseInfo=new RewardChooseInfo();

        // payPwdPopup serves ordinary accounts and payPwdPopupCode serves deposit accounts
        // (isDeposit "1"); this activity is registered as every listener so that each popup step
        // comes back through the callbacks below.
        payPwdPopup = new PayPasswordPopupWindow(this, this);
        payPwdPopupCode = new PayPasswordPopupWindowCode(this, false);

        payPwdPopup.setPayResultListener(this);
        payPwdPopup.setCodeListener(this);
        payPwdPopup.setInvestRequestListener(this);

        //验证码页面回调
        payPwdPopup.setOrderListener(this);
        payPwdPopup.setResendListener(this);
        payPwdPopupCode.setPswCallback(this);
        payPwdPopupCode.setPayCallback(this);
        payPwdPopupCode.setEntrustCallback(this);
        payPwdPopupCode.setConfirmCallback(this);
        payPwdPopupCode.setCodeSender(this);

        // The action bar button only toggles this popup anchored to itself; it carries no order
        // data.
        rewardPopup = new RemindInvestPopupWindow(this);
        rlRewardHongBao.setOnClickListener(this);
        rlRewardJiaXiQuan.setOnClickListener(this);
        rlRewardManJianQuan.setOnClickListener(this);
        // The balance gate starts open; only server answers or turning the switch off can close
        // it.
        balanceEnough = true;
        getActionbar().setRightAction(new ActionBarItem(R.mipmap.img_remind_invest) {
            @Override
            public void performAction(View view) {
                rewardPopup.toggle(getActionbar().getRightActionView());
            }
        });

        // Reward type "0" means no reward is recommended, so the switch starts off; a missing
        // recomReward starts it on.
        if (recomReward!=null && "0".equals(recomReward.getReward_type())) {
            nsbChoose.setChecked(false);
            isUseReward = false;
        } else {
            nsbChoose.setChecked(true);
            isUseReward = true;
        }
        if (recomReward!=null){
            String reward_type = recomReward.getReward_type(); //显示使用的奖励
            if(!StringUtils.isEmpty(reward_type)){
                // Integer.valueOf throws on a type that is not a decimal integer; an empty type
                // skips the display.
                int rew_type = Integer.valueOf(reward_type);
                // rewardId is set to the same id passed next, so the shown row gets its
                // recommended tag.
                rewardId = recomReward.getReward_id();
                showRewardSelection(rew_type,recomReward.getReward_name(),recomReward.getAmount(),rewardId);
            }
        }

        // Switch on with a real reward shows the reward rows; switch on without one shows the
        // no-reward hint instead; switch off hides both and the separator.
        if (nsbChoose.isChecked()) {//开关开启
            llUseReward.setBackgroundColor(getResources().getColor(R.color.finance_bg_white_three));
            if(recomReward!=null && !"0".equals(recomReward.getReward_type())){
                vDottedLine1.setVisibility(View.VISIBLE);
                llMyReward.setVisibility(View.VISIBLE);
            }else {
                vDottedLine1.setVisibility(View.VISIBLE);
                tvNoReward.setVisibility(View.VISIBLE);
            }

        } else {
            //背景色为白色!
            llUseReward.setBackgroundColor(getResources().getColor(R.color.white));
            vDottedLine1.setVisibility(View.GONE);
            llMyReward.setVisibility(View.GONE);
            tvNoReward.setVisibility(View.GONE);
        }

        // Integer.parseInt throws on a count that is not a decimal integer; without count data all
        // three counts stay 0 and every reward row is hidden.
        if (rewardCountData != null) {
            bonusCount = Integer.parseInt(rewardCountData.getBonus_count());
            couponCount = Integer.parseInt(rewardCountData.getCoupon_count());
            voucherCount = Integer.parseInt(rewardCountData.getVoucher_count());
        }

        //根据红包、满减券、加息券的个数显示奖励入口
        showRewardVisibility(bonusCount, couponCount, voucherCount);

        // Every toggle asks the presenter for a fresh calculation; the answer arrives later in
        // onRewardCalculated and overwrites profit, pay money, rate and the balance gate.
        nsbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llUseReward.setBackgroundColor(getResources().getColor(R.color.finance_bg_white_three));
                    isUseReward = true;
                    if(recomReward!=null && !"0".equals(recomReward.getReward_type())){
                        vDottedLine1.setVisibility(View.VISIBLE);
                        llMyReward.setVisibility(View.VISIBLE);
                    }else {
                        vDottedLine1.setVisibility(View.VISIBLE);
                        tvNoReward.setVisibility(View.VISIBLE);
                    }
                    // Recalculates with the reward currently chosen, which may be one picked in
                    // the reward screen rather than the original recommendation.
                    getP().calculateRewardForConfirm(financeInfo.getPrj_id(), financeInfo.getInvestMoney(), "" + rewardType, selectedRewardId);
                    // Redraws the row from recomReward, which onActivityResult keeps in step with
                    // the latest choice.
                    if (recomReward!=null){
                        String reward_type = recomReward.getReward_type(); //显示使用的奖励
                        if(!StringUtils.isEmpty(reward_type)){
                            int rew_type = Integer.valueOf(reward_type);
                            showRewardSelection(rew_type,recomReward.getReward_name(),recomReward.getAmount(),recomReward.getReward_id());
                        }
                    }
                } else {
                    isUseReward = false;
                    //背景色为白色!
                    llUseReward.setBackgroundColor(getResources().getColor(R.color.white));
                    vDottedLine1.setVisibility(View.GONE);
                    llMyReward.setVisibility(View.GONE);
                    tvNoReward.setVisibility(View.GONE);
                    // Type "0" and id "0" ask for a calculation without any reward.
                    getP().calculateRewardForConfirm(financeInfo.getPrj_id(), financeInfo.getInvestMoney(), "0", "0");
                    // Thousands separators are stripped before parsing; for example "10,000.00"
                    // becomes 10000.0, and with an invest money of "12,000" the gate closes
                    // because 10000 < 12000. Empty values count as 0. These fields are filled
                    // later in initView, which has run by the time the user can toggle.
                    double topamount = !StringUtils.isEmpty(topAmount) ? Double.valueOf(topAmount.contains(",") ? topAmount.replaceAll(",", "") : topAmount) : 0;
                    double investmoney = !StringUtils.isEmpty(investMoney) ? Double.valueOf(investMoney.contains(",") ? investMoney.replaceAll(",", "") : investMoney) : 0;
                    if (topamount < investmoney) {
                        balanceEnough = false;
                    }
                    // Shows the plain invest money as the amount to pay until the recalculation
                    // answer replaces it.
                    tvPayMoney.setText(investMoney);
                }
            }
        });
        //默认勾选协议
        chbProtocol.setChecked(true);
        // Without project data the screen stays mostly empty and the protocol box gets no
        // listener.
        if (financeInfo != null) {
            isDeposit = financeInfo.getIs_deposit();
            // Deposit accounts ("1") get a different label for the balance line.
            if (!StringUtils.isEmpty(isDeposit) && isDeposit.equals("1")) {
                tvAccountRemain.setText(getResources().getString(R.string.account_txt_depository_account_amount_no_yuan));
            } else {
                tvAccountRemain.setText(getResources().getString(R.string.finance_txt_remain_money));
            }
            tvIntegral.setText(financeInfo.getIntegral());
            financeInfo.getPrj_type_display();

            String prj_name = financeInfo.getPrj_name();//项目名称
            String prj_business_type_name = financeInfo.getPrj_business_type_name();//项目类型
            tvPrjTypeDisplay.setText(prj_business_type_name);
            tvPrjName.setText(prj_name);

            String repay_time = financeInfo.getRepay_time();//项目回款时间
            tvRepayTime.setText(repay_time);

            // The term is the limit plus its unit; while bid_status is "1" the total fundraising
            // days are appended in parentheses, otherwise the days left are appended, and in both
            // cases nothing is added for an empty value or "0".
            String time_limit = financeInfo.getTime_limit() + financeInfo.getTime_limit_unit();//期限

            String fundraise_day_left_num = financeInfo.getFundraise_day_left_num();
            String fundraise_day_num = financeInfo.getFundraise_day_num();
            String bid_status = financeInfo.getBid_status();//投标中状态
            if (!StringUtils.isEmpty(bid_status) && bid_status.equals("1") && !StringUtils.isEmpty(fundraise_day_num)) {//投标中状态
                if (!fundraise_day_num.equals("0")) {
                    time_limit += "(" + getString(R.string.finance_txt_period) + fundraise_day_num + getString(R.string.common_txt_day) + ")";//期限
                }
            } else {
                if (!StringUtils.isEmpty(fundraise_day_left_num))
                    if (!fundraise_day_left_num.equals("0")) {
                        time_limit += "(" + getString(R.string.finance_txt_period) + fundraise_day_left_num + getString(R.string.common_txt_day) + ")";//期限
                    }
            }
            tvTimeLimit.setText(time_limit);

            String base_rate = financeInfo.getBase_rate();//基础利率
            tvBaseRate.setText(base_rate + getString(R.string.common_txt_percent));

            // A bonus rate of exactly "0.00" or an empty one leaves the bonus rate view untouched.
            String reward_money_rate = financeInfo.getReward_money_rate();//奖励利率
            if (!StringUtils.isEmpty(reward_money_rate)) {
                if (!reward_money_rate.equals("0.00")){
                    tvRewardMoneyRate.setText(getString(R.string.common_txt_plus) + reward_money_rate + getString(R.string.common_txt_percent));//奖励利率
                }
            }

            if (!StringUtils.isEmpty(isDeposit) && isDeposit.equals("1")) {
                tvDeposit.setVisibility(View.VISIBLE);
            } else {
                tvDeposit.setVisibility(View.GONE);
            }
            // topAmount is kept in a field because the switch listener compares it with the invest
            // money.
            topAmount = financeInfo.getTop_amount_view();

            String remaining_amount = financeInfo.getRemaining_amount();
            tvRemainingAmount.setText(remaining_amount + getString(R.string.finance_txt_yuan));
            tvTopAmountView.setText(topAmount + getString(R.string.finance_txt_yuan));

            protocolId = financeInfo.getProtocol_id();
            protocolName = financeInfo.getProtocol_name();
            serverProtocol = financeInfo.getServer_protocol();
            // The protocol title is wrapped in Chinese book-title brackets.
            tvProtocol.setText("《" + protocolName + "》");

            // The unit string is appended only when the value does not already contain it; an
            // empty value is shown as is.
            String expect_profit = financeInfo.getYield();
            if (!StringUtils.isEmpty(expect_profit) && !expect_profit.contains(getString(R.string.finance_txt_yuan))) {
                tvExpectProfit.setText(expect_profit + getString(R.string.finance_txt_yuan));
            } else {
                tvExpectProfit.setText(expect_profit);
            }
            tvTotalRate.setText(buyCheckData.getTotal_rate());

            // investMoney is kept in a field for the switch listener; the shown amount is
            // formatted and given the unit.
            investMoney = financeInfo.getInvestMoney();
            if (!StringUtils.isEmpty(investMoney)) {
                tvInvestMoney.setText(StringUtils.formatMoney(investMoney) + getString(R.string.finance_txt_yuan));
            }
            tvProtocol.setOnClickListener(this);
            tvProtocol2.setOnClickListener(this);
            tvProtocol3.setOnClickListener(this);
            // The initial pay amount comes from the buy-check data, not from the invest money.
            tvPayMoney.setText(buyCheckData.getUsemoney());

            // Unchecking disables the confirm button and swaps its background; checking restores
            // both.
            chbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        rlConfirm.setEnabled(true);
                        rlConfirm.setBackgroundResource(R.drawable.finance_common_bg);
                    } else {
                        rlConfirm.setEnabled(false);
                        rlConfirm.setBackgroundResource(R.drawable.finance_common_bg_press);
                    }
                }
            });
        }
        // Set outside the project check, so the confirm button reacts even without project data.
        rlConfirm.setOnClickListener(this);
    }

    //奖励选择显示
    private void showRewardVisibility(int bonusCount, int couponCount, int voucherCount) {
        if (bonusCount > 0) {
            rlRewardHongBao.setVisibility(View.VISIBLE);
        } else {
            rlRewardHongBao.setVisibility(View.GONE);
        }
        if (couponCount > 0) {
            rlRewardManJianQuan.setVisibility(View.VISIBLE);
        } else {
            rlRewardManJianQuan.setVisibility(View.GONE);
        }
        if (voucherCount > 0) {
            rlRewardJiaXiQuan.setVisibility(View.VISIBLE);
        } else {
            rlRewardJiaXiQuan.setVisibility(View.GONE);
        }

        if (bonusCount > 0 && voucherCount > 0) {
            vDottedLine2.setVisibility(View.VISIBLE);
        } else {
            vDottedLine2.setVisibility(View.GONE);
        }
        if (couponCount > 0 && voucherCount > 0) {
            vDottedLine3.setVisibility(View.VISIBLE);
        } else {
            vDottedLine3.setVisibility(View.GONE);
        }
        // This check can only turn vDottedLine2 on, never off, so it must come after the branch
        // that sets it either way.
        if (couponCount > 0 && bonusCount > 0) {
            vDottedLine2.setVisibility(View.VISIBLE);
        }

    }

    //奖励选择逻辑
    private void showRewardSelection(int type, String rate, String amount, String id) {
            switch (type){
                case 1://红包
                    tvHongBaoMoney.setText(getString(R.string.finance_txt_minus)+amount + getString(R.string.finance_txt_yuan));
                    tvJiaXiQuanMoney.setText("");
                    tvManJianQuanMoney.setText("");
                    if (!StringUtils.isEmpty(rewardId)&&rewardId.equals(id)){
                        tvRecommendHongBao.setVisibility(View.VISIBLE);
                    }else {
                        tvRecommendHongBao.setVisibility(View.GONE);
                    }
                    tvRecommendManJianQuan.setVisibility(View.GONE);
                    tvRecommendJiaXiQuan.setVisibility(View.GONE);
                    rewardChooseInfo.setReward_amount(amount);
                    break;
                case 2://满减券
                    tvHongBaoMoney.setText("");
                    tvJiaXiQuanMoney.setText("");
                    tvManJianQuanMoney.setText(getString(R.string.finance_txt_minus)+amount + getString(R.string.finance_txt_yuan));
                    tvRecommendHongBao.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(rewardId)&&rewardId.equals(id)){
                        tvRecommendManJianQuan.setVisibility(View.VISIBLE);
                    }else {
                        tvRecommendManJianQuan.setVisibility(View.GONE);
                    }
                    tvRecommendJiaXiQuan.setVisibility(View.GONE);
                    rewardChooseInfo.setReward_amount(amount);
                    break;
                case 3://加息券
                    tvHongBaoMoney.setText("");
                    tvManJianQuanMoney.setText("");
                    tvJiaXiQuanMoney.setText(getString(R.string.common_txt_plus)+rate);
                    tvRecommendHongBao.setVisibility(View.GONE);
                    tvRecommendManJianQuan.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(rewardId)&&rewardId.equals(id)){
                        tvRecommendJiaXiQuan.setVisibility(View.VISIBLE);
                    }else {
                        tvRecommendJiaXiQuan.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }


    /**
     * The project code read here is not kept; the popup receives the switch result either way.
     */
    public void onAutoInvestResult(DoSwitchAutoInvestJsonModel model) {
        if (model.getData() != null) {
            financeInfo.getZs_close_invest_code();
        }
        payPwdPopup.onSwitchResult(model);
    }

    /**
     * Same as onAutoInvestResult but for the deposit popup, which also receives the project value
     * xprj.
     */
    public void onAutoInvestSwitch(DoSwitchAutoInvestJsonModel model, String xprj) {
        if (model.getData() != null) {
            financeInfo.getZs_close_invest_code();
        }
        payPwdPopupCode.onSwitchAutoInvest(model, xprj);
    }

    /**
     * Fills payResultData with the start date, invest money and project id, opens the success
     * screen with the pass-through extras, then finishes and closes the popup.
     */
    public void toInvestSuccess(BaseModel payResultModel) {
        Intent intent = new Intent();
        String qixi_day = financeInfo.getQixi_day();
        payResultData.setQixidate(qixi_day);
        String investMoney = financeInfo.getInvestMoney();
        payResultData.setInvestmoney(investMoney);
        String prj_id = financeInfo.getPrj_id();
        payResultData.setPrj_id(prj_id);
        intent.putExtra("FinancePayResultData", payResultData);
        intent.putExtra("is_pre_sale", isPreSale);
        intent.putExtra("prj_id", prjId);
        intent.putExtra("limitMoney", limitMoney);
        intent.putExtra("zeroUrl", zeroUrl);
        intent.setClass(ManageFinanceConfirmActivity.this, ManageFinanceInvestSuccessActivity.class);
        startActivity(intent);
        finish();
        payPwdPopup.finishWithResult();
    }

    public void dismissPayPopup() {
        payPwdPopup.finishWithResult();
    }

    /**
     * Presenter answers are routed by name: methods without the Code suffix go to payPwdPopup,
     * those ending in Code go to payPwdPopupCode, matching the popup chosen at confirm time.
     */
    public void forwardPayResult(FinancePayResultJsonModel payResultModel) {
        payPwdPopup.onPayResult(payResultModel);
    }

    public void onPayResultCode(FinancePayResultJsonModel payResultModel) {
        payPwdPopupCode.onPayResult(payResultModel);
    }

    public void forwardCheckPayPassword(FinanceCheckPayPasswordJsonModel payPasswordModel) {
        payPwdPopup.onCheckPassword(payPasswordModel);
    }

    public void forwardCheckPayPasswordCode(FinanceCheckPayPasswordJsonModel payPasswordModel) {
        payPwdPopupCode.onCheckPayPassword(payPasswordModel);
    }

    public void forwardInvestorStatus(FinanceInfoInvestorStatusJsonModel investorStatusModel) {
        payPwdPopup.onInvestorStatus(investorStatusModel);
    }

    public void forwardInvestorStatusCode(FinanceInfoInvestorStatusJsonModel investorStatusModel) {
        payPwdPopupCode.onInvestorStatus(investorStatusModel);
    }

    public void forwardSendCode(SendSwitchAutoInvestJsonModel sendSwitchAutoInvestJsonModel) {
        payPwdPopup.onSendCode(sendSwitchAutoInvestJsonModel);
    }

    public void forwardSendCodeCode(SendSwitchAutoInvestJsonModel sendSwitchAutoInvestJsonModel) {
        payPwdPopupCode.onSendCode(sendSwitchAutoInvestJsonModel);
    }

    /**
     * A null model is ignored. getBoolen "1" means success and opens the success screen with the
     * same extras as toInvestSuccess, without closing the popup first; any other value is handed
     * to the popup to show.
     */
    public void onPayConfirmResult(FinancePayResultJsonModel payResultModel) {
        if (payResultModel != null) {
            if (payResultModel.getBoolen() != null && payResultModel.getBoolen().equals("1")) {
                String qixi_day = financeInfo.getQixi_day();
                payResultData.setQixidate(qixi_day);
                String investMoney = financeInfo.getInvestMoney();
                payResultData.setInvestmoney(investMoney);
                String prj_id = financeInfo.getPrj_id();
                payResultData.setPrj_id(prj_id);
                Intent intent = new Intent();
                intent.putExtra("FinancePayResultData", payResultData);
                intent.putExtra("is_pre_sale", isPreSale);
                intent.putExtra("prj_id", prjId);
                intent.putExtra("limitMoney", limitMoney);
                intent.putExtra("zeroUrl", zeroUrl);
                intent.setClass(ManageFinanceConfirmActivity.this, ManageFinanceInvestSuccessActivity.class);
                startActivity(intent);
                finish();
            } else {
                payPwdPopup.onInvestResult(payResultModel);
            }
        }
    }

    /**
     * Deposit-account counterpart of onPayConfirmResult; failures go to
     * payPwdPopupCode.onPayFailed.
     */
    public void onPayConfirmResultCode(FinancePayResultJsonModel payResultModel) {
        if (payResultModel != null) {
            if (payResultModel.getBoolen() != null && payResultModel.getBoolen().equals("1")) {
                payResultModel.getData();
                String qixi_day = financeInfo.getQixi_day();
                payResultData.setQixidate(qixi_day);
                String investMoney = financeInfo.getInvestMoney();
                payResultData.setInvestmoney(investMoney);
                String prj_id = financeInfo.getPrj_id();
                payResultData.setPrj_id(prj_id);
                Intent intent = new Intent();
                intent.putExtra("FinancePayResultData", payResultData);
                intent.putExtra("is_pre_sale", isPreSale);
                intent.putExtra("prj_id", prjId);
                intent.putExtra("limitMoney", limitMoney);
                intent.putExtra("zeroUrl", zeroUrl);
                intent.setClass(ManageFinanceConfirmActivity.this, ManageFinanceInvestSuccessActivity.class);
                startActivity(intent);
                finish();
            } else {
                payPwdPopupCode.onPayFailed(payResultModel);
            }
        }
    }

    /**
     * payResultData must be stored before payConfirm, because the success handlers fill and send
     * it.
     */
    @Override
    public void onPayComplete(String param1, String param2, String xprj, String projectId, FinancePayResultData data) {
        payResultData = data;
        getP().payConfirm(param1, param2, xprj, projectId);
    }

    /**
     * Passes the order fields, including invest money, transfer-out and entered money, to the
     * presenter's invest call.
     */
    @Override
    public void onOrderCommit(String param1, String param2, String param3, String param4, String invest_money, String behalf, String turn_out, String enter_money) {
        getP().payInvest(param1, param2, param3, param4, invest_money, behalf, turn_out, enter_money);
    }

    /**
     * Asks the presenter to check the pay password with the response code and data from the popup.
     */
    @Override
    public void onOrderUpdate(String rsRespcode, String rsdata) {
        getP().checkPayPassword(rsRespcode, rsdata);

    }

    /**
     * Loads the investor's status for the given card and binding state.
     */
    @Override
    public void onVerify(String cardId, String isbind, String zs_token) {
        getP().loadInvestorStatus(cardId, isbind, zs_token);
    }

    /**
     * Closing the popup asks the presenter to load the auto-invest switch code.
     */
    @Override
    public void onDismiss() {
        getP().loadSendSwitchAutoInvest();
    }

    /**
     * Submits the investment with the four fields collected by the deposit popup.
     */
    @Override
    public void onConfirm(String param1, String param2, String param3, String param4) {
        getP().submitInvest(param1, param2, param3, param4);
    }

    /**
     * Changes the auto-invest switch with the two values given by the popup.
     */
    @Override
    public void onBind(String param1, String param2) {
        getP().switchAutoInvest(param1, param2);
    }

    /**
     * The trace engine's enter and exit calls must pair, so every early return below calls the
     * exit first.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        // The three reward rows open the same picker and differ only in pageNumber 0, 1 or 2;
        // request code 103 is matched with result code 101 in onActivityResult.
        if (v.getId() == R.id.rlRewardHongBao) {
            Intent intent = new Intent();
            intent.putExtra("pageNumber", 0);
            intent.putExtra("isConfirm", true);
            intent.putExtra("prj_id", financeInfo.getPrj_id());
            intent.putExtra("invest_money", financeInfo.getInvestMoney());
            intent.putExtra("reward_id",selectedRewardId);
            intent.putExtra("reward_type",rewardType);
            intent.putExtra("rewardInfo",recomReward);
            intent.setClass(ManageFinanceConfirmActivity.this, ManageFinanceChooseRewardActivity.class);
            startActivityForResult(intent, 103);
        } else if (v.getId() == R.id.rlRewardManJianQuan) {
            Intent intent = new Intent();
            intent.putExtra("pageNumber", 1);
            intent.putExtra("isConfirm", true);
            intent.putExtra("prj_id", financeInfo.getPrj_id());
            intent.putExtra("invest_money", financeInfo.getInvestMoney());
            intent.putExtra("reward_id",selectedRewardId);
            intent.putExtra("reward_type",rewardType);
            intent.putExtra("rewardInfo",recomReward);
            intent.setClass(ManageFinanceConfirmActivity.this, ManageFinanceChooseRewardActivity.class);
            startActivityForResult(intent, 103);
        } else if (v.getId() == R.id.rlRewardJiaXiQuan) {
            Intent intent = new Intent();
            intent.putExtra("pageNumber", 2);
            intent.putExtra("isConfirm", true);
            intent.putExtra("prj_id", financeInfo.getPrj_id());
            intent.putExtra("invest_money", financeInfo.getInvestMoney());
            intent.putExtra("reward_id",selectedRewardId);
            intent.putExtra("reward_type",rewardType);
            intent.setClass(ManageFinanceConfirmActivity.this, ManageFinanceChooseRewardActivity.class);
            intent.putExtra("rewardInfo",recomReward);
            startActivityForResult(intent, 103);
        } else if (v.getId() == R.id.rlConfirm) {
            // When the balance gate is closed only a toast is shown and no popup opens.
            if (!balanceEnough) {
                ToastUtils.show(ManageFinanceConfirmActivity.this, getString(R.string.finance_toast_balance_less_than_pay_money));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            //未设置支付密码时提示去设置
            if (GlobalState.current.userInfo != null && !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set)) {
                popupTag = ManageFinanceConfirmActivity.class.getName();
                dialogPopupWindow.setCallbackTag(popupTag, "pwd");
                dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password), "0");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // Nothing happens without project data or an invest money.
            if (financeInfo != null && !StringUtils.isEmpty(financeInfo.getInvestMoney())) {
                rewardChooseInfo.setInvest_money(financeInfo.getInvestMoney());
                // With the switch off the order always carries type "0" and id "0", whatever
                // reward is displayed.
                if (isUseReward){
                    rewardChooseInfo.setRewardType(rewardType+"");
                    rewardChooseInfo.setRewardId(selectedRewardId);
                }else {
                    rewardChooseInfo.setRewardType("0");
                    rewardChooseInfo.setRewardId("0");
                }

                // Only the exact string "1" marks the project as pre-sale.
                if ("1".equals(buyCheckData.getIs_pre_sale())) {
                    isPreSale = true;
                } else {
                    isPreSale = false;
                }
                String xprjIdAccess = buyCheckData.getXprjIdAccess();
                rewardChooseInfo.setXprjIdAccess(xprjIdAccess);

                // Deposit accounts use the code popup, all others the plain popup; the deposit
                // flag is set on the popup before it is shown.
                if (!StringUtils.isEmpty(isDeposit) && isDeposit.equals("1")) {
                    payPwdPopupCode.setDepositFlag(isDeposit);
                    payPwdPopupCode.showWithReward(financeInfo.getPrj_id(), findViewById(R.id.mainView), rewardChooseInfo, isPreSale, false, financeInfo.getZs_close_invest_code());
                } else {
                    payPwdPopup.setDepositFlag(isDeposit);
                    payPwdPopup.showForReward(financeInfo.getPrj_id(), findViewById(R.id.mainView), rewardChooseInfo, isPreSale, false, financeInfo.getZs_close_invest_code());
                }
            }

        } else if (v.getId() == R.id.tvProtocol) {
            // Opens the agreement page at a relative path built from the protocol id and project
            // id; with no protocol id the tap does nothing.
            if (!StringUtils.isEmpty(protocolId)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", protocolName);
                bundle.putString("url", "Index/Protocol/view?id=" + protocolId + "&prj_id=" + prjId);
                Router.build("skip://AgreementActivity").create().withBundle(bundle).navigate(context);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a confirmed pick from the reward picker updates the screen; any other result only
        // reaches the copy into recomReward below.
        if (requestCode == 103 && resultCode == 101) {
            String expect_profit, payMoney, totalRate;
            expect_profit = intent.getStringExtra("income");
            payMoney = intent.getStringExtra("usemoney");
            String isInvest = intent.getStringExtra("isInvest");
            // The picker's isInvest answer opens or closes the balance gate the same way a
            // recalculation does.
            if (!StringUtils.isEmpty(isInvest) && isInvest.equals("0")) {
                balanceEnough = false;
            } else {
                balanceEnough = true;
            }

            // The picker must return countData with integer count strings, as parseInt throws
            // otherwise; the rows are redrawn from these new counts.
            FinaceSmxxRecommendRewardCountData countData = (FinaceSmxxRecommendRewardCountData) intent.getSerializableExtra("countData");
            totalRate = intent.getStringExtra("total_rate");
            showRewardVisibility(Integer.parseInt(countData.getBonus_count()), Integer.parseInt(countData.getCoupon_count()), Integer.parseInt(countData.getVoucher_count()));

            // Reads the first entry of the picker's static item list, which the picker fills
            // before returning; the list is cleared at the end so the next result does not see old
            // items.
            RewardListItemData data = ManageFinanceChooseRewardActivity.rewardItems.get(0);
            // A recommended pick is shown the same way as in initView, with rewardId updated so
            // its tag appears.
            if ("1".equals(data.getRecommand())) {
                String reward_type = data.getReward_type();
                if (!StringUtils.isEmpty(reward_type)) {
                    int rew_type = Integer.valueOf(reward_type);
                    rewardId = data.getReward_id();
                    showRewardSelection(rew_type,data.getRate_show(),data.getAmount_show(),rewardId);
                }
            } else {
                // A pick that is not recommended creates recomReward if needed, sets the order's
                // reward amount to "0", shows the value without any recommended tag and stores the
                // amount or rate in recomReward for a later redraw.
                if (recomReward == null) {
                    recomReward = new RecomRewardModel();
                }
                rewardChooseInfo.setReward_amount("0");
                String reward_type = data.getReward_type();
                // An empty type becomes 0, which matches no case, so the rows keep their previous
                // text.
                switch (!StringUtils.isEmpty(reward_type) ? Integer.valueOf(reward_type) : 0) {
                    case 1:
                        tvHongBaoMoney.setText(getString(R.string.finance_txt_minus) + data.getAmount_show() + getString(R.string.finance_txt_yuan));
                        tvJiaXiQuanMoney.setText("");
                        tvManJianQuanMoney.setText("");
                        recomReward.setAmount(data.getAmount_show());
                        break;
                    case 3:
                        tvJiaXiQuanMoney.setText(getString(R.string.common_txt_plus) + data.getRate_show());
                        tvHongBaoMoney.setText("");
                        tvManJianQuanMoney.setText("");
                        recomReward.setReward_name(data.getRate_show());
                        break;
                    case 2:
                        tvManJianQuanMoney.setText(getString(R.string.finance_txt_minus) + data.getAmount_show() + getString(R.string.finance_txt_yuan));
                        tvJiaXiQuanMoney.setText("");
                        tvHongBaoMoney.setText("");
                        recomReward.setAmount(data.getAmount_show());
                        break;
                }
                tvRecommendHongBao.setVisibility(View.GONE);
                tvRecommendJiaXiQuan.setVisibility(View.GONE);
                tvRecommendManJianQuan.setVisibility(View.GONE);
            }
            // Uses the same unit rule as initView: the unit is appended unless the picker's income
            // already contains it.
            if (!StringUtils.isEmpty(expect_profit) && !expect_profit.contains(getString(R.string.finance_txt_yuan))) {
                tvExpectProfit.setText(expect_profit + getString(R.string.finance_txt_yuan));
            } else {
                tvExpectProfit.setText(expect_profit);
            }
            tvPayMoney.setText(payMoney);
            tvTotalRate.setText(totalRate);
            // The picked item becomes the current selection used by the switch, the picker and the
            // confirm tap.
            selectedRewardId = data.getReward_id();
            rewardType = data.getReward_type();
            ManageFinanceChooseRewardActivity.rewardItems.clear();
        }
        // This runs for every returned result, including a cancelled picker, when recomReward is
        // set. It copies the current choice back into recomReward so that turning
        // the switch back on shows that choice again.
        if (recomReward != null) {
            recomReward.setReward_id(selectedRewardId);
            recomReward.setReward_type(rewardType);
        }


    }

    /**
     * Applies a recalculation only when boolen is "1" and data is present; otherwise the previous
     * profit, pay money, rate and balance gate stay as they were.
     */
    public void onRewardCalculated(FinanceInfoRewardCalculateJsonModel model) {
        if ("1".equals(model.getBoolen())) {
            FinanceInfoRewardCalculateData data = model.getData();
            if (data != null) {
                if (!StringUtils.isEmpty(data.getIncome()) && !data.getIncome().contains(getString(R.string.finance_txt_yuan))) {
                    tvExpectProfit.setText(data.getIncome() + getString(R.string.finance_txt_yuan));
                } else {
                    tvExpectProfit.setText(data.getIncome());
                }
                tvPayMoney.setText(data.getUsemoney());
                tvTotalRate.setText(data.getTotal_rate());
                String isInvest = data.getIsInvest();
                // isInvest "0" closes the balance gate; any other value, including empty, opens
                // it.
                if (!StringUtils.isEmpty(isInvest) && isInvest.equals("0")) {
                    balanceEnough = false;
                } else {
                    balanceEnough = true;
                }
            }
        }
    }

    /**
     * Hands the popup's order details to the presenter, which reports back through
     * forwardPayResult.
     */
    @Override
    public void onOrderSubmit(String rsRespcode, String rsAuthtoken, String cardId, String zs_token, String security, String repay, String prepay, String prj) {
        getP().payInvestResult(rsRespcode, rsAuthtoken, cardId, zs_token, security, repay, prepay, prj);
    }

    /**
     * Asks the presenter to verify the pay password entered in the popup.
     */
    @Override
    public void onOrderInput(String rsMsg, String hasSetPayPassword) {
        getP().verifyPayPassword(rsMsg, hasSetPayPassword);
    }

    /**
     * Submits the investment through the presenter's alternative submit call.
     */
    @Override
    public void onSubmit(String rsRespcode, String xprj, String xmoney, String card) {
        getP().submitInvestAlt(rsRespcode, xprj, xmoney, card);
    }

    /**
     * Passes the card id and auth token to the presenter's switch call; the zs_token argument is
     * not passed on.
     */
    @Override
    public void onSelect(String cardId, String rsAuthtoken, String zs_token) {
        getP().switchAutoInvestWithToken(cardId, rsAuthtoken);
    }

    /**
     * Asks the presenter to send the auto-invest switch code again.
     */
    @Override
    public void onFinish() {
        getP().sendSwitchAutoInvestRetry();
    }

    /**
     * Same as onPayComplete for the deposit popup: the data is stored before the confirm request.
     */
    @Override
    public void onPayFinished(String param1, String param2, String param3, String param4, FinancePayResultData data) {
        payResultData = data;
        getP().payConfirm(param1, param2, param3, param4);
    }

    /**
     * Reloads the investor status with the popup's message, response code and password flag.
     */
    @Override
    public void onDelete(String rsMsg, String rsRespcode, String hasSetPayPassword) {
        getP().loadInvestorStatusRetry(rsMsg, rsRespcode, hasSetPayPassword);
    }

    @Override
    public void onPayFinished(boolean result) {
    }

    /**
     * Fills the stored payResultData rather than the argument, so onPayComplete or onPayFinished
     * must have run first; it then opens the success screen.
     */
    @Override
    public void onFinancePayResult(FinancePayResultData data) {
        Intent intent = new Intent();
        String qixi_day = financeInfo.getQixi_day();
        payResultData.setQixidate(qixi_day);
        String investMoney = financeInfo.getInvestMoney();
        payResultData.setInvestmoney(investMoney);
        String prj_id = financeInfo.getPrj_id();
        payResultData.setPrj_id(prj_id);
        intent.putExtra("FinancePayResultData", payResultData);
        intent.putExtra("is_pre_sale", isPreSale);
        intent.putExtra("prj_id", prjId);
        intent.putExtra("limitMoney", limitMoney);
        intent.putExtra("zeroUrl", zeroUrl);
        intent.setClass(ManageFinanceConfirmActivity.this, ManageFinanceInvestSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back arrow image used for the action bar's back action.
     */
    @Override
    protected int backActionImageResId() {
        return R.mipmap.common_iv_src_back;
    }


    /**
     * Reports the post-create event to the trace engine before the superclass runs.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Reports the post-resume event to the trace engine before the superclass runs.
     */
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * Start and stop are reported to the trace engine's state monitor before the superclass runs,
     * so it sees this screen entering and leaving the foreground.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());//NBS Engine
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());//NBS Engine
        super.onStop();
    }
}
