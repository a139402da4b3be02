/*
 * Shows a full-screen popup that collects either a six-digit payment password on a custom
 * on-screen keypad or a six-digit SMS code, and hands the result to listeners set from outside.
 * The caller first calls showCodeInput, which picks smsMode and stores the withdrawal details,
 * then show, which resets the password dots, binds the keypad keys to PasswordKeyListener or
 * AmountKeyListener and slides the keypad in. In password mode the sixth digit triggers
 * submitPassword, which encrypts the digits and passes them to applyListener; in SMS mode the
 * confirm button passes the typed code to withdrawListener. The caller then reports back through
 * methods such as onCashOutSuccess, showPasswordError or onZsCashOutFailure, which update or close
 * the popup.
 */
package com.galrorel.account.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.callback.ConfirmListener;
import com.galrorel.account.callback.FinanceCallback;
import com.galrorel.account.callback.InputListener;
import com.galrorel.account.callback.RefreshListener;
import com.galrorel.account.model.FinanceApplyCashOutModel;
import com.galrorel.account.model.TiXianSendCodeModel;
import com.galrorel.account.model.ZsCashOutModel;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.widget.ButtonCountDownTimer;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.common.callback.FinancePayCallback;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.FinancePayResultData;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;

import java.text.NumberFormat;

/**
 * Implements the text-change callback so that every edit of the code field reaches onTextChanged2,
 * which turns the confirm button on or off.
 */
public class WithdrawCodePopup extends BasePopupWindow implements CombinedEditText.OnTextChangedListener {
    /**
     * Duration in milliseconds shared by the keypad slide in, the slide out and the background
     * fade in show.
     */
    private int animDuration = 400;
    private Activity activity;
    private View contentView;
    /**
     * Receives the result data from onCashOutSuccess and onZsCashOutSuccess; neither call checks
     * it for null, so the constructor must be given a non-null callback.
     */
    private FinancePayCallback resultCallback;
    /**
     * Called by confirmWithdraw; like the three listeners below it is null-checked at its call
     * site, so leaving it unset just means that action does nothing.
     */
    private FinanceCallback cashOutListener;
    /**
     * Called by submitPassword with the user id and the encrypted password.
     */
    private InputListener applyListener;
    /**
     * Called by the confirm button with the stored withdrawal details and the typed code.
     */
    private ConfirmListener withdrawListener;
    /**
     * Called by the get-code button to request a new SMS code.
     */
    private RefreshListener codeListener;

    private View keyboardView;
    LinearLayout codeLayout;
    LinearLayout pwdLayout;
    CombinedEditText codeEditText;
    TextView codeTitleView;
    Button getCodeButton;
    RelativeLayout confirmButton;
    ProgressBar progressBar;
    TextView confirmText;
    TextView titleView;
    /**
     * One dot per password digit; the dot at index pwdLength - 1 is the last one filled, so six
     * slots cap the password at six digits.
     */
    private ImageView[] pwdDots = new ImageView[6];
    private Drawable dotDrawable;
    /**
     * pwdLength always equals pwdInput.length(): show resets both, and the key listener and
     * clearPasswordDots change both together.
     */
    private int pwdLength = 0;
    private String pwdInput = "";
    /**
     * Set by showCodeInput; chooses the keypad binding in show, whether the sixth digit submits,
     * and which tracking event the back button sends.
     */
    boolean smsMode;
    private String prefilledValue;
    private String subtitle;
    private TextView digitKey0;
    private TextView digitKey1;
    private TextView digitKey2;
    private TextView digitKey3;
    private TextView digitKey4;
    private TextView digitKey5;
    private TextView digitKey6;
    private TextView digitKey7;
    private TextView digitKey8;
    private TextView digitKey9;
    private TextView hideKeyboardView;
    private RelativeLayout deleteLayout;
    private ImageView deleteIcon;
    /**
     * Bound to the hide key in password mode; slides the keypad out before dismissing instead of
     * closing at once.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tracker.trackEvent(activity, "click", "pagePay_btnCancel");
            hideWithAnimation();
        }
    };
    /**
     * Set after confirmWithdraw sends a request and cleared when a digit is deleted.
     */
    private boolean submitted = false;
    private int screenWidth;
    private int screenHeight;
    private int payType;
    private String withdrawId;
    private String withdrawAmount;
    private String bankCardNo;
    private String bankName;
    private String tradeNo;
    private String bankBranch;
    private String bankCode;
    private String accountName;
    private String idNumber;
    private String phoneNumber;
    private String extraData;
    String codeMessage;
    String taskId;
    private TextView wrongTimesView;
    private String codeStatus;
    /**
     * Offset used by amount keys 11 and 12; it starts at 0 and this class never changes it.
     */
    int balance = 0;
    Class<EditText> editTextClass = EditText.class;
    private EventPresenter tracker;
    private String encryptedPassword;
    /**
     * Updates the get-code button text as it counts down; it is replaced on each new code request,
     * and the old timer is cancelled first so two timers never write to the button.
     */
    ButtonCountDownTimer countDownTimer;
    private boolean forceCodeInput;

