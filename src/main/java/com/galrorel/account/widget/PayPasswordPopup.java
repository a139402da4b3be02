/*
 * Shows a full-screen dimmed popup with its own numeric keypad. The keypad collects either a
 * six-digit payment password or an SMS code for a cash-out. The caller stores trade details with
 * setCashOutInfo, registers listeners and then calls show. In password mode the sixth digit
 * triggers submitPassword, which encrypts the digits and hands them to the InputConfirmListener;
 * the caller answers through onVerifySuccess, onWrongPassword, onNetworkError or onError, and a
 * verified password is forwarded with the stored trade fields to the CashOutSubmitCallback. In SMS
 * mode the confirm button passes the typed code to the SubmitListener, while the resend button,
 * the countdown timer, onSmsSent, onZsCashOutSuccess and onZsCashOutFailed drive the code screen.
 */
package com.galrorel.account.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.callback.CashOutSubmitCallback;
import com.galrorel.account.callback.InputConfirmListener;
import com.galrorel.account.callback.ResetListener;
import com.galrorel.account.callback.SubmitListener;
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

import java.text.NumberFormat;

/**
 * Password state lives in pwdLength, pwdInput and the dots; the SMS code lives in codeInput's
 * text. Which listener set the shared keypad views get depends on smsMode at the moment show runs.
 */
public class PayPasswordPopup extends BasePopupWindow {
    /**
     * Last message from onSmsSent, which also shows it in codeTitleText.
     */
    String smsMessage;
    /**
     * Set by onSmsSent only when the reply carries a data object.
     */
    String taskId;
    /**
     * Read by show to pick the key bindings, by the sixth password digit to skip submitPassword,
     * by the back button for its tracking label, and by AmountKeyListener's zero handling.
     */
    boolean smsMode;
    /**
     * Receives result data from both success handlers, which call it without a null check, so it
     * must be non-null when either runs.
     */
    private FinancePayCallback resultCallback;
    private Activity activity;
    /**
     * Milliseconds for the slide-out and the parent fade; the slide-in in show uses its own
     * literal 400.
     */
    private int animDuration = 400;
    LinearLayout codeLayout;
    LinearLayout pwdLayout;
    private View contentView;
    RelativeLayout confirmButton;
    private View keyboardView;
    EditText codeInput;
    private TextView wrongTimesText;
    TextView titleText;
    Button codeTimeButton;
    TextView okText;
    ProgressBar loadingBar;
    TextView codeTitleText;
    /**
     * Replaced whenever a new countdown begins, and the old one is cancelled first, so only the
     * latest timer drives codeTimeButton.
     */
    ButtonCountDownTimer countDownTimer;

    /**
     * Digits entered, 0 to 6; every path that changes it also changes pwdInput and the dots, so it
     * equals pwdInput.length() and the number of filled dots.
     */
    private int pwdLength = 0;
    private String pwdInput = "";
    /**
     * Dot i shows dotDrawable exactly when i < pwdLength.
     */
    private ImageView[] dotViews = new ImageView[6];
    private Drawable dotDrawable;
    private TextView keyboardHidden;
    private RelativeLayout deleteLayout;
    private ImageView deleteIcon;
    private TextView numKey0, numKey1, numKey2, numKey3, numKey4, numKey5, numKey6, numKey7, numKey8, numKey9;
    private int screenWidth;
    private int screenHeight;
    private String pendingValue;
    private String hintText;
    private boolean secureInput;
    /**
     * Attached to the hide key in password mode; it slides the keyboard out before dismissing,
     * unlike the back button, which dismisses at once.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        public void onClick(View v) {
            tracker.trackEvent(activity, "click", "pagePay_btnCancel");
            dismissWithAnimation();
        }
    };
    private EventPresenter tracker;
    /**
     * Set by onVerifySuccess and cleared when a digit is deleted.
     */
    private boolean pwdVerified = false;
    private InputConfirmListener payCallback;
    private CashOutSubmitCallback submitCallback;
    private SubmitListener smsCallback;
    private ResetListener resendCallback;
    /**
     * Sent to payCallback and later, unchanged, to submitCashOut, so it must hold the value from
     * the latest submitPassword when onVerifySuccess runs.
     */
    private String encryptedPassword;

