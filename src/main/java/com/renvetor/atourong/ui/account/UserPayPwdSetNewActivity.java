/*
 * Collects a six-digit mobile payment password on an on-screen keypad, submits it through
 * PayPwdPresenter and routes the user on success. onCreate reads the launch extras (from_activity,
 * intent_from_withdrawals, go_class, set_type, password_old) before initViews, which wires the
 * title bar, six dot images and digit keys to listener objects; it then starts the keypad's entry
 * animation. verifyAndSubmit checks the entry against a second value and starts the request with
 * the submit and cancel buttons disabled. onRequestFinished and onPayPwdSetResult are the
 * callbacks that dismiss the loading dialog and re-enable those buttons. resetInput returns the
 * entry state (inputPwd, inputCount, isFirstInput and the "first_pwd" preference) to its starting
 * values.
 */
package com.renvetor.atourong.ui.account;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.request.PwdSetCallback;
import com.renvetor.atourong.presenter.request.PayPwdPresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.account.pwdmanage.PayPwdResetShowActivity;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.AnieLayout;

public class UserPayPwdSetNewActivity extends BaseActivity2 implements PwdSetCallback {
    SharedPreferences prefs;
    RelativeLayout titleBar;
    private Button backButton;// 返回按钮
    private TextView titleText;// 标题
    private Button rightButton;// 右侧按钮
    TextView titleHint;
    TextView subHint;
    private LinearLayout pwdInputLayout;
    /**
     * One image per password position; resetInput clears the drawable in every one of them.
     */
    ImageView[] pwdDots = new ImageView[6];
    Button forgetButton;
    LinearLayout errorLayout;
    private Button cancelButton;
    private Button submitButton;

    private TextView tipText;
    private TextView deleteKey;
    private TextView digit0;
    private TextView digit1;
    private TextView digit2;
    private TextView digit3;
    private TextView digit4;
    private TextView digit5;
    private TextView digit6;
    private TextView digit7;
    private TextView digit8;
    private TextView digit9;

    Drawable hideIcon;

    int inputCount = 0;
    String tempPwd = "";
    /**
     * The digits typed so far; verifyAndSubmit requires exactly 6 characters and equality with its
     * check argument.
     */
    String inputPwd = "";

    /**
     * Read from the "from_activity" extra, default 0. Values 1 and 2 show the title bar and back
     * button. With 2, setType and oldPassword go with the request and success opens
     * PayPwdResetShowActivity; with 1, success returns to UserSettingActivity.
     */
    private int fromType = 0;

    /**
     * Read from "intent_from_withdrawals"; when 1, a successful result opens the class named by
     * goClass instead of taking the fromType routes.
     */
    private int fromWithdrawals = 0;

    private String oldPassword;

    private Dialog loadingDialog;

    // 首次输入标识
    boolean isFirstInput = true;

    /**
     * A fully qualified class name passed to Class.forName; when it is null or empty no screen is
     * opened, but the activity still shows the toast and finishes.
     */
    private String goClass = "";

    AnieLayout animLayout;

    /**
     * Left null when the "set_type" extra is missing; onKeyDown then skips setResult(22), as it
     * also does for "direct".
     */
    String setType;

    PayPwdPresenter presenter;

