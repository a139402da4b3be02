/*
 * Shows a full-screen popup that collects a six-digit pay password on a custom keypad and can then
 * switch to an SMS-code panel with its own keypad. Digits build up in pswBuffer. The sixth digit
 * encrypts the buffer and hands it to investRequestListener. The public on* handlers take each
 * server response, keep the order state in fields, and pass the next step to the injected
 * callbacks. The mode flags set by the show* methods (smsMode, isSingleMode, isAltFlow) decide in
 * onCheckPassword which submit path runs, so one show* call must come before any input. Two
 * PayCountDownTimers drive a retry countdown and a status-polling loop, and closeAll stops both.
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
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.widget.ButtonCountDownTimer;
import com.galrorel.common.callback.FinancePayCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.UserInfoModel;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.baseutilslibary.utils.EncryptUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.AnieLayout;
import com.galrorel.finance.R;
import com.galrorel.finance.R2;
import com.galrorel.finance.callback.CancelCallback;
import com.galrorel.finance.callback.ContractCallback;
import com.galrorel.finance.callback.DualListener;
import com.galrorel.finance.callback.LoginCallback;
import com.galrorel.finance.callback.PayResultListener;
import com.galrorel.finance.callback.ProjectCallback;
import com.galrorel.finance.callback.SmsCallback;
import com.galrorel.finance.callback.VerifyCallback;
import com.galrorel.finance.model.DoSwitchAutoInvestJsonModel;
import com.galrorel.finance.model.FinaceInfoInvestorStatusData;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinanceInfoInvestorStatusJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.model.RewardChooseInfo;
import com.galrorel.finance.model.SendSwitchAutoInvestJsonModel;
import com.galrorel.finance.widget.ImageLoadingView;

/*
 * 支付密码 / 验证码
 */
public class PayPasswordPopupWindow extends PopupWindow {
    /**
     * Root of the inflated popup layout; the constructor looks up every view it uses through this
     * view.
     */
    private View contentView;
    /**
     * Screen size in pixels, read once in the constructor and used only for the small-screen
     * keypad background test.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Host activity, used for resources, toasts, event reporting and as the context for every
     * dialog built here.
     */
    private BaseActivity activity;
    // 回调
    private FinancePayCallback resultCallback;
    // 动画
    private int animDuration = 400;
    // 事件上报
    private EventPresenter statTracker;
    private boolean isLoading = false;
    // 加载
    private Dialog loadingDialog;
    /**
     * Starts as an empty object so requestInvest's reward fields have a source before
     * showInvestKeyboard replaces it with the caller's instance.
     */
    private RewardChooseInfo rewardInfo = new RewardChooseInfo();
    /**
     * Latest pay result. onPayResult, onInvestorStatus and onInvestResult fill it, and the finish
     * methods pass it to resultCallback, so it stays null if the popup is closed before any result
     * arrives.
     */
    private FinancePayResultData payResultData;
    /**
     * Order id from the latest show call. requestInvest, submitPayment and every polling tick's
     * orderListener.onVerify read it.
     */
    private String orderId;
    /**
     * Amount as the caller gave it, possibly with thousands separators; onCheckPassword and
     * submitPayment strip the commas before it is sent.
     */
    private String investMoney;
    /**
     * Opaque extra values from showForPayment, handed unchanged to submitListener.onContract.
     */
    private String extraOne;
    private String extraTwo;
    /**
     * Uuid taken from a status-"1" pay result; each polling tick of investTimer resends it with
     * orderListener.onVerify.
     */
    private String uuid;
    // 提示
    private Dialog retryDialog;
    /**
     * "Result confirming" dialog. requestInvest builds a new one on each call, and later results
     * dismiss it.
     */
    private Dialog resultDialog;
    /**
     * Reminder shown before asking for an SMS code in the deposit flow; its button handler
     * dismisses it through this field.
     */
    private Dialog reminderDialog;

    /**
     * Title view of the most recent retry dialog. PayCountDownTimer rewrites it each second, so it
     * must be set by createRetryDialog before payTimer runs.
     */
    private TextView titleView;
    /**
     * Title of the most recent loading dialog built by createLoadingDialog.
     */
    private TextView dialogTitle;

    /**
     * Action button of the retry dialog. It stays non-clickable while payTimer counts down and
     * becomes clickable when the countdown ends.
     */
    TextView closeText;
    /**
     * The three parts of the retry message from the server's buyconfig. The middle part is the
     * wait in seconds, shown in orange; the prefix length and middle length decide where the
     * colour span goes.
     */
    private String buyPrefix = "";
    private String buyMiddle = "";
    private String buySuffix = "";
    /**
     * The constructor also assigns the views it uses by findViewById on contentView, so those
     * fields have values as soon as it returns.
     */
    @BindView(R2.id.financeDialogCodeShow)
    TextView financeDialogCodeShow;
    @BindView(R2.id.ivBack)
    ImageView ivBack;
    // 支付密码
    @BindView(R2.id.ivPayPwd0)
    ImageView ivPayPwd0;
    @BindView(R2.id.ivPayPwd1)
    ImageView ivPayPwd1;
    @BindView(R2.id.ivPayPwd2)
    ImageView ivPayPwd2;
    @BindView(R2.id.ivPayPwd3)
    ImageView ivPayPwd3;
    @BindView(R2.id.ivPayPwd4)
    ImageView ivPayPwd4;
    @BindView(R2.id.ivPayPwd5)
    ImageView ivPayPwd5;
    /**
     * Fixed password length. It sizes dotViews, caps the keypad input and is the count that
     * triggers submission.
     */
    private final static int PWD_LENGTH = 6;
    /**
     * Number of digits entered, from 0 to PWD_LENGTH. Every edit keeps it equal to
     * pswBuffer.length() and to the number of filled dots.
     */
    private int pswLength = 0;
    /**
     * Plain digits as typed. They are encrypted only when sent out by requestPayPassword or
     * requestInvest.
     */
    private String pswBuffer = "";
    private Drawable dotDrawable;
    /**
     * One dot view per digit position; index i shows whether digit i has been entered.
     */
    private ImageView[] dotViews = new ImageView[PWD_LENGTH];
    // 验证码键盘加减的步长
    int keyOffset = 0;
    /**
     * Counts down the wait shown in the retry dialog when the pay result has status "2".
     */
    private PayCountDownTimer payTimer;
    /**
     * Polling timer started by onInvestorStatus on status "1". In its non-display mode it calls
     * orderListener.onVerify on every tick.
     */
    private PayCountDownTimer investTimer;
    /**
     * When true, onCheckPassword sends the password to submitPayment before checking any other
     * mode flag.
     */
    private boolean smsMode;
    /**
     * Set by showSingle. When smsMode is false, onCheckPassword then routes to submitVerify.
     */
    private boolean isSingleMode;
    /**
     * Holds the stockId from showSingle, which submitVerify passes to verifyListener.onLogin as
     * its first argument.
     */
    private String singlePassword;
    /**
     * Snapshot of pswBuffer taken when the sixth digit arrives. It is reused after the buffer may
     * have been cleared, for example by onSwitchResult.
     */
    private String payPassword;
    /**
     * Set by showForBonus. With smsMode and isSingleMode false, a confirmed password goes to
     * submitCode with the bank fields below.
     */
    private boolean isAltFlow;
    private String bankParam;
    private String bankName;
    private String bankCode;
    // 密码错误次数超限
    private boolean wrongTimesLimit;

