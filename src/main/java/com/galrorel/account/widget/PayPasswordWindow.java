/*
 * Collects a six-digit payment password through an on-screen numeric keypad shown in a full-screen
 * popup. Each key's KeyClickListener appends or removes one digit in the shared passwordText and
 * passwordLength and fills or clears one of six dot images, keeping the count equal to the number
 * of filled dots. On the sixth digit, the listener set through setOnPasswordCompleteListener gets
 * the whole string; the caller can then use showError, which shows a message and empties the entry
 * through clearPassword. show dims the host activity's window, a dismiss listener restores it, and
 * several taps are logged through EventPresenter.
 */
package com.galrorel.account.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;

public class PayPasswordWindow extends BasePopupWindow {

    /**
     * Host activity whose window alpha is changed by show and the dismiss listener, and against
     * which every statistics event is recorded.
     */
    private BaseActivity activity;

    // 组件
    private View emptyView;
    private View contentView;
    /**
     * Six slots, one per digit; slot i shows dotDrawable exactly when at least i+1 digits are
     * entered.
     */
    private ImageView[] dotViews;
    private TextView hideKeyboardText;
    private TextView deleteKey;
    private TextView keyNum0;
    private TextView keyNum1;
    private TextView keyNum2;
    private TextView keyNum3;
    private TextView keyNum4;
    private TextView keyNum5;
    private TextView keyNum6;
    private TextView keyNum7;
    private TextView keyNum8;
    private TextView keyNum9;
    private ImageView backButton;
    private TextView wrongTimesText;

    // 密码相关变量
    private int passwordLength = 0;
    /**
     * Digits typed so far, in order; its length equals passwordLength and stays between 0 and 6.
     */
    private String passwordText = "";
    /**
     * Set only when the sixth digit is entered, and kept after later deletes or clearPassword.
     */
    private String password;
    private Drawable dotDrawable;

    private String transactionType;
    private String amountText;
    private String payerName;
    private String productName;
    private String orderNumber;

    /**
     * May stay null; completing six digits then only records the statistics event.
     */
    private OnPasswordCompleteListener completeListener;
    private EventPresenter statisticsTracker;

