/*
 * Shows the confirmation screen for an entrusted investment and drives it through reward choice,
 * auto-renewal and payment. initView fills the views from a FinanceInfoDetailData taken from the
 * launching intent and asks the presenter for a recommended reward. The presenter's results come
 * back through the public handle* and update* methods, which refresh amounts, rates and the
 * auto-invest switch. Reward state (type, id, counts, detail) is shared between the recommendation
 * response, the reward chooser's result and the confirm click. The payment route is picked by
 * isCg: "1" uses the verification-code popup and payBySeries, any other value uses the plain
 * password popup and pay; handlePayResult then calls confirmEntrust.
 */
package com.galrorel.finance.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.callback.FinancePayCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.UserInfoModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.utils.DialogUtils;
import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.NewSwitchButton;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.BankCardCallback;
import com.galrorel.finance.callback.CompleteCallback;
import com.galrorel.finance.callback.ContractCallback;
import com.galrorel.finance.callback.DualCallback;
import com.galrorel.finance.callback.DualListener;
import com.galrorel.finance.model.DeliverySwitch;
import com.galrorel.finance.model.DoSwitchAutoInvestJsonModel;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardData;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardInfoData;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinanceInfoDetailData;
import com.galrorel.finance.model.FinanceInfoInvestDetailXJsonModel;
import com.galrorel.finance.model.FinanceInfoRewardCalculateData;
import com.galrorel.finance.model.FinanceInfoRewardCalculateJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.model.FinanceSmxxRecommendRewardDetailData;
import com.galrorel.finance.model.FinanceSmxxRecommendRewardJsonModel;
import com.galrorel.finance.model.IsInReDeliveryJsonMode;
import com.galrorel.finance.model.RewardListItemData;
import com.galrorel.finance.model.SendSwitchAutoInvestJsonModel;
import com.galrorel.finance.presenter.SMXXEntrustConfirmPresenter;
import com.galrorel.finance.widget.ppwindow.PayPasswordPopupWindow;
import com.galrorel.finance.widget.ppwindow.PayPasswordPopupWindowCode;
import com.galrorel.finance.widget.ppwindow.RemindInvestPopupWindow;

