/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * types it and taps Next to have the presenter check it. Asking for a code first requests READ_SMS
 * and then runs requestCode. When onCaptchaRequired gets a model whose isopen value is 1, it runs
 * the captcha and resends with its results. Send results reach onMobileCodeSent, either directly
 * or through postResult and the activity's handler, and a success starts the resend countdown. A
 * passed check opens ForgetPasswordSecondActivity, and clicks and focus changes along the way are
 * logged through mDatabaseDao.
 */
package com.galrorel.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galrorel.baseutilslibary.permission.PermissionSubscriber;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.baseutilslibary.widget.ButtonCountDownTimer;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.GeetestVerifier;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.login.widget.RightTextEditText;
import com.galrorel.login.R;
import com.galrorel.login.model.CheckPwdMobileCodeModel;
import com.galrorel.login.presenter.ForgetPasswordFirstPresenter;
import com.galrorel.login.watcher.ButtonEnableBinder;
import com.galrorel.login.widget.BottomLineEditText2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码第一步
 *
 */

public class ForgetPasswordFirstActivity extends BaseActivity<ForgetPasswordFirstPresenter> {

    @BindView(R.id.etPhoneNo)
    BottomLineEditText2 etPhoneNo;
    @BindView(R.id.etDynamicCode)
    RightTextEditText etDynamicCode;
    @BindView(R.id.btnNext)
    Button btnNext;

    private ButtonCountDownTimer countDownTimer;
    private Button btnDynamicCode;
    private GeetestVerifier captchaHelper;

    /**
     * Read from the launching intent's "userType" extra; it stays null when the extra is absent
     * and is passed unchanged to checkMobileCode.
     */
    private String userType;


