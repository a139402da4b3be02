/*
 * Collects a six-digit payment password twice on an on-screen keypad, then hands both entries to
 * the presenter and sends the user on after success. Every digit key and the delete key share
 * PwdKeyClickListener. It appends to firstPwd or secondPwd depending on inputFirstStage, and it
 * fills pwdDotViews by digitCount. onClick moves between the stages: submit goes to the confirm
 * stage after six digits, commit compares and sends, and reset returns to the first stage. Back,
 * from the hardware key or from the action-bar home item, resets while confirming and finishes
 * while in the first stage. onPwdSetResult and setButtonsEnabled are the public entry points for
 * the outcome of a request.
 */
package com.galrorel.account.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.UserPayPwdSetNewPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.widget.AnieLayout;

@NBSInstrumented
public class UserPayPwdSetNewActivity extends BaseActivity<UserPayPwdSetNewPresenter> {

    @BindView(R2.id.tvKeyboardNum0)
    TextView tvPayPwdKeyboard0;
    @BindView(R2.id.tvKeyboardNum1)
    TextView tvPayPwdKeyboard1;
    @BindView(R2.id.tvKeyboardNum2)
    TextView tvPayPwdKeyboard2;
    @BindView(R2.id.tvKeyboardNum3)
    TextView tvPayPwdKeyboard3;
    @BindView(R2.id.tvKeyboardNum4)
    TextView tvPayPwdKeyboard4;
    @BindView(R2.id.tvKeyboardNum5)
    TextView tvPayPwdKeyboard5;
    @BindView(R2.id.tvKeyboardNum6)
    TextView tvPayPwdKeyboard6;
    @BindView(R2.id.tvKeyboardNum7)
    TextView tvPayPwdKeyboard7;
    @BindView(R2.id.tvKeyboardNum8)
    TextView tvPayPwdKeyboard8;
    @BindView(R2.id.tvKeyboardNum9)
    TextView tvPayPwdKeyboard9;
    @BindView(R2.id.ivKeyboardDelete)
    TextView tvPayPwdKeyboardDelete;
    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    @BindView(R2.id.btnReset)
    Button btnReset;
    @BindView(R2.id.btnCommit)
    Button btnCommit;
    @BindView(R2.id.tvHead)
    TextView tvHead;
    @BindView(R2.id.tvHeadSure)
    TextView tvHeadSure;
    @BindView(R2.id.llKeyboard)
    AnieLayout llPayPwdKeyboard;
    @BindView(R2.id.llInput)
    LinearLayout mLayoutInput;
    @BindView(R2.id.llOperate)
    LinearLayout llOperate;