@NBSInstrumented
public class SMXXEntrustConfirmActivity extends BaseActivity<SMXXEntrustConfirmPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, FinancePayCallback, BankCardCallback, ContractCallback, DualCallback, DualListener, CompleteCallback {
    /**
     * Set only from the "finaceInfodetail" extra in initView. Most methods below dereference it
     * without a null check, so they rely on the intent having carried it.
     */
    private FinanceInfoDetailData detailData;
    @BindView(R.id.tvEntrustDate)
    TextView tvEntrustDate;
    @BindView(R.id.tvPromiseDueDate)
    TextView tvPromiseDueDate;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvBaseRate)
    TextView tvBaseRate;
    @BindView(R.id.tvAdditionRate)
    TextView tvAdditionRate;
    @BindView(R.id.tvAddRateTicket)
    TextView tvAddRateTicket;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.chbProtocol)
    CheckBox chbProtocol;
    @BindView(R.id.rlConfirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.llSdkBig)
    LinearLayout llSdkBig;
    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;
    @BindView(R.id.tvHongBao)
    TextView tvHongBao;
    @BindView(R.id.ivArrowHongBao)
    ImageView ivArrowHongBao;
    @BindView(R.id.rlRewardHongBao)
    RelativeLayout rlRewardHongBao;
    @BindView(R.id.tvManJianQuan)
    TextView tvManJianQuan;
    @BindView(R.id.ivArrowManJianQuan)
    ImageView ivArrowManJianQuan;
    @BindView(R.id.rlRewardManJianQuan)
    RelativeLayout rlRewardManJianQuan;
    @BindView(R.id.tvJiaXiQuan)
    TextView tvJiaXiQuan;
    @BindView(R.id.ivArrowJiaXiQuan)
    ImageView ivArrowJiaXiQuan;
    @BindView(R.id.rlRewardJiaXiQuan)
    RelativeLayout rlRewardJiaXiQuan;
    @BindView(R.id.tvExpectProfit)
    TextView tvExpectProfit;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;
    @BindView(R.id.tvCanAdvanceQuit)
    TextView tvCanAdvanceQuit;
    @BindView(R.id.tvPrjName)
    TextView tvPrjName;
    @BindView(R.id.tvSMXXRewardRate)
    TextView tvSMXXRewardRate;
    @BindView(R.id.tvAccountBalanceTag)
    TextView tvAccountBalanceTag;
    @BindView(R.id.tvAccountBalance)
    TextView tvAccountBalance;
    /**
     * Its state decides what the confirm click sends: the current rewardType and rewardId when on,
     * or type "-1" with id "0" when off.
     */
    @BindView(R.id.nsbUseReward)
    NewSwitchButton nsbUseReward;
    /**
     * This activity is its checked-change listener, so turning it on runs onCheckedChanged and
     * asks the presenter to check re-delivery.
     */
    @BindView(R.id.nsbAutoInvest)
    NewSwitchButton nsbAutoInvest;
    /**
     * Visible only when is_auto_repeat is exactly "1"; gone in every other case, including empty.
     */
    @BindView(R.id.lLAutoInvest)
    LinearLayout lLAutoInvest;
    @BindView(R.id.tvNoReward)
    TextView tvNoReward;
    @BindView(R.id.vDottedLine1)
    View vDottedLine1;
    @BindView(R.id.vDottedLine2)
    View vDottedLine2;
    @BindView(R.id.vDottedLine3)
    View vDottedLine3;
    @BindView(R.id.llDefaultReward)
    LinearLayout llDefaultReward;
    @BindView(R.id.tvRecommendHongBao)
    TextView tvRecommendHongBao;
    @BindView(R.id.tvHongBaoMoney)
    TextView tvHongBaoMoney;
    @BindView(R.id.tvRecommendManJianQuan)
    TextView tvRecommendManJianQuan;
    @BindView(R.id.tvManJianQuanMoney)
    TextView tvManJianQuanMoney;
    @BindView(R.id.tvRecommendJiaXiQuan)
    TextView tvRecommendJiaXiQuan;
    @BindView(R.id.tvJiaXiQuanMoney)
    TextView tvJiaXiQuanMoney;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvTotalYearRate)
    TextView tvTotalYearRate;
    @BindView(R.id.mainView)
    RelativeLayout mainView;
    /**
     * Hidden when is_use_reward is "0"; any other value, including empty, leaves it in its layout
     * state.
     */
    @BindView(R.id.lLRewords)
    LinearLayout lLRewords;
    @BindView(R.id.rlCount)
    LinearLayout rlCount;
    /**
     * Holds the result of a_2.a(this) from initView. It is used with two string keys,
     * "isCheckBox_prompt_content" and "smxx_detail_guide_show", always passing a boolean as the
     * second argument.
     */
    private cn.droidlover.xdroidmvp.a.a_2 prefs;
    /**
     * Built in initView after the action-bar item that toggles it is registered. This works
     * because the toggle only runs on a later tap.
     */
    RemindInvestPopupWindow remindPopupWindow;
    /**
     * These four fields hold the last recommendation response. Each one is overwritten only when
     * its part of the response is non-null.
     */
    private FinaceSmxxRecommendRewardInfoData rewardInfo;
    private FinaceSmxxRecommendRewardCountData rewardCountData;
    /**
     * Passed as "reward_detail" to the reward chooser. onActivityResult rewrites it (creating it
     * if null) when the chosen reward is not the recommended one.
     */
    private FinanceSmxxRecommendRewardDetailData rewardDetail;
    /**
     * "0" or null means no reward is applied. "1" is shown in the HongBao row, "2" in the
     * ManJianQuan row and any other value in the JiaXiQuan row. It is replaced by the chooser's
     * pick in onActivityResult.
     */
    private String rewardType;
    private String rewardId;
    private PayPasswordPopupWindow payPasswordWindow;
    private PayPasswordPopupWindowCode payPasswordCodeWindow;
    /**
     * Filled in handlePayResult. showPayPasswordWindow and onFinancePayResult read it, so they
     * need a pay result to have arrived first.
     */
    private FinancePayResultData payResultData;
    private Dialog guideDialog;
    /**
     * Built lazily in handleReinvestPrompt. Both of its buttons null this field, so the next
     * prompt builds a fresh dialog with the current checkbox state.
     */
    private Dialog reinvestPromptDialog;
    /**
     * Copied from is_auto_repeat. "1" shows the auto-invest row, allows the guide dialog and fills
     * the renewal parameters of the payment.
     */
    String autoRepeatFlag;
    String useRewardFlag;
    /**
     * Content of the latest delivery-switch response. It is shown in a message dialog when the
     * status is not "0".
     */
    String deliveryContent;
    /**
     * The three counts are strings in which "0" means none of that kind; showRewardLines reads
     * them to decide which rows and separators to show.
     */
    private String couponCount;
    private String voucherCount;
    private String bonusCount;
    private String rewardName;
    private String rewardAmount;
    /**
     * Taken from the recommended reward and passed to loadInvestDetail at the end of a successful
     * recommendation response.
     */
    private String jiaxiRate;
    /**
     * Set only on the confirm click, to tell the pay-password prompt which page raised it.
     */
    private String pageClassName = "";

    @Override
    public int getLayoutId() {
        // Layout whose views the @BindView fields above are bound to.
        return R.layout.activity_smxx_entrustconfirm;
    }

    @Override
    public SMXXEntrustConfirmPresenter newP() {
        // The presenter created here is reached through getP() for every server call in this
        // class.
        return new SMXXEntrustConfirmPresenter();
    }

    boolean pendingFlag = false;

    /**
     * The order here matters: prefs is created first, and detailData is read before the popups are
     * built. The popups' callback that stores the close-invest code writes into detailData later.
     * The block that fills views runs only when detailData is non-null.
     */
    @Override
    public void initView() {
        setBackAction();

        // 初始化本地保存
        prefs = cn.droidlover.xdroidmvp.a.a_2.a(this);


        // 获取传值
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            detailData = (FinanceInfoDetailData) extras.getSerializable("finaceInfodetail");
            // Reset to "0" so handleReinvestPrompt shows its dialog, unless the stored
            // don't-remind flag overrides it.
            detailData.setIs_reinvest_prompt("0");
        }


        // 初始化密码键盘
        payPasswordWindow = new PayPasswordPopupWindow(this, this);
        // This activity is handed to the plain password popup as a DualListener and as a
        // ContractCallback; the matching overrides (such as onOrderUpdate and onContract) are
        // implemented below.
        payPasswordWindow.setInvestRequestListener((DualListener) this);
        payPasswordWindow.setSubmitListener((ContractCallback) this);

        // 验证码密码键盘
        payPasswordCodeWindow = new PayPasswordPopupWindowCode(this, true);
        // The code popup gets this activity as four callback types. It is the popup used when isCg
        // is "1".
        payPasswordCodeWindow.setCodeSender((CompleteCallback) this);
        payPasswordCodeWindow.setCloseInvestListener(new PayPasswordPopupWindowCode.PayPasswordCodeListener() {
            @Override
            public void onCloseCodeReceived(String closeInvestCode) {
                // The code is stored in detailData so the next confirm click can pass it to
                // showWithProject through getZs_close_invest_code.
                detailData.setZs_close_invest_code(closeInvestCode);
            }
        });
        payPasswordCodeWindow.setPayCallback((BankCardCallback) this);
        payPasswordCodeWindow.setEntrustCallback((DualCallback) this);
        payPasswordCodeWindow.setInvestCallback((ContractCallback) this);

        //设置 title
        setTitle(R.string.finance_txt_entrust_confirm);

        // 协议默认选中状态
        chbProtocol.setChecked(true);

        // 自动续投监听
        nsbAutoInvest.setOnCheckedChangeListener(this);

        // 提醒我投
        getActionbar().setRightAction(new ActionBarItem(R.mipmap.img_remind_invest) {
            @Override
            public void onAction(View v) {
                // remindPopupWindow is assigned a few lines below, before any tap on this action
                // can reach here.
                remindPopupWindow.toggle(getActionbar().getRightActionView());
            }
        });

        // 点击按钮
        rlConfirm.setOnClickListener(this);

        remindPopupWindow = new RemindInvestPopupWindow(this);
        // First click handler for the HongBao row: it opens the chooser at page 1 with no project
        // data and without expecting a result. A successful recommendation response replaces it
        // with a handler that uses page 0 and request code 103.
        rlRewardHongBao.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   NBSEventTraceEngine.onClickEventEnter(v,this);
                                                   Intent intent = new Intent();
                                                   intent.putExtra("pageNumber", 1);
                                                   intent.setClass(SMXXEntrustConfirmActivity.this, ManageFinanceChooseRewardActivity.class);
                                                   startActivity(intent);
                                                   NBSEventTraceEngine.onClickEventExit();
                                               }
                                           }

        );
        if (detailData != null) {
            tvEntrustDate.setText(detailData.getTime_limit() + detailData.getTime_limit_unit());
            String dateline_limit = detailData.getDateline_limit();
            // When dateline_limit is empty or has no "-", it is shown as-is. Otherwise the first
            // three "-"-separated pieces are joined with finance_txt_dot, which requires at least
            // three pieces.
            if (StringUtils.isEmpty(detailData.getDateline_limit()) || !detailData.getDateline_limit().contains("-")) {
                tvPromiseDueDate.setText(dateline_limit);
            } else {
                String[] ss = dateline_limit.split("-");
                tvPromiseDueDate.setText(ss[0] + getString(R.string.finance_txt_dot) + ss[1] + getString(R.string.finance_txt_dot) + ss[2]);
            }

            tvPrjName.setText(getResources().getString(R.string.common_txt_smxx) + detailData.getTime_limit() + detailData.getTime_limit_unit());
            // isCg "1" marks a depository project: it shows tvDeposit and the depository balance
            // label here, and later picks the code popup and payBySeries.
            if ("1".equals(detailData.getIsCg())) {
                tvDeposit.setVisibility(View.VISIBLE);
                tvAccountBalanceTag.setText(getResources().getString(R.string.account_txt_depository_account_amount_no_yuan));
            } else {
                tvDeposit.setVisibility(View.GONE);
                tvAccountBalanceTag.setText(getResources().getString(R.string.finance_txt_remain_money));

            }
            String yield = detailData.getYield();
            tvExpectProfit.setText(yield + getString(R.string.finance_txt_yuan));
            tvIntegral.setText(detailData.getIntegral());
            tvBaseRate.setText(detailData.getYear_rate() + getString(R.string.common_txt_percent));
            String award_rate = detailData.getAward_rate();
            String addon_rate = detailData.getAddon_rate();
            // Each extra rate line shows only when its value is non-empty and not exactly "0". For
            // example, "0.0" still passes this check and is displayed.
            if (!StringUtils.isEmpty(award_rate) && !award_rate.equals("0")) {
                tvSMXXRewardRate.setVisibility(View.VISIBLE);
                tvSMXXRewardRate.setText(getString(R.string.finance_txt_smxx_reward) + award_rate + getString(R.string.common_txt_percent));
            }
            if (!StringUtils.isEmpty(addon_rate) && !addon_rate.equals("0")) {
                tvAdditionRate.setVisibility(View.VISIBLE);
                tvAdditionRate.setText("+" + addon_rate + getString(R.string.common_txt_percent) + getString(R.string.finance_txt_addon_rate));
            }
            if (!StringUtils.isEmpty(detailData.getMoneyInvest())) {
                tvAddRateTicket.setText(StringUtils.formatAmount(detailData.getMoneyInvest()) + getString(R.string.finance_txt_yuan));
            }

            tvAccountBalance.setText(detailData.getAmount_view() + getString(R.string.finance_txt_yuan));

            tvProtocol.setOnClickListener(this);
            tvProtocol.setText(detailData.getProtocol_name());
            tvProtocol.setOnClickListener(this);
            // Unchecking disables rlConfirm and swaps its background. The confirm click does not
            // check the protocol itself, so this listener is the only gate on payment.
            chbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        rlConfirm.setEnabled(true);
                        rlConfirm.setBackgroundResource(R.drawable.finance_common_bg);
                    } else {
                        rlConfirm.setEnabled(false);
                        rlConfirm.setBackgroundResource(R.drawable.finance_common_bg_press);
                    }
                }
            });
            useRewardFlag = detailData.getIs_use_reward();
            if (!StringUtils.isEmpty(useRewardFlag) && useRewardFlag.equals("0")) {
                lLRewords.setVisibility(View.GONE);
            }
            autoRepeatFlag = detailData.getIs_auto_repeat();
            if (!StringUtils.isEmpty(autoRepeatFlag) && autoRepeatFlag.equals("1")) {
                lLAutoInvest.setVisibility(View.VISIBLE);
            } else {
                lLAutoInvest.setVisibility(View.GONE);
            }
            String moneyInvest = detailData.getMoneyInvest();
            String prjId = detailData.getId();
            // The recommendation request goes out only when both the amount and the project id are
            // non-empty; without it, the reward section keeps its layout defaults.
            if (!StringUtils.isEmpty(moneyInvest) && !StringUtils.isEmpty(prjId)) {
                getP().loadRecommendReward(prjId, moneyInvest);
            }

            // "1" shows 是 and any other non-empty value shows 否. An empty value leaves the
            // layout's text unchanged.
            if (!StringUtils.isEmpty(detailData.getIs_early_quit())) {
                if (detailData.getIs_early_quit().equals("1")) {
                    tvCanAdvanceQuit.setText("是");
                } else {
                    tvCanAdvanceQuit.setText("否");
                }
            }
        }
    }

    /**
     * Applies a re-delivery check response. Only when boolen is "1" and data is present does it
     * store the content and pass a non-empty status to handleReinvestPrompt. A null boolen throws
     * inside the try, and the exception is printed and dropped, leaving the switch as the user set
     * it.
     */
    public void handleDeliverySwitch(IsInReDeliveryJsonMode isInReDeliveryJsonMode) {
        try {
            if (isInReDeliveryJsonMode != null && isInReDeliveryJsonMode.getBoolen().equals("1")) {
                DeliverySwitch data = isInReDeliveryJsonMode.getData();
                if (data != null) {
                    String status = data.getStatus();
                    // deliveryContent is overwritten even when the status is empty and no prompt
                    // follows.
                    deliveryContent = data.getContent();
                    if (!StringUtils.isEmpty(status)) {
                        handleReinvestPrompt(status);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the yield from the invest-detail response. finance_txt_yuan is appended only when the
     * text lacks it: a yield of 12.34 gets the suffix, while a value already containing it, or an
     * empty value, is shown unchanged.
     */
    public void updateExpectProfit(FinanceInfoInvestDetailXJsonModel financeInfoRewardCalculateJsonModel) {
        try {
            if (financeInfoRewardCalculateJsonModel != null && financeInfoRewardCalculateJsonModel.getBoolen().equals("1")) {
                String yield = financeInfoRewardCalculateJsonModel.getData().getYield();
                if (!StringUtils.isEmpty(yield) && !yield.contains(getString(R.string.finance_txt_yuan))) {
                    tvExpectProfit.setText(yield + getString(R.string.finance_txt_yuan));
                } else {
                    tvExpectProfit.setText(yield);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Snapshot of nsbAutoInvest taken in handleReinvestPrompt, so the else branch can re-apply the
     * state the user had.
     */
    boolean autoInvestChecked = false;

    /**
     * Status "0" may show a confirm dialog built from reinvest_prompt_content; Confirm keeps the
     * switch on and Cancel turns it off. Any other status shows deliveryContent and forces the
     * switch off. Callers pass only non-empty status; null would throw at equals.
     */
    public void handleReinvestPrompt(String status) {
        if (status.equals("0")) {
            String reinvest_prompt_content = detailData.getReinvest_prompt_content();
            if (!StringUtils.isEmpty(reinvest_prompt_content)) {
                // A stored true flag means the user ticked the dialog's checkbox before. It forces
                // is_reinvest_prompt to "1" so the dialog is skipped.
                boolean isCheckbox = prefs.a("isCheckBox_prompt_content", false);
                String is_reinvest_prompt = detailData.getIs_reinvest_prompt();
                if (isCheckbox) {
                    is_reinvest_prompt = "1";
                }
                autoInvestChecked = nsbAutoInvest.isChecked();
                if (!StringUtils.isEmpty(is_reinvest_prompt) && is_reinvest_prompt.equals("0") && !isCheckbox) {
                    // The dialog is reused while it exists; both buttons dismiss it and clear this
                    // field.
                    if (reinvestPromptDialog == null) {

                        reinvestPromptDialog = DialogUtils.createNoMessageCheckboxDialog(
                                this,
                                reinvest_prompt_content,
                                getResources().getString(R.string.account_txt_ok),
                                getResources().getString(R.string.common_txt_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSEventTraceEngine.onClickEventEnter(v,this);
                                        reinvestPromptDialog.dismiss();
                                        reinvestPromptDialog = null;
                                        nsbAutoInvest.setCheckedImmediatelyNoEvent(true);
                                        NBSEventTraceEngine.onClickEventExit();
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSEventTraceEngine.onClickEventEnter(v,this);
                                        reinvestPromptDialog.dismiss();
                                        reinvestPromptDialog = null;
                                        nsbAutoInvest.setCheckedImmediatelyNoEvent(false);
                                        // Cancel also clears the stored flag, so the prompt shows
                                        // again next time even if its checkbox was ticked during
                                        // this dialog.
                                        prefs.a("isCheckBox_prompt_content", false);
                                        NBSEventTraceEngine.onClickEventExit();
                                    }
                                },
                                isCheckbox,
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // The stored flag follows the checkbox at once, before
                                        // either button is pressed, so it persists even if the
                                        // dialog goes away without a button press.
                                        if (isChecked) {
                                            prefs.a("isCheckBox_prompt_content", true);
                                        } else {
                                            prefs.a("isCheckBox_prompt_content", false);
                                        }
                                    }
                                }
                        );

                    }
                    if (!reinvestPromptDialog.isShowing()) {
                        reinvestPromptDialog.show();
                    }
                } else {
                    // No prompt is needed here, so the switch is set back to the state captured
                    // above.
                    nsbAutoInvest.setChecked(autoInvestChecked);
                }
            }
        } else {
            // A non-"0" status with empty content does nothing: no message is shown and the switch
            // stays as it was.
            if (!StringUtils.isEmpty(deliveryContent)) {
                Dialog smallShowMessageDialog = DialogUtils.createSmallShowMessageDialog(this, deliveryContent);
                smallShowMessageDialog.show();
                nsbAutoInvest.setCheckedImmediatelyNoEvent(false);
            }
        }
    }

    /**
     * A null model only shows the one-time auto-invest guide. A non-null model fills the pay
     * amount, total rate and recommended reward, sets up the reward switch and row clicks, and
     * requests invest detail. Its finally block shows the same guide whether parsing succeeded,
     * failed or produced a toast.
     */
    public void handleRecommendReward(FinanceSmxxRecommendRewardJsonModel financeSmxxRecommendRewardJsonModel) {
        if (financeSmxxRecommendRewardJsonModel == null) {
            // The guide shows once per install state: the stored flag must be false and
            // auto-repeat must be "1". The flag is set only when the dialog is dismissed.
            if (!prefs.a("smxx_detail_guide_show", false) && !StringUtils.isEmpty(autoRepeatFlag) && autoRepeatFlag.equals("1")) {
                int[] location = new int[2];
                nsbAutoInvest.getLocationInWindow(location);
                int y = location[1];
                int widthMove = DensityUtil.dpToPx(this, 15);
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                nsbAutoInvest.measure(w, h);
                // The guide is anchored at the screen width minus 15dp and 22dp above the switch's
                // window position. At density 3 on a 1080px screen, x = 1080 - 45 = 1035; with the
                // switch at y 900, y1 = 900 - 66 = 834.
                int x = ((WindowManager) this
                        .getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth()
                        - widthMove;
                int y1 = y - DensityUtil.dpToPx(this, 22);
                guideDialog = DialogUtils.createGuideImageDialog(SMXXEntrustConfirmActivity.this, R.mipmap.icon_smxx_auto_invest, "smxx_detail_guide_show", x, y1, 0);
                guideDialog.show();
                guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        prefs.a("smxx_detail_guide_show", true);
                    }
                });
            }

        } else {
            try {
                String boolen = financeSmxxRecommendRewardJsonModel.getBoolen();
                String message = financeSmxxRecommendRewardJsonModel.getMessage();
                // Any boolen other than "1" shows the server message as a toast. A null boolen
                // throws here and is caught below.
                if (boolen.equals("1")) {
                    FinaceSmxxRecommendRewardData data = financeSmxxRecommendRewardJsonModel.getData();
                    if (data != null) {
                        String usemoney = data.getUsemoney();
                        String total_rate = data.getTotal_rate();
                        rewardInfo = data.getRewardInfo();
                        if (rewardInfo != null) {
                            rewardCountData = rewardInfo.getReward_count();
                            rewardDetail = rewardInfo.getRecommand_reward();
                        }
                        if (rewardCountData != null) {
                            bonusCount = rewardCountData.getBonus_count();
                            couponCount = rewardCountData.getCoupon_count();
                            voucherCount = rewardCountData.getVoucher_count();
                        }
                        if (rewardDetail != null) {
                            rewardId = rewardDetail.getReward_id();
                            rewardType = rewardDetail.getReward_type();
                            rewardName = rewardDetail.getReward_name();
                            rewardAmount = rewardDetail.getAmount();
                            jiaxiRate = rewardDetail.getJiaxi_rate();

                        }
                        // usemoney is appended to the unit without an emptiness check, so a
                        // missing value shows as "null" followed by the unit.
                        tvPayMoney.setText(usemoney + getString(R.string.finance_txt_yuan));
                        tvTotalYearRate.setText(total_rate);
                        // The recommended reward is shown under the row for its type. Types "1"
                        // and "2" get a minus sign, the name and the unit; any other non-"0" type
                        // shows the name only, in the JiaXiQuan row.
                        if (rewardType != null && !rewardType.equals("0")) {
                            if (rewardType.equals("1")) {
                                tvRecommendHongBao.setVisibility(View.VISIBLE);
                                tvHongBaoMoney.setText(getString(R.string.finance_txt_minus) + rewardName + getString(R.string.finance_txt_yuan));
                            } else if (rewardType.equals("2")) {
                                tvRecommendManJianQuan.setVisibility(View.VISIBLE);
                                tvManJianQuanMoney.setText(getString(R.string.finance_txt_minus) + rewardName + getString(R.string.finance_txt_yuan));
                            } else {
                                tvRecommendJiaXiQuan.setVisibility(View.VISIBLE);
                                tvJiaXiQuanMoney.setText(rewardName);
                            }
                        }
                        // On the first response no listener is attached yet (it is added just
                        // below), so this setChecked does not trigger calculateReward. Rows appear
                        // only when all three counts arrived.
                        if ((rewardInfo != null) && (rewardType != null) && !"0".equals(rewardType)) {
                            nsbUseReward.setChecked(true);
                            if (bonusCount != null && couponCount != null && voucherCount != null) {
                                showRewardLines(bonusCount, couponCount, voucherCount);
                            }
                        } else {
                            nsbUseReward.setChecked(false);
                        }
                        // Turning the switch on re-shows the reward rows, or the "no reward" text
                        // when any reward data is missing, and recalculates with the current type
                        // and id. Turning it off hides them and recalculates with type "0" and id
                        // "0".
                        nsbUseReward.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isPressed) {
                                if (isPressed) {
                                    if (rewardInfo != null && rewardType != null && bonusCount != null && couponCount != null && voucherCount != null) {
                                        llDefaultReward.setVisibility(View.VISIBLE);
                                        showRewardLines(bonusCount, couponCount, voucherCount);
                                    } else {
                                        vDottedLine1.setVisibility(View.VISIBLE);
                                        tvNoReward.setVisibility(View.VISIBLE);
                                    }
                                    getP().calculateReward(detailData.getId(), detailData.getMoneyInvest(), rewardType, rewardId);
                                } else {
                                    vDottedLine1.setVisibility(View.GONE);
                                    llDefaultReward.setVisibility(View.GONE);
                                    tvNoReward.setVisibility(View.GONE);
                                    getP().calculateReward(detailData.getId(), detailData.getMoneyInvest(), "0", "0");
                                }
                            }
                        });
                        // The three row handlers differ only in pageNumber: 1 for ManJianQuan, 0
                        // for HongBao and 2 for JiaXiQuan. Each reads rewardId, rewardType and
                        // rewardDetail at click time, so a reward picked earlier is passed on.
                        // Request code 103 is what onActivityResult matches.
                        rlRewardManJianQuan.setOnClickListener(new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       NBSEventTraceEngine.onClickEventEnter(v,this);
                                                                       Intent intent = new Intent();
                                                                       intent.putExtra("pageNumber", 1);
                                                                       intent.putExtra("prj_id", detailData.getId());
                                                                       intent.putExtra("invest_money", detailData.getMoneyInvest());
                                                                       intent.putExtra("reward_id", rewardId);
                                                                       intent.putExtra("reward_type", rewardType);
                                                                       intent.putExtra("reward_detail", rewardDetail);
                                                                       intent.setClass(SMXXEntrustConfirmActivity.this, ManageFinanceChooseRewardActivity.class);
                                                                       startActivityForResult(intent, 103);
                                                                       NBSEventTraceEngine.onClickEventExit();
                                                                   }
                                                               }

                        );
                        rlRewardHongBao.setOnClickListener(new View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View v) {
                                                                   NBSEventTraceEngine.onClickEventEnter(v,this);
                                                                   Intent intent = new Intent();
                                                                   intent.putExtra("pageNumber", 0);
                                                                   intent.putExtra("prj_id", detailData.getId());
                                                                   intent.putExtra("invest_money", detailData.getMoneyInvest());
                                                                   intent.putExtra("reward_id", rewardId);
                                                                   intent.putExtra("reward_type", rewardType);
                                                                   intent.putExtra("reward_detail", rewardDetail);
                                                                   intent.setClass(SMXXEntrustConfirmActivity.this, ManageFinanceChooseRewardActivity.class);
                                                                   startActivityForResult(intent, 103);
                                                                   NBSEventTraceEngine.onClickEventExit();
                                                               }
                                                           }

                        );
                        rlRewardJiaXiQuan.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     NBSEventTraceEngine.onClickEventEnter(v,this);
                                                                     Intent intent = new Intent();
                                                                     intent.putExtra("pageNumber", 2);
                                                                     intent.putExtra("prj_id", detailData.getId());
                                                                     intent.putExtra("invest_money", detailData.getMoneyInvest());
                                                                     intent.putExtra("reward_id", rewardId);
                                                                     intent.putExtra("reward_type", rewardType);
                                                                     intent.putExtra("reward_detail", rewardDetail);
                                                                     intent.setClass(SMXXEntrustConfirmActivity.this, ManageFinanceChooseRewardActivity.class);
                                                                     startActivityForResult(intent, 103);
                                                                     NBSEventTraceEngine.onClickEventExit();
                                                                 }
                                                             }

                        );
                        // Invest detail is requested only after a successful response with data,
                        // using the recommended reward's jiaxi rate (null when no detail came
                        // back).
                        getP().loadInvestDetail(detailData.getId(), detailData.getMoneyInvest(), jiaxiRate);
                    }
                } else {
                    ToastUtils.show(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success, after a toast or after a caught exception, so the guide
                // shows even when the response could not be used.
                if (!prefs.a("smxx_detail_guide_show", false) && !StringUtils.isEmpty(autoRepeatFlag) && autoRepeatFlag.equals("1")) {
                    int[] location = new int[2];
                    nsbAutoInvest.getLocationInWindow(location);
                    int y = location[1];
                    int widthMove = DensityUtil.dpToPx(this, 15);
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    nsbAutoInvest.measure(w, h);
                    int x = ((WindowManager) this
                            .getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth()
                            - widthMove;
                    int y1 = y - DensityUtil.dpToPx(this, 22);
                    guideDialog = DialogUtils.createGuideImageDialog(SMXXEntrustConfirmActivity.this, R.mipmap.icon_smxx_auto_invest, "smxx_detail_guide_show", x, y1, 0);
                    guideDialog.show();
                    guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            prefs.a("smxx_detail_guide_show", true);
                        }
                    });
                }
            }
        }

    }

    private void showRewardLines(String bonusCount, String couponCount, String voucherCount) {
        if (!bonusCount.equals("0")) {
            vDottedLine1.setVisibility(View.VISIBLE);
            rlRewardHongBao.setVisibility(View.VISIBLE);
            if (!couponCount.equals("0") || !voucherCount.equals("0")) {
                vDottedLine2.setVisibility(View.VISIBLE);
            }
        }

        if (!couponCount.equals("0")) {
            vDottedLine1.setVisibility(View.VISIBLE);
            rlRewardManJianQuan.setVisibility(View.VISIBLE);
        }

        if (!voucherCount.equals("0")) {
            vDottedLine1.setVisibility(View.VISIBLE);
            if (!couponCount.equals("0")) {
                vDottedLine3.setVisibility(View.VISIBLE);
            }

            rlRewardJiaXiQuan.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
    // Every return path must reach onClickEventExit to balance this enter call; the early return
    // below calls it before leaving.
    NBSEventTraceEngine.onClickEventEnter(v,this);
        if (v.getId() == R.id.tvProtocol) {
            // Opens the service agreement page in the shared web activity, titled 服务协议.
            MainWebActivity.launch("https://www.finance.example/index.php/Index/Protocol/xjhProtocolMobile", "服务协议");
        } else if (v.getId() == R.id.rlConfirm) {
            UserInfoModel userInfoModel = GlobalState.current.userInfo;
            // A non-null flag other than "1" means the payment password is not set, so a reminder
            // is shown instead of paying. A null flag lets the payment go ahead.
            if (userInfoModel.is_paypwd_mobile_set != null && !"1".equals(userInfoModel.is_paypwd_mobile_set)) {
                pageClassName = SMXXEntrustConfirmActivity.class.getName();
                dialogPopupWindow.setPage(pageClassName, "pwd");
                dialogPopupWindow.showMessage(getString(R.string.finance_txt_remind_to_set_pay_password), "0");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            boolean automatic_renewalChecked = nsbAutoInvest.isChecked();
            boolean isCheckbox_promptChecked = prefs.a("isCheckBox_prompt_content", false);
            String automatic_renewal = "";
            String is_manual = "";
            // Both renewal parameters stay empty strings unless auto-repeat is "1". Then is_manual
            // mirrors the stored don't-remind flag and automatic_renewal mirrors the switch.
            if (!StringUtils.isEmpty(autoRepeatFlag) && autoRepeatFlag.equals("1")) {
                if (isCheckbox_promptChecked) {
                    is_manual = "1";
                } else {
                    is_manual = "0";
                }
                if (automatic_renewalChecked) {
                    automatic_renewal = "1";
                } else {
                    automatic_renewal = "0";
                }
            }
            // With the reward switch off, the payment is sent with type "-1" and id "0". Only the
            // values sent change; the stored recommendation fields are kept.
            String payRewardType = rewardType;
            String payRewardId = rewardId;
            if (!nsbUseReward.isChecked()) {
                payRewardType = "-1";
                payRewardId = "0";
            }
            // Nothing is shown when the invest amount is empty.
            if (detailData != null && !StringUtils.isEmpty(detailData.getMoneyInvest())) {
                // The depository route also sends the stored close-invest code and close-creditor
                // SMS value. The plain route sends its deposit flag as "0".
                if (!StringUtils.isEmpty(detailData.getIsCg()) && "1".equals(detailData.getIsCg())) {
                    payPasswordCodeWindow.setDepositFlag(detailData.getIsCg());
                    payPasswordCodeWindow.showWithProject(detailData.getId(), findViewById(R.id.mainView), detailData.getMoneyInvest(), false, true, payRewardType, payRewardId, automatic_renewal, is_manual, detailData.getZs_close_invest_code(), detailData.getZs_close_creditor_sms());
                } else {
                    payPasswordWindow.setDepositFlag("0");
                    payPasswordWindow.showForPayment(detailData.getId(), findViewById(R.id.mainView), detailData.getMoneyInvest(), false, true, payRewardType, payRewardId, automatic_renewal, is_manual);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onFinish() {
        // Reloads the auto-invest switch state from the presenter.
        getP().loadAutoInvestSwitch();
    }

    /**
     * Refreshes the expected profit, pay amount and total rate after a reward recalculation. The
     * same unit rule as updateExpectProfit applies to income. Any failure, including a null
     * boolen, is printed and the views keep their previous values.
     */
    public void handleRewardCalculate(FinanceInfoRewardCalculateJsonModel financeInfoRewardCalculateJsonModel) {
        try {
            if (financeInfoRewardCalculateJsonModel != null && financeInfoRewardCalculateJsonModel.getBoolen().equals("1")) {
                FinanceInfoRewardCalculateData data = financeInfoRewardCalculateJsonModel.getData();
                if (data != null) {
                    String income = data.getIncome();
                    String usemoney = data.getUsemoney();
                    String total_rate = data.getTotal_rate();
                    if (!StringUtils.isEmpty(income) && !income.contains(getString(R.string.finance_txt_yuan))) {
                        tvExpectProfit.setText(income + getString(R.string.finance_txt_yuan));
                    } else {
                        tvExpectProfit.setText(income);
                    }
                    tvPayMoney.setText(usemoney + getString(R.string.finance_txt_yuan));
                    tvTotalYearRate.setText(total_rate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (detailData != null && !StringUtils.isEmpty(detailData.getDateline_limit())) {
                getP().checkReDelivery(detailData.getDateline_limit().replaceAll("\\.", ""));
            }
        } else {
            nsbAutoInvest.setCheckedImmediatelyNoEvent(false);
        }
    }

    public void handleSendSwitchAutoInvest(SendSwitchAutoInvestJsonModel sendSwitchAutoInvestJsonModel) {
        // Forwards the send-code response to the verification-code popup.
        payPasswordCodeWindow.onSendCode(sendSwitchAutoInvestJsonModel);
    }

    @Override
    public void onPayFinished(boolean result) {

    }

    /**
     * Uses the stored payResultData rather than the argument, tagging it with the project id, so
     * handlePayResult must have run first. It then finishes, so Back from the success screen does
     * not return here.
     */
    @Override
    public void onFinancePayResult(FinancePayResultData result) {
        Intent intent = new Intent();
        String prjId = detailData.getId();
        payResultData.setPrj_id(prjId);
        intent.putExtra("FinancePayResultData", payResultData);
        intent.putExtra("is_pre_sale", false);
        intent.putExtra("is_x", true);
        intent.setClass(SMXXEntrustConfirmActivity.this, ManageFinanceInvestSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's result code 101 for request 103 is handled. The first item of the
        // chooser's static rewardItems list is taken as the pick, so the list must be non-empty;
        // it is cleared at the end so the next visit starts empty.
        if (requestCode == 103 && resultCode == 101) {
            tvRecommendHongBao.setVisibility(View.GONE);
            tvRecommendManJianQuan.setVisibility(View.GONE);
            tvRecommendJiaXiQuan.setVisibility(View.GONE);
            String income = data.getStringExtra("income");
            String usemoney = data.getStringExtra("usemoney");
            FinaceSmxxRecommendRewardCountData countData = (FinaceSmxxRecommendRewardCountData) data.getSerializableExtra("countData");
            String total_rate = data.getStringExtra("total_rate");
            showRewardLines(countData.getBonus_count(), countData.getCoupon_count(), countData.getVoucher_count());
            RewardListItemData rewardListItemData = ManageFinanceChooseRewardActivity.rewardItems.get(0);
            rewardId = rewardListItemData.getReward_id();
            rewardType = rewardListItemData.getReward_type();
            // A pick that is not the recommended one is copied into rewardDetail so the next
            // chooser launch receives it. Types 1 and 2 copy amount_show, type 3 copies rate_show
            // into the name, and an empty type copies nothing.
            if (!"1".equals(rewardListItemData.getRecommand())) {
                if (rewardDetail == null) {
                    rewardDetail = new FinanceSmxxRecommendRewardDetailData();
                }
                // 设置默认奖励
                switch (StringUtils.isEmpty(rewardListItemData.getReward_type()) ? 0 : Integer.valueOf(rewardListItemData.getReward_type())) {
                    case 1:
                        rewardDetail.setReward_id(rewardListItemData.getReward_id());
                        rewardDetail.setReward_type(rewardListItemData.getReward_type());
                        rewardDetail.setAmount(rewardListItemData.getAmount_show());
                        break;
                    case 2:
                        rewardDetail.setReward_id(rewardListItemData.getReward_id());
                        rewardDetail.setReward_type(rewardListItemData.getReward_type());
                        rewardDetail.setAmount(rewardListItemData.getAmount_show());
                        break;
                    case 3:
                        rewardDetail.setReward_id(rewardListItemData.getReward_id());
                        rewardDetail.setReward_type(rewardListItemData.getReward_type());
                        rewardDetail.setReward_name(rewardListItemData.getRate_show());

                        break;
                    default:
                        break;
                }
            }
            showRewardAmounts(rewardListItemData);

            if (!StringUtils.isEmpty(income) && !income.contains(getString(R.string.finance_txt_yuan))) {
                tvExpectProfit.setText(income + getString(R.string.finance_txt_yuan));
            } else {
                tvExpectProfit.setText(income);
            }
            tvPayMoney.setText(usemoney + getString(R.string.finance_txt_yuan));
            tvTotalYearRate.setText(total_rate);
            ManageFinanceChooseRewardActivity.rewardItems.clear();

        }
    }

    /**
     * Writes the amount only into the row matching the chosen type and clears the other two. Types
     * outside 1 to 3, or an empty type, leave all three texts unchanged.
     */
    private void showRewardAmounts(RewardListItemData rewardListItemData) {
        if (rewardListItemData != null) {
            switch (StringUtils.isEmpty(rewardListItemData.getReward_type()) ? 0 : Integer.valueOf(rewardListItemData.getReward_type())) {
                case 1:
                    tvHongBaoMoney.setText(getString(R.string.finance_txt_minus) + rewardListItemData.getAmount_show() + getString(R.string.finance_txt_yuan));
                    tvManJianQuanMoney.setText("");
                    tvJiaXiQuanMoney.setText("");
                    break;
                case 2:
                    tvHongBaoMoney.setText("");
                    tvManJianQuanMoney.setText(getString(R.string.finance_txt_minus) + rewardListItemData.getAmount_show() + getString(R.string.finance_txt_yuan));
                    tvJiaXiQuanMoney.setText("");

                    break;
                case 3:
                    tvHongBaoMoney.setText("");
                    tvManJianQuanMoney.setText("");

                    tvJiaXiQuanMoney.setText(rewardListItemData.getRate_show());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onOrderCommit(String rcode, String codeForRisk, String mobile_phone, String verifycode, String invest_code, String pay_password_code, String contract, String agreeAgreement) {

    }

    @Override
    public void onOrderUpdate(String pre_order_id, String verifycode) {
        // Sends the pre-order id and code to the presenter. handleCheckPayPassword hands a check
        // response back to the plain password popup.
        getP().checkPayPassword(pre_order_id, verifycode);
    }

    public void handleCheckPayPassword(FinanceCheckPayPasswordJsonModel financeCheckPayPasswordJsonModel) {
        payPasswordWindow.onCheckPassword(financeCheckPayPasswordJsonModel);
    }

    @Override
    public void onContract(String rcode, String check_code, String rcode_menu, String ebank_trust_code, String pay_password, String gateway_code, String isAuto, String gateway_card_no) {
        // An empty or non-"1" isCg takes the plain pay route. gateway_card_no is not passed on by
        // either route.
        String s = detailData.getIsCg();
        if (!StringUtils.isEmpty(s) && s.equals("1")) {
            getP().payBySeries(rcode, check_code, rcode_menu, ebank_trust_code, pay_password, gateway_code, isAuto);
        } else {
            getP().pay(rcode, check_code, rcode_menu, ebank_trust_code, pay_password, gateway_code, isAuto);
        }

    }

    public void handlePayResult(FinancePayResultJsonModel financePayResultJsonModel) {
        // Stored first because showPayPasswordWindow and onFinancePayResult read it later. A null
        // model would throw here before confirmEntrust runs.
        payResultData = financePayResultJsonModel.getData();


        String is_app = ChannelUtils.getAppType(this);
        // uid stays empty when no user is logged in; the invest amount is sent as notreg.
        String uid = "";
        UserInfoModel userInfoModel = GlobalState.current.userInfo;
        if (userInfoModel != null) {
            uid = userInfoModel.uid;
        }
        String imei = ChannelUtils.getImei(SMXXEntrustConfirmActivity.this);
        String notreg = detailData.getMoneyInvest();
        getP().confirmEntrust(is_app, imei, uid, notreg);

        // The password is cleared after the confirm request is sent, so the popup does not keep
        // it.
        payPasswordWindow.clearPassword();
    }

    public void handleBaseResult(BaseModel baseModel) {
        // Passes a generic response to the plain password popup.
        payPasswordWindow.onBaseSuccess(baseModel);
    }

    public void showPayPasswordWindow() {
        // Passes the stored pay result to the plain popup; this is null until handlePayResult has
        // run.
        payPasswordWindow.onPayFinished(payResultData);
    }

    @Override
    public void onOrderSubmit(String type, String source_type, String bank_type, String amount, String pwd, String phone, String online_pay, String is_payable) {

    }

    @Override
    public void onOrderInput(String one, String two) {
        // The code popup's input goes to the presenter; handleCheckPayPasswordCode returns a check
        // response to the same popup.
        getP().checkPayPasswordCode(one, two);
    }

    public void handleCheckPayPasswordCode(FinanceCheckPayPasswordJsonModel financeCheckPayPasswordJsonModel) {
        payPasswordCodeWindow.onCheckPayPassword(financeCheckPayPasswordJsonModel);
    }

    @Override
    public void onSelect(String one, String two, String three) {
        // The three values are forwarded to switchAutoInvest in the order received.
        getP().switchAutoInvest(one, two, three);
    }


    public void handleDoSwitchAutoInvest(DoSwitchAutoInvestJsonModel doSwitchAutoInvestJsonModel, String automatic_renewal) {
        if (doSwitchAutoInvestJsonModel.getData() != null) {
            detailData.getZs_close_invest_code();
        }
        // The response and the renewal value are handed back to the code popup.
        payPasswordCodeWindow.onSwitchAutoInvest(doSwitchAutoInvestJsonModel, automatic_renewal);
    }

    @Override
    protected int backActionImageResId() {
        // Icon used for the back action set up by setBackAction in initView.
        return R.mipmap.common_iv_src_back;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The lifecycle overrides below report this class name to the tracing library before
        // calling the superclass.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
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