    // 验证码
    @BindView(R2.id.tvCodeTitle)
    TextView tvCodeTitle;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.btCodeTime)
    Button btCodeTime;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvCodeOk)
    TextView tvCodeOk;
    @BindView(R2.id.tvWrongTimes)
    TextView tvWrongTimes;
    /**
     * Resend-button countdown for the SMS code. The constructor creates it without starting it,
     * and onSendCode replaces and starts it.
     */
    ButtonCountDownTimer countDownTimer;
    @BindView(R2.id.llBack)
    LinearLayout llBack;
    @BindView(R2.id.rlOK)
    RelativeLayout rlOK;
    @BindView(R2.id.rlKeyboardDeleteCode)
    RelativeLayout rlKeyboardDeleteCode;
    @BindView(R2.id.tvKeyboardNum0Code)
    TextView tvKeyboardNum0Code;
    @BindView(R2.id.tvKeyboardNum1Code)
    TextView tvKeyboardNum1Code;
    @BindView(R2.id.tvKeyboardNum2Code)
    TextView tvKeyboardNum2Code;
    @BindView(R2.id.tvKeyboardNum3Code)
    TextView tvKeyboardNum3Code;
    @BindView(R2.id.tvKeyboardNum4Code)
    TextView tvKeyboardNum4Code;
    @BindView(R2.id.tvKeyboardNum5Code)
    TextView tvKeyboardNum5Code;
    @BindView(R2.id.tvKeyboardNum6Code)
    TextView tvKeyboardNum6Code;
    @BindView(R2.id.tvKeyboardNum7Code)
    TextView tvKeyboardNum7Code;
    @BindView(R2.id.tvKeyboardNum8Code)
    TextView tvKeyboardNum8Code;
    @BindView(R2.id.tvKeyboardNum9Code)
    TextView tvKeyboardNum9Code;
    @BindView(R2.id.tvKeyboardHiddenCode)
    TextView tvKeyboardHiddenCode;
    @BindView(R2.id.ivKeyboardDeleteCode)
    ImageView ivKeyboardDeleteCode;
    // 键盘
    @BindView(R2.id.llKeyboard)
    AnieLayout llKeyboard;
    @BindView(R2.id.tvKeyboardNum1)
    TextView tvKeyboardNum1;
    @BindView(R2.id.tvKeyboardNum2)
    TextView tvKeyboardNum2;
    @BindView(R2.id.tvKeyboardNum3)
    TextView tvKeyboardNum3;
    @BindView(R2.id.tvKeyboardNum4)
    TextView tvKeyboardNum4;
    @BindView(R2.id.tvKeyboardNum5)
    TextView tvKeyboardNum5;
    @BindView(R2.id.tvKeyboardNum6)
    TextView tvKeyboardNum6;
    @BindView(R2.id.tvKeyboardNum7)
    TextView tvKeyboardNum7;
    @BindView(R2.id.tvKeyboardNum8)
    TextView tvKeyboardNum8;
    @BindView(R2.id.tvKeyboardNum9)
    TextView tvKeyboardNum9;
    @BindView(R2.id.tvKeyboardHidden)
    TextView tvKeyboardHidden;
    @BindView(R2.id.tvKeyboardNum0)
    TextView tvKeyboardNum0;
    @BindView(R2.id.rlKeyboardDelete)
    RelativeLayout rlKeyboardDelete;
    @BindView(R2.id.ivKeyboardDelete)
    ImageView ivKeyboardDelete;
    /**
     * Containers of the two keypads: password digits and SMS-code digits. Only one is visible at a
     * time.
     */
    @BindView(R2.id.llpswParent)
    LinearLayout llpswParent;
    @BindView(R2.id.llCodeParent)
    LinearLayout llCodeParent;
    /**
     * Input panels: lLPsw holds the password dots and lLCode the code field. They are switched
     * together with the keypad containers.
     */
    @BindView(R2.id.lLCode)
    LinearLayout lLCode;
    @BindView(R2.id.lLPsw)
    LinearLayout lLPsw;

    /**
     * Builds the popup once per host screen. It inflates the layout, wires both keypads and the
     * OK, resend and back buttons, and prepares the loading dialog. Nothing is shown until one of
     * the show* methods runs.
     */
    public PayPasswordPopupWindow(final BaseActivity activity, FinancePayCallback resultCallback) {
        super(activity);

        this.activity = activity;
        statTracker = new EventPresenter(activity);
        this.resultCallback = resultCallback;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局
        contentView = inflater.inflate(R.layout.ppw_paypassword, null);
        setContentView(contentView);
        // Full-screen, focusable popup over a semi-transparent black backdrop, so it takes all
        // touches while open.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));

        llKeyboard = (AnieLayout) contentView.findViewById(R.id.llKeyboard);

        lLPsw = (LinearLayout) contentView.findViewById(R.id.lLPsw);
        lLCode = (LinearLayout) contentView.findViewById(R.id.lLCode);
        rlOK = (RelativeLayout) contentView.findViewById(R.id.rlOK);
        // OK on the code panel disables itself, shows the progress bar and "confirming" text, and
        // sends the trimmed code with "0" to codeListener. onSendCode and onSwitchResult enable it
        // again.
        rlOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statTracker.saveEventAsync(activity, "click", "pageInvestmentConfirm_btnDynamicCodeDetermine");
                rlOK.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                tvCodeOk.setText(activity.getResources().getString(R.string.finance_title_invest_confirming));
                String code = etCode.getText().toString().trim();
                if (codeListener != null) {
                    codeListener.onBind(code, "0");
                }
            }
        });
        // Starts on the password panel; onSendCode is what switches to the code panel.
        lLPsw.setVisibility(View.VISIBLE);
        lLCode.setVisibility(View.GONE);
        tvCodeTitle = (TextView) contentView.findViewById(R.id.tvCodeTitle);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        etCode = (EditText) contentView.findViewById(R.id.etCode);
        btCodeTime = (Button) contentView.findViewById(R.id.btCodeTime);
        // Resend clears the typed code and the hint before resendListener asks for a new code; the
        // countdown restarts only when onSendCode reports success.
        btCodeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resendListener != null) {
                    resendListener.onDismiss();
                }
                etCode.setText("");
                statTracker.saveEventAsync(activity, "click", "pageInvestmentConfirm_btnRecaptureDynamicCode");
                tvCodeTitle.setText("");
            }
        });
        // TYPE_NULL keeps the system soft keyboard from opening, so only CodeKeyListener edits the
        // code field.
        etCode.setInputType(InputType.TYPE_NULL);
        tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        tvCodeOk = (TextView) contentView.findViewById(R.id.tvCodeOk);
        progressBar.setVisibility(View.GONE);
        tvCodeOk.setText(this.activity.getResources().getString(R.string.common_txt_ok));
        tvTitle.setText(this.activity.getResources().getString(R.string.finance_dialog_input_pwd));
        tvWrongTimes = (TextView) contentView.findViewById(R.id.tvWrongTimes);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 120000 ms with 1000 ms ticks gives a 120-second resend countdown drawn on btCodeTime.
        countDownTimer = new ButtonCountDownTimer(
                120000L, 1000, btCodeTime, true);
        countDownTimer.setCompactText(true);
        llBack = (LinearLayout) contentView.findViewById(R.id.llBack);
        // Back cancels the resend countdown and reports a different event depending on
        // depositFlag: "1" counts as closing the code entry, anything else (including null) as
        // closing the password entry. It then dismisses without animation.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (StringUtils.isEmpty(depositFlag) || !depositFlag.equals("1")) {
                    statTracker.saveEventAsync(activity, "click", "pageInvestment_btnClosePwd");
                } else {
                    statTracker.saveEventAsync(activity, "click", "pageInvestmentConfirm_btnCloseDynamicCode");
                }
                dismiss();
            }
        });
        // Dot image drawn into a position once a digit is entered there.
        dotDrawable = activity.getResources().getDrawable(R.mipmap.account_iv_bg_pay_pwd_dot);
        // Array order matches typing order, so PswKeyListener can address a dot by pswLength.
        dotViews[0] = (ImageView) contentView.findViewById(R.id.ivPayPwd0);
        dotViews[1] = (ImageView) contentView.findViewById(R.id.ivPayPwd1);
        dotViews[2] = (ImageView) contentView.findViewById(R.id.ivPayPwd2);
        dotViews[3] = (ImageView) contentView.findViewById(R.id.ivPayPwd3);
        dotViews[4] = (ImageView) contentView.findViewById(R.id.ivPayPwd4);
        dotViews[5] = (ImageView) contentView.findViewById(R.id.ivPayPwd5);
        // 验证码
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

        // 支付密码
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
        // -1 为删除键
        rlKeyboardDelete.setOnClickListener(new PswKeyListener(-1));
        // The delete icon and its container share the delete key value -1, so a tap on either
        // removes one digit.
        ivKeyboardDelete.setOnClickListener(new PswKeyListener(-1));
        tvKeyboardNum0.setOnClickListener(new PswKeyListener(0));
        tvKeyboardNum1.setOnClickListener(new PswKeyListener(1));
        tvKeyboardNum2.setOnClickListener(new PswKeyListener(2));
        tvKeyboardNum3.setOnClickListener(new PswKeyListener(3));
        tvKeyboardNum4.setOnClickListener(new PswKeyListener(4));
        tvKeyboardNum5.setOnClickListener(new PswKeyListener(5));
        tvKeyboardNum6.setOnClickListener(new PswKeyListener(6));
        tvKeyboardNum7.setOnClickListener(new PswKeyListener(7));
        tvKeyboardNum8.setOnClickListener(new PswKeyListener(8));
        tvKeyboardNum9.setOnClickListener(new PswKeyListener(9));
        tvKeyboardHidden.setOnClickListener(hiddenClickListener);

        // Wires the SMS-code keypad, which has its own key views and listener class.
        bindKeyboardListeners();
        screenWidth = ScreenUtils.getScreenWidth((Context) activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
        // Shared "loading" dialog. Back cannot cancel it, and neither can an outside touch after
        // the next line.
        loadingDialog = createCustomLoading(activity, activity.getResources().getString(R.string.common_txt_loading), false);
        loadingDialog.setCanceledOnTouchOutside(false);
        //密度
        int density = ScreenUtils.getDensityDpi((Context) activity);
        // Small-screen backgrounds are used when density is 240–320 dpi and the screen is exactly
        // 640x960 or shorter than 800 px. For example, 480x780 at 240 dpi matches, while 480x800
        // at 240 dpi and 720x1280 at 320 dpi do not.
        if (density <= 320 && density >= 240 && ((screenHeight == 960 && screenWidth == 640) || screenHeight < 800)) {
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
        // Same screen test as above, applied to the code keypad's keys.
        if (density <= 320 && density >= 240 && ((screenHeight == 960 && screenWidth == 640) || screenHeight < 800)) {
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

        // OK on the code panel is clickable only when the code has 4 or more characters. For
        // example, "123" leaves it grey and unclickable, while "1234" highlights it.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String status = s.toString();
                if (StringUtils.isEmpty(status) || status.length() < 4) {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    rlOK.setClickable(false);
                } else {
                    rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    rlOK.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reports focus gain and loss on the code field as separate "focus" and "leave" events.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String lable = (hasFocus) ? "focus" : "leave";
                statTracker.saveEventAsync(activity, lable, "pageInvestmentConfirm_textInputDynamicCode");
            }
        });
    }

    /**
     * Receives the stockId and encrypted password from submitVerify. It is called without a null
     * check, so showSingle users must set it.
     */
    LoginCallback verifyListener;

    public void setVerifyListener(LoginCallback verifyListener) {
        this.verifyListener = verifyListener;
    }

    /**
     * Receives the typed SMS code from the OK button, with "0" as its second argument.
     */
    SmsCallback codeListener;

    public void setCodeListener(SmsCallback codeListener) {
        this.codeListener = codeListener;
    }

    /**
     * Receives the password, amount and extras in the smsMode path through submitPayment.
     */
    ContractCallback submitListener;

    public void setSubmitListener(ContractCallback submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Notified with channel, version, uid, amount and result data when a payment completes in
     * onPayResult or onInvestorStatus.
     */
    PayResultListener payResultListener;

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    /**
     * Carries both steps of the invest flow: onOrderUpdate checks the password, and onOrderCommit
     * submits the order in requestInvest.
     */
    DualListener investRequestListener;

    public void setInvestRequestListener(DualListener investRequestListener) {
        this.investRequestListener = investRequestListener;
    }

    /**
     * Asked through onVerify to query order status after a status-"1" pay result and on every
     * polling tick.
     */
    VerifyCallback orderListener;

    public void setOrderListener(VerifyCallback orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * Its onDismiss is what asks for a new SMS code, from the resend button and from the deposit
     * reminder dialog.
     */
    CancelCallback resendListener;

    public void setResendListener(CancelCallback resendListener) {
        this.resendListener = resendListener;
    }

    /**
     * Receives the bank fields and encrypted password in the isAltFlow path through submitCode.
     */
    ProjectCallback switchListener;

    public void setSwitchListener(ProjectCallback switchListener) {
        this.switchListener = switchListener;
    }

    // 键盘退出
    private void dismissWithAnimation() {
        // Before API 12 the popup closes at once. Otherwise the keypad slides down through the
        // property named by R.string.YFraction, from 0 to 1.5 over animDuration, and the popup is
        // dismissed when the slide ends.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            dismiss();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard,
                    (activity.getResources().getString(R.string.YFraction)), 0, 1.5f);
            animator.setDuration(animDuration);
            animator.start();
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

    // 关闭键盘
    private View.OnClickListener hiddenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statTracker.saveEventAsync(activity, "click", "pagePay_btnCancel");
            dismissWithAnimation();
        }
    };

    /**
     * Sent as key "1" when true and "0" when false in requestInvest.
     */
    private boolean needReward;

    /**
     * Entry point for the invest-with-reward flow. It resets both panels to the password state,
     * greys the OK button, records rewardType and smsMode, and re-binds the password keys.
     * showInvestKeyboard then stores the order data and shows the popup. isSingleMode and
     * isAltFlow are not touched here, so values left by an earlier showSingle or showForBonus on
     * this instance still take part in onCheckPassword's routing.
     */
    public void showForReward(final String orderId, final View animView, final RewardChooseInfo rewardInfo, boolean needReward, boolean smsMode, String rewardType) {
        this.needReward = needReward;
        llpswParent.setVisibility(View.VISIBLE);
        llCodeParent.setVisibility(View.GONE);
        tvCodeOk.setText(activity.getResources().getString(R.string.common_txt_ok));
        lLCode.setVisibility(View.GONE);
        lLPsw.setVisibility(View.VISIBLE);
        tvTitle.setText(activity.getResources().getString(R.string.finance_dialog_input_pwd));
        rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
        rlOK.setClickable(false);
        progressBar.setVisibility(View.GONE);
        this.rewardType = rewardType;
        this.smsMode = smsMode;
        tvCodeTitle.setTextColor(activity.getResources().getColor(R.color.common_bg_gray_six));
        bindPswKeyboardListeners();
        showInvestKeyboard(orderId, rewardInfo, animView, needReward);
    }

    // 切换到支付密码键盘
    private void bindPswKeyboardListeners() {
        ivKeyboardDelete.setOnClickListener(new PswKeyListener(-1));
        rlKeyboardDelete.setOnClickListener(new PswKeyListener(-1));
        tvKeyboardNum0.setOnClickListener(new PswKeyListener(0));
        tvKeyboardNum1.setOnClickListener(new PswKeyListener(1));
        tvKeyboardNum2.setOnClickListener(new PswKeyListener(2));
        tvKeyboardNum3.setOnClickListener(new PswKeyListener(3));
        tvKeyboardNum4.setOnClickListener(new PswKeyListener(4));
        tvKeyboardNum5.setOnClickListener(new PswKeyListener(5));
        tvKeyboardNum6.setOnClickListener(new PswKeyListener(6));
        tvKeyboardNum7.setOnClickListener(new PswKeyListener(7));
        tvKeyboardNum8.setOnClickListener(new PswKeyListener(8));
        tvKeyboardNum9.setOnClickListener(new PswKeyListener(9));
        tvKeyboardHidden.setOnClickListener(hiddenClickListener);
    }


    /**
     * Entry point for contract payment. It stores the project extras that submitPayment forwards.
     * With smsMode true, a confirmed password goes to submitPayment.
     */
    public void showForPayment(final String contractId, final View animView, String money, boolean needReward, boolean smsMode,
                               String extraOne, String extraTwo, String prjIdExtra, String prjExtra) {
        this.needReward = needReward;
        this.smsMode = smsMode;
        lLPsw.setVisibility(View.VISIBLE);
        lLCode.setVisibility(View.GONE);
        etCode.setText("");


        this.prjExtra = prjExtra;
        this.prjIdExtra = prjIdExtra;

        showPaymentKeyboard(contractId, money, animView, needReward, extraOne, extraTwo);
    }

    /**
     * Entry point for the bank flow. The two project strings are stored as bankName and bankCode
     * and reach switchListener through submitCode.
     */
    public void showForBonus(final boolean isAltFlow, final String bankParam, final View animView,
                             String prjExtra, String prjIdExtra) {
        this.isAltFlow = isAltFlow;
        this.bankParam = bankParam;
        this.bankName = prjExtra;
        this.bankCode = prjIdExtra;
        lLPsw.setVisibility(View.VISIBLE);
        lLCode.setVisibility(View.GONE);
        etCode.setText("");
        showBonusKeyboard(isAltFlow, bankParam, animView, prjExtra, prjIdExtra);
    }

    /**
     * Entry point for single verification. The stockId is kept in singlePassword and, when
     * isSingleMode is true, sent with the encrypted password to verifyListener.
     */
    public void showSingle(final String stockId, final View animView, boolean isSingleMode) {
        this.singlePassword = stockId;
        this.isSingleMode = isSingleMode;
        lLPsw.setVisibility(View.VISIBLE);
        lLCode.setVisibility(View.GONE);
        etCode.setText("");
        showKeyboard(stockId, animView);
    }

    /*
     *
     * 复杂键盘(支付密码)
     */
    private void showKeyboard(String stockId, View animView) {
        // Clears any earlier digits and dots so each showing starts from an empty password.
        pswLength = 0;
        pswBuffer = "";

        for (ImageView iv : dotViews) {
            iv.setImageDrawable(null);
        }
        this.singlePassword = stockId;

        this.showAtLocation(animView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Below API 12 the popup is shown without animation and no dismiss listener is installed,
        // so the anchor view's alpha is never changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) return;
        // Dims the anchor view to 0.7 alpha while the popup is open; the dismiss listener below
        // restores it to 1.0.
        final ViewPropertyAnimator viewPropertyAnimator = animView.animate();
        viewPropertyAnimator.setDuration(animDuration);
        viewPropertyAnimator.alpha(0.7f);

        // The keypad is invisible until the slide-in begins, so it does not flash at its final
        // position before animating from fraction 1 to 0.
        llKeyboard.setVisibility(View.INVISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard,
                (activity.getResources().getString(R.string.YFraction)), 1, 0);
        animator.setDuration(400L);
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
        // Replaces any earlier dismiss listener. Only the animator from the latest showing is
        // restored, so the dim on the anchor view is undone only for that showing.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPropertyAnimator.alpha(1.0f);
            }
        });
    }


    /*
     *
     * 复杂键盘(支付密码)
     */
    private void showBonusKeyboard(boolean isAltFlow, String bankParam, View animView, String prjExtra, String prjIdExtra) {
        // Same showing sequence as showKeyboard; it also stores the bank-flow fields again,
        // exactly as showForBonus did.
        pswLength = 0;
        pswBuffer = "";

        for (ImageView iv : dotViews) {
            iv.setImageDrawable(null);
        }
        this.isAltFlow = isAltFlow;
        this.bankParam = bankParam;
        this.bankName = prjExtra;
        this.bankCode = prjIdExtra;

        this.showAtLocation(animView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) return;
        final ViewPropertyAnimator viewPropertyAnimator = animView.animate();
        viewPropertyAnimator.setDuration(animDuration);
        viewPropertyAnimator.alpha(0.7f);

        llKeyboard.setVisibility(View.INVISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard,
                (activity.getResources().getString(R.string.YFraction)), 1, 0);
        animator.setDuration(400L);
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
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPropertyAnimator.alpha(1.0f);
            }
        });
    }

    /*
    *
    * 复杂键盘(支付密码)
    */
    private void showInvestKeyboard(String orderId, RewardChooseInfo rewardInfo, View animView, boolean needReward) {

        // Same showing sequence. rewardInfo must be non-null here because its invest amount is
        // read right away and becomes investMoney.
        pswLength = 0;
        pswBuffer = "";

        for (ImageView iv : dotViews) {
            iv.setImageDrawable(null);
        }
        this.rewardInfo = rewardInfo;
        this.orderId = orderId;
        this.needReward = needReward;
        this.investMoney = rewardInfo.getInvest_money();

        this.showAtLocation(animView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) return;
        final ViewPropertyAnimator viewPropertyAnimator = animView.animate();
        viewPropertyAnimator.setDuration(animDuration);
        viewPropertyAnimator.alpha(0.7f);

        llKeyboard.setVisibility(View.INVISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard,
                (activity.getResources().getString(R.string.YFraction)), 1, 0);
        animator.setDuration(400L);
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
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPropertyAnimator.alpha(1.0f);
            }
        });
    }

    /*
    *
    * 复杂键盘(支付密码) 支付
    */
    private void showPaymentKeyboard(String orderId, String money, View animView, boolean needReward, String extraOne, String extraTwo) {
        // Same showing sequence for payments. The amount and extras given here are what
        // submitPayment later sends.
        pswLength = 0;
        pswBuffer = "";
        for (ImageView iv : dotViews) {
            iv.setImageDrawable(null);
        }
        this.orderId = orderId;
        this.needReward = needReward;
        this.investMoney = money;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;

        this.showAtLocation(animView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) return;

        final ViewPropertyAnimator viewPropertyAnimator = animView.animate();
        viewPropertyAnimator.setDuration(animDuration);
        viewPropertyAnimator.alpha(0.7f);

        llKeyboard.setVisibility(View.INVISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard,
                (activity.getResources().getString(R.string.YFraction)), 1, 0);
        animator.setDuration(400L);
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
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
            public void onDismiss() {
                viewPropertyAnimator.alpha(1.0f);
            }
        });
    }

    // 支付密码键盘，-1 为删除键
    private class PswKeyListener implements View.OnClickListener {
        /**
         * Digit 0–9, or -1 for delete.
         */
        int keyValue;

        PswKeyListener(int keyValue) {
            this.keyValue = keyValue;
        }


        @Override
        public void onClick(View v) {
            // With all six digits entered, only delete has any effect; further digits are ignored
            // until a delete or clearPassword.
            if (pswLength == PWD_LENGTH && keyValue != -1) {
                return;
            }
            switch (keyValue) {
                case -1:
                    // Delete on an empty buffer does nothing. Otherwise it removes the last digit
                    // and its dot, and clears hasSentPsw.
                    if (pswLength == 0) return;
                    pswLength--;
                    pswBuffer = pswBuffer.substring(0, pswBuffer.length() - 1);
                    dotViews[pswLength].setImageDrawable(null);
                    if (hasSentPsw) {
                        hasSentPsw = false;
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
                    // The first digit is reported as input focus and the sixth as input leave, so
                    // the two events bracket one full entry.
                    pswLength++;
                    if (pswLength == 1) {
                        statTracker.saveEventAsync(activity, "focus", "pageInvestment_textInputPwd");
                    } else if (pswLength == PWD_LENGTH) {
                        statTracker.saveEventAsync(activity, "leave", "pageInvestment_textInputPwd");
                    }
                    pswBuffer += String.valueOf(keyValue);
                    dotViews[pswLength - 1].setImageDrawable(dotDrawable);

                    // After too many wrong attempts each new digit is rolled back at once. For
                    // example, with pswLength 0, a tap briefly makes it 1 and then returns it to
                    // 0, so the buffer never fills and nothing is submitted.
                    if (wrongTimesLimit) {
                        pswLength--;
                        pswBuffer = pswBuffer.substring(0, pswBuffer.length() - 1);
                        dotViews[pswLength].setImageDrawable(null);
                        return;
                    }
                    // Reaching six digits submits straight away. The buffer is copied into
                    // payPassword first, because later clears do not touch the copy.
                    if (pswLength == PWD_LENGTH) {
                        payPassword = pswBuffer;
                        requestPayPassword();
                    }
                    break;
            }
        }
    }

    /**
     * Set after onCheckPassword accepts the password, and cleared when the user deletes a digit.
     */
    private boolean hasSentPsw = false;

    /**
     * Encrypts the current pswBuffer and sends it with the logged-in uid to
     * investRequestListener.onOrderUpdate. A NullPointerException, such as a missing user info,
     * shows a "retry" toast; other exceptions are only printed. The retry dialog calls this too,
     * resending the same buffer.
     */
    public void requestPayPassword() {
        if (investRequestListener != null) {
            try {
                String encryption = CryptoUtils.getInstance().encrypt(pswBuffer);
                investRequestListener.onOrderUpdate(GlobalState.current.userInfo.uid, encryption);
            } catch (NullPointerException n) {
                ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_exit_retry));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the pay response. A failed response ("boolen" not "1") closes the confirming dialog
     * and toasts the message. Status "1" starts order verification, status "2" shows a countdown
     * retry dialog, and any other status completes payment. The loading dialog is closed in every
     * case by the finally block.
     */
    public void onPayResult(FinancePayResultJsonModel model) {
        String state;
        try {
            if (model == null) {
                return;
            }
            if (model.getBoolen() == null || !model.getBoolen().equals("1")) {
                if (resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
                state = model.getMessage();
                ToastUtils.show(activity, state);
                return;
            }
            FinancePayResultData data = model.getData();
            state = data.getStatus();
            payResultData = data;
            // Status "1": the order is pending, so the uid and the response uuid go to
            // orderListener.onVerify to ask for its state.
            if (!StringUtils.isEmpty(state) && state.equals("1")) {
                state = GlobalState.current.userInfo.uid;
                uuid = payResultData.getUuid();
                if (orderListener != null) {
                    orderListener.onVerify(orderId, state, uuid);
                }
            } else if (!StringUtils.isEmpty(state) && state.equals("2")) {
                String[] strs = payResultData.getBuyconfig();
                if (resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
                if (strs != null && strs.length == 3) {
                    buyPrefix = strs[0];
                    buyMiddle = strs[1];
                    buySuffix = strs[2];
                }
                showRetryDialog(buyPrefix + buyMiddle + buySuffix);
                retryDialog.show();
                // The retry button starts disabled and is enabled by payTimer when it finishes.
                closeText.setBackgroundResource(R.drawable.common_tv_bg_corner_four);
                closeText.setClickable(false);
                if (!StringUtils.isEmpty(buyMiddle)) {
                    if (payTimer != null) {
                        payTimer.cancel();
                    }
                    // buyMiddle must be an integer string; otherwise the exception is caught below
                    // and no countdown starts. For example, "5" gives a timer of 5*1000+1000 =
                    // 6000 ms with 1000 ms ticks.
                    int time = Integer.valueOf(buyMiddle);
                    payTimer = new PayCountDownTimer(Math.abs(time) * 1000 + 1000, 1000, closeText, true);
                    payTimer.start();
                }
            } else {
                // Any other status, including an empty one, counts as complete. The uid falls back
                // to an empty string when no user is logged in.
                String channelId = ChannelUtils.getChannelId(activity);
                String uid = "";
                UserInfoModel userInfo = GlobalState.current.userInfo;
                if (userInfo != null) {
                    uid = userInfo.uid;
                }
                String version = ChannelUtils.getVersion(activity);
                if (payResultListener != null) {
                    payResultListener.onPayComplete(channelId, version, uid, investMoney, payResultData);
                }
            }
        } catch (Exception e) {
            // Exceptions from any branch are printed and otherwise ignored; the finally block
            // still closes the loading dialog.
            System.out.println("" + e);
        } finally {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Handles the password check result. On success the confirmed payPassword goes to the first
     * matching mode: smsMode, then isSingleMode, then isAltFlow, else the invest order. On failure
     * the server message is shown and the buffer is cleared; a message containing the configured
     * "wrong times" text locks further input.
     */
    public void onCheckPassword(FinanceCheckPayPasswordJsonModel model) {
        try {
            if (model != null) {
                String state;
                if ("1".equals(model.getBoolen())) {
                    tvWrongTimes.setVisibility(View.INVISIBLE);
                    if (smsMode) {
                        submitPayment(investMoney, orderId, payPassword, extraOne, extraTwo);
                    } else if (isSingleMode) {
                        submitVerify(singlePassword, payPassword);
                    } else if (isAltFlow) {
                        submitCode(bankParam, bankName, bankCode, payPassword);
                    } else {
                        // Removes thousands separators before the amount is sent. For example,
                        // "1,000.00" becomes "1000.00".
                        if (!StringUtils.isEmpty(investMoney) && investMoney.contains(",")) {
                            investMoney = investMoney.replace(",", "");
                        }
                        // 显示验证
                        if (!StringUtils.isEmpty(depositFlag) && depositFlag.equals("1")) {
                            if (!StringUtils.isEmpty(rewardType) && rewardType.equals("0")) {
                                reminderDialog = createOneButtonDialog(
                                        activity.getResources().getString(R.string.account_txt_kind_reminder_title),
                                        activity.getResources().getString(R.string.account_txt_kind_reminder_content),
                                        activity.getResources().getString(R.string.account_txt_get_code),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                reminderDialog.dismiss();
                                                rlOK.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                                                rlOK.setClickable(false);
                                                statTracker.saveEventAsync(activity, "click", "pageInvestmentConfirm_btnGetSMSDynamicCode");
                                                if (resendListener != null) {
                                                    resendListener.onDismiss();
                                                }
                                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                                    loadingDialog.show();
                                                }
                                            }
                                        });
                                reminderDialog.show();
                            } else {
                                requestInvest(investMoney, orderId, payPassword, needReward);
                            }
                        } else {
                            requestInvest(investMoney, orderId, payPassword, needReward);
                        }
                    }
                    // Marked as sent after whichever route ran; a delete on the keypad clears the
                    // mark.
                    hasSentPsw = true;
                } else {
                    state = model.getMessage();
                    tvWrongTimes.setText(state);
                    // The lock depends on the server message containing the localized "wrong
                    // times" text. Any other failure message only clears the entry.
                    if (!StringUtils.isEmpty(state) && state.contains(activity.getResources().getString(R.string.finance_txt_wrong_times))) {
                        wrongTimesLimit = true;
                    }
                    tvWrongTimes.setVisibility(View.VISIBLE);
                    clearPassword();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Submits the invest order. It shows a non-cancellable "confirming" dialog, encrypts the
     * password, and sends the amount, order id, reward flag and reward details through
     * investRequestListener.onOrderCommit. The pay result then comes back separately.
     */
    private void requestInvest(String money, String orderId, String psw, boolean needReward) {
        // A new dialog is created on every call and replaces the field, so later dismiss calls
        // reach only the newest one.
        resultDialog = createLoadingDialog(activity.getResources().getString(R.string.finance_txt_result_confirming), false, true, R.raw.loading_check);
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setCancelable(false);
        if (resultDialog != null && !resultDialog.isShowing()) {
            resultDialog.show();
        }
        DualListener listener = investRequestListener;
        try {
            if (listener != null) {
                String status = CryptoUtils.getInstance().encrypt(psw);
                String key = "0";
                // needReward is sent as "1" or "0".
                if (needReward) {
                    key = "1";
                }
                String sKey = "";
                String uuid = "";
                String rewardType = "";
                String reward = "";
                if (rewardInfo != null) {
                    // sKey is EncryptUtils' encryption of the project access id joined with a
                    // fixed constant string. The reward id and type go as they are.
                    sKey = EncryptUtils.encrypt(rewardInfo.getXprjIdAccess() + "REPLACE_WITH_PRJ_ACCESS_SALT");
                    uuid = rewardInfo.rewardId;
                    rewardType = rewardInfo.rewardType;
                    // A reward amount is sent only for reward types "1" and "2"; for any other
                    // type it stays an empty string.
                    if ("1".equals(rewardInfo.rewardType) || "2".equals(rewardInfo.rewardType)) {
                        reward = rewardInfo.getReward_amount();
                    }
                }

                investRequestListener.onOrderCommit(money, orderId, status, key, sKey, uuid, rewardType, reward);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 验证完毕
    private void submitVerify(String code, String psw) {
        try {
            // Encrypts the password, then passes the stockId and the result to
            // verifyListener.onLogin.
            psw = CryptoUtils.getInstance().encrypt(psw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        verifyListener.onLogin(code, psw);
    }

    // 验证完毕
    private void submitCode(String param, String code, String name, String psw) {
        // Shows loading, encrypts the password, and sends it to switchListener.onConfirm. From
        // onCheckPassword the three fields arrive in the order bankParam, bankName, bankCode.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (switchListener != null) {
            try {
                String status = CryptoUtils.getInstance().encrypt(psw);
                switchListener.onConfirm(param, code, name, status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 验证完毕
    private void submitPayment(String money, String orderId, String psw, String extraOne, String extraTwo) {
        // Strips commas with replaceAll, where "," as a regular expression matches only the comma.
        // The password goes to submitListener as typed, with the project extras and depositFlag.
        if (!StringUtils.isEmpty(money) && money.contains(",")) {
            money = money.replaceAll(",", "");
        }
        if (submitListener != null) {
            submitListener.onContract(psw, money, orderId, extraOne, extraTwo, prjIdExtra, prjExtra, depositFlag);
        }
    }

    /**
     * Removes digits one at a time so pswLength, pswBuffer and the dots stay in step; on an empty
     * buffer it does nothing. It does not reset wrongTimesLimit or payPassword.
     */
    public void clearPassword() {
        //重置密码状态
        while (pswLength > 0) {
            pswLength--;
            pswBuffer = pswBuffer.substring(0, pswBuffer.length() - 1);
            dotViews[pswLength].setImageDrawable(null);
        }
    }

    /**
     * Shows the network-error toast only when isError is true, and clears the entry in both cases.
     */
    public void onNetError(boolean isError) {
        if (isError) {
            activity.showToast(activity.getResources().getString(R.string.common_toast_net_error));
        }
        clearPassword();
    }

    /**
     * Closes everything, then passes the stored payResultData to resultCallback, which may be null
     * if no result was stored. closeAll has already cancelled both timers, so the cancels below
     * repeat that step.
     */
    public void onBaseSuccess(BaseModel model) {
        closeAll();
        if (payTimer != null) {
            payTimer.cancel();
        }
        if (investTimer != null) {
            investTimer.cancel();
        }
        resultCallback.onFinancePayResult(payResultData);
    }

    /**
     * Same as onBaseSuccess but without a model argument: closes everything and reports the stored
     * payResultData.
     */
    public void finishWithResult() {
        closeAll();
        if (payTimer != null) {
            payTimer.cancel();
        }
        if (investTimer != null) {
            investTimer.cancel();
        }
        resultCallback.onFinancePayResult(payResultData);
    }

    /**
     * Closes everything and reports the result given by the caller instead of the stored one.
     */
    public void onPayFinished(FinancePayResultData model) {
        closeAll();
        resultCallback.onFinancePayResult(model);
    }

    /**
     * Dismisses both dialogs, stops both timers and closes the popup. Closing the popup runs the
     * dismiss listener from the last showing, which restores the anchor view's alpha.
     */
    private void closeAll() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        if (payTimer != null) {
            payTimer.cancel();
        }
        if (investTimer != null) {
            investTimer.cancel();
        }
        dismiss();
    }

    /**
     * CountDownTimer with two modes. With showAmount true it redraws the retry countdown in
     * titleView and enables closeText at the end. With it false it is the polling loop, calling
     * orderListener.onVerify on each tick while the popup is showing. amountView is stored but the
     * tick code writes to the dialog fields instead.
     */
    public class PayCountDownTimer extends CountDownTimer {
        TextView amountView;
        boolean showAmount = false;

        public PayCountDownTimer(long millisInFuture, long countDownInterval, TextView amountView, boolean showAmount) {
            super(millisInFuture, countDownInterval);
            this.amountView = amountView;
            this.showAmount = showAmount;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Whole seconds left, modulo 60. For example, 75000 ms left gives 75 % 60 = 15.
                long second = millisUntilFinished / 1000 % 60;
                if (showAmount) {
                    // The orange span starts after buyPrefix and spans buyMiddle's length, which
                    // is measured from the server's original value rather than from the current
                    // seconds.
                    SpannableString ss = new SpannableString(buyPrefix + second + buySuffix);
                    ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one)), buyPrefix.length(), buyPrefix.length() + buyMiddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if ((second + "").equals("")) {
                        closeText.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                        ss = new SpannableString(buyPrefix + "0" + buySuffix);
                        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one)), buyPrefix.length(), buyPrefix.length() + buyMiddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        closeText.setClickable(true);
                    }
                    titleView.setText(ss);
                } else if (isShowing()) {
                    String state = GlobalState.current.userInfo.uid;
                    if (orderListener != null) {
                        orderListener.onVerify(orderId, state, uuid);
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            try {
                if (showAmount) {
                    closeText.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    SpannableString ss = new SpannableString(buyPrefix + "0" + buySuffix);
                    ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one)), buyPrefix.length(), buyPrefix.length() + buyMiddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleView.setText(ss);
                    closeText.setClickable(true);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Builds the retry dialog and stores its title and button in titleView and closeText, so the
     * timers update whichever dialog was built last. The dialog is 70% of the display width and
     * cannot be cancelled by back or an outside touch, so only its two buttons close it.
     */
    private Dialog createRetryDialog(String title, String warning, View.OnClickListener sure, View.OnClickListener cancel, int bgId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dlg_one_button_no_title_closedown, null);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        TextView messageTextView = (TextView) view.findViewById(R.id.tvMessage);
        messageTextView.setVisibility(View.GONE);

        closeText = (TextView) view.findViewById(R.id.tvClose);
        ImageButton close = (ImageButton) view.findViewById(R.id.imgClose);
        SpannableString ss = new SpannableString(title);

        // The title is always buyPrefix + buyMiddle + buySuffix here, so the span indices fall
        // inside the text.
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.common_txt_orange_one)), buyPrefix.length(), buyPrefix.length() + buyMiddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(ss);
        Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.7);
        window.setAttributes(p);
        closeText.setText(warning);
        closeText.setBackgroundResource(bgId);
        closeText.setOnClickListener(sure);
        close.setOnClickListener(cancel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The retry button resends the current, still-encrypted-on-send pswBuffer through
     * requestPayPassword; the close icon clears the entry instead. Both dismiss the dialog.
     */
    private void showRetryDialog(String title) {
        retryDialog = createRetryDialog(title, activity.getResources().getString(R.string.finance_txt_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayPassword();
                retryDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPassword();
                retryDialog.dismiss();

            }
        }, R.drawable.common_tv_bg_corner_four);
    }

    /**
     * Builds a loading dialog with a looping image and a title fixed at 60% of the screen width;
     * for example, 1080 px gives 648 px. The canBack argument is not applied to the dialog.
     */
    private Dialog createLoadingDialog(String msg, boolean canBack, boolean autoPlay, int resId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dlg_title_imgdown, null);
        dialogTitle = (TextView) view.findViewById(R.id.tvTitle);
        ImageLoadingView loadingView = (ImageLoadingView) view.findViewById(R.id.imgLoading);
        loadingView.setAutoPlay(autoPlay);
        int screenWidth = ScreenUtils.getScreenWidth((Context) activity);
        dialogTitle.setText(msg);

        //设置dialogTitle为固定宽度
        LinearLayout.LayoutParams titleLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayoutParam.width = (int) (screenWidth * 0.6);
        dialogTitle.setLayoutParams(titleLayoutParam);

        Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setContentView(view);
        return dialog;
    }


    /**
     * Handles investor status. Status "1" restarts the polling timer, and status "2" builds
     * payResultData from the response and reports completion. Any other status stops polling,
     * closes dialogs, toasts the message and clears the entry. A response without "1" in boolen,
     * or without data, changes nothing.
     */
    public void onInvestorStatus(FinanceInfoInvestorStatusJsonModel model) {
        try {
            if (model != null && "1".equals(model.getBoolen())) {
                String channelId;
                String uid;
                String version;
                FinaceInfoInvestorStatusData data = model.getData();
                if (data != null) {
                    String status = data.getStatus();
                    if (!StringUtils.isEmpty(status) && status.equals("1")) {
                        // 继续轮询结果
                        if (investTimer != null) {
                            investTimer.cancel();
                        }
                        // Polling mode (no view, showAmount false): 216001000 ms is 216001 ticks
                        // of one second, about 60 hours, so in practice it runs until cancelled.
                        investTimer = new PayCountDownTimer(216001000L, 1000L, null, false);
                        investTimer.start();
                    } else if (!StringUtils.isEmpty(status) && status.equals("2")) {
                        if (investTimer != null) {
                            investTimer.cancel();
                        }
                        String payOrderId = data.getOrder_id();
                        String prjName = data.getPrj_name();
                        String prjImg = data.getPrj_business_type_name();
                        String[][] goldNum = data.getContent();
                        String showSecurityIcon = data.getShow_security_icon();
                        // payResultData is created only when no pay result was stored earlier;
                        // otherwise the existing object is updated in place.
                        if (payResultData == null) {
                            payResultData = new FinancePayResultData();
                        }

                        String amount = data.getMoney();
                        String gold = data.getCredit();
                        String amountIncome = data.getPossible_yield();
                        String days = data.getExpect_repay_time();
                        payResultData.setMoney(amount);
                        payResultData.setPossible_yield(amountIncome);
                        payResultData.setExpect_repay_time(days);
                        payResultData.setIs_deposit(depositFlag);
                        payResultData.setOrder_id(payOrderId);
                        payResultData.setPrj_name(prjName);
                        // The credit value fills both the credit and the bonus points fields.
                        payResultData.setCredit(gold);
                        payResultData.setBonus_points(gold);
                        payResultData.setPrj_business_type_name(prjImg);
                        payResultData.setContent(goldNum);
                        payResultData.setShow_security_icon(showSecurityIcon);

                        channelId = ChannelUtils.getChannelId(activity);
                        uid = "";
                        UserInfoModel userInfo = GlobalState.current.userInfo;
                        if (userInfo != null) {
                            uid = userInfo.uid;
                        }
                        version = ChannelUtils.getVersion(activity);
                        if (payResultListener != null) {
                            payResultListener.onPayComplete(channelId, version, uid, investMoney, payResultData);
                        }
                    } else {
                        if (investTimer != null) {
                            investTimer.cancel();
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (resultDialog != null && resultDialog.isShowing()) {
                            resultDialog.dismiss();
                        }
                        // 失败提示
                        String state = model.getMessage();
                        ToastUtils.show(activity, state);
                        clearPassword();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible order extras and flags. depositFlag "1" turns on the SMS-code flow. codeHint
     * is shown as the code panel's hint before a send result arrives.
     */
    String prjIdExtra;
    String prjExtra;
    String rewardType;
    String codeHint;
    String depositFlag;

    /**
     * Switches the popup to the SMS-code panel and closes loading. On success it shows the server
     * message and restarts the 120-second resend countdown. On failure it toasts the message and
     * makes the resend button clickable with its "get again" text.
     */
    public void onSendCode(SendSwitchAutoInvestJsonModel model) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        lLPsw.setVisibility(View.GONE);
        lLCode.setVisibility(View.VISIBLE);
        tvWrongTimes.setVisibility(View.GONE);
        llpswParent.setVisibility(View.GONE);
        llCodeParent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvCodeOk.setText(activity.getResources().getString(R.string.common_txt_ok));
        tvTitle.setText(activity.getResources().getString(R.string.finance_dialog_input_code));
        tvCodeTitle.setText(codeHint);
        rlOK.setEnabled(true);

        if (model != null) {
            String state;
            if (model.getBoolen() != null && model.getBoolen().equals("1")) {
                state = model.getMessage();
                tvCodeTitle.setText(state);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new ButtonCountDownTimer(
                        120000L,
                        1000, btCodeTime, true);
                countDownTimer.setCompactText(true);
                countDownTimer.start();
            } else {
                state = model.getMessage();
                ToastUtils.show(activity, state);
                btCodeTime.setText(btCodeTime.getContext().getResources().getString(R.string.common_txt_get_again_popu));
                btCodeTime.setTextColor(btCodeTime.getContext().getResources().getColor(R.color.common_txt_blue_one));
                btCodeTime.setClickable(true);
            }
        }
    }

    // 切换结果
    public void onSwitchResult(DoSwitchAutoInvestJsonModel model) {
        // Re-enables OK, which the code button disabled, whatever the outcome.
        rlOK.setEnabled(true);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        rlOK.setEnabled(true);
        if (model != null) {
            String state;
            // A verified code goes straight on to the invest order with the stored amount, order
            // id, payPassword snapshot and reward flag.
            if (model.getBoolen() != null && model.getBoolen().equals("1")) {
                model.getMessage();
                requestInvest(investMoney, orderId, payPassword, needReward);
            } else {
                // A rejected code shows the server message in red in place of the hint;
                // showForReward resets the colour for the next showing.
                state = model.getMessage();
                tvCodeTitle.setText(state);
                tvCodeTitle.setTextColor(activity.getResources().getColor(R.color.account_bg_red_one));
            }
        }
    }

    /**
     * Final invest result. Success stores the data, stops polling and reports to resultCallback
     * without closing the popup. Failure toasts the message and clears the password entry.
     */
    public void onInvestResult(FinancePayResultJsonModel model) {
        String state = "";
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (model != null) {
            if (model.getBoolen() != null && model.getBoolen().equals("1")) {

                payResultData = model.getData();
                if (investTimer != null) {
                    investTimer.cancel();
                }
                resultCallback.onFinancePayResult(payResultData);
            } else {
                state = model.getMessage();
                ToastUtils.show(activity, state);
                clearPassword();
            }
        }
    }

    /**
     * Reports the stored result only when boolen is "1", which must not be null, then always
     * closes and clears the entry.
     */
    public void onBaseResult(BaseModel model) {
        if (model.getBoolen().equals("1")) {
            resultCallback.onFinancePayResult(payResultData);
        }
        dismiss();
        clearPassword();
    }

    public void resetAndDismiss() {
        dismiss();
        clearPassword();
    }

    // 未知错误
    public void onErrorResult(BaseModel model) {
        // The message must not be null. "undefined_error" is reported to resultCallback as an
        // unfinished payment; any other message is only shown as a toast.
        dismiss();
        if (model.getMessage().equals("undefined_error")) {
            resultCallback.onPayFinished(false);
        } else {
            ToastUtils.show(activity, model.getMessage());
        }
    }

    /**
     * One-button dialog with its title at 88% of the screen width. The button background depends
     * on whether the API level is below 12, and the message text scrolls when it is long.
     */
    protected Dialog createOneButtonDialog(String title, String msg, String btn, View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_one_button, null);
        TextView titleTxt = (TextView) view.findViewById(R.id.tvTitle);
        TextView msgTxt = (TextView) view.findViewById(R.id.tvMessage);
        TextView positiveBtn = (TextView) view.findViewById(R.id.btnPositive);
        //设置dialogTitle为固定宽度

        int screenWidth = ScreenUtils.getScreenWidth((Context) activity);
        LinearLayout.LayoutParams titleLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayoutParam.width = (int) (screenWidth * 0.88);
        titleTxt.setLayoutParams(titleLayoutParam);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            positiveBtn.setBackgroundResource(R.drawable.common_btn_bg_corner_four);
        } else {
            positiveBtn.setBackgroundResource(R.drawable.common_btn_bg_corner_five);
        }
        titleTxt.setText(title);
        msgTxt.setText(msg);
        positiveBtn.setText(btn);
        msgTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        positiveBtn.setOnClickListener(listener);
        Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setContentView(view);
        return dialog;
    }

    /*
     * 下单结果验证码开关
     */

    public void setDepositFlag(String depositEdition) {
        // "1" turns on the SMS-code step in onCheckPassword and changes which event the back
        // button reports.
        depositFlag = depositEdition;
    }

    /**
     * Wires the code keypad: digits 0–9, 13 for delete (on both the icon and its container), and a
     * hide key that dismisses without animation.
     */
    private void bindKeyboardListeners() {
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
        // 13 为删除键
        ivKeyboardDeleteCode.setOnClickListener(new CodeKeyListener(13));
        rlKeyboardDeleteCode.setOnClickListener(new CodeKeyListener(13));
        tvKeyboardHiddenCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Edits the SMS-code field from one key. The current text is parsed as a float first, so text
     * that does not parse clears the field. The edited text is then kept only if
     * StringUtils.isNumber accepts it.
     */
    class CodeKeyListener implements View.OnClickListener {
        int keyValue;

        CodeKeyListener(int keyValue) {
            this.keyValue = keyValue;
        }

        @Override
        public void onClick(View arg0) {
            String inputMoney = etCode.getText().toString();
            float amount;
            try {
                // An empty field counts as 0, so the first digit or delete on an empty field
                // works.
                amount = Float.parseFloat((inputMoney.equals("")) ? "0" : inputMoney);
                switch (keyValue) {
                    case 0:   // 0 ~ 9
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        // Digits are appended up to 9 characters. For example, "123456789" stays
                        // unchanged when another digit is pressed.
                        if (inputMoney.length() < 9) {
                            inputMoney += keyValue;
                        }
                        break;
                    case 10:
                        if (amount < 1) {
                            return;
                        }
                        if (inputMoney.length() < 8) {
                            inputMoney += "00";
                        }
                        break;
                    case 11:  // 快速加法
                        amount += keyOffset;
                        inputMoney = amount + "";
                        break;
                    case 12:  // 快速减法
                        if (amount < keyOffset) {
                            inputMoney = "";
                        } else {
                            amount -= keyOffset;
                            inputMoney = amount + "";
                        }
                        break;
                    case 13: // 删除键
                        // Delete removes the last character; on a one-character or empty field it
                        // leaves an empty string.
                        if (inputMoney.length() > 1) {
                            inputMoney = inputMoney.substring(0, inputMoney.length() - 1);
                        } else {
                            inputMoney = "";
                        }
                        break;
                    case 111:  // 小数点
                        if (inputMoney.indexOf(".") == -1) {
                            inputMoney += ".";
                        }
                        break;
                    default:
                        inputMoney = "";
                        break;
                }
                if (StringUtils.isNumber(inputMoney)) {
                    Float.parseFloat(inputMoney);
                } else {
                    inputMoney = "";
                }
            } catch (Exception e) {
                // Any parse failure resets the field to empty rather than keeping partial input.
                inputMoney = "";
            }
            // setText triggers the TextWatcher, which updates the OK button state from the new
            // length.
            etCode.setText(inputMoney);
        }
    }

    /**
     * Plain loading dialog with a message. canBack controls whether back can cancel it, and the
     * constructor passes false.
     */
    public Dialog createCustomLoading(Context context, String msg, boolean canBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custmorloading, null);
        TextView msgTxt = (TextView) view.findViewById(R.id.tvMessage);
        msgTxt.setText(msg);
        Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(view);
        dialog.setCancelable(canBack);
        return dialog;
    }
}