    /**
     * Validates inputPwd against check and starts the set-password request only if both tests
     * pass. Example: inputPwd "12345" fails the length test and shows the prompt; "123456" with
     * check "123457" shows the mismatch dialog. Matching values disable both buttons, so a second
     * tap cannot send another request until a callback re-enables them.
     */
    private void verifyAndSubmit(String check) {
        // 支付密码长度验证不通过
        if (inputPwd.length() != 6) {
            dialogPopupWindow.show("请再次输入6位支付密码", "确定");
            return;
        }

        // 支付密码不一致
        if (!check.equals(inputPwd)) {
            Dialog dialog = createDialog("密码输入不一致");
            dialog.show();

            return;
        }

        // 通过验证
        {
            submitButton.setEnabled(false);
            cancelButton.setEnabled(false);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }

            // Only fromType 2 sends setType and oldPassword; every other value passes an empty
            // type and a null old password.
            if (fromType == 2) {
                presenter.setPayPwd(setType, oldPassword, check,
                        inputPwd);
            } else {
                presenter.setPayPwd("", null, check, inputPwd);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        TitleBarUtils.setupText((TextView) findViewById(R.id.text_debug));

        TitleBarUtils.setupTitleBar((RelativeLayout) findViewById(R.id.rl_title));

        titleBar = (RelativeLayout) findViewById(R.id.layout_title);
        backButton = (Button) findViewById(R.id.left_btn);
        titleText = (TextView) findViewById(R.id.title_txt);
        titleText.setText("手机支付密码设置");
        rightButton = (Button) findViewById(R.id.right_btn);
        rightButton.setVisibility(View.INVISIBLE);
        titleHint = (TextView) findViewById(R.id.payWordHead);
        titleHint.setText("请输入六位数字手机支付密码");
        subHint = (TextView) findViewById(R.id.payWordContent);
        pwdInputLayout = (LinearLayout) findViewById(R.id.layout_pwd_inputGroups);
        pwdInputLayout.setClickable(true);
        pwdDots[0] = (ImageView) findViewById(R.id.img_pwd_box_0);
        pwdDots[1] = (ImageView) findViewById(R.id.img_pwd_box_1);
        pwdDots[2] = (ImageView) findViewById(R.id.img_pwd_box_2);
        pwdDots[3] = (ImageView) findViewById(R.id.img_pwd_box_3);
        pwdDots[4] = (ImageView) findViewById(R.id.img_pwd_box_4);
        pwdDots[5] = (ImageView) findViewById(R.id.img_pwd_box_5);
        forgetButton = (Button) findViewById(R.id.btn_forget_pwd);
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        cancelButton = (Button) findViewById(R.id.payWordRel);
        submitButton = (Button) findViewById(R.id.payWordSub);

        tipText = (TextView) findViewById(R.id.text_pwd_tip);

        deleteKey = (TextView) findViewById(R.id.key_pwd_delete);
        digit0 = (TextView) findViewById(R.id.key_pwd_0);
        digit1 = (TextView) findViewById(R.id.key_pwd_1);
        digit2 = (TextView) findViewById(R.id.key_pwd_2);
        digit3 = (TextView) findViewById(R.id.key_pwd_3);
        digit4 = (TextView) findViewById(R.id.key_pwd_4);
        digit5 = (TextView) findViewById(R.id.key_pwd_5);
        digit6 = (TextView) findViewById(R.id.key_pwd_6);
        digit7 = (TextView) findViewById(R.id.key_pwd_7);
        digit8 = (TextView) findViewById(R.id.key_pwd_8);
        digit9 = (TextView) findViewById(R.id.key_pwd_9);

        animLayout = (AnieLayout) findViewById(R.id.layout_pwd_key);

        // fromType must already be read from the intent, which is why onCreate calls this after
        // parsing the extras.
        if (fromType == 1 || fromType == 2) {
            backButton.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
        }

        titleBar.setOnClickListener(new BackClickListener(this));
        backButton.setOnClickListener(new RightClickListener(this));

        forgetButton.setOnClickListener(new ForgetClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        tipText.setOnClickListener(new TitleHintClickListener(this));
        pwdInputLayout.setOnClickListener(new PwdInputClickListener(this));

        deleteKey.setOnClickListener(new DigitClickListener(this, -1));
        digit0.setOnClickListener(new DigitClickListener(this, 0));
        digit1.setOnClickListener(new DigitClickListener(this, 1));
        digit2.setOnClickListener(new DigitClickListener(this, 2));
        digit3.setOnClickListener(new DigitClickListener(this, 3));
        digit4.setOnClickListener(new DigitClickListener(this, 4));
        digit5.setOnClickListener(new DigitClickListener(this, 5));
        digit6.setOnClickListener(new DigitClickListener(this, 6));
        digit7.setOnClickListener(new DigitClickListener(this, 7));
        digit8.setOnClickListener(new DigitClickListener(this, 8));
        digit9.setOnClickListener(new DigitClickListener(this, 9));

    }

    /**
     * 恢复所有控件的初始状态
     */
    final void resetInput() {
        // Emptying each dot's drawable leaves the screen showing no typed digits.
        for (int i = 0; i < pwdDots.length; i++)
            pwdDots[i].setImageDrawable(null);
        titleHint.setVisibility(View.VISIBLE);
        forgetButton.setVisibility(View.VISIBLE);
        subHint.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);

        inputPwd = "";
        inputCount = 0;

        // Marks the flow as back at the first entry, so the next back press in onKeyDown finishes
        // the screen instead of resetting.
        isFirstInput = true;

        // 清空缓存
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes the key, and commit writes synchronously, so the cleared value is
        // stored before the method returns.
        editor.putString("first_pwd", null);
        editor.commit();
    }

    final void animateKeypad() {
        // Proceeds only when the keypad is GONE or INVISIBLE, so a keypad already on screen is not
        // animated again.
        int v = animLayout.getVisibility();
        if (v != View.GONE && v != View.INVISIBLE)
            return;

        // Below HONEYCOMB_MR1 the keypad is shown at once, without animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            animLayout.setVisibility(View.VISIBLE);
        } else {
            animLayout.setVisibility(View.INVISIBLE);

            // ObjectAnimator moves the "YFraction" property from 1 to 0 through a setYFraction
            // setter on AnieLayout. The layout is left INVISIBLE here, and KeypadAnimationListener
            // receives the animation events.
            ObjectAnimator yFraction = ObjectAnimator.ofFloat(animLayout,
                    "YFraction", 1F, 0F);

            yFraction.setDuration(200);// 200ms
            yFraction.addListener(new KeypadAnimationListener(this));
            yFraction.start();
        }

    }