    /**
     * Inflates the layout and fills the whole screen over a black background at alpha 0xb0 (176 of
     * 255). The popup is made focusable so its keys receive touches. The constructor wires the
     * confirm, resend and back buttons and the code watcher; the keypad digits are bound later in
     * show.
     */
    public PayPasswordPopup(final Activity activity, FinancePayCallback resultCallback) {
        super(activity);
        this.activity = activity;

        tracker = new EventPresenter(activity);
        this.resultCallback = resultCallback;

        final LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.ppw_pay_password, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        loadingBar = contentView.findViewById(R.id.progressBar);
        keyboardView = contentView.findViewById(R.id.llKeyboard);
        codeLayout = contentView.findViewById(R.id.lLCode);
        pwdLayout = contentView.findViewById(R.id.lLPsw);
        confirmButton = contentView.findViewById(R.id.rlOK);
        // Disabling the button makes further taps do nothing until resetLoading, onError or a
        // success handler enables it again; this happens even when no smsCallback is set.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackEvent(activity, "click", "pageWithDrawal_btnSMSDynamicCodeConfirm");
                confirmButton.setEnabled(false);
                String code = codeInput.getText().toString();
                loadingBar.setVisibility(View.VISIBLE);
                okText.setText(activity.getResources().getString(R.string.account_txt_tixianing));
                if (smsCallback != null) {
                    smsCallback.submit(tradeNo, bankCode, bankCardNo, phoneNo, requestId, code);
                }
            }
        });

        codeInput = contentView.findViewById(R.id.etCode);
        codeInput.setInputType(InputType.TYPE_NULL); //屏蔽系统键盘 调用自定义键盘
        wrongTimesText = (TextView) contentView.findViewById(R.id.tvWrongTimes);
        titleText = (TextView) contentView.findViewById(R.id.tvTitle);


        codeTimeButton = contentView.findViewById(R.id.btCodeTime);
        // Only asks the listener for a new code and blanks the title; a fresh countdown starts
        // when the caller reports back through onSmsSent.
        codeTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackEvent(activity, "click", "pageWithDrawal_btnRecaptureDynamicCode");
                if (resendCallback != null) {
                    resendCallback.reset();
                }
                codeTitleText.setText("");
            }
        });

        okText = contentView.findViewById(R.id.tvCodeOk);
        codeTitleText = contentView.findViewById(R.id.tvCodeTitle);
        LinearLayout back = (LinearLayout) contentView.findViewById(R.id.llBack);
        // Dismisses immediately without the slide-out animation; the dismiss listener set in show,
        // if any, still restores the parent and cancels the timer.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smsMode) {
                    tracker.trackEvent(activity, "click", "pageWithDrawal_btnSMSDynamicCodeClose");
                } else {
                    tracker.trackEvent(activity, "click", "pageWithDrawal_btnCloseEnterPWDWindow");
                }

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                dismiss();

            }
        });

        // 12 * 1000 = 12000 ms with a 1000 ms step. It is built but not started here; show in SMS
        // mode and onSmsSent replace it with a 120000 ms timer before starting one.
        countDownTimer = new ButtonCountDownTimer(
                12 * 1000,
                1L * 1000,
                codeTimeButton,
                true
        );

        countDownTimer.setCompactText(true);

        dotDrawable = activity.getResources().getDrawable(R.mipmap.account_iv_bg_pay_pwd_dot);

        dotViews[0] = (ImageView) contentView.findViewById(R.id.ivPayPwd0);
        dotViews[1] = (ImageView) contentView.findViewById(R.id.ivPayPwd1);
        dotViews[2] = (ImageView) contentView.findViewById(R.id.ivPayPwd2);
        dotViews[3] = (ImageView) contentView.findViewById(R.id.ivPayPwd3);
        dotViews[4] = (ImageView) contentView.findViewById(R.id.ivPayPwd4);
        dotViews[5] = (ImageView) contentView.findViewById(R.id.ivPayPwd5);

        keyboardHidden = (TextView) contentView.findViewById(R.id.tvKeyboardHidden);

        deleteLayout = (RelativeLayout) contentView.findViewById(R.id.rlKeyboardDelete);
        deleteIcon = (ImageView) contentView.findViewById(R.id.ivKeyboardDelete);
        numKey0 = (TextView) contentView.findViewById(R.id.tvKeyboardNum0);
        numKey1 = (TextView) contentView.findViewById(R.id.tvKeyboardNum1);
        numKey2 = (TextView) contentView.findViewById(R.id.tvKeyboardNum2);
        numKey3 = (TextView) contentView.findViewById(R.id.tvKeyboardNum3);
        numKey4 = (TextView) contentView.findViewById(R.id.tvKeyboardNum4);
        numKey5 = (TextView) contentView.findViewById(R.id.tvKeyboardNum5);
        numKey6 = (TextView) contentView.findViewById(R.id.tvKeyboardNum6);
        numKey7 = (TextView) contentView.findViewById(R.id.tvKeyboardNum7);
        numKey8 = (TextView) contentView.findViewById(R.id.tvKeyboardNum8);
        numKey9 = (TextView) contentView.findViewById(R.id.tvKeyboardNum9);


        //低分辨率屏幕使用紧凑的键盘背景
        screenWidth = ScreenUtils.getScreenWidth((Context) activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);

        int dpi = ScreenUtils.getDensityDpi((Context) activity);

        // Compact backgrounds apply at 240 to 320 dpi inclusive when the screen is exactly 640x960
        // or shorter than 800 px; for example, 480x800 at 240 dpi keeps the normal ones because
        // 800 is not below 800, while 480x760 at 240 dpi switches.
        if (dpi <= 320 && dpi >= 240 && ((screenHeight == 960 && screenWidth == 640) || screenHeight < 800)) {
            numKey0.setBackgroundResource(R.drawable.common_tv_bg);
            numKey1.setBackgroundResource(R.drawable.common_tv_bg);
            numKey2.setBackgroundResource(R.drawable.common_tv_bg);
            numKey3.setBackgroundResource(R.drawable.common_tv_bg);
            numKey4.setBackgroundResource(R.drawable.common_tv_bg);
            numKey5.setBackgroundResource(R.drawable.common_tv_bg);
            numKey6.setBackgroundResource(R.drawable.common_tv_bg);
            numKey7.setBackgroundResource(R.drawable.common_tv_bg);
            numKey8.setBackgroundResource(R.drawable.common_tv_bg);
            numKey9.setBackgroundResource(R.drawable.common_tv_bg);
            keyboardHidden.setBackgroundResource(R.mipmap.common_tv_bg_kb_hide_mx);
            deleteIcon.setBackgroundResource(R.mipmap.common_iv_bg_kb_back_mx);

        }
        // Confirm is highlighted and made clickable once the code has at least four characters, so
        // "123" keeps it off and "1234" turns it on. This is separate from the enabled flag that
        // the confirm click toggles.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                if (!StringUtils.isEmpty(input) && input.length() >= 4) {
                    confirmButton.setBackgroundResource(R.drawable.finance_common_bg_corner_hl);
                    confirmButton.setClickable(true);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.finance_common_bg_corner_normal);
                    confirmButton.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The four setters may be called at any time before their event; each stored listener is
     * null-checked where it is used.
     */
    public void setPayCallback(InputConfirmListener payCallback) {
        this.payCallback = payCallback;
    }

    public void setSubmitCallback(CashOutSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    public void setSmsCallback(SubmitListener smsCallback) {
        this.smsCallback = smsCallback;
    }

    public void setResendCallback(ResetListener resendCallback) {
        this.resendCallback = resendCallback;
    }

    /**
     * Rebinds the shared keypad views, replacing any SMS listeners from an earlier show. The
     * delete icon and its container both map to -1, so tapping either area deletes.
     */
    private void bindPasswordKeys() {

        deleteIcon.setOnClickListener(new PasswordKeyListener(-1));
        deleteLayout.setOnClickListener(new PasswordKeyListener(-1));

        numKey0.setOnClickListener(new PasswordKeyListener(0));
        numKey1.setOnClickListener(new PasswordKeyListener(1));
        numKey2.setOnClickListener(new PasswordKeyListener(2));
        numKey3.setOnClickListener(new PasswordKeyListener(3));
        numKey4.setOnClickListener(new PasswordKeyListener(4));
        numKey5.setOnClickListener(new PasswordKeyListener(5));
        numKey6.setOnClickListener(new PasswordKeyListener(6));
        numKey7.setOnClickListener(new PasswordKeyListener(7));
        numKey8.setOnClickListener(new PasswordKeyListener(8));
        numKey9.setOnClickListener(new PasswordKeyListener(9));

        keyboardHidden.setOnClickListener(cancelListener);

    }

    /**
     * Moves the keyboard through the property named by the YFraction string resource from 0 to 1.5
     * over animDuration and dismisses when that ends; below API 12 it dismisses directly.
     */
    private void dismissWithAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(keyboardView, activity.getResources().getString(R.string.YFraction), 0f, 1.5f);
            objectAnimator.setDuration(animDuration);
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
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
        } else {
            dismiss();
        }
    }

    /**
     * Resets the password state and dots on every call, so a reused popup starts empty. Any type
     * other than 2 discards value before it is stored in pendingValue.
     */
    public void show(String value, final View parentView, int type, String hint, boolean isSecure) {
        if (type != 2) {
            value = "";
        }
        pwdLength = 0;
        pwdInput = "";
        pendingValue = value;
        hintText = hint;
        secureInput = isSecure;

        for (ImageView imageView : dotViews) {
            imageView.setImageDrawable(null);
        }
        if (type == 2) {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setGroupingUsed(false);
            numberFormat.setMinimumFractionDigits(2);
        }
        // The SMS path clears the code, starts a new 120000 ms countdown after cancelling the old
        // one, and focuses the code field; the password path only binds the digit keys.
        if (smsMode) {
            bindCodeKeys();
            codeInput.setText("");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new ButtonCountDownTimer(
                    120 * 1000,
                    1L * 1000,
                    codeTimeButton,
                    true
            );

            countDownTimer.setCompactText(true);
            countDownTimer.start();
            codeInput.requestFocus();
        } else {
            bindPasswordKeys();
        }


        // Anchored at the bottom centre of parentView's window; with MATCH_PARENT size it covers
        // the whole screen.
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { // 仅在API 12及以上系统使用动画
            final ViewPropertyAnimator viewPropertyAnimator = parentView.animate();
            viewPropertyAnimator.setDuration(animDuration);
            viewPropertyAnimator.alpha(0.7f);
            // Kept invisible until onAnimationStart so the keyboard is not drawn in place before
            // the slide from fraction 1 to 0 begins.
            keyboardView.setVisibility(View.INVISIBLE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(keyboardView,
                    activity.getResources().getString(R.string.YFraction), 1f, 0f);
            objectAnimator.setDuration(400);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    keyboardView.setVisibility(View.VISIBLE);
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
            objectAnimator.start();
            // Replaced on each show and set only on API 12 and above. It cancels the countdown and
            // fades the parent captured by this call back to full alpha.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cancelCountDown();
                    viewPropertyAnimator.alpha(1f);
                }
            });
        }

    }

    private String bankCode;
    private String bankCardNo;
    private String phoneNo;
    private int payType;
    private String requestId;
    private String tradeNo;
    private String extraInfo1;
    private String extraInfo2;
    private String extraInfo3;
    private String extraInfo4;
    private String extraInfo5;
    private String extraInfo6;

    /**
     * Must run before the password is verified or a code is confirmed, because onVerifySuccess and
     * the confirm button send the fields stored here. It also switches to the password layout and
     * hides the wrong-times text.
     */
    public void setCashOutInfo(int payType, String tradeNo, String bankCode, String bankCardNo, String phoneNo, String requestId
            , String extraInfo1, String extraInfo2, String extraInfo3, String extraInfo4
            , String extraInfo5, String extraInfo6) {
        pwdLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        wrongTimesText.setVisibility(View.GONE);

        titleText.setText(activity.getResources().getString(R.string.finance_dialog_input_pwd));
        this.payType = payType;
        this.tradeNo = tradeNo;
        this.bankCode = bankCode;
        this.bankCardNo = bankCardNo;
        this.phoneNo = phoneNo;
        this.requestId = requestId;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
        this.extraInfo3 = extraInfo3;
        this.extraInfo4 = extraInfo4;
        this.extraInfo5 = extraInfo5;
        this.extraInfo6 = extraInfo6;
    }

    /**
     * Does nothing without payCallback, leaving six digits so further digit keys are ignored until
     * delete. If encryption throws, the digits are cleared, a retry toast is shown and the
     * listener is not called. A NullPointerException anywhere in the block, for example from
     * GlobalState.current or its userInfo, shows the same toast but keeps the digits.
     */
    private void submitPassword() {

        try {
            if (payCallback != null) {
                try {
                    encryptedPassword = CryptoUtils.getInstance().encrypt(pwdInput);
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedPassword = null;
                    clearPasswordInput();
                    ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_exit_retry));
                    return;
                }
                payCallback.onInputConfirm(GlobalState.current.userInfo.uid, encryptedPassword);
            }
        } catch (NullPointerException e) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_exit_retry));
        }

    }

    /**
     * Copies the cash-out id from the outer model onto the inner result before delivering it. The
     * popup is dismissed even when there is no result data.
     */
    public void onApplyCashOutSuccess(FinanceApplyCashOutModel data) {
        confirmButton.setEnabled(true);
        String message = data.getMessage();
        ToastUtils.show(activity, message);
        FinancePayResultData resultData = data.getData();
        if (resultData != null) {
            resultData.setCashoutId(data.getCashoutId());
            resultCallback.onFinancePayResult(resultData);
        }
        dismiss();
    }

    /**
     * Clears the digits and enables confirm again.
     */
    public void onError() {
        clearPasswordInput();
        confirmButton.setEnabled(true);
    }

    /**
     * INVISIBLE hides the wrong-times text but keeps its space. The call passes the stored trade
     * fields, fixed literal arguments and encryptedPassword from submitPassword.
     */
    public void onVerifySuccess(BaseModel data) {
        wrongTimesText.setVisibility(View.INVISIBLE);
        if (submitCallback != null) {
            submitCallback.submitCashOut(tradeNo, "1",
                    bankCode, bankCardNo, "", phoneNo, encryptedPassword, requestId
                    , "1", extraInfo1, extraInfo2, extraInfo3, "0", extraInfo4, extraInfo5, extraInfo6);

        }
        pwdVerified = true;
    }

    /**
     * Shows the wrong-times text and clears the digits so the user can type again at once.
     */
    public void onWrongPassword() {
        wrongTimesText.setVisibility(View.VISIBLE);
        clearPasswordInput();
    }

    /**
     * Same reset as onWrongPassword, but with a network-error toast instead of the wrong-times
     * text.
     */
    public void onNetworkError() {
        ToastUtils.show(activity, activity.getString(R.string.common_toast_net_error));
        clearPasswordInput();
    }

    /**
     * Walks back from the last filled dot; from pwdLength 6 it clears dots 5 down to 0 and leaves
     * pwdInput as "". At 0 it does nothing, and unlike the delete key it leaves pwdVerified as it
     * is.
     */
    private void clearPasswordInput() {
        while (pwdLength > 0) {
            pwdLength--;
            pwdInput = pwdInput.substring(0, pwdInput.length() - 1);
            dotViews[pwdLength].setImageDrawable(null);
        }
    }

    /**
     * Shows the server message, keeps the task id when present and restarts the countdown at
     * 120000 ms, replacing whatever timer was running.
     */
    public void onSmsSent(TiXianSendCodeModel data) {
        smsMessage = data.getMessage();
        TiXianSendCodeModel.TiXianSendCodeData data1 = data.getData();

        codeTitleText.setText(smsMessage);
        if (data1 != null) {
            taskId = data1.getTaskId();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new ButtonCountDownTimer(
                120 * 1000,
                1L * 1000,
                codeTimeButton,
                true
        );
        countDownTimer.setCompactText(true);
        countDownTimer.start();
    }

    /**
     * Changes only the button's text and colour.
     */
    public void showResendButton() {
        codeTimeButton.setText(codeTimeButton.getContext().getResources().getString(R.string.common_txt_get_again));
        codeTimeButton.setTextColor(codeTimeButton.getContext().getResources().getColor(R.color.common_txt_blue_one));
    }

    /**
     * Null-safe; called from the dismiss listener and the SMS-mode hide key.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * Dismisses before building the result. It copies six fields into a new FinancePayResultData;
     * when the reply has no data nothing is delivered, but the popup is still gone.
     */
    public void onZsCashOutSuccess(ZsCashOutModel mZsCashOutModel) {
        confirmButton.setEnabled(true);
        dismiss();
        ZsCashOutModel.ZsCashOutData succData = mZsCashOutModel.getData();
        if (succData != null) {
            String money = succData.getMoney();
            String bank_card = succData.getBank_card();
            String time = succData.getTime();
            String bak = succData.getBak();
            String remain_money = succData.getRemain_money();
            String cashoutId = succData.getCashoutId();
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
     * Shows the failure message in red in the code title. The spinner and the disabled confirm
     * button stay until resetLoading is called.
     */
    public void onZsCashOutFailed(ZsCashOutModel mZsCashOutModel) {
        String message = mZsCashOutModel.getMessage();
        codeTitleText.setText(message);
        codeTitleText.setTextColor(activity.getResources().getColor(R.color.account_bg_red_one));
    }

    /**
     * Undoes the loading state set by the confirm click.
     */
    public void resetLoading() {
        okText.setText(activity.getResources().getString(R.string.common_txt_ok));
        loadingBar.setVisibility(View.GONE);
        confirmButton.setEnabled(true);
    }

    /**
     * Key -1 deletes; keys 0 to 9 append that digit.
     */
    class PasswordKeyListener implements View.OnClickListener {
        int key;

        public PasswordKeyListener(int key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            // With six digits entered only delete is accepted.
            if (pwdLength == 6 && key != -1) {
                return;
            }
            switch (key) {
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
                    // Example: pwdLength 2 with "47", pressing 5 gives pwdLength 3 and "475", and
                    // fills dot index 2.
                    pwdLength++;
                    pwdInput += String.valueOf(key);
                    dotViews[pwdLength - 1].setImageDrawable(dotDrawable);
                    if (pwdLength == 1) {
                        //密码输入开始

                        tracker.trackEvent(activity, "focus", "pageWithDrawal_textInputPwd");
                    }
                    // encryptedPassword first takes the typed digits; in password mode
                    // submitPassword then replaces it with the encrypted value, while in SMS mode
                    // it keeps the digits as typed.
                    if (pwdLength == 6) {
                        //密码输入结束
                        encryptedPassword = pwdInput;
                        tracker.trackEvent(activity, "leave", "pageWithDrawal_textInputPwd");
                        if (!smsMode) {
                            submitPassword();
                        }
                    }
                    break;
                case -1:
                    // Ignoring delete at zero keeps substring from getting an end index of -1.
                    if (pwdLength == 0) {
                        return;
                    }
                    pwdLength--;
                    pwdInput = pwdInput.substring(0, pwdInput.length() - 1);
                    dotViews[pwdLength].setImageDrawable(null);
                    if (pwdVerified) {
                        pwdVerified = false;
                    }
                    break;
            }
        }
    }

    /**
     * Edits codeInput's text as a decimal number. An empty field parses as 0; the key code is
     * applied, and the result is kept only when StringUtils.isNumeric accepts it and
     * Float.parseFloat succeeds. Any exception clears the field. bindCodeKeys attaches only codes
     * 0 to 9 and 13.
     */
    class AmountKeyListener implements View.OnClickListener {
        int key;

        AmountKeyListener(int key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            String input = codeInput.getText().toString();
            try {
                float fValue;
                fValue = Float.parseFloat(input.equals("") ? "0" : input);

                switch (key) {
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
                        // Digits are added only while the text is shorter than nine characters, so
                        // it never grows past nine this way.
                        if (input.length() < 9) {
                            // Outside SMS mode a value that parses to zero is replaced, not appended
                            // to, so "0" followed by 5 gives "5" rather than "05".
                            if (!smsMode && fValue == 0) {
                                input = "" + key;
                            } else {
                                input += key;
                            }
                        }
                        break;
                    // Appends "00" when the value is at least 1 and the text is shorter than
                    // eight, so "12" becomes "1200" and "0.5" is left unchanged.
                    case 10:
                        if (fValue < 1) {
                            return;
                        }
                        if (input.length() < 8) {
                            input += "00";
                        }
                        break;
                    // Float addition turned into a string, so "5" with availableBalance 0 becomes
                    // "5.0".
                    case 11:
                        input = "" + (fValue + availableBalance);
                        break;
                    // A value below availableBalance clears the field; otherwise the difference is
                    // written as a float string, so "3" with a balance of 0 becomes "3.0".
                    case 12:
                        if (fValue < availableBalance) {
                            input = "";
                        } else {
                            input = "" + (fValue - availableBalance);

                        }
                        break;
                    // Drops the last character, and a single character leaves "".
                    case 13:
                        if (input.length() > 1) {
                            input = input.substring(0, input.length() - 1);
                        } else {
                            input = "";
                        }
                        break;
                    // Adds a decimal point only when the text has none.
                    case 111://'.'
                        if (input.indexOf(".") == -1) {
                            input += ".";
                        }
                        break;
                    default:
                        input = "";
                        break;
                }
                // The parsed value is discarded; the call only makes unparsable text throw into
                // the catch, which clears the field.
                if (StringUtils.isNumeric(input)) {
                    Float.parseFloat(input);
                } else {
                    input = "";
                }

            } catch (Exception e) {
                input = "";
            }
            // Moving the cursor to the end keeps it after the rewritten text.
            codeInput.setText(input);
            codeInput.setSelection(codeInput.length());
        }
    }

    /**
     * Rebinds the shared keypad views for code entry, replacing any password listeners. The hide
     * key here cancels the countdown and dismisses without the slide-out animation.
     */
    private void bindCodeKeys() {
        numKey1.setOnClickListener(new AmountKeyListener(1));
        numKey2.setOnClickListener(new AmountKeyListener(2));
        numKey3.setOnClickListener(new AmountKeyListener(3));
        numKey4.setOnClickListener(new AmountKeyListener(4));
        numKey5.setOnClickListener(new AmountKeyListener(5));
        numKey6.setOnClickListener(new AmountKeyListener(6));
        numKey7.setOnClickListener(new AmountKeyListener(7));
        numKey8.setOnClickListener(new AmountKeyListener(8));
        numKey9.setOnClickListener(new AmountKeyListener(9));
        numKey0.setOnClickListener(new AmountKeyListener(0));

        deleteIcon.setOnClickListener(new AmountKeyListener(13));
        deleteLayout.setOnClickListener(new AmountKeyListener(13));

        keyboardHidden.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelCountDown();
                dismiss();
            }
        });
    }

    /**
     * Package-visible and 0 unless set; read only by AmountKeyListener keys 11 and 12.
     */
    int availableBalance = 0;
}