    /**
     * Builds the view tree, wires the keypad and runs the screen check all at once, so the window
     * can be shown right after construction.
     */
    public PayPasswordWindow(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        statisticsTracker = new EventPresenter(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_cash_pay_password, null);
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));

        // A tap on the empty area dismisses without recording any event, unlike the back and hide
        // buttons.
        emptyView = contentView.findViewById(R.id.vEmpty);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        wrongTimesText = (TextView) contentView.findViewById(R.id.tvWrongTimes);

        backButton = (ImageView) contentView.findViewById(R.id.ivBack);
        // The back button logs a close event before dismissing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // 前后台台数据统计
                statisticsTracker.recordEvent(activity,"click","pageCashConfirmation_btnClosePwdWindow");
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Slots follow ivPayPwd0 to ivPayPwd5, the order in which digits fill them.
        dotViews = new ImageView[6];
        dotDrawable = activity.getResources().getDrawable(R.mipmap.account_iv_bg_pay_pwd_dot);
        dotViews[0] = (ImageView) contentView.findViewById(R.id.ivPayPwd0);
        dotViews[1] = (ImageView) contentView.findViewById(R.id.ivPayPwd1);
        dotViews[2] = (ImageView) contentView.findViewById(R.id.ivPayPwd2);
        dotViews[3] = (ImageView) contentView.findViewById(R.id.ivPayPwd3);
        dotViews[4] = (ImageView) contentView.findViewById(R.id.ivPayPwd4);
        dotViews[5] = (ImageView) contentView.findViewById(R.id.ivPayPwd5);

        hideKeyboardText = (TextView) contentView.findViewById(R.id.tvKeyboardHidden);
        deleteKey = (TextView) contentView.findViewById(R.id.ivKeyboardDelete);
        keyNum0 = (TextView) contentView.findViewById(R.id.tvKeyboardNum0);
        keyNum1 = (TextView) contentView.findViewById(R.id.tvKeyboardNum1);
        keyNum2 = (TextView) contentView.findViewById(R.id.tvKeyboardNum2);
        keyNum3 = (TextView) contentView.findViewById(R.id.tvKeyboardNum3);
        keyNum4 = (TextView) contentView.findViewById(R.id.tvKeyboardNum4);
        keyNum5 = (TextView) contentView.findViewById(R.id.tvKeyboardNum5);
        keyNum6 = (TextView) contentView.findViewById(R.id.tvKeyboardNum6);
        keyNum7 = (TextView) contentView.findViewById(R.id.tvKeyboardNum7);
        keyNum8 = (TextView) contentView.findViewById(R.id.tvKeyboardNum8);
        keyNum9 = (TextView) contentView.findViewById(R.id.tvKeyboardNum9);

        // Key value -1 marks the delete key; 0 to 9 are the digits each button types.
        deleteKey.setOnClickListener(new KeyClickListener(-1));
        keyNum0.setOnClickListener(new KeyClickListener(0));
        keyNum1.setOnClickListener(new KeyClickListener(1));
        keyNum2.setOnClickListener(new KeyClickListener(2));
        keyNum3.setOnClickListener(new KeyClickListener(3));
        keyNum4.setOnClickListener(new KeyClickListener(4));
        keyNum5.setOnClickListener(new KeyClickListener(5));
        keyNum6.setOnClickListener(new KeyClickListener(6));
        keyNum7.setOnClickListener(new KeyClickListener(7));
        keyNum8.setOnClickListener(new KeyClickListener(8));
        keyNum9.setOnClickListener(new KeyClickListener(9));
        // hideKeyboardListener is already set here because field initialisers run before the
        // constructor body.
        hideKeyboardText.setOnClickListener(hideKeyboardListener);

        // Screen size is kept in fields only for the check below.
        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
        int density = ScreenUtils.getDensityDpi(activity);
        // Swaps the key backgrounds when densityDpi is from 240 to 320 inclusive and the screen is
        // exactly 640 by 960 or under 800 pixels high. For example, 320 dpi at 640 by 960 matches,
        // while 320 dpi at 720 by 1280 keeps the layout's backgrounds.
        if (density <= 320 && density >= 240 && (screenHeight == 960 && screenWidth == 640 || screenHeight < 800)) {
            keyNum0.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum1.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum2.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum3.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum4.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum5.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum6.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum7.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum8.setBackgroundResource(R.drawable.common_tv_bg);
            keyNum9.setBackgroundResource(R.drawable.common_tv_bg);
            hideKeyboardText.setBackgroundResource(R.mipmap.common_tv_bg_kb_hide_mx);
            deleteKey.setBackgroundResource(R.mipmap.common_iv_bg_kb_back_mx);
        }
    }


    /**
     * Stores the order details and shows the popup at the bottom of the screen; the animation
     * style is set before showAtLocation so it applies to this showing.
     */
    public void show(View anchor, String transactionType, String amountText, String payerName, String accountText,
                     String productName, String orderNumber, String accountInitialsText, String mobileText) {
        this.payerName = payerName;
        this.productName = productName;
        this.orderNumber = orderNumber;
        this.transactionType = transactionType;
        this.amountText = amountText;
        this.setAnimationStyle(R.style.AnimBottom);
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        // Dims the whole activity window to 0.7 alpha while the popup is up.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // The dismiss listener puts alpha back to 1, so every way of closing, including the back
        // and hide buttons and the empty area, undoes the dimming.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Removes digits from the end one at a time and clears each dot until none are left; on an
     * empty entry the loop does nothing. The password field is left as it was.
     */
    public void clearPassword() {
        while (passwordLength > 0) {
            passwordLength--;
            passwordText = passwordText.substring(0, passwordText.length() - 1);
            dotViews[passwordLength].setImageDrawable(null);
        }
    }

    /**
     * Shows the message and resets the entry, so the user types all six digits again.
     */
    public void showError(String errorStr) {
        wrongTimesText.setVisibility(View.VISIBLE);
        wrongTimesText.setText(errorStr);
        clearPassword();
    }

    /**
     * Logs a cancel click, then dismisses, which also restores the activity's alpha through the
     * dismiss listener.
     */
    private View.OnClickListener hideKeyboardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // 前后台数据统计
            statisticsTracker.recordEvent(activity,"click","pagePay_btnCancel");
            dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    /**
     * Filled in the constructor from ScreenUtils and read only in the small-screen check.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * One instance per key holds that key's value; all instances read and change the outer
     * window's passwordText and passwordLength.
     */
    @NBSInstrumented
    class KeyClickListener implements View.OnClickListener {

        int keyValue;

        public KeyClickListener(int keyValue) {
            this.keyValue = keyValue;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // With six digits entered, digit keys are ignored but delete still works; the exit
            // call before return keeps the trace calls paired.
            if (passwordLength == 6 && keyValue != -1) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            switch (keyValue) {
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
                    // Length is raised first, so passwordLength - 1 is the slot for the new digit;
                    // for example, the third digit fills dotViews[2].
                    passwordLength++;
                    passwordText = passwordText + String.valueOf(keyValue);
                    dotViews[passwordLength - 1].setImageDrawable(dotDrawable);

                    // 前后台数据统计 激活密码输入框

                    if (passwordLength == 1) {
                        // Only the first digit of an entry logs the focus event, so after deleting
                        // back to zero it fires again on the next digit.
                        statisticsTracker.recordEvent(activity,"focus","pageCashConfirmation_textInputPwd");
                    }

                    // Example: typing 1, 2, 3, 4, 5, 6 gives passwordText "123456", fills all six
                    // dots, logs the leave event and calls onComplete("123456"). After that,
                    // digits are ignored until a delete or clearPassword.
                    if (passwordLength == 6) {
                        password = passwordText;


                        // 前后台数据统计 密码输入完成
                        statisticsTracker.recordEvent(activity,"leave","pageCashConfirmation_textInputPwd");

                        if (completeListener != null) {
                            completeListener.onComplete(password);
                        }
                    }
                    break;
                case -1:
                    // backspace
                    if (passwordLength == 0) {
                        // Delete on an empty entry does nothing; returning here keeps the length
                        // from going negative and avoids substring(0, -1), which would throw.
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // Drops the last digit and clears the dot at the new length, which is the slot
                    // that digit had filled.
                    passwordLength--;
                    passwordText = passwordText.substring(0, passwordText.length() - 1);
                    dotViews[passwordLength].setImageDrawable(null);
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Receives all six digits as one string, called from the key click on the UI thread.
     */
    public interface OnPasswordCompleteListener {
        void onComplete(String password);
    }

    /**
     * Replaces any earlier listener; passing null stops the callback.
     */
    public void setOnPasswordCompleteListener(OnPasswordCompleteListener completeListener) {
        this.completeListener = completeListener;
    }
}