    @Override
    public void onRequestFinished() {
        // Undoes the disabling done in verifyAndSubmit, so the user can retry after the request
        // ends.
        loadingDialog.dismiss();

        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }

    @Override
    public void onPayPwdSetResult(BaseJson result) {

        try {

            loadingDialog.dismiss();

            submitButton.setEnabled(true);
            cancelButton.setEnabled(true);

            // Only a result whose getBoolen() is "1" counts as success; otherwise the screen stays
            // open with the buttons re-enabled.
            if (result != null && result.getBoolen().equals("1")) {

                // 修改缓存中的设置支付密码的状态
                if (AppConfig.session.userinfo != null) {
                    AppConfig.session.userinfo.isPayPwdSet = "1";
                }

                // The withdrawal route takes priority over fromType, and the method returns after
                // it whether or not the launch succeeded.
                if (fromWithdrawals == 1) {
                    try {

                        Class<?> classs = null;

                        if (goClass != null && !goClass.equals("")) {
                            // If the class cannot be loaded, the catch below skips the toast and
                            // finish, so this screen stays open.
                            classs = Class.forName(goClass);

                            Intent intent = new Intent(this, classs);

                            intent.putExtra("intent_flag", "AREA");
                            intent.putExtra("set_pay_pwd", 1);
                            startActivity(intent);
                        }

                        showToast("手机支付密码设置成功");
                        finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                }

                if (fromType == 1) {

                    Intent intent = new Intent();
                    intent.setClass(this, UserSettingActivity.class);
                    // CLEAR_TOP brings an existing UserSettingActivity forward and closes the
                    // activities above it; the extra carries the new "1" status.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("is_paypwd_mobile_set", "1");
                    startActivity(intent);
                    showToast("手机支付密码设置成功");
                    finish();

                } else if (fromType == 2) {
                    Intent intent = new Intent();
                    intent.setClass(this, PayPwdResetShowActivity.class);

                    startActivity(intent);
                    finish();
                }else{
                    showToast("手机支付密码设置成功");
                    finish();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = true;

        setContentView(R.layout.activity_user_paypwdset_new);

        hideIcon = getResources().getDrawable(R.drawable.icon_hide);

        loadingDialog = createLoadingDialog(this, "加载中...", true);

        Intent intent = getIntent();

        // This file holds "first_pwd", which resetInput clears.
        prefs = getSharedPreferences("pwd_first", MODE_PRIVATE);

        if (intent != null) {
            // When the extras are missing, the 0 defaults select the plain route: a hidden title
            // bar, then a toast and finish on success.
            fromType = intent.getIntExtra("from_activity", 0);

            fromWithdrawals = intent.getIntExtra("intent_from_withdrawals", 0);

            goClass = getIntent().getStringExtra("go_class");

            if (getIntent().getStringExtra("set_type") != null) {
                this.setType = getIntent().getStringExtra("set_type");
            }

            if (getIntent().getStringExtra("password_old") != null) {
                this.oldPassword = getIntent().getStringExtra("password_old");
            }

        }

        // The presenter and the intent fields must be ready before initViews wires the buttons
        // that lead to a request.
        presenter = new PayPwdPresenter(this, this);
        initViews();

        // Runs after initViews so that animLayout has already been found.
        animateKeypad();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After the first entry, back returns to the first-entry state instead of leaving the
            // screen.
            if (!isFirstInput) {
                resetInput();
            } else {
                if (this.setType != null && !this.setType.equals("direct")) {
                    // Result code 22 goes to the caller unless setType is null or "direct".
                    setResult(22);
                }

                finish();
            }
            consumed = true;
        }

        // Only the back key is consumed; all other keys return false.
        return consumed;
    }
}