    @Override
    public void initView() {

        if (getIntent() != null) {
            userType = getIntent().getStringExtra("userType");
        }


        // The close button logs its click and then finishes the screen.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.web_iv_src_close) {

            @Override
            public void performAction(View view) {
                mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "click", "pageForgetPwd_btnComeBack");
                finish();
            }
        });

        setTitle(getResources().getString(R.string.login_txt_find_back_pwd));

        // Next starts disabled and greyed before either input has any text.
        btnNext.setEnabled(false);
        btnNext.setTextColor(getResources().getColor(R.color.login_unable_click_txt));

        // Must be fetched before the timer is built and before bindListeners runs, because both
        // use this button and bindListeners would hit a null field otherwise.
        btnDynamicCode = etDynamicCode.getBtnDynamicCode();

        etPhoneNo.setHint(getResources().getString(R.string.login_hint_phone));
        etDynamicCode.setHint(getResources().getString(R.string.login_hint_dynamic_code));

        // The countdown runs 120000 ms in 1000 ms steps, so the code button counts down for 120
        // seconds with one tick per second; it is started only in onMobileCodeSent after a
        // successful send.
        countDownTimer = new ButtonCountDownTimer(120000L, 1000L,  btnDynamicCode, true);
        //关联两个输入框，确定下一步按钮状态
        new ButtonEnableBinder(btnNext).bindInputs(etPhoneNo.getET(), etDynamicCode.getET());
        bindListeners();

        // Created last; onCaptchaRequired uses it and onDestroy releases it.
        captchaHelper = new GeetestVerifier(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_first;
    }

    @Override
    public ForgetPasswordFirstPresenter newP() {
        return new ForgetPasswordFirstPresenter();
    }

    /**
     * 监听器
     */
    private void bindListeners() {
        //手机号控件聚焦的时候触发

        etPhoneNo.setOnEditTextFocusChangedListener(new BottomLineEditText2.OnEditTextFocusChangedListener() {
            @Override
            public void onFocusChanged(View view, boolean hasFocus) {
                if (hasFocus) {
                    mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "focus", "pageForgetPwd_textMobile");

                } else {
                    mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "leave", "pageForgetPwd_textMobile");

                }
            }
        });

        //手机号控件清除按钮被点击
        etPhoneNo.setOnDelBtnClickedListener(new BottomLineEditText2.OnDelBtnClickedListener() {
            @Override
            public void onDeleteClicked(View view) {
                mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "click", "pageForgetPwd_btnClearMobile");

            }
        });

        //动态验证码输入框聚焦的时候触发
        etDynamicCode.getET().setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "focus", "pageForgetPwd_textInputCode");
                } else {
                    mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "leave", "pageForgetPwd_textInputCode");
                }

                // The note under the code field shows only while the field has focus and the note
                // text does not equal the empty string; every other case hides it.
                if (hasFocus && !etDynamicCode.getNoteTv().getText().equals("")) {
                    etDynamicCode.getNoteTv().setVisibility(View.VISIBLE);
                } else {
                    etDynamicCode.getNoteTv().setVisibility(View.GONE);
                }

                //输入框获取和失去焦点动画
                if (hasFocus) {
                    etDynamicCode.applyFocusedStyle();
                } else {
                    etDynamicCode.applyUnfocusedStyle();
                }

            }
        });

        //下一步
        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click is logged before the check is submitted, whatever the server later
                // answers.
                mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "click", "pageForgetPwd_btnNext");


                //提交
                submitCheckCode();

            }
        });

        //动态码
        btnDynamicCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mDatabaseDao.saveEvent(ForgetPasswordFirstActivity.this, "click", "pageForgetPwd_btnObtainCode");


                //申请短信权限后发送验证码
                requestPermission();


            }
        });
    }


    /**
     * 发送验证码
     */
    private void sendDynamicCode() {
        requestCode();
    }

    private void requestPermission() {
        // The permission result is subscribed through a PermissionSubscriber: only the grant leads
        // on to sendDynamicCode, while a denial shows a toast and sends nothing.
        getRxPermissions()
                .b(new String[]{Manifest.permission.READ_SMS})
                .subscribe(new PermissionSubscriber(new PermissionSubscriber.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        sendDynamicCode();

                    }

                    @Override
                    public void onDenied(String permissionName) {
                        ToastUtils.showToast(ForgetPasswordFirstActivity.this,"短信权限已被禁止,若有需要，请前往权限列表手动设置");

                    }
                }));
    }

    /**
     * 申请验证码
     */
    private void requestCode() {
        // An empty phone number stops here with a toast, so no request reaches the presenter.
        if (etPhoneNo.getEdtText().equals("")) {
            ToastUtils.showToast(this, getResources().getString(R.string.recommend_toast_please_input_phone));
            return;
        }

        boolean isNewVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        //不需要验证码
        if (!isNewVersion) {
            getP().sendVerifyCode(etPhoneNo.getEdtText(), Build.VERSION.SDK_INT);
        } else {
            getP().release();
            return;
        }
    }

    /**
     * 验证验证码
     *
     * @param model
     */
    public void onCaptchaRequired(GtFirstModel model) {


        try {
            // An isopen value of 1 means the captcha runs first; any other value sends the code
            // request at once with the phone number and SDK level.
            if (model.getIsopen() == 1) {
                Gson gson = new Gson();
                // The model is serialized with Gson and parsed back as a JSONObject, because the
                // captcha helper takes a JSONObject.
                JSONObject jsonObject = new JSONObject(gson.toJson(model));
                captchaHelper.startVerify(this, jsonObject, new GeetestVerifier.VerifyCallback() {
                    @Override
                    public void onVerified(String challenge, String validate, String seccode) {
                        // The three captcha results go to submitForgetInfo with the phone number,
                        // which is read again when verification finishes rather than when the
                        // captcha started.
                        requestCodeWithCaptcha(challenge, validate, seccode);
                    }
                });
            } else {

                getP().sendVerifyCode(etPhoneNo.getEdtText(), Build.VERSION.SDK_INT);

            }

        } catch (JSONException e) {
            // A JSON failure is only printed, so no code request is sent and the user sees no
            // message.
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are released after the base class's own teardown, and each is checked for
        // null first.
        if (captchaHelper != null) captchaHelper.release();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * 验证码发送结果
     *
     * @param model
     */
    public void onMobileCodeSent(boolean isSuccess, BaseModel model) {
        if (isSuccess) {
            // The code button is disabled and the countdown started only on success; a failure
            // leaves the button usable for another try and shows the server's message instead.
            btnDynamicCode.setEnabled(false);
            countDownTimer.start();
            ToastUtils.showToastTop(this, getResources().getString(R.string.recommend_txt_dynamic_sent));

            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            ToastUtils.showToast(this, model.getMessage());
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }


    }


    /**
     * Left empty, so this screen does nothing for this callback.
     */
    @Override
    public void jumpToLogin(String memberUid) {

    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that constructs the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what == 1 is handled; its obj must be a BaseModel, whose isSuccess flag
                // picks the branch in onMobileCodeSent.
                case 1:
                    BaseModel baseModel = (BaseModel) msg.obj;
                    onMobileCodeSent(baseModel.isSuccess(), baseModel);

            }
        }
    };

    public void postResult(BaseModel baseModel) {
        // Posting through the handler lets a result produced on another thread update views on the
        // handler's thread; postResult always tags the message with what = 1.
        Message message = new Message();
        message.obj = baseModel;
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * 申请验证码
     */
    private void requestCodeWithCaptcha(String challenge, String validate, String seccode) {
        // Used only after a passed captcha; the plain send path calls sendVerifyCode instead.
        getP().submitForgetInfo(etPhoneNo.getEdtText(), Build.VERSION.SDK_INT, challenge, validate, seccode);
    }

    /**
     * 提交验证码
     */
    private void submitCheckCode() {
        // Sends the phone number, the typed code and userType, and a null userType goes through
        // unchanged.
        getP().checkMobileCode(etPhoneNo.getEdtText(), etDynamicCode.getEdtText(), userType);
    }

    /**
     * 短信验证码通过，转到处理密码
     *
     * @param checkPwdMobileCodeModel
     */
    public void onCheckSuccess(CheckPwdMobileCodeModel checkPwdMobileCodeModel) {
        // The check result is not used: the second screen is told only that set_type is "direct",
        // and this screen is not finished, so it stays on the back stack.
        Intent mIntent = new Intent();
        mIntent.setClass(this, ForgetPasswordSecondActivity.class);
        mIntent.putExtra("set_type", "direct");
        startActivity(mIntent);
    }

}
