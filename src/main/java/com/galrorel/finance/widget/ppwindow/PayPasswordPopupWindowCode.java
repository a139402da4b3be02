/*
 * Drives a full-screen bottom popup for paying for or booking an investment. The user types a
 * six-digit pay password on a custom keypad, and deposit-flagged orders add an SMS code step.
 * Digits collect in pwdBuffer, and at six the encrypted buffer goes out through entrustCallback.
 * The host feeds server replies back through the public on... methods, which pick the next step
 * from isEntrust, isDepositFlag, codeMode and closeMode. Orders leave through submitInvest,
 * submitEntrust or submitCode, a CountdownTimer polls pending orders each second, and a failed
 * payment opens a retry dialog whose button unlocks after a countdown. showWithReward or
 * showWithProject must run first, since they reset the keypad and record the order fields the
 * submits read.
 */
package com.galrorel.finance.widget.ppwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.widget.ButtonCountDownTimer;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.UserInfoModel;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.SignUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.AnieLayout;
import com.galrorel.common.widget.CombinedEditText;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.BankCardCallback;
import com.galrorel.finance.callback.CompleteCallback;
import com.galrorel.finance.callback.ContractCallback;
import com.galrorel.finance.callback.DualCallback;
import com.galrorel.finance.callback.OrderCallback;
import com.galrorel.finance.callback.PayResultCallback;
import com.galrorel.finance.callback.PayStatusCallback;
import com.galrorel.finance.model.DoSwitchAutoInnvestData;
import com.galrorel.finance.model.DoSwitchAutoInvestJsonModel;
import com.galrorel.finance.model.FinaceInfoInvestorStatusData;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinanceInfoInvestorStatusJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.model.RewardChooseInfo;
import com.galrorel.finance.model.SendSwitchAutoInvestJsonModel;
import com.galrorel.finance.widget.ImageLoadingView;

public class PayPasswordPopupWindowCode extends BasePopupWindow implements CombinedEditText.OnTextChangedListener {

    /**
     * Callbacks the host installs through the setters below; the popup hands every order, code and
     * password request out through them.
     */
    BankCardCallback payCallback;
    OrderCallback confirmCallback;
    DualCallback entrustCallback;
    ContractCallback investCallback;
    CompleteCallback codeSender;
    PayResultCallback pswCallback;
    /**
     * Receives the encrypted submit made by submitCode; nothing is sent when it is null.
     */
    PayStatusCallback codeRequester;
    /**
     * 验证方式：软验证："0",有后台（TG）验证：“1”
     */
    String codeMode;

    /**
     * 预備退款開關提示：软验证："0",有后台（TG）验证：“1”
     */
    String closeMode;
    /**
     * Text put into tvCodeTitle when onSendCode switches to the code stage, before a successful
     * server message replaces it.
     */
    String codeHint;
    /**
     * Project codes that submitEntrust passes unchanged to investCallback.onContract;
     * showWithProject sets them.
     */
    String prjCode;

    String prjSubCode;

    private BaseActivity activity;
    private View contentView;
    private boolean isFirstShow = false;
    /**
     * Records which SMS dialog led to the code stage: 1 for the plain code prompt, 2 for the close
     * prompt taken when closeMode is "0". The OK handler sends flags "0","0" for 1 and "1","1" for
     * anything else.
     */
    private int closeOption = 1;
    /**
     * Reward choice for the current order; showWithReward replaces it, and submitInvest derives
     * the signed key and reward fields from it when it is non-null.
     */
    private RewardChooseInfo rewardInfo = new RewardChooseInfo();
    /**
     * Milliseconds for the keyboard slide and the parent dimming animations.
     */
    private int animDuration = 400;

    /**
     * Three parts of the retry dialog title taken from data.getBuyconfig(). bonusAmount is used as
     * the seconds to wait before retry, and the orange span covers exactly its length, so the
     * three parts must stay in step.
     */
    private String bonusPrefix = "";
    private String bonusAmount = "";
    private String bonusSuffix = "";

    /**
     * Digits typed so far, 0 to 6. Every change updates this count, pwdBuffer and the filled dots
     * together, so it stays equal to pwdBuffer.length().
     */
    private int pwdLength = 0;
    private String pwdBuffer = "";
    /**
     * Set once a password check passes; the next delete key press clears it again.
     */
    private boolean pwdCompleted = false;
    private boolean isInvest;
    private String investMoney;
    /**
     * Plain six-digit password captured when the buffer fills; the submits that follow an SMS
     * prompt or a switch reply reuse it.
     */
    private String payPassword;
    private String prjId;
    private PayPasswordCodeListener closeListener;
    private String extraOne;
    /**
     * Order uuid from a processing pay result; the polling timer sends it with prjId to
     * confirmCallback.onDelete.
     */
    private String uuid;
    private String extraTwo;
    /**
     * Latest pay result data; onInvestorStatus fills it, creating one if none is held, before
     * passing it to pswCallback.
     */
    private FinancePayResultData payResultData;

    /**
     * When true, a passed password check calls submitCode with lastOrderId, lastPrjId and lastCode
     * instead of starting an investment.
     */
    private boolean isSwitchFlow;
    private String lastPrjId;
    private String lastCode;
    private String lastOrderId;


    private Dialog smsReminderDialog;
    private Dialog loadingDialog;
    private TextView loadingTitleView;
    /**
     * Set when a failed check's message contains the finance_txt_wrong_times text. From then on
     * PwdKeyListener removes each digit as soon as it is typed, and nothing in this class sets the
     * flag back.
     */
    private boolean wrongTimesExceeded;

    /**
     * countdownTimer paces the unlock of the retry button; investorStatusTimer polls the order
     * status each second while it is pending.
     */
    private CountdownTimer countdownTimer;
    private CountdownTimer investorStatusTimer;

    int rewardAmount = 0;

    /**
     * Cancel key on the password keypad: logs the click, then slides the keyboard out before
     * dismissing.
     */
    private View.OnClickListener hiddenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            eventTracker.saveEventAsync(activity, "click", "pagePay_btnCancel");
            dismissWithAnimation();
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    private Dialog retryDialog;
    /**
     * "1" marks a deposit order, which routes a passed check to the SMS code step; the value is
     * also copied into payResultData and passed to onContract.
     */
    String isDepositFlag;
    /**
     * Title and button of the retry dialog, kept so CountdownTimer can rewrite the title and
     * unlock the button while the dialog is open.
     */
    TextView dialogTitleView;
    TextView dialogCloseView;
    private EventPresenter eventTracker;
    private boolean isEntrust;
    /**
     * Six dot views, one per password digit, filled from index 0 upward.
     */
    private ImageView[] pwdDots = new ImageView[6];
    private Drawable dotDrawable;


    /**
     * Two-minute countdown drawn on btCodeTime; onSendCode replaces it with a freshly started
     * timer after each successful send.
     */
    ButtonCountDownTimer smsCountdownTimer;