    /**
     * One dot view per digit: dot i is filled when digit i+1 is typed. The six slots match the
     * length checks in onClick, submitSecondPwd and the key listener.
     */
    private ImageView[] pwdDotViews = new ImageView[6];
    private Drawable pwdDotDrawable;
    /**
     * Taken from the "intentFromWithdrawals" extra. Value 1 makes onPwdSetResult take the
     * withdrawal branch before any fromActivity check.
     */
    private int fromWithdrawals = 0;//默认不是来自提现界面
    /**
     * True while the first entry is typed. It decides which string the keypad edits and whether
     * back resets the input or finishes the screen.
     */
    private boolean inputFirstStage = true;
    /**
     * Digits in the entry being edited, from 0 to 6. It equals that string's length and the number
     * of filled dots.
     */
    private int digitCount = 0;
    private String firstPwd = "";
    private String secondPwd = "";
    private String setType;
    private String oldPassword;
    /**
     * Taken from the "from_activity" extra. 1 or 2 installs the custom home action, 2 sends
     * setType and oldPassword with the request, and 1 opens PasswordManageActivity on success.
     */
    private int fromActivity = 0;
    /**
     * Preference file "pwd_first". Only its "first_pwd" key is touched here, and only to remove
     * it, on entry and on reset.
     */
    private SharedPreferences prefs;



    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pay_pwd_set;
    }

    @Override
    public UserPayPwdSetNewPresenter newP() {
        return new UserPayPwdSetNewPresenter();
    }


    @Override
    public void initView() {
        /* 禁止手势关闭activity */
        disableSlideClose = true;
        pwdDotDrawable = getResources().getDrawable(R.mipmap.account_iv_bg_pay_pwd_dot);
        Intent intent = getIntent();
        prefs = getSharedPreferences("pwd_first",MODE_PRIVATE);
        // Drops any stored "first_pwd" so each visit starts clean; commit writes synchronously
        // before the screen is used.
        prefs.edit().remove("first_pwd").commit();
        if (null != intent) {
            fromActivity = intent.getIntExtra("from_activity", 0);
            fromWithdrawals = intent.getIntExtra("intentFromWithdrawals", 0);
            // set_type and password_old stay null when the extras are absent, which the null
            // checks in the back handlers rely on.
            if (getIntent().getStringExtra("set_type") != null)
                setType = getIntent().getStringExtra("set_type");
            if (getIntent().getStringExtra("password_old") != null) {
                oldPassword = getIntent().getStringExtra("password_old");
            }

        }

        setTitle(R.string.account_txt_phone_pay_pwd_set);
        tvHead.setText(R.string.account_txt_please_input_phone_pay_pwd_word);
        mLayoutInput.setClickable(true);


        pwdDotViews[0] = (ImageView) findViewById(R.id.ivPayPwd0);
        pwdDotViews[1] = (ImageView) findViewById(R.id.ivPayPwd1);
        pwdDotViews[2] = (ImageView) findViewById(R.id.ivPayPwd2);
        pwdDotViews[3] = (ImageView) findViewById(R.id.ivPayPwd3);
        pwdDotViews[4] = (ImageView) findViewById(R.id.ivPayPwd4);
        pwdDotViews[5] = (ImageView) findViewById(R.id.ivPayPwd5);

        // Only sources 1 and 2 get this home action. It repeats the KEYCODE_BACK logic in
        // onKeyDown: reset while confirming, otherwise result 22 unless set_type is "direct", then
        // finish.
        if (fromActivity == 1 || fromActivity == 2) {
            setBackAction();
            getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
                @Override
                public void onAction(View view) {
                    if (!inputFirstStage) {
                        resetPwdInput();
                    } else {
                        if (setType != null && !setType.equals("direct")) {
                            setResult(22);
                        }
                        finish();
                    }
                }
            });
        }
        // -1 is the delete value handled by PwdKeyClickListener; 0 to 9 are digits.
        tvPayPwdKeyboardDelete.setOnClickListener(new PwdKeyClickListener(-1));
        tvPayPwdKeyboard0.setOnClickListener(new PwdKeyClickListener(0));
        tvPayPwdKeyboard1.setOnClickListener(new PwdKeyClickListener(1));
        tvPayPwdKeyboard2.setOnClickListener(new PwdKeyClickListener(2));
        tvPayPwdKeyboard3.setOnClickListener(new PwdKeyClickListener(3));
        tvPayPwdKeyboard4.setOnClickListener(new PwdKeyClickListener(4));
        tvPayPwdKeyboard5.setOnClickListener(new PwdKeyClickListener(5));
        tvPayPwdKeyboard6.setOnClickListener(new PwdKeyClickListener(6));
        tvPayPwdKeyboard7.setOnClickListener(new PwdKeyClickListener(7));
        tvPayPwdKeyboard8.setOnClickListener(new PwdKeyClickListener(8));
        tvPayPwdKeyboard9.setOnClickListener(new PwdKeyClickListener(9));

        //显示键盘
        toggleKeyboard();
    }


    /**
     * One handler for all clicks wired by the binding class, branching on the view id.
     */
    @OnClick({R2.id.btnSubmit, R2.id.btnCommit, R2.id.btnReset, R2.id.tvKeyboardHidden, R2.id.llInput})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            // Submit advances only with exactly six digits; with "1234", a toast is shown and the
            // stage stays unchanged.
            if (firstPwd.length() != 6) {
                showToast(getResources().getString(R.string.account_txt_please_input_phone_pay_pwd_number));
                return;
            }
            // Clears the dots and digitCount but keeps firstPwd, so the confirm entry starts empty
            // while the first entry stays for comparison.
            for (ImageView pwdDotView : pwdDotViews) {
                pwdDotView.setImageDrawable(null);
            }
            tvHead.setVisibility(View.INVISIBLE);
            btnSubmit.setVisibility(View.INVISIBLE);
            tvHeadSure.setVisibility(View.VISIBLE);
            llOperate.setVisibility(View.VISIBLE);
            digitCount = 0;
            inputFirstStage = false;
        } else if (id == R.id.btnCommit) {
            // submitSecondPwd checks secondPwd itself and compares it with this first entry.
            submitSecondPwd(firstPwd);

        } else if (id == R.id.btnReset) {
            resetPwdInput();

        } else if (id == R.id.tvKeyboardHidden) {
            // Below API 12 the keypad is hidden at once. Otherwise YFraction is animated from 0 to
            // 1.5 over 200 ms, and the layout becomes GONE only at animation end, which
            // toggleKeyboard then treats as hidden.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                llPayPwdKeyboard.setVisibility(View.GONE);
            } else {
                ObjectAnimator anim = ObjectAnimator.ofFloat(llPayPwdKeyboard, "YFraction", 0f, 1.5f);
                anim.setDuration(200);
                anim.start();
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llPayPwdKeyboard.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if (id == R.id.llInput) {
            toggleKeyboard();

        }

    }

    /**
     * 重置密码输入
     */
    private void resetPwdInput() {
        // Undoes everything submit did and empties both strings, so the next six digits go into
        // firstPwd again. The reset button and back during the confirm stage call this.
        for (ImageView pwdDotView : pwdDotViews) {
            pwdDotView.setImageDrawable(null);
        }
        tvHead.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        tvHeadSure.setVisibility(View.INVISIBLE);
        llOperate.setVisibility(View.INVISIBLE);
        firstPwd = "";
        secondPwd = "";
        digitCount = 0;
        inputFirstStage = true;
        SharedPreferences.Editor mEdit = prefs.edit();
        mEdit.remove("first_pwd");
        mEdit.commit();
    }

    /**
     * 显示键盘
     */
    private void toggleKeyboard() {
        // Acts only when the keypad is hidden; a tap on the input row while it is visible leaves
        // it as is.
        int visibility = llPayPwdKeyboard.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                llPayPwdKeyboard.setVisibility(View.VISIBLE);
            } else {
                // Kept INVISIBLE until onAnimationStart makes it VISIBLE, while YFraction runs
                // from 1 to 0 so the keypad slides in rather than flashing in place.
                llPayPwdKeyboard.setVisibility(View.INVISIBLE);
                ObjectAnimator anim = ObjectAnimator.ofFloat(llPayPwdKeyboard, "YFraction", 1f, 0f);
                anim.setDuration(200);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        llPayPwdKeyboard.setVisibility(View.VISIBLE);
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
                anim.start();
            }
        }
    }

    /**
     * 提交第二次输入的密码
     */
    private void submitSecondPwd(String fpwd) {

        // The length check comes first and shows a dialog asking for a second entry. On a mismatch
        // both entries are kept, so the user must delete digits or press reset.
        if (secondPwd.length() != 6) {
            dialogPopupWindow.showMessage(getResources().getString(R.string.account_txt_please_input_phone_pay_pwd_number_again), getResources().getString(R.string.common_txt_ok));
            return;
        } else {
            if (!fpwd.equals(secondPwd)) {
                DialogUtils.createShowMessageDialog(UserPayPwdSetNewActivity.this, getResources().getString(R.string.account_txt_pwd_not_uniformity)).show();
            } else {
                // Blocks a second commit or a reset while the request runs; setButtonsEnabled
                // turns them back on.
                btnCommit.setEnabled(false);
                btnReset.setEnabled(false);
                // Source 2 also sends set_type and the old password; all other sources use
                // setPayPwd with only the two entries.
                if (fromActivity == 2) {
                    getP().setNewPayPwd(setType, oldPassword, fpwd, secondPwd);
                } else {
                    getP().setPayPwd(fpwd, secondPwd);
                }
            }
        }
    }


    /**
     * Keypad handler bound to one key value: 0 to 9 append a digit, and -1 deletes the last one.
     */
    class PwdKeyClickListener implements View.OnClickListener {

        int keyValue;

        public PwdKeyClickListener(int keyValue) {
            this.keyValue = keyValue;
        }

        @Override
        public void onClick(View v) {
            // With six digits typed only delete acts; for example, at digitCount 6 pressing 5
            // returns without change.
            if (digitCount == 6 && keyValue != -1) {
                return;
            }
            switch (keyValue) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 0:
                    // Incremented before indexing: after the third digit digitCount is 3 and dot
                    // index 2 is filled.
                    digitCount++;
                    if (inputFirstStage) {
                        firstPwd = firstPwd + String.valueOf(keyValue);
                    } else {
                        secondPwd = secondPwd + String.valueOf(keyValue);
                    }
                    pwdDotViews[digitCount - 1].setImageDrawable(pwdDotDrawable);
                    break;
                case -1://删除键
                    // Delete on an empty entry returns before substring or a dot index of -1 is
                    // reached.
                    if (digitCount == 0) {
                        return;
                    }
                    // Decremented first: from 3 digits, digitCount becomes 2, the last character
                    // is dropped and dot index 2 is cleared.
                    digitCount--;
                    if (inputFirstStage) {
                        firstPwd = firstPwd.substring(0, firstPwd.length() - 1);
                    } else {
                        secondPwd = secondPwd.substring(0, secondPwd.length() - 1);
                    }
                    pwdDotViews[digitCount].setImageDrawable(null);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Every other key returns false so the default handling
        // still runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!inputFirstStage) {
                    resetPwdInput();
                    return true;
                } else {
                    if (setType != null) {
                        if (!setType.equals("direct")) {
                            setResult(22);
                        }
                    }
                    finish();
                    return true;
                }

        }
        return false;
    }

    /**
     * Success callback. It marks the global user info as having a payment password, then routes in
     * order: withdrawal source, then fromActivity 1, then 2, else a toast and finish.
     */
    public void onPwdSetResult(BaseModel baseModel) {
        //设置修改全局变量 是否设置速付密
        if (GlobalState.current.userInfo != null) {
            GlobalState.current.userInfo.is_paypwd_mobile_set = "1";
        }
        //判断是否来自提现界面
        if (fromWithdrawals == 1) {
            try {
                // Writes the extras onto this activity's own intent before goClass. If anything
                // throws, the stack trace is printed and the toast and finish are skipped.
                getIntent().putExtra("intent_flag","AREA");
                getIntent().putExtra("set_pay_pwd",1);
                goClass();
                showToast(getResources().getString(R.string.account_txt_phone_pay_pwd_set_success));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fromActivity == 1) {
            Intent intent = new Intent();
            intent.setClass(UserPayPwdSetNewActivity.this, PasswordManageActivity.class);
            // CLEAR_TOP returns to an existing PasswordManageActivity in the task and drops the
            // activities above it, passing the flag "1".
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_paypwd_mobile_set", "1");
            startActivity(intent);
            showToast(getResources().getString(R.string.account_txt_phone_pay_pwd_set_success));
            finish();
        } else if (fromActivity == 2) {
            // This branch opens the next screen without a success toast.
            startActivity(new Intent(UserPayPwdSetNewActivity.this, PayPwdResetShowActivity.class));
            finish();
        } else {
            showToast(getResources().getString(R.string.account_txt_phone_pay_pwd_set_success));
            finish();
        }
    }

    /**
     * Re-enables the two buttons that submitSecondPwd disabled before sending.
     */
    public void setButtonsEnabled(){
        btnCommit.setEnabled(true);
        btnReset.setEnabled(true);
    }
}