    /**
     * Inflates the layout, makes the popup fill the screen over a translucent backdrop, wires the
     * back, confirm and get-code buttons, and collects the keypad views that show later binds to a
     * mode.
     */
    public WithdrawCodePopup(final Activity activity, FinancePayCallback callback) {
        super(activity);
        this.activity = activity;
        this.tracker = new EventPresenter(activity);
        resultCallback = callback;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_pay_password_code_withdrawals, null);
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input, which lets codeEditText.requestFocus in show take
        // effect.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        keyboardView = contentView.findViewById(R.id.llKeyboard);
        codeLayout = (LinearLayout) contentView.findViewById(R.id.lLCode);
        pwdLayout = (LinearLayout) contentView.findViewById(R.id.lLPsw);
        confirmButton = (RelativeLayout) contentView.findViewById(R.id.rlOK);
        // Confirm disables itself and shows the progress bar so a second tap can't send another
        // request; onCashOutSuccess, onZsCashOutSuccess, onZsCashOutFailure and onRefreshFailure
        // enable it again.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackEvent(activity, "click", "pageWithDrawal_btnSMSDynamicCodeConfirm");
                confirmButton.setEnabled(false);
                String code = codeEditText.getText().toString();
                progressBar.setVisibility(View.VISIBLE);
                confirmText.setText(activity.getResources().getString(R.string.account_txt_tixianing));
                if (null != withdrawListener)
                    withdrawListener.confirm(withdrawId, withdrawAmount, bankCardNo,
                            bankName, tradeNo, code);
            }
        });
        codeEditText = (CombinedEditText) contentView.findViewById(R.id.etCode);
        codeEditText.setTextSize(18);
        codeEditText.setBackground(R.color.common_bg_white_six);
        codeEditText.setEtInputLengh(6);
        codeEditText.setHint(activity.getResources().getString(R.string.finance_dialog_code_show));
        codeEditText.setInputTypeCode(3);
        wrongTimesView = (TextView) contentView.findViewById(R.id.tvWrongTimes);
        titleView = (TextView) contentView.findViewById(R.id.tvTitle);
        getCodeButton = (Button) contentView.findViewById(R.id.btCodeTime);
        // Asks codeListener for a new code and blanks the old prompt; onSendCodeSuccess or
        // onSendCodeFailure then update the button and prompt.
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackEvent(activity, "click", "pageWithDrawal_btnRecaptureDynamicCode");
                if (null != codeListener)
                    codeListener.refresh();
                codeTitleView.setText("");
            }
        });
        confirmText = (TextView) contentView.findViewById(R.id.tvCodeOk);
        codeTitleView = (TextView) contentView.findViewById(R.id.tvCodeTitle);

        // The back area closes at once with no slide, and cancels the countdown first so the timer
        // stops updating the button after the popup is gone.
        LinearLayout backLayout = (LinearLayout) contentView.findViewById(R.id.llBack);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smsMode) {
                    tracker.trackEvent(activity, "click", "pageWithDrawal_btnSMSDynamicCodeClose");
                } else {
                    tracker.trackEvent(activity, "click", "pageWithDrawal_btnCloseEnterPWDWindow");
                }
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                dismiss();
            }
        });
        // Created but not started here; show and onSendCodeSuccess replace it with a new timer
        // before starting one.
        countDownTimer = new ButtonCountDownTimer(120 * 100, 1000, getCodeButton, true);
        countDownTimer.setCompactText(true);

        // A single drawable shared by all six dots; deleting a digit sets its dot back to no
        // image.
        dotDrawable = activity.getResources().getDrawable(R.mipmap.account_iv_bg_pay_pwd_dot);
        pwdDots[0] = (ImageView) contentView.findViewById(R.id.ivPayPwd0);
        pwdDots[1] = (ImageView) contentView.findViewById(R.id.ivPayPwd1);
        pwdDots[2] = (ImageView) contentView.findViewById(R.id.ivPayPwd2);
        pwdDots[3] = (ImageView) contentView.findViewById(R.id.ivPayPwd3);
        pwdDots[4] = (ImageView) contentView.findViewById(R.id.ivPayPwd4);
        pwdDots[5] = (ImageView) contentView.findViewById(R.id.ivPayPwd5);
        hideKeyboardView = (TextView) contentView.findViewById(R.id.tvKeyboardHidden);
        deleteLayout = (RelativeLayout) contentView.findViewById(R.id.rlKeyboardDelete);
        deleteIcon = (ImageView) contentView.findViewById(R.id.ivKeyboardDelete);

        digitKey0 = (TextView) contentView.findViewById(R.id.tvKeyboardNum0);
        digitKey1 = (TextView) contentView.findViewById(R.id.tvKeyboardNum1);
        digitKey2 = (TextView) contentView.findViewById(R.id.tvKeyboardNum2);
        digitKey3 = (TextView) contentView.findViewById(R.id.tvKeyboardNum3);
        digitKey4 = (TextView) contentView.findViewById(R.id.tvKeyboardNum4);
        digitKey5 = (TextView) contentView.findViewById(R.id.tvKeyboardNum5);
        digitKey6 = (TextView) contentView.findViewById(R.id.tvKeyboardNum6);
        digitKey7 = (TextView) contentView.findViewById(R.id.tvKeyboardNum7);
        digitKey8 = (TextView) contentView.findViewById(R.id.tvKeyboardNum8);
        digitKey9 = (TextView) contentView.findViewById(R.id.tvKeyboardNum9);

        screenWidth = ScreenUtils.getScreenWidth((Context) activity); //手机屏幕宽度
        screenHeight = ScreenUtils.getScreenHeight(activity); //手机屏幕高度
        int densityDPI = ScreenUtils.getDensityDpi((Context) activity); //手机密度
        // Small screens get their own key backgrounds. For example, 240 dpi at 640x960 matches, as
        // does 320 dpi with a height under 800, while 320 dpi at 1080x1920 matches neither size
        // test and keeps the layout defaults.
        if (densityDPI <= 320 && densityDPI >= 240 && ((screenHeight == 960 && screenWidth == 640) || (screenHeight < 800))) { //小屏幕单独设置按键背景
            digitKey0.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey1.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey2.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey3.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey4.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey5.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey6.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey7.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey8.setBackgroundResource(R.drawable.common_tv_bg);
            digitKey9.setBackgroundResource(R.drawable.common_tv_bg);
            hideKeyboardView.setBackgroundResource(R.mipmap.common_tv_bg_kb_hide_mx);
            deleteIcon.setBackgroundResource(R.mipmap.common_iv_bg_kb_back_mx);
        }

        // Registered last, after the field is fully set up, so onTextChanged2 sees the configured
        // field.
        codeEditText.setOnEditTextChangedListener(this);
    }


    public void setCodeListener(RefreshListener codeListener) {
        this.codeListener = codeListener;
    }

    public void setWithdrawListener(ConfirmListener withdrawListener) {
        this.withdrawListener = withdrawListener;
    }

    public void setApplyListener(InputListener applyListener) {
        this.applyListener = applyListener;
    }

    public void setCashOutListener(FinanceCallback cashOutListener) {
        this.cashOutListener = cashOutListener;
    }

    @NBSInstrumented
    class PasswordKeyListener implements View.OnClickListener {
        int keyAction;

        public PasswordKeyListener(int keyAction) {
            this.keyAction = keyAction;
        }

        @Override
        public void onClick(View v) {
            // Once six digits are entered only delete is accepted, so extra taps can't write past
            // the last dot.
            if (pwdLength == 6 && keyAction != -1) {
                return;
            }
            switch (keyAction) {
                case -1:
                    // Delete on an empty password is ignored, which keeps substring from getting a
                    // negative end index.
                    if (pwdLength == 0)
                        return;
                    pwdLength -= 1;
                    pwdInput = pwdInput.substring(0, pwdInput.length() - 1);
                    pwdDots[pwdLength].setImageDrawable(null);
                    if (submitted) {
                        submitted = false;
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
                    // Appends the digit and fills its dot. For example, after "12", pressing 3
                    // gives pwdLength 3, pwdInput "123" and fills dot index 2.
                    pwdLength += 1;
                    pwdInput = pwdInput + String.valueOf(keyAction);
                    pwdDots[pwdLength - 1].setImageDrawable(dotDrawable);
                    if (pwdLength == 1) {
                        tracker.trackEvent(activity, "focus", "pageWithDrawal_textInputPwd");
                    }
                    // Only password mode submits on the sixth digit; in SMS mode a full entry just
                    // waits.
                    if (pwdLength == 6) {
                        tracker.trackEvent(activity, "leave", "pageWithDrawal_textInputPwd");
                        if (!smsMode)
                            submitPassword();
                    }
                    break;
            }

        }

    }

    @NBSInstrumented
    class AmountKeyListener implements View.OnClickListener {
        int keyAction;

        AmountKeyListener(int keyAction) {
            this.keyAction = keyAction;
        }

        @Override
        public void onClick(View v) {
            String current = codeEditText.getText().toString();
            try {
                // An empty field counts as "0" so parseFloat does not throw; text that doesn't
                // parse throws into the catch, which clears the field.
                String total = current.equals("") ? "0" : current;
                float t = Float.parseFloat(total);
                switch (keyAction) {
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
                        // Digits are appended only while the text is shorter than 9, so "12345678"
                        // becomes "123456789" and later digits are ignored.
                        if (current.length() < 9)
                            current += keyAction;
                        break;
                    case 111:
                        // Allows at most one decimal point.
                        if (current.indexOf(".") == -1) {
                            current += ".";
                        }
                        break;
                    case 10:
                        // "00" is added only when the value is at least 1 and the text is under 8
                        // characters: "5" becomes "500", while "0.5" stays as it is.
                        if (t < 1)
                            return;
                        if (current.length() < 8)
                            current += "00";
                        break;
                    case 11:
                        // Float arithmetic is turned into text, so with balance 0 the text "12"
                        // becomes "12.0".
                        current = "" + (balance + t);
                        break;
                    case 12:
                        // A value below balance clears the field; otherwise balance is subtracted
                        // from it.
                        if (t < balance)
                            current = "";
                        else
                            current = "" + (t - balance);
                        break;
                    case 13:
                        // Removes the last character; a text of one character or none becomes "".
                        current = (current.length() > 1) ? current.substring(0, current.length() - 1) : "";
                        break;
                    default:
                        current = "";
                        break;
                }
                // 判断有效性
                if (StringUtils.isNumber(current)) {
                    Float.parseFloat(current);
                } else {
                    current = "";
                }
            } catch (final Exception e) {
                current = "";
            }
            // Writes the result back and moves the cursor to the end so the next key appends.
            codeEditText.setText(current);
            codeEditText.setEdtSelection(codeEditText.getLengh());
        }

    }


    /**
     * Binds every keypad key to its password action; both the delete icon and its surrounding
     * layout delete. It sets the same views as bindAmountKeys, so each call fully replaces the
     * other mode's listeners.
     */
    private void bindDigitKeys() {
        deleteIcon.setOnClickListener(new PasswordKeyListener(-1));
        deleteLayout.setOnClickListener(new PasswordKeyListener(-1));
        digitKey0.setOnClickListener(new PasswordKeyListener(0));
        digitKey1.setOnClickListener(new PasswordKeyListener(1));
        digitKey2.setOnClickListener(new PasswordKeyListener(2));
        digitKey3.setOnClickListener(new PasswordKeyListener(3));
        digitKey4.setOnClickListener(new PasswordKeyListener(4));
        digitKey5.setOnClickListener(new PasswordKeyListener(5));
        digitKey6.setOnClickListener(new PasswordKeyListener(6));
        digitKey7.setOnClickListener(new PasswordKeyListener(7));
        digitKey8.setOnClickListener(new PasswordKeyListener(8));
        digitKey9.setOnClickListener(new PasswordKeyListener(9));
        hideKeyboardView.setOnClickListener(cancelListener);
    }

    /**
     * Before API 12 it dismisses at once; otherwise it animates keyboardView along the property
     * named by the YFraction string resource from 0 to 1.5 and dismisses when the animation ends.
     */
    private void hideWithAnimation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            dismiss();
        } else {
            ObjectAnimator outAnim = ObjectAnimator.ofFloat(keyboardView, activity.getResources().getString(R.string.YFraction), 0, 1.5f);
            outAnim.setDuration(animDuration);
            outAnim.start();
            outAnim.addListener(new Animator.AnimatorListener() {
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

    // form 为 2 时保留传入的金额
    public void show(String input, View contentView, int form, String subtitle, boolean forceCode) {
        // Clears the password state and dots on each showing so digits left from an earlier
        // showing never carry over.
        pwdLength = 0;
        pwdInput = "";
        // Only form 2 keeps the passed-in value; any other form stores an empty string.
        if (form == 2) {
            prefilledValue = input;
        } else {
            prefilledValue = "";
        }
        this.subtitle = subtitle;
        forceCodeInput = forceCode;
        for (ImageView dot : pwdDots)
            dot.setImageDrawable(null);
        if (form == 2) {
            NumberFormat format = NumberFormat.getInstance();
            format.setGroupingUsed(false); //表现形式不能是组合型
            format.setMinimumFractionDigits(2);       //设置金额显示格式2位小数
        }

        // SMS mode binds the amount keys, clears the code and restarts a 120-second countdown
        // ticking each second, cancelling the previous timer first.
        if (smsMode) {
            bindAmountKeys();
            codeEditText.setText("");
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            countDownTimer = new ButtonCountDownTimer(120 * 1000, 1000, getCodeButton, true);
            countDownTimer.setCompactText(true);
            countDownTimer.start();
        } else {
            bindDigitKeys();
        }

        // The contentView parameter shadows the field, so the popup is anchored to the caller's
        // view and the fade below acts on that view, not on the popup.
        showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            final ViewPropertyAnimator backAnim = contentView.animate();
            backAnim.setDuration(animDuration);
            // Fades the caller's view to 0.7 alpha; the dismiss listener below brings it back to
            // 1.0.
            backAnim.alpha(0.7f);

            // Kept invisible until the slide starts so the keypad doesn't flash in its final place
            // before animating from 1 to 0.
            keyboardView.setVisibility(View.INVISIBLE);
            // float animate
            ObjectAnimator inAnim = ObjectAnimator.ofFloat(keyboardView,  activity.getResources().getString(R.string.YFraction), 1, 0);
            inAnim.setDuration(animDuration);
            inAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    keyboardView.setVisibility(View.VISIBLE);
                    codeEditText.requestFocus();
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
            inAnim.start();

            // A new dismiss listener is set on each showing, replacing the one from the previous
            // call.
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backAnim.alpha(1.0f);
                }
            });
            codeEditText.requestFocus();
        }
    }

    /**
     * Must run before show, because it sets smsMode, which show uses to pick the keypad binding.
     * It switches the popup to the code layout with confirm off until six characters are typed,
     * and stores the withdrawal details that the confirm button and confirmWithdraw send.
     */
    public void showCodeInput(int type, String id, String amount, String cardNo,
                              String bank, String tradeNo, String message, String taskId, boolean smsMode, String status) {
        this.smsMode = smsMode;
        codeStatus = status;
        confirmButton.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
        confirmButton.setClickable(false);
        pwdLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
        wrongTimesView.setVisibility(View.GONE);
        // An empty status or "1" shows the sent-code message; any other status puts the get-code
        // button in its tappable retry state with no prompt.
        if (StringUtils.isEmpty(status) || status.equals("1")) {
            codeTitleView.setText(message);
        } else {
            getCodeButton.setText(getCodeButton.getContext().getResources().getString(R.string.common_txt_get_again));
            getCodeButton.setTextColor(getCodeButton.getContext().getResources().getColor(R.color.common_txt_blue_one));
            getCodeButton.setClickable(true);
            codeTitleView.setText("");
        }
        confirmText.setText(activity.getResources().getString(R.string.common_txt_ok));
        progressBar.setVisibility(View.GONE);
        titleView.setText(activity.getResources().getString(R.string.finance_dialog_input_code));
        payType = type;
        withdrawId = id;
        withdrawAmount = amount;
        bankCardNo = cardNo;
        bankName = bank;
        this.tradeNo = tradeNo;
        codeMessage = message;
        this.taskId = taskId;
    }

    /**
     * Encrypts the six digits and passes them to applyListener along with the current user's uid.
     * An encryption failure returns without calling the listener, and a NullPointerException while
     * reading the user id or inside onInput shows a retry toast instead of crashing.
     */
    private void submitPassword() {
        try {
            if (null != applyListener) {
                try {
                    encryptedPassword = CryptoUtils.getInstance().encrypt(pwdInput);
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedPassword = null;
                    return;
                }
                applyListener.onInput(GlobalState.current.userInfo.uid, encryptedPassword);
            }
        } catch (NullPointerException npe) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_exit_retry));
        }
    }

    /**
     * Enables confirm again, shows the server message, copies the model's cashout id into the
     * result data before passing it on, and dismisses even when the data is null.
     */
    public void onCashOutSuccess(FinanceApplyCashOutModel model) {
        confirmButton.setEnabled(true);
        String message = model.getMessage();
        ToastUtils.show(activity, message);
        FinancePayResultData data = model.getData();
        if (data != null) {
            data.setCashoutId(model.getCashoutId());
            resultCallback.onFinancePayResult(data);
        }
        dismiss();
    }

    /**
     * Removes digits one at a time so pwdLength and pwdInput stay in step until both are empty and
     * every dot is cleared.
     */
    private void clearPasswordDots() {
        while (pwdLength > 0) {
            pwdLength -= 1;
            pwdInput = pwdInput.substring(0, pwdInput.length() - 1);
            pwdDots[pwdLength].setImageDrawable(null);
        }
    }

    /**
     * Encrypts the current pwdInput and sends it with the stored withdrawal details and fixed
     * literal arguments to cashOutListener. If encryption fails it returns before submitted is
     * set.
     */
    public void confirmWithdraw() {
        wrongTimesView.setVisibility(View.INVISIBLE);
        try {
            encryptedPassword = CryptoUtils.getInstance().encrypt(pwdInput);
        } catch (Exception e) {
            e.printStackTrace();
            encryptedPassword = null;
            return;
        }
        if (null != cashOutListener)
            cashOutListener.cashOut(withdrawId, "1", withdrawAmount, bankCardNo, "", bankName, encryptedPassword, tradeNo, "1", bankBranch, bankCode, accountName, "0", idNumber, phoneNumber, extraData);
        submitted = true;
    }

    /**
     * Shows the server's message and clears all dots so the user must enter all six digits again.
     */
    public void showPasswordError(BaseModel model) {
        wrongTimesView.setText(model.getMessage());
        wrongTimesView.setVisibility(View.VISIBLE);
        clearPasswordDots();
    }

    /**
     * Acts only when the model's flag is "1": it shows the new prompt, takes the new taskId
     * (keeping the old one when data is null) and restarts the 120-second countdown. Any other
     * flag leaves the popup unchanged.
     */
    public void onSendCodeSuccess(TiXianSendCodeModel model) {
        String num = model.getBoolen();
        if ("1".equals(num)) {
            codeMessage = model.getMessage();
            TiXianSendCodeModel.TiXianSendCodeData data = model.getData();
            codeTitleView.setText(codeMessage);
            if (null != data) {
                taskId = data.getTaskId();
            }
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            countDownTimer = new ButtonCountDownTimer(120 * 1000, 1000, getCodeButton, true);
            countDownTimer.setCompactText(true);
            countDownTimer.start();
        }
    }

    /**
     * Shows the failure message and puts the get-code button in its tappable retry state so the
     * user can request again.
     */
    public void onSendCodeFailure(TiXianSendCodeModel model) {
        String message = model.getMessage();
        ToastUtils.show(activity, message);
        getCodeButton.setText(getCodeButton.getContext().getResources().getString(R.string.common_txt_get_again));
        getCodeButton.setTextColor(getCodeButton.getContext().getResources().getColor(R.color.common_txt_blue_one));
        getCodeButton.setClickable(true);
    }

    public void cancelCountdown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * Confirm is highlighted and clickable only at exactly six characters; for example "12345"
     * keeps it off.
     */
    @Override
    public void onTextChanged2() {
        String code = codeEditText.getText().toString();
        if (!StringUtils.isEmpty(code) && code.length() == 6) {
            confirmButton.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
            confirmButton.setClickable(true);
        } else {
            confirmButton.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
            confirmButton.setClickable(false);
        }
    }

    /**
     * Dismisses first, then rebuilds the result from the model's data fields and passes it to
     * resultCallback; with null data it only dismisses.
     */
    public void onZsCashOutSuccess(ZsCashOutModel model) {
        confirmButton.setEnabled(true);
        String boolen = model.getBoolen();
        dismiss();
        ZsCashOutModel.ZsCashOutData data = model.getData();
        if (null != data) {
            String money = data.getMoney();//转账金额
            String bank_card = data.getBank_card();//银行卡号
            String time = data.getTime();//转账时间
            String bak = data.getBak();//备注
            String remain_money = data.getRemain_money();//余额
            String cashoutId = data.getCashoutId();//ID

            FinancePayResultData resultData = new FinancePayResultData();
            resultData.setMoney(money);
            resultData.setBank_card(bank_card);
            resultData.setTime(time);
            resultData.setBak(bak);
            resultData.setRemain_money(remain_money);
            resultData.setCashoutId(cashoutId);

            resultCallback.onFinancePayResult(resultData);
        }
    }

    /**
     * Shows the failure message in red in the prompt, clears the typed code and puts the confirm
     * button back in its ready state so the user can try again.
     */
    public void onZsCashOutFailure(ZsCashOutModel model) {
        String message = model.getMessage();
        codeTitleView.setText(message);
        codeTitleView.setTextColor(activity.getResources().getColor(R.color.account_bg_red_one));
        codeEditText.setText("");
        confirmText.setText(activity.getResources().getString(R.string.common_txt_ok));
        progressBar.setVisibility(View.GONE);
        confirmButton.setEnabled(true);
    }

    /**
     * Resets the confirm button and code field after a failed refresh and tells the user with a
     * toast.
     */
    public void onRefreshFailure() {
        confirmText.setText(activity.getResources().getString(R.string.common_txt_ok));
        codeEditText.setText("");
        progressBar.setVisibility(View.GONE);
        ToastUtils.show(activity, activity.getResources().getString(R.string.refresh_fail_cash));
        confirmButton.setEnabled(true);
    }

    /**
     * Binds the same keypad views as bindDigitKeys to amount actions; in this mode the hide key
     * cancels the countdown and closes at once, with no slide-out.
     */
    private void bindAmountKeys() {
        digitKey1.setOnClickListener(new AmountKeyListener(1));
        digitKey2.setOnClickListener(new AmountKeyListener(2));
        digitKey3.setOnClickListener(new AmountKeyListener(3));
        digitKey4.setOnClickListener(new AmountKeyListener(4));
        digitKey5.setOnClickListener(new AmountKeyListener(5));
        digitKey6.setOnClickListener(new AmountKeyListener(6));
        digitKey7.setOnClickListener(new AmountKeyListener(7));
        digitKey8.setOnClickListener(new AmountKeyListener(8));
        digitKey9.setOnClickListener(new AmountKeyListener(9));
        digitKey0.setOnClickListener(new AmountKeyListener(0));
        deleteIcon.setOnClickListener(new AmountKeyListener(13));
        deleteLayout.setOnClickListener(new AmountKeyListener(13));
        hideKeyboardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCountdown();
                dismiss();
            }
        });
    }
}