    /**
     * Views listed for binding; the constructor assigns each of them with findViewById, so they
     * can be used right after construction.
     */
    @BindView(R.id.finance_dialog_code_show)
    TextView financeDialogCodeShow;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPayPwd0)
    ImageView ivPayPwd0;
    @BindView(R.id.ivPayPwd1)
    ImageView ivPayPwd1;
    @BindView(R.id.ivPayPwd2)
    ImageView ivPayPwd2;
    @BindView(R.id.ivPayPwd3)
    ImageView ivPayPwd3;
    @BindView(R.id.ivPayPwd4)
    ImageView ivPayPwd4;
    @BindView(R.id.ivPayPwd5)
    ImageView ivPayPwd5;
    @BindView(R.id.llKeyboard)
    AnieLayout llKeyboard;
    @BindView(R.id.lLPsw)
    LinearLayout lLPsw;
    @BindView(R.id.lLCode)
    LinearLayout lLCode;
    @BindView(R.id.rlOK)
    RelativeLayout rlOK;
    @BindView(R.id.tvCodeTitle)
    TextView tvCodeTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.etCode)
    CombinedEditText etCode;
    @BindView(R.id.btCodeTime)
    Button btCodeTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(2131493600)
    TextView tvCodeOk;
    @BindView(R.id.tvWrongTimes)
    TextView tvWrongTimes;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvKeyboardNum2Code)
    TextView tvKeyboardNum2Code;
    @BindView(R.id.tvKeyboardNum3Code)
    TextView tvKeyboardNum3Code;
    @BindView(R.id.tvKeyboardNum4Code)
    TextView tvKeyboardNum4Code;
    @BindView(R.id.tvKeyboardNum5Code)
    TextView tvKeyboardNum5Code;
    @BindView(R.id.tvKeyboardNum6Code)
    TextView tvKeyboardNum6Code;
    @BindView(R.id.tvKeyboardNum7Code)
    TextView tvKeyboardNum7Code;
    @BindView(2131493685)
    TextView tvKeyboardNum8Code;
    @BindView(R.id.tvKeyboardNum9Code)
    TextView tvKeyboardNum9Code;
    @BindView(R.id.tvKeyboardNum1Code)
    TextView tvKeyboardNum1Code;
    @BindView(R.id.tvKeyboardNum0Code)
    TextView tvKeyboardNum0Code;
    @BindView(R.id.tvKeyboardHiddenCode)
    TextView tvKeyboardHiddenCode;
    @BindView(R.id.rlKeyboardDeleteCode)
    RelativeLayout rlKeyboardDeleteCode;
    @BindView(R.id.ivKeyboardDeleteCode)
    ImageView ivKeyboardDeleteCode;
    @BindView(R.id.llpswParent)
    LinearLayout llpswParent;
    @BindView(R.id.llCodeParent)
    LinearLayout llCodeParent;
    @BindView(R.id.tvKeyboardHidden)
    TextView tvKeyboardHidden;
    @BindView(R.id.ivKeyboardDelete)
    ImageView ivKeyboardDelete;
    @BindView(R.id.rlKeyboardDelete)
    RelativeLayout rlKeyboardDelete;
    @BindView(R.id.tvKeyboardNum0)
    TextView tvKeyboardNum0;
    @BindView(R.id.tvKeyboardNum1)
    TextView tvKeyboardNum1;
    @BindView(R.id.tvKeyboardNum2)
    TextView tvKeyboardNum2;
    @BindView(R.id.tvKeyboardNum3)
    TextView tvKeyboardNum3;
    @BindView(R.id.tvKeyboardNum4)
    TextView tvKeyboardNum4;
    @BindView(R.id.tvKeyboardNum5)
    TextView tvKeyboardNum5;
    @BindView(R.id.tvKeyboardNum6)
    TextView tvKeyboardNum6;
    @BindView(R.id.tvKeyboardNum7)
    TextView tvKeyboardNum7;
    @BindView(R.id.tvKeyboardNum8)
    TextView tvKeyboardNum8;
    @BindView(R.id.tvKeyboardNum9)
    TextView tvKeyboardNum9;

    private int screenWidth;
    private int screenHeight;

    /**
     * Builds the popup once: inflates the layout, wires both keypads and the buttons, and picks
     * compact key backgrounds on small screens.
     */
    public PayPasswordPopupWindowCode(final BaseActivity baseActivity, boolean isEntrust) {
        super(baseActivity);

        this.activity = baseActivity;
        eventTracker = new EventPresenter(baseActivity);
        this.isEntrust = isEntrust;
        LayoutInflater inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_pay_passwordcode, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Semi-transparent black fills the full-screen window behind the keyboard.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        llKeyboard = (AnieLayout) contentView.findViewById(R.id.llKeyboard);
        lLPsw = (LinearLayout) contentView.findViewById(R.id.lLPsw);
        lLCode = (LinearLayout) contentView.findViewById(R.id.lLCode);

        rlOK = (RelativeLayout) contentView.findViewById(R.id.rlOK);
        // OK on the code stage disables itself at once so a second tap cannot resubmit; onSendCode
        // and onSwitchAutoInvest turn it back on.
        rlOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                eventTracker.saveEventAsync(baseActivity, "click", "pageInvestmentConfirm_btnDynamicCodeDetermine");
                rlOK.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);

                if (!PayPasswordPopupWindowCode.this.isEntrust) {
                    tvCodeOk.setText(baseActivity.getResources().getString(R.string.finance_title_invest_confirming));
                } else {
                    tvCodeOk.setText(baseActivity.getResources().getString(R.string.finance_title_entrust_confirming));
                }

                // The trimmed code goes to payCallback with flags taken from closeOption: 1 gives
                // "0","0", and the close-prompt path (2) gives "1","1".
                String code = etCode.getText().toString().trim();
                //确认按钮
                if (payCallback != null) {
                    if (closeOption == 1) {
                        payCallback.onSelect(code, "0", "0");
                    } else {
                        payCallback.onSelect(code, "1", "1");
                    }

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Start on the password stage; the code stage appears only when onSendCode runs.
        lLPsw.setVisibility(View.VISIBLE);
        lLCode.setVisibility(View.GONE);
        tvCodeTitle = (TextView) contentView.findViewById(R.id.tvCodeTitle);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        etCode = (CombinedEditText) contentView.findViewById(R.id.etCode);
        etCode.setTextSize(18);
        etCode.setBackground(R.color.common_bg_white_six);
        etCode.setEtInputLengh(6);
        etCode.setHint(baseActivity.getResources().getString(R.string.finance_dialog_code_show));
        btCodeTime = (Button) contentView.findViewById(R.id.btCodeTime);
        // Resend button: asks codeSender for a new code and clears both the field and the hint.
        // The timer restarts only when onSendCode reports success.
        btCodeTime.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (codeSender != null) {
                    codeSender.onFinish();

                }
                etCode.setText("");
                eventTracker.saveEventAsync(baseActivity, "click", "pageInvestmentConfirm_btnRecaptureDynamicCode");

                tvCodeTitle.setText("");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // TYPE_NULL keeps the system keyboard away, so text reaches this field only through the
        // CodeKeyListener keys.
        etCode.setInputType(InputType.TYPE_NULL);
        tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        tvCodeOk = (TextView) contentView.findViewById(R.id.tvCodeOk);
        progressBar.setVisibility(View.GONE);
        tvCodeOk.setText(activity.getResources().getString(R.string.common_txt_ok));
        tvTitle.setText(activity.getResources().getString(R.string.finance_dialog_input_pwd));
        tvWrongTimes = (TextView) contentView.findViewById(R.id.tvWrongTimes);
        if (smsCountdownTimer != null) {
            smsCountdownTimer.cancel();
        }
        // 2 × 60 × 1000 = 120000 ms, ticking each second on btCodeTime. It is not started here; a
        // timer is started only in onSendCode.
        smsCountdownTimer = new ButtonCountDownTimer(2 * 60 * 1000, 1000, btCodeTime, true);
        smsCountdownTimer.setCompactText(true);
        llBack = (LinearLayout) contentView.findViewById(R.id.llBack);
        // Close link: stops the SMS timer, logs a close event named for the deposit or password
        // stage, and dismisses without the slide animation.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (smsCountdownTimer != null) {
                    smsCountdownTimer.cancel();
                }
                if (!StringUtils.isEmpty(isDepositFlag) && isDepositFlag.equals("1")) {
                    eventTracker.saveEventAsync(baseActivity, "click", "pageInvestmentConfirm_btnCloseDynamicCode");

                } else {
                    eventTracker.saveEventAsync(baseActivity, "click", "pageInvestment_btnClosePwd");

                }

                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Dot image placed in a slot when its digit is typed; clearing a slot sets its image back
        // to null.
        dotDrawable = baseActivity.getResources().getDrawable(R.mipmap.account_iv_bg_pay_pwd_dot);
        pwdDots[0] = (ImageView) contentView.findViewById(R.id.ivPayPwd0);
        pwdDots[1] = (ImageView) contentView.findViewById(R.id.ivPayPwd1);
        pwdDots[2] = (ImageView) contentView.findViewById(R.id.ivPayPwd2);
        pwdDots[3] = (ImageView) contentView.findViewById(R.id.ivPayPwd3);
        pwdDots[4] = (ImageView) contentView.findViewById(R.id.ivPayPwd4);
        pwdDots[5] = (ImageView) contentView.findViewById(R.id.ivPayPwd5);
        tvKeyboardNum2Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum2Code);
        tvKeyboardNum3Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum3Code);
        tvKeyboardNum4Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum4Code);
        tvKeyboardNum5Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum5Code);
        tvKeyboardNum6Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum6Code);
        tvKeyboardNum7Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum7Code);
        tvKeyboardNum8Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum8Code);
        tvKeyboardNum9Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum9Code);
        tvKeyboardNum1Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum1Code);
        tvKeyboardNum0Code = (TextView) contentView.findViewById(R.id.tvKeyboardNum0Code);
        tvKeyboardHiddenCode = (TextView) contentView.findViewById(R.id.tvKeyboardHiddenCode);
        rlKeyboardDeleteCode = (RelativeLayout) contentView.findViewById(R.id.rlKeyboardDeleteCode);
        ivKeyboardDeleteCode = (ImageView) contentView.findViewById(R.id.ivKeyboardDeleteCode);
        llpswParent = (LinearLayout) contentView.findViewById(R.id.llpswParent);
        llCodeParent = (LinearLayout) contentView.findViewById(R.id.llCodeParent);
        tvKeyboardHidden = (TextView) contentView.findViewById(R.id.tvKeyboardHidden);
        ivKeyboardDelete = (ImageView) contentView.findViewById(R.id.ivKeyboardDelete);
        rlKeyboardDelete = (RelativeLayout) contentView.findViewById(R.id.rlKeyboardDelete);
        tvKeyboardNum0 = (TextView) contentView.findViewById(R.id.tvKeyboardNum0);
        tvKeyboardNum1 = (TextView) contentView.findViewById(R.id.tvKeyboardNum1);
        tvKeyboardNum2 = (TextView) contentView.findViewById(R.id.tvKeyboardNum2);
        tvKeyboardNum3 = (TextView) contentView.findViewById(R.id.tvKeyboardNum3);
        tvKeyboardNum4 = (TextView) contentView.findViewById(R.id.tvKeyboardNum4);
        tvKeyboardNum5 = (TextView) contentView.findViewById(R.id.tvKeyboardNum5);
        tvKeyboardNum6 = (TextView) contentView.findViewById(R.id.tvKeyboardNum6);
        tvKeyboardNum7 = (TextView) contentView.findViewById(R.id.tvKeyboardNum7);
        tvKeyboardNum8 = (TextView) contentView.findViewById(R.id.tvKeyboardNum8);
        tvKeyboardNum9 = (TextView) contentView.findViewById(R.id.tvKeyboardNum9);
        // Delete is key -1 and each digit key carries its own value; PwdKeyListener depends on
        // these codes.
        rlKeyboardDelete.setOnClickListener(new PwdKeyListener(-1));
        ivKeyboardDelete.setOnClickListener(new PwdKeyListener(-1));
        tvKeyboardNum0.setOnClickListener(new PwdKeyListener(0));
        tvKeyboardNum1.setOnClickListener(new PwdKeyListener(1));
        tvKeyboardNum2.setOnClickListener(new PwdKeyListener(2));
        tvKeyboardNum3.setOnClickListener(new PwdKeyListener(3));
        tvKeyboardNum4.setOnClickListener(new PwdKeyListener(4));
        tvKeyboardNum5.setOnClickListener(new PwdKeyListener(5));
        tvKeyboardNum6.setOnClickListener(new PwdKeyListener(6));
        tvKeyboardNum7.setOnClickListener(new PwdKeyListener(7));
        tvKeyboardNum8.setOnClickListener(new PwdKeyListener(8));
        tvKeyboardNum9.setOnClickListener(new PwdKeyListener(9));
        tvKeyboardHidden.setOnClickListener(hiddenClickListener);
        // Wires the code-stage keypad; this is the only place its listeners are set.
        bindHiddenKeyboard();
        //判断屏幕大小
        screenWidth = ScreenUtils.getScreenWidth((Context) baseActivity);
        screenHeight = ScreenUtils.getScreenHeight(baseActivity);
        int density = ScreenUtils.getDensityDpi((Context) baseActivity);
        // Uses compact backgrounds on 240 to 320 dpi screens that are exactly 640×960 or shorter
        // than 800. For example, 480×782 at 240 dpi qualifies, while 480×800 does not.
        if (density <= 320 && density >= 240 && (screenHeight == 960 && screenWidth == 640 || screenHeight < 800)) {
            //小屏幕使用紧凑的键盘背景
            tvKeyboardNum0.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum1.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum2.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum3.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum4.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum5.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum6.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum7.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum8.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum9.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardHidden.setBackgroundResource(R.mipmap.common_tv_bg_kb_hide_mx);
            ivKeyboardDelete.setBackgroundResource(R.mipmap.common_iv_bg_kb_back_mx);

        }
        // Same screen test, applied to the code-stage keypad.
        if (density <= 320 && density >= 240 && (screenHeight == 960 && screenWidth == 640 || screenHeight < 800)) {
            //小屏幕使用紧凑的键盘背景
            tvKeyboardNum0Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum1Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum2Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum3Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum4Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum5Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum6Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum7Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum8Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardNum9Code.setBackgroundResource(R.drawable.common_tv_bg);
            tvKeyboardHiddenCode.setBackgroundResource(R.mipmap.common_tv_bg_kb_hide_mx);
            ivKeyboardDeleteCode.setBackgroundResource(R.mipmap.common_iv_bg_kb_back_mx);

        }
        // Text changes go to onTextChanged2, which turns the OK button on or off.
        etCode.setOnEditTextChangedListener(this);


        // Gaining and losing focus on the code field are logged as separate events.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String param = hasFocus ? "focus" : "leave";
                eventTracker.saveEventAsync(baseActivity, param, "pageInvestmentConfirm_textInputDynamicCode");
            }
        });


    }


    public void setPayCallback(BankCardCallback callback) {
        this.payCallback = callback;
    }

    public void setInvestCallback(ContractCallback callback) {
        this.investCallback = callback;
    }

    public void setPswCallback(PayResultCallback callback) {
        this.pswCallback = callback;
    }

    public void setEntrustCallback(DualCallback callback) {
        this.entrustCallback = callback;
    }

    public void setConfirmCallback(OrderCallback callback) {
        this.confirmCallback = callback;
    }

    /**
     * codeSender.onFinish is called by the resend button and by the button of each SMS reminder
     * dialog.
     */
    public void setCodeSender(CompleteCallback callback) {
        this.codeSender = callback;
    }

    /**
     * Slides llKeyboard from YFraction 0 to 1.5 over animDuration and dismisses when the slide
     * ends; below API 12 it dismisses at once without animating.
     */
    private void dismissWithAnimation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            dismiss();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard, activity.getResources().getString(R.string.YFraction), 0f, 1.5f);
            animator.setDuration(animDuration);
            animator.start();
            // Dismissal waits for onAnimationEnd, so the popup stays up for the whole slide.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
    }


    /**
     * Shows the password stage for an order that has a reward choice. It resets the titles, the OK
     * button and the progress bar to their password-stage state, rebinds the keypad, then shows.
     * rewardInfo must be non-null, since showPasswordPopup reads its invest money.
     */
    public void showWithReward(String invest_id, View parent, RewardChooseInfo rewardInfo, boolean isInvest, boolean isEntrust, String codeMode) {

        this.isInvest = isInvest;
        llpswParent.setVisibility(View.VISIBLE);
        llCodeParent.setVisibility(View.GONE);
        tvCodeOk.setText(activity.getResources().getString(R.string.common_txt_ok));
        lLCode.setVisibility(View.GONE);
        lLPsw.setVisibility(View.VISIBLE);
        tvTitle.setText(activity.getResources().getString(R.string.finance_dialog_input_pwd));
        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
        rlOK.setClickable(false);
        progressBar.setVisibility(View.GONE);
        this.codeMode = codeMode;
        this.isEntrust = isEntrust;
        tvCodeTitle.setTextColor(activity.getResources().getColor(R.color.common_bg_gray_six));

        // Rebinding gives each show fresh key listeners; the listeners hold only their key code,
        // so no state carries over.
        bindKeyboardListeners();

        showPasswordPopup(invest_id, rewardInfo, parent, isInvest);
    }

    /**
     * Uses the same key codes as the constructor: -1 deletes, 0 to 9 type, and the hidden key
     * cancels.
     */
    private void bindKeyboardListeners() {
        ivKeyboardDelete.setOnClickListener(new PwdKeyListener(-1));
        rlKeyboardDelete.setOnClickListener(new PwdKeyListener(-1));
        tvKeyboardNum0.setOnClickListener(new PwdKeyListener(0));
        tvKeyboardNum1.setOnClickListener(new PwdKeyListener(1));
        tvKeyboardNum2.setOnClickListener(new PwdKeyListener(2));
        tvKeyboardNum3.setOnClickListener(new PwdKeyListener(3));
        tvKeyboardNum4.setOnClickListener(new PwdKeyListener(4));
        tvKeyboardNum5.setOnClickListener(new PwdKeyListener(5));
        tvKeyboardNum6.setOnClickListener(new PwdKeyListener(6));
        tvKeyboardNum7.setOnClickListener(new PwdKeyListener(7));
        tvKeyboardNum8.setOnClickListener(new PwdKeyListener(8));
        tvKeyboardNum9.setOnClickListener(new PwdKeyListener(9));
        tvKeyboardHidden.setOnClickListener(hiddenClickListener);
    }

    /**
     * Variant for booking orders: stores the project codes and the modes for the SMS steps, and
     * clears the code field. It then shows with a plain money string and two extra values that are
     * later passed to onContract.
     */
    public void showWithProject(String invest_id, View parent, String money_str,
                                boolean isInvest, boolean isEntrust, String extraOne, String extraTwo, String prjCod, String prjSubCod
            , String codeMode, String closeMode) {
        this.prjSubCode = prjSubCod;
        this.codeMode = codeMode;
        this.closeMode = closeMode;
        this.prjCode = prjCod;

        this.isInvest = isInvest;
        llpswParent.setVisibility(View.VISIBLE);
        llCodeParent.setVisibility(View.GONE);
        tvCodeOk.setText(activity.getResources().getString(R.string.common_txt_ok));
        etCode.setText("");
        lLCode.setVisibility(View.GONE);
        lLPsw.setVisibility(View.VISIBLE);
        tvTitle.setText(activity.getResources().getString(R.string.finance_dialog_input_pwd));
        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
        rlOK.setClickable(false);
        progressBar.setVisibility(View.GONE);
        this.isEntrust = isEntrust;
        tvCodeTitle.setTextColor(activity.getResources().getColor(R.color.common_bg_gray_six));

        bindKeyboardListeners();

        showPasswordPopupExtra(invest_id, money_str, parent, isInvest, extraOne, extraTwo);
    }


    /**
     * Resets the digit buffer and the dots before showing, so a reopened popup starts empty.
     * prjId, isInvest and investMoney are recorded here for the later submits.
     */
    private void showPasswordPopup(final String invest_id, RewardChooseInfo rewardInfo, View parent, boolean isInvest) {
        pwdLength = 0;
        pwdBuffer = "";
        for (ImageView img : pwdDots) {
            img.setImageDrawable(null);
        }
        this.rewardInfo = rewardInfo;
        this.prjId = invest_id;
        this.isInvest = isInvest;
        this.investMoney = rewardInfo.getInvest_money();
        // Shown bottom-centre at offset 0 in a full-screen window.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // From API 12 the parent dims to 0.7 alpha and the keyboard slides up from YFraction 1 to
        // 0 over animDuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            final ViewPropertyAnimator alphaAnimator = parent.animate();
            alphaAnimator.setDuration(animDuration);
            alphaAnimator.alpha(0.7f);
            // Hidden until the slide starts, so the keyboard does not appear at its final spot
            // before moving.
            llKeyboard.setVisibility(View.INVISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard,
                    activity.getResources().getString(R.string.YFraction), 1f, 0f);
            animator.setDuration(animDuration);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    llKeyboard.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
            // Restores the parent's alpha to 1 on any dismissal. This replaces any earlier dismiss
            // listener, since a PopupWindow holds only one.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    alphaAnimator.alpha(1f);
                }
            });

        }
    }

    /**
     * Works like showPasswordPopup, except that the money arrives as a string and extraOne and
     * extraTwo are stored for submitEntrust.
     */
    private void showPasswordPopupExtra(String invest_id, String money_str, View parent, boolean isInvest, String extraOne, String extraTwo) {
        pwdLength = 0;
        pwdBuffer = "";
        for (ImageView img : pwdDots) {
            img.setImageDrawable(null);
        }
        this.prjId = invest_id;
        this.isInvest = isInvest;
        this.investMoney = money_str;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            final ViewPropertyAnimator alphaAnimator = parent.animate();
            alphaAnimator.setDuration(animDuration);
            alphaAnimator.alpha(0.7f);
            llKeyboard.setVisibility(View.INVISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard,
                    activity.getResources().getString(R.string.YFraction), 1f, 0f);
            animator.setDuration(animDuration);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    llKeyboard.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
                @Override
                public void onDismiss() {
                    alphaAnimator.alpha(1f);
                }
            });

        }
    }

    /**
     * Places an investment order: shows a blocking loading dialog, encrypts the password, builds
     * the reward fields, and hands them all to entrustCallback.onOrderSubmit. The payPassword
     * parameter is reassigned locally, so the plain payPassword field is left unchanged.
     */
    private void submitInvest(String money_str, String invest_id, String payPassword, boolean isInvest) {

        // Cannot be cancelled by back or by an outside touch; it stays until a result handler
        // dismisses it.
        loadingDialog = createLoadingDialog(activity.getResources().getString(R.string.finance_txt_result_confirming), false, true, R.raw.loading_check);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (entrustCallback != null) {
            try {
                payPassword = CryptoUtils.getInstance().encrypt(payPassword);
                // isInvest is sent as the string "1" or "0".
                String invest = "0";
                if (isInvest) {
                    invest = "1";
                }
                // The reward fields default to empty strings when no rewardInfo is held.
                String key = "";
                String reward_id = "";
                String reward_type = "";
                String reward_amount = "";
                if (rewardInfo != null) {
                    // The key is a signature over the reward's project access value joined with a
                    // fixed suffix.
                    key = SignUtils.sign(rewardInfo.getXprjIdAccess() + "YOUR_PRJ_SIGN_SALT");
                    reward_id = rewardInfo.rewardId;
                    reward_type = rewardInfo.rewardType;
                    // Only reward types "1" and "2" carry an amount; every other type sends an
                    // empty amount.
                    if ("1".equals(rewardInfo.rewardType) || "2".equals(rewardInfo.rewardType)) {
                        reward_amount = rewardInfo.getReward_amount();
                    }
                }
                entrustCallback.onOrderSubmit(money_str, invest_id, payPassword, invest, key, reward_id, reward_type, reward_amount);

            } catch (Exception e) {
                // Any failure, including one during encryption, is only printed, and onOrderSubmit
                // is not reached.
                e.printStackTrace();
            }
        }
    }

    /**
     * Encrypts payPassword and forwards the four values to codeRequester.onSubmit; nothing happens
     * when codeRequester is null.
     */
    private void submitCode(String prjId, String uuid, String code, String payPassword) {
        if (codeRequester != null) {
            try {
                payPassword = CryptoUtils.getInstance().encrypt(payPassword);
                codeRequester.onSubmit(prjId, uuid, code, payPassword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Strips thousands separators, so "1,000.00" becomes "1000.00". It then passes the booking to
     * investCallback.onContract together with prjCode, prjSubCode and isDepositFlag.
     */
    private void submitEntrust(String money_str, String invest_id, String payPassword, String extraOne, String extraTwo) {
        if (!StringUtils.isEmpty(money_str) && money_str.contains(",")) {
            money_str = money_str.replaceAll(",", "");
        }
        //提交预约信息
        if (investCallback != null) {
            investCallback.onContract(payPassword, money_str, invest_id, extraOne, extraTwo, prjCode, prjSubCode, isDepositFlag);
        }
    }

    /**
     * Receives the close code returned by a successful onSwitchAutoInvest.
     */
    public void setCloseInvestListener(PayPasswordCodeListener listener) {
        this.closeListener = listener;
    }


    /**
     * Sends the current pwdBuffer, encrypted, with the user's uid to entrustCallback.onOrderInput.
     * It runs when six digits are entered and again when the retry button is pressed.
     */
    private void queryPayStatus() {
        if (entrustCallback != null) {
            try {
                String payPassword = CryptoUtils.getInstance().encrypt(pwdBuffer);
                entrustCallback.onOrderInput(GlobalState.current.userInfo.uid, payPassword);
            } catch (NullPointerException e) {
                // A NullPointerException, for example when GlobalState holds no user info, shows a
                // please-retry toast instead.
                ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_exit_retry));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a pay result. With boolen "1", the data status picks the path: "1" means still
     * processing, "2" means failed, and anything else means success. With any other boolen the
     * loading dialog closes and the server message is toasted; a null model is ignored.
     */
    public void onPayResult(FinancePayResultJsonModel model) {
        if (model != null) {
            try {
                // Status "1": keeps the order uuid and calls confirmCallback.onDelete once with
                // prjId and the user's uid.
                if (model.getBoolen() != null && model.getBoolen().equals("1")) {
                    FinancePayResultData data = model.getData();
                    String result = data.getStatus();
                    payResultData = data;

                    //result : 1-处理中 2-失败 其它-成功
                    if (!StringUtils.isEmpty(result) && result.equals("1")) {
                        String uid = GlobalState.current.userInfo.uid;
                        uuid = data.getUuid();
                        if (confirmCallback != null) {
                            confirmCallback.onDelete(prjId, uid, uuid);
                        }
                    } else if (!StringUtils.isEmpty(result) && result.equals("2")) {
                        // Status "2": closes the loading dialog, takes the three title parts, and
                        // opens the retry dialog locked behind a countdown.
                        String[] prefix = data.getBuyconfig();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();

                        }
                        // Only a three-part config replaces the parts; otherwise the parts from an
                        // earlier failure, or empty strings, are used again.
                        if (null != prefix && prefix.length == 3) {
                            bonusPrefix = prefix[0];
                            bonusAmount = prefix[1];
                            bonusSuffix = prefix[2];
                        }
                        // With the parts "Retry in ", "10" and " s", the title reads "Retry in 10
                        // s" with "10" in orange.
                        showRetryDialog(bonusPrefix + bonusAmount + bonusSuffix);
                        retryDialog.show();
                        // The retry button starts unclickable and gets its highlight only when
                        // countdownTimer finishes.
                        dialogCloseView.setBackgroundResource(R.drawable.common_tv_bg_corner_four);
                        dialogCloseView.setClickable(false);
                        if (!StringUtils.isEmpty(bonusAmount)) {
                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                            }
                            // The wait is |bonusAmount| seconds plus one: "10" gives 10 × 1000 +
                            // 1000 = 11000 ms. A non-integer amount throws here, and the outer
                            // catch prints it.
                            countdownTimer = new CountdownTimer(Math.abs(Integer.valueOf(bonusAmount)) * 1000 + 1000, 1000, dialogCloseView, true);
                            countdownTimer.start();
                        }

                    } else {
                        // Success: reports the app channel, the channel code and the uid, together
                        // with the invest money and the result data, to pswCallback.
                        String prj_uid = ChannelUtils.getChannel(activity);
                        String push_id = "";
                        UserInfoModel userInfo = GlobalState.current.userInfo;
                        if (userInfo != null) {
                            push_id = userInfo.uid;
                        }
                        // This local uuid holds the channel code; it shadows the order uuid field,
                        // which keeps its own value.
                        String uuid = ChannelUtils.getChannelCode(activity);
                        if (pswCallback != null) {
                            pswCallback.onPayFinished(prj_uid, uuid, push_id, investMoney, payResultData);
                        }
                    }


                } else {
                    // Refused by the server: closes the loading dialog and toasts the message the
                    // server returned.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    String v_msg_key = model.getMessage();
                    ToastUtils.show(activity, v_msg_key);

                }
            } catch (Exception e) {
                System.out.println("" + e);
            }

        }
    }

    /**
     * Handles the verdict of the pay password check. On boolen "1" it hides the error line and
     * picks the next step. Otherwise it shows the message, clears the digits, and may lock the
     * keypad. A null model returns at once.
     */
    public void onCheckPayPassword(FinanceCheckPayPasswordJsonModel model) {
        try {
            if (model == null) {
                return;
            }

            if ("1".equals(model.getBoolen())) {
                tvWrongTimes.setVisibility(View.INVISIBLE);
                // Booking path: only deposit orders (isDepositFlag "1") act. codeMode "0" prompts
                // for an SMS code, else closeMode "0" prompts with the close message, else the
                // booking is sent directly. A non-deposit booking takes no further step here.
                if (isEntrust) {
                    if (!StringUtils.isEmpty(isDepositFlag) && isDepositFlag.equals("1")) {
                        if (!StringUtils.isEmpty(codeMode) && codeMode.equals("0")) {
                            // The dialog's button sets closeOption to 1, greys out OK, and calls
                            // codeSender; the code stage appears when onSendCode runs.
                            smsReminderDialog = createOneButtonDialog(activity.getResources().getString(R.string.account_txt_kind_reminder_title), activity.getResources().getString(R.string.account_txt_kind_smxx_reminder_content),
                                    activity.getResources().getString(R.string.account_txt_get_code), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NBSEventTraceEngine.onClickEventEnter(v, this);
                                            smsReminderDialog.dismiss();
                                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                                            rlOK.setClickable(false);
                                            eventTracker.saveEventAsync(activity, "click", "pageInvestmentConfirm_btnGetSMSDynamicCode");

                                            closeOption = 1;
                                            codeSender.onFinish();
                                            NBSEventTraceEngine.onClickEventExit();
                                        }
                                    });
                            smsReminderDialog.show();
                        } else if (!StringUtils.isEmpty(closeMode) && closeMode.equals("0")) {
                            smsReminderDialog = createOneButtonDialog(activity.getResources().getString(R.string.account_txt_kind_reminder_title), activity.getResources().getString(R.string.account_txt_kind_smxx_reminder_msg_close),
                                    activity.getResources().getString(R.string.account_txt_get_code), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NBSEventTraceEngine.onClickEventEnter(v, this);
                                            smsReminderDialog.dismiss();
                                            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                                            rlOK.setClickable(false);
                                            eventTracker.saveEventAsync(activity, "click", "pageInvestmentConfirm_btnGetSMSDynamicCode");

                                            // closeOption 2 makes the later OK press send the
                                            // flags "1","1".
                                            closeOption = 2;
                                            codeSender.onFinish();
                                            NBSEventTraceEngine.onClickEventExit();
                                        }
                                    });
                            smsReminderDialog.show();
                        } else {
                            submitEntrust(investMoney, prjId, payPassword, extraOne, extraTwo);
                        }
                    }
                } else {
                    if (isSwitchFlow) {
                        submitCode(lastOrderId, lastPrjId, lastCode, payPassword);
                    } else {
                        //点击投资
                        if (!StringUtils.isEmpty(investMoney) && investMoney.contains(",")) {
                            // Drops commas so the amount is sent as a plain number; for example
                            // "12,500" becomes "12500".
                            investMoney = investMoney.replace(",", "");
                        }
                        // A deposit investment with codeMode "0" goes through the SMS prompt;
                        // every other investment submits at once.
                        if (!StringUtils.isEmpty(isDepositFlag) && isDepositFlag.equals("1")) {
                            if (!StringUtils.isEmpty(codeMode) && codeMode.equals("0")) {
                                smsReminderDialog = createOneButtonDialog(activity.getResources().getString(R.string.account_txt_kind_reminder_title), activity.getResources().getString(R.string.account_txt_kind_reminder_content),
                                        activity.getResources().getString(R.string.account_txt_get_code), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                                smsReminderDialog.dismiss();
                                                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                                                rlOK.setClickable(false);
                                                eventTracker.saveEventAsync(activity, "click", "pageInvestmentConfirm_btnGetSMSDynamicCode");

                                                closeOption = 1;
                                                if (codeSender != null) {
                                                    codeSender.onFinish();
                                                }
                                                NBSEventTraceEngine.onClickEventExit();
                                            }
                                        });
                                smsReminderDialog.show();
                            } else {
                                submitInvest(investMoney, prjId, payPassword, isInvest);
                            }

                        } else {
                            //输入密码后去获取投标接口
                            submitInvest(investMoney, prjId, payPassword, isInvest);
                        }

                    }

                }

                // Marks the check as passed even when the next step is only a prompt.
                pwdCompleted = true;
            } else {
                String msg = model.getMessage();
                tvWrongTimes.setText(msg);
                // The message is compared with a localized resource string, so the lock depends on
                // the server wording containing that text.
                if (!StringUtils.isEmpty(msg) && msg.contains(activity.getResources().getString(R.string.finance_txt_wrong_times))) {
                    wrongTimesExceeded = true;
                }
                tvWrongTimes.setVisibility(View.VISIBLE);
                // Empties the dots so the user can type the password again.
                clearPassword();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes digits one at a time from the end, emptying pwdDots[pwdLength-1] down to pwdDots[0]
     * until pwdLength is 0. On an empty buffer the loop does nothing, and pwdCompleted is left as
     * it was.
     */
    private void clearPassword() {
        while (pwdLength > 0) {
            pwdLength--;
            pwdBuffer = pwdBuffer.substring(0, pwdBuffer.length() - 1);
            pwdDots[pwdLength].setImageDrawable(null);
        }

    }

    /**
     * Builds the retry dialog: the message goes in the title view with the bonusAmount characters
     * in orange, plus a labelled action button and a close icon. It overwrites dialogTitleView and
     * dialogCloseView, which CountdownTimer writes to later.
     */
    private Dialog createTwoButtonDialog(final String message, String btnName, final View.OnClickListener positiveListener, final View.OnClickListener closeListener,
                                         int drawableId) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dlg_one_button_no_title_closedown, null);
        dialogTitleView = (TextView) layout.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
        tvMessage.setVisibility(View.GONE);
        dialogCloseView = (TextView) layout.findViewById(R.id.tvClose);
        ImageButton imbClose = (ImageButton) layout.findViewById(R.id.imgClose);

        SpannableString ss = new SpannableString(message);
        ForegroundColorSpan styleSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one));
        // The span runs from the prefix length to the prefix plus amount length. For example,
        // prefix "Wait " (5 characters) and amount "10" colour characters 5 and 6. The message
        // must be at least that long, or setSpan throws.
        ss.setSpan(styleSpan, bonusPrefix.length(), bonusPrefix.length() + bonusAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogTitleView.setText(ss);


        final Dialog loadingDialog = new Dialog(activity, R.style.style_loading_dialog);// 创建自定义样式dialog
        loadingDialog.setContentView(layout);

        Window window = loadingDialog.getWindow();

        Display display = activity.getWindowManager().getDefaultDisplay();// 得到屏幕
        WindowManager.LayoutParams lp = window.getAttributes();// 得到对话框的窗口
        // The dialog width is 70% of the display width, for example 756 px on a 1080 px wide
        // screen.
        lp.width = (int) (display.getWidth() * 0.7);
        window.setAttributes(lp);
        dialogCloseView.setText(btnName);
        dialogCloseView.setBackgroundResource(drawableId);
        dialogCloseView.setOnClickListener(positiveListener);
        imbClose.setOnClickListener(closeListener);

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * Creates the retry dialog without showing it; onPayResult shows it. Retry resends the same
     * pwdBuffer through queryPayStatus, since the digits are still held, while closing clears them
     * instead.
     */
    private void showRetryDialog(final String title) {

        retryDialog = createTwoButtonDialog(title, activity.getResources().getString(R.string.finance_txt_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                //重试
                queryPayStatus();
                retryDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                clearPassword();
                retryDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        }, R.drawable.common_tv_bg_corner_four);

    }

    /**
     * loadingDialog
     *
     * @param msg      提示
     * @param autoPlay 自动播放
     */
    private Dialog createLoadingDialog(String msg, boolean cancel, boolean autoPlay, int drawWable) {

        // Loading dialog: the title text sits over an animated image, and the caller decides
        // cancelability and shows the dialog.
        View v = LayoutInflater.from(activity).inflate(R.layout.dlg_title_imgdown, null);
        loadingTitleView = ((TextView) v.findViewById(R.id.tvTitle));
        ImageLoadingView imageLoadingView = ((ImageLoadingView) v.findViewById(R.id.imgLoading));
        imageLoadingView.setAutoPlay(autoPlay);

        int width = ScreenUtils.getScreenWidth((Context) activity);
        loadingTitleView.setText(msg);

        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The title takes 60% of the screen width, for example 648 px of 1080 px.
        ivParams.width = (int) (width * 0.6);

        loadingTitleView.setLayoutParams(ivParams);
        final Dialog loadingDialog = new Dialog(activity, R.style.style_loading_dialog);// 创建自定义样式dialog
        loadingDialog.setContentView(v);

        return loadingDialog;

    }

    /**
     * Handles an order status reply with boolen "1". Status "1" (processing) starts polling, and
     * "2" copies the order details into payResultData and reports success. Any other status stops
     * polling, closes the loading dialog, toasts the message and clears the digits. Other boolen
     * values and null data are ignored.
     */
    public void onInvestorStatus(FinanceInfoInvestorStatusJsonModel model) {
        try {
            if (model != null) {
                String bool = model.getBoolen();
                if ("1".equals(bool)) {
                    FinaceInfoInvestorStatusData data = model.getData();
                    if (data != null) {
                        String status = data.getStatus();
                        //处理中：轮询
                        if (!StringUtils.isEmpty(status) && status.equals("1")) {
                            if (investorStatusTimer != null) {
                                investorStatusTimer.cancel();
                            }
                            // Polls through onTick, which calls confirmCallback.onDelete each
                            // second. 3600 × 60 × 1000 + 1000 = 216,001,000 ms, about 60 hours,
                            // which still fits in an int. Any earlier poll is cancelled first, so
                            // only one runs at a time.
                            investorStatusTimer = new CountdownTimer(3600 * 60 * 1000 + 1000, 1000, null);
                            investorStatusTimer.start();
                            //成功
                        } else if (!StringUtils.isEmpty(status) && status.equals("2")) {
                            if (investorStatusTimer != null) {
                                investorStatusTimer.cancel();
                            }
                            String orderId = data.getOrder_id();
                            String prjName = data.getPrj_name();
                            String prjBusinessTypeName = data.getPrj_business_type_name();
                            String[][] contents = data.getContent();
                            String showSecurityIcon = data.getShow_security_icon();
                            // Success can arrive without an earlier pay result, so a new data
                            // object is created when none is held.
                            if (payResultData == null) {
                                payResultData = new FinancePayResultData();
                            }
                            String credit = data.getCredit();
                            String money = data.getMoney();
                            String possibleYield = data.getPossible_yield();
                            String expectRepayTime = data.getExpect_repay_time();
                            payResultData.setMoney(money);
                            payResultData.setPossible_yield(possibleYield);
                            payResultData.setExpect_repay_time(expectRepayTime);
                            // The deposit flag travels with the result, along with the order
                            // details copied above and below.
                            payResultData.setIs_deposit(isDepositFlag);
                            payResultData.setOrder_id(orderId);
                            payResultData.setPrj_name(prjName);
                            payResultData.setCredit(credit);
                            payResultData.setPrj_business_type_name(prjBusinessTypeName);
                            payResultData.setContent(contents);
                            payResultData.setShow_security_icon(showSecurityIcon);
                            String prj_uid = ChannelUtils.getChannel(activity);
                            String push_id = "";
                            UserInfoModel userInfo = GlobalState.current.userInfo;
                            if (userInfo != null) {
                                push_id = userInfo.uid;
                            }
                            String uuid = ChannelUtils.getChannelCode(activity);
                            if (pswCallback != null) {
                                pswCallback.onPayFinished(prj_uid, uuid, push_id, investMoney, payResultData);
                            }
                        } else {
                            if (investorStatusTimer != null) {
                                investorStatusTimer.cancel();
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            String v_msg_key = model.getMessage();
                            ToastUtils.show(activity, v_msg_key);
                            clearPassword();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches the popup to the code stage whatever the reply, re-enables OK, and shows codeHint.
     * A success message then replaces the hint and restarts the two-minute resend timer. A failure
     * toasts the message and makes the resend button tappable again, and a null model only
     * switches stages.
     */
    public void onSendCode(SendSwitchAutoInvestJsonModel model) {
        lLPsw.setVisibility(View.GONE);
        lLCode.setVisibility(View.VISIBLE);
        tvWrongTimes.setVisibility(View.GONE);
        llpswParent.setVisibility(View.GONE);
        llCodeParent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvCodeOk.setText(activity.getResources().getString(R.string.common_txt_ok));
        tvTitle.setText(activity.getResources().getString(R.string.finance_dialog_input_code));
        tvCodeTitle.setText(codeHint);

        // Undoes the disable done by the OK click.
        rlOK.setEnabled(true);

        if (model != null) {
            if (model.getBoolen() != null && model.getBoolen().equals("1")) {
                String msg = model.getMessage();
                tvCodeTitle.setText(msg);
                if (smsCountdownTimer != null) {
                    smsCountdownTimer.cancel();
                }
                // 120000 ms at one-second ticks, drawn on btCodeTime.
                smsCountdownTimer = new ButtonCountDownTimer(2 * 60 * 1000, 1000, btCodeTime, true);
                smsCountdownTimer.setCompactText(true);
                smsCountdownTimer.start();
            } else {
                String v_msg_key = model.getMessage();
                ToastUtils.show(activity, v_msg_key);
                btCodeTime.setText(btCodeTime.getContext().getResources().getString(R.string.common_txt_get_again_popu));
                btCodeTime.setTextColor(btCodeTime.getContext().getResources().getColor(R.color.common_txt_blue_one));
                btCodeTime.setClickable(true);
            }
        }

    }

    /**
     * Handles the reply to the code submitted by OK. On success it passes the close code to
     * closeListener when data is present, then submits the booking or the investment with the
     * stored password. On failure it shows the message in red under the code title. OK is
     * re-enabled first either way.
     */
    public void onSwitchAutoInvest(DoSwitchAutoInvestJsonModel model, String extra) {
        rlOK.setEnabled(true);
        if (model != null) {
            if (model.getBoolen() != null && model.getBoolen().equals("1")) {
                String msg = model.getMessage();
                DoSwitchAutoInnvestData data = model.getData();

                if (closeListener != null && data != null) {
                    closeListener.onCloseCodeReceived(data.getZs_close_invest_code());
                }
                if (isEntrust) {
                    submitEntrust(investMoney, prjId, payPassword, extraOne, extraTwo);
                } else {
                    submitInvest(investMoney, prjId, payPassword, isInvest);
                }

            } else {
                String msg = model.getMessage();
                tvCodeTitle.setText(msg);
                tvCodeTitle.setTextColor(activity.getResources().getColor(R.color.account_bg_red_one));
            }
        }

    }

    /**
     * Toasts the failure message and clears the digits; body must be non-null.
     */
    public void onPayFailed(FinancePayResultJsonModel body) {
        String v_msg_key = body.getMessage();
        ToastUtils.show(activity, v_msg_key);
        clearPassword();
    }

    /**
     * OK on the code stage becomes tappable from four characters: "123" keeps it grey, while
     * "1234" highlights it.
     */
    @Override
    public void onTextChanged2() {
        String Bsc = etCode.getText().toString();
        if (!StringUtils.isEmpty(Bsc) && Bsc.length() >= 4) {
            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
            rlOK.setClickable(true);
        } else {
            rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
            rlOK.setClickable(false);
        }
    }

    /**
     * Builds a one-button dialog with the title at 88% of the screen width, a scrollable message
     * and the given click listener. Only cancelling by an outside touch is turned off, and the
     * caller shows the dialog.
     */
    protected Dialog createOneButtonDialog(String title, String message, String button_text,
                                           View.OnClickListener positiveListener) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_one_button, null);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
        TextView btnPositive = (TextView) layout.findViewById(R.id.btnPositive);

        int width = ScreenUtils.getScreenWidth((Context) activity);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ivParams.width = (int) (width * 0.88);
        tvTitle.setLayoutParams(ivParams);
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnPositive.setText(button_text);
        tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnPositive.setOnClickListener(positiveListener);

        final Dialog loadingDialog = new Dialog(activity, R.style.style_loading_dialog);// 创建自定义样式dialog
        loadingDialog.setContentView(layout);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * "1" marks a deposit order; it needs to be set before the password check so that
     * onCheckPayPassword takes the SMS route.
     */
    public void setDepositFlag(String b) {
        this.isDepositFlag = b;
    }


    /**
     * Code-stage keypad: digits append to etCode, key 13 deletes, and the hide key dismisses
     * without animation.
     */
    private void bindHiddenKeyboard() {
        tvKeyboardNum1Code.setOnClickListener(new CodeKeyListener(1));
        tvKeyboardNum2Code.setOnClickListener(new CodeKeyListener(2));
        tvKeyboardNum3Code.setOnClickListener(new CodeKeyListener(3));
        tvKeyboardNum4Code.setOnClickListener(new CodeKeyListener(4));
        tvKeyboardNum5Code.setOnClickListener(new CodeKeyListener(5));
        tvKeyboardNum6Code.setOnClickListener(new CodeKeyListener(6));
        tvKeyboardNum7Code.setOnClickListener(new CodeKeyListener(7));
        tvKeyboardNum8Code.setOnClickListener(new CodeKeyListener(8));
        tvKeyboardNum9Code.setOnClickListener(new CodeKeyListener(9));
        tvKeyboardNum0Code.setOnClickListener(new CodeKeyListener(0));
        ivKeyboardDeleteCode.setOnClickListener(new CodeKeyListener(13));
        rlKeyboardDeleteCode.setOnClickListener(new CodeKeyListener(13));
        tvKeyboardHiddenCode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Countdown with two uses. With showAmount set, it rewrites the retry title each second and
     * unlocks the retry button at the end. Without it, each tick polls the order through
     * confirmCallback. Exceptions in both callbacks are swallowed.
     */
    public class CountdownTimer extends CountDownTimer {
        TextView tt;
        /**
         * Chooses between the title-countdown mode and the polling mode.
         */
        boolean showAmount = false;

        public CountdownTimer(long millisInFuture, long countDownInterval, TextView tt) {
            super(millisInFuture, countDownInterval);
            this.tt = tt;

        }

        public CountdownTimer(long millisInFuture, long countDownInterval, TextView tt, boolean showAmount) {
            super(millisInFuture, countDownInterval);
            this.tt = tt;
            this.showAmount = showAmount;
        }

        @Override
        public void onFinish() {
            try {
                // Shows 0 in place of the amount and makes the retry button active.
                if (showAmount) {
                    dialogCloseView.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    SpannableString ss = new SpannableString(bonusPrefix + "0" + bonusSuffix);
                    ForegroundColorSpan styleSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one));
                    ss.setSpan(styleSpan, bonusPrefix.length(), bonusPrefix.length() + bonusAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dialogTitleView.setText(ss);
                    dialogCloseView.setClickable(true);
                }
            } catch (Exception e) {
            }
        }


        @Override
        public void onTick(long millisUntilFinished) {

            try {
                // Whole seconds left, wrapped at 60. With 11000 ms set for the amount "10", the
                // ticks show about 10 down to 1, and then onFinish shows 0.
                long seconds = millisUntilFinished / 1000 % 60;
                if (showAmount) {
                    SpannableString ss = new SpannableString(bonusPrefix + seconds + bonusSuffix);
                    ForegroundColorSpan styleSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one));
                    // The length of the coloured span comes from bonusAmount, not from the digits
                    // currently shown.
                    ss.setSpan(styleSpan, bonusPrefix.length(), bonusPrefix.length() + bonusAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (("" + seconds).equals("")) {
                        dialogCloseView.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        ss = new SpannableString(bonusPrefix + "0" + bonusSuffix);
                        styleSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one));
                        ss.setSpan(styleSpan, bonusPrefix.length(), bonusPrefix.length() + bonusAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dialogCloseView.setClickable(true);
                    }
                    dialogTitleView.setText(ss);
                } else if (confirmCallback != null) {
                    //轮询支付结果
                    confirmCallback.onDelete(prjId, GlobalState.current.userInfo.uid, uuid);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Password keypad key: -1 deletes the last digit, and 0 to 9 append a digit, up to six. The
     * sixth digit stores payPassword and sends it off through queryPayStatus.
     */
    @NBSInstrumented
    private class PwdKeyListener implements View.OnClickListener {

        int key;

        PwdKeyListener(int key) {
            this.key = key;
        }

        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // With six digits only delete works, so extra digit taps are ignored.
            if (pwdLength == 6 && key != -1) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            switch (key) {
                case -1:
                    // Delete on an empty buffer does nothing.
                    if (pwdLength == 0) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    pwdLength--;
                    pwdBuffer = pwdBuffer.substring(0, pwdBuffer.length() - 1);
                    pwdDots[pwdLength].setImageDrawable(null);

                    // Editing after a passed check removes the passed mark.
                    if (pwdCompleted) {
                        pwdCompleted = false;
                    }

                    break;
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    pwdLength++;

                    // The first digit logs focus on the password field, and the sixth logs leave.
                    if (pwdLength == 1) {
                        eventTracker.saveEventAsync(activity, "focus", "pageInvestment_textInputPwd");
                    } else if (pwdLength == 6) {
                        eventTracker.saveEventAsync(activity, "leave", "pageInvestment_textInputPwd");
                    }
                    pwdBuffer = pwdBuffer + String.valueOf(key);
                    pwdDots[pwdLength - 1].setImageDrawable(dotDrawable);

                    // After the wrong-times lock, the digit just added is removed again at once,
                    // so the buffer never grows.
                    if (wrongTimesExceeded) {
                        pwdLength--;
                        pwdBuffer = pwdBuffer.substring(0, pwdBuffer.length() - 1);
                        pwdDots[pwdLength].setImageDrawable(null);
                        break;
                    }
                    //确定密码
                    if (pwdLength == 6) {
                        // Six digits: pressing 1, 2, 3, 4, 5, 6 gives pwdBuffer "123456", which is
                        // copied to payPassword and sent for checking.
                        payPassword = pwdBuffer;
                        queryPayStatus();
                    }

                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Code keypad key that works on etCode's text: digits append up to nine characters, and key 13
     * deletes the last one. Text that fails the numeric checks, and any parse error, clear the
     * field.
     */
    @NBSInstrumented
    class CodeKeyListener implements View.OnClickListener {
        int key;

        CodeKeyListener(int key) {
            this.key = key;
        }

        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            String num = etCode.getText().toString();
            float amount = 0;

            try {
                // The current text is parsed first, so a non-numeric field is cleared on the next
                // key press.
                amount = Float.parseFloat(num.equals("") ? "0" : num);

                switch (key) {
                    case 13: {
                        // Delete on a one-character text gives the empty string, and an empty text
                        // stays empty.
                        if (num.length() > 1) {
                            num = num.substring(0, num.length() - 1);
                        } else {
                            num = "";
                        }
                        break;
                    }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 0: {
                        // Allows up to nine characters; a tenth digit is ignored.
                        if (num.length() < 9) {
                            num = num + key;
                        }
                        break;
                    }
                    case 10: {
                        if (amount < 1) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }

                        if (num.length() < 8) {
                            num = num + "00";
                        }
                        break;
                    }
                    case 11: {
                        //+
                        amount = amount + rewardAmount;
                        num = "" + amount;
                        break;
                    }
                    case 12: {
                        //-
                        if (amount < rewardAmount) {
                            num = "";
                        } else {
                            amount = amount - rewardAmount;
                            num = "" + amount;
                        }
                        break;
                    }
                    case 111: {
                        if (num.indexOf(".") == -1) {
                            num = num + ".";
                        }
                        break;
                    }
                    default: {
                        num = "";
                        break;
                    }
                }
                // A result that fails StringUtils.isNumeric is cleared, and parseFloat throws on
                // text Java cannot read as a float, which also clears it.
                if (StringUtils.isNumeric(num)) {
                    Float.parseFloat(num);
                } else {
                    num = "";
                }

            } catch (Exception e) {
                num = "";
            }
            etCode.setText(num);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Host hook that receives the close code from a successful switch reply.
     */
    public interface PayPasswordCodeListener {
        void onCloseCodeReceived(String code);
    }
}
