/*
 * Second registration step: collects the SMS dynamic code, a login password and an optional
 * invitation code for the mobile number passed in the launching Intent, then submits them through
 * UserRegisterSecPresenter. A code request goes straight to verifyRegisterCode below API 14;
 * otherwise it goes to release(), and handleGtFirstModel then either starts a GeetestVerifier
 * challenge or falls back to the plain SMS request. Send-code results reach the main thread via
 * postResult and the handler. On registration success the credentials are stored and a reward
 * popup is shown. Dismissing that popup opens the gesture dialog, whose own dismissal routes to
 * gesture setup, to the goClass activity or to the main screen.
 */
package com.galrorel.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.baseutilslibary.widget.ButtonCountDownTimer;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GeetestVerifier;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.login.widget.RightTextEditText;
import com.galrorel.login.R;
import com.galrorel.login.model.UserRegisterSecModel;
import com.galrorel.login.presenter.UserRegisterSecPresenter;
import com.galrorel.login.watcher.ButtonEnableBinder;
import com.galrorel.login.widget.BottomLineEditText2;
import com.galrorel.login.widget.RightCloseEditText;
import com.galrorel.router.routerlib.Router;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class UserRegisterSecActivity extends BaseActivity<UserRegisterSecPresenter> {
    @BindView(R.id.chbAgree)
    CheckBox chbAgree;
    @BindView(R.id.etDynamicCode)
    RightTextEditText etDynamicCode;
    @BindView(R.id.etPwd)
    BottomLineEditText2 etPwd;
    @BindView(R.id.etInvitationCode)
    RightCloseEditText etInvitationCode;
    @BindView(R.id.llInvitationCode)
    LinearLayout llInvitationCode;
    @BindView(R.id.llExpand)
    LinearLayout llExpand;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.llMainView)
    View llMainView;
    /**
     * Runs for 120 s in 1 s ticks on btnGetCode. It starts only after a successful send and is
     * cancelled in onDestroy.
     */
    private ButtonCountDownTimer countDownTimer;
    private Button btnGetCode;
    private SharedPreferences prefs;
    private String uid;
    /**
     * These start as empty strings. onclick overwrites pwd, dynamicCode and invitationCode from
     * the inputs before every submit, and mobile is replaced from the Intent extras when there are
     * any.
     */
    private String pwd = "";
    private String mobile = "";
    private String dynamicCode = "";
    private String invitationCode = "";
    private ConfirmTipDialog resultPopup;
    /**
     * Flipped by both llExpand and the invitation delete button. When true, the next click shows
     * the invitation row, hides llExpand and clears the flag; when false, it does the reverse and
     * sets the flag.
     */
    private boolean invitationExpanded = false;
    /**
     * Set by the gesture dialog's two buttons just before they dismiss it. The dismiss listener
     * reads it to pick the next screen, and onRegisterSuccess resets it to false.
     */
    private boolean gestureSetNow = false;
    private Dialog gestureDialog;
    private GeetestVerifier authHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_second;
    }

    @Override
    public UserRegisterSecPresenter newP() {
        return new UserRegisterSecPresenter();
    }

    /**
     * showGestureDialog also attaches listeners to btnGetCode and the input fields, so this needs
     * initView to have run first, because btnGetCode is assigned there.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.recommend_txt_register_title));

        showGestureDialog();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the Intent has no extras, mobile stays empty, and onclick then refuses to submit.
            mobile = bundle.getString("mobile");
        }
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void performAction(View v) {
                mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "click", "pageRegSecond_btnComeBack");

                // Result code 20 is the same value the hardware back key sets in onKeyDown, so the
                // caller sees one code for either way back.
                setResult(20);
                finish();
            }
        });

        disableSlideClose = true;

        // The get-code button sits inside the dynamic-code field. Its click listener is attached
        // later in showGestureDialog.
        btnGetCode = etDynamicCode.getBtnDynamicCode();

        // Read here only to record is_gesture_lock_open = 1 when the user skips gesture setup.
        prefs = getSharedPreferences("config_setting", Context.MODE_PRIVATE);

        new ButtonEnableBinder(btnFinish).bindInputs(etDynamicCode.getET(), etPwd.getET());

        resultPopup = new ConfirmTipDialog(this, llMainView, null);

        authHelper = new GeetestVerifier(this);
    }

    /**
     * Both dialog buttons only record the choice in gestureSetNow and dismiss, so all navigation
     * happens in the single dismiss listener. The rest of the method wires focus logging, the
     * invitation toggle and the get-code button.
     */
    private void showGestureDialog() {
        gestureDialog = DialogUtils.createNoMessageDialog(this,
                getResources().getString(R.string.recommend_txt_set_gesture),
                getResources().getString(R.string.recommend_txt_set),
                getResources().getString(R.string.common_txt_next), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "click", "pageRegSuccess_btnSetShouShiWindowImmediatelySet");

                        gestureSetNow = true;
                        if (gestureDialog.isShowing()) {
                            gestureDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "click", "pageRegSuccess_btnSetShouShiWindowNextSay");

                        gestureSetNow = false;
                        if (gestureDialog.isShowing()) {
                            gestureDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
        // Not cancelable, so the back key cannot close it; together with the key listener that
        // consumes SEARCH, only the two buttons can dismiss it.
        gestureDialog.setCancelable(false);
        gestureDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        gestureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (gestureSetNow) {
                    String goClass = "";
                    if (getIntent() != null) {
                        goClass = getIntent().getStringExtra("goClass");
                    }
                    Intent intent = new Intent();
                    //注册流程中 去进入SetGestureActivity之前视为已登录，并加back标记，以保证退出页面时正常执行相应操作
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A non-empty goClass is passed on to SetGestureActivity, and the shared
                    // extras are marked isReg.
                    if (goClass != null && !goClass.equals("")) {
                        intent.putExtra("goClass", goClass);
                        if (GlobalState.current.extras != null) {
                            GlobalState.current.extras.putBoolean("isReg", true);
                        }
                    }
                    intent.setClass(UserRegisterSecActivity.this, SetGestureActivity.class);
                    intent.putExtra("isReg", true);
                    startActivity(intent);
                    finish();
                } else {
                    // Skip path: the gesture lock is turned off and the pref is written before
                    // leaving the page.
                    AppUtils.setGestureLockOpen(false);
                    prefs.edit().putInt("is_gesture_lock_open", 1).apply();
                    Intent intent = new Intent();
                    String goClass = "";
                    if (getIntent() != null) {
                        goClass = getIntent().getStringExtra("goClass");
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // goClass must be a fully qualified class name for Class.forName. The shared
                    // extras are copied into the Intent before isReg is set on both.
                    if (!TextUtils.isEmpty(goClass)) {
                        try {
                            if (GlobalState.current.extras != null) {
                                intent.putExtras(GlobalState.current.extras);
                                GlobalState.current.extras.putBoolean("isReg", true);
                            }
                            intent.putExtra("isReg", true);
                            intent.setClass(UserRegisterSecActivity.this, Class.forName(goClass));
                            startActivity(intent);
                            finish();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            GlobalState.current.backToMain = true;
                            Router.route("skip://MainActivity").build().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch(UserRegisterSecActivity.this, true);
                        }
                    } else {
                        GlobalState.current.backToMain = true;
                        Router.route("skip://MainActivity").build().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch(UserRegisterSecActivity.this, true);
                    }
                }
            }
        });

        // Focus changes on the code field are logged and switch its focused or unfocused style;
        // the password field below only logs.
        etDynamicCode.getET().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "focus", "pageReg_textInputCode");

                    etDynamicCode.applyFocusedStyle();
                } else {
                    mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "leave", "pageReg_textInputCode");

                    etDynamicCode.applyUnfocusedStyle();
                }
            }
        });

        etPwd.setOnEditTextFocusChangedListener(new BottomLineEditText2.OnEditTextFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "focus", "pageReg_textInputLoginPwd");
                } else {
                    mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "leave", "pageReg_textInputLoginPwd");
                }
            }
        });

        etPwd.setOnDelBtnClickedListener(new BottomLineEditText2.OnDelBtnClickedListener() {
            @Override
            public void onDeleteClicked(View view) {
                mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "click", "pageReg_btnClearLoginPwd");
            }
        });




        etInvitationCode.getEditTextET().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etInvitationCode.applyFocusedStyle();
                } else {
                    etInvitationCode.applyUnfocusedStyle();
                }
            }
        });

        etPwd.setHint(getResources().getString(R.string.login_hint_pwd));
        etDynamicCode.setHint(getResources().getString(R.string.common_common_please_input_dynamic_number));
        etInvitationCode.setHint(getResources().getString(R.string.login_hint_invite_code));

        // 120000 ms total with 1000 ms ticks gives 120 ticks before the button frees up again.
        countDownTimer = new ButtonCountDownTimer(120000L, 1000L, btnGetCode, true);
        //点击邀请码文字，展开邀请码输入框
        llExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "click", "pageReg_btnInviteCode");

                if (invitationExpanded) {
                    llExpand.setVisibility(View.GONE);
                    llInvitationCode.setVisibility(View.VISIBLE);
                    invitationExpanded = false;
                    etInvitationCode.getDeleteBT().setVisibility(View.VISIBLE);
                } else {
                    llExpand.setVisibility(View.VISIBLE);
                    llInvitationCode.setVisibility(View.GONE);
                    invitationExpanded = true;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //隐藏邀请码输入框
        etInvitationCode.getDeleteBT().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (invitationExpanded) {
                    llExpand.setVisibility(View.GONE);
                    llInvitationCode.setVisibility(View.VISIBLE);
                    invitationExpanded = false;
                } else {
                    llExpand.setVisibility(View.VISIBLE);
                    llInvitationCode.setVisibility(View.GONE);
                    invitationExpanded = true;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Each click logs an event and asks for a code. The button is disabled only once the send
        // succeeds, in onSendCodeResult.
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "click", "pageReg_btnObtainCode");

                requestCode();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * The finish checks run in a fixed order: password, then mobile, then the agreement box. The
     * first failure shows a toast and stops. For example, an empty password with the box unchecked
     * shows only the password toast. The dynamic code and invitation code are not checked here.
     */
    @OnClick({R.id.btnFinish, R.id.chbAgree, R.id.tvProtocol})
    public void onclick(View view) {
        if (view.getId() == R.id.btnFinish) {
            mDatabaseDao.saveEvent(this, "click", "pageReg_btnFinish");

            pwd = etPwd.getEdtText().trim();
            dynamicCode = etDynamicCode.getEdtText().trim();
            invitationCode = etInvitationCode.getEdtText().trim();
            if (pwd.equals("")) {
                ToastUtils.showToastTop(this, getResources().getString(R.string.recommend_txt_login_pwd_cant_null));
            } else if (mobile.equals("")) {
                ToastUtils.showToastTop(this, getResources().getString(R.string.login_toast_phone_cant_null));
            } else if (!chbAgree.isChecked()) {
                ToastUtils.showToastTop(this, getResources().getString(R.string.recommend_txt_agree_protocol));
            } else {
                submitRegister();
            }
        } else if (view.getId() == R.id.chbAgree) {
            mDatabaseDao.saveEvent(this, "click", "pageReg_btnAgreeRegAgreement");
        } else if (view.getId() == R.id.tvProtocol) {
            mDatabaseDao.saveEvent(this, "click", "pageReg_btnRegAgreement");

            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.recommend_txt_register_protocol));
            // A relative path is handed to AgreementActivity. isFromReg marks that it was opened
            // from registration.
            bundle.putString("url", "Index/Protocol/view?id=1");
            bundle.putBoolean("isFromReg", true);
            Router.route("skip://AgreementActivity").build().putExtras(bundle).navigate(this);
        }
    }

    /**
     * 注册校验 成功后开始注册
     */
    private void submitRegister() {
        // The button stays unclickable and greyed until resetFinishButton runs from
        // onRegisterSuccess or onRegisterFailed. The same pwd is passed in both password
        // arguments.
        btnFinish.setClickable(false);
        btnFinish.setTextColor(getResources().getColor(R.color.login_unable_click_txt));
        getP().submitRegisterInfo(pwd, pwd, mobile, dynamicCode, invitationCode);
    }

    /**
     * 发送验证码
     */
    private void requestCode() {
        // True on API 14 and above. Only older versions skip the verification step and request the
        // SMS directly.
        boolean isGTVerify = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        //如果是gt验证 先请求接口 获取权限
        if (!isGTVerify) {
            //非gt验证
            getP().verifyRegisterCode(mobile, Build.VERSION.SDK_INT);
        } else {
            //gt验证 请求gt分配参数
            getP().release();
        }
    }

    /**
     * isopen == 1 turns the whole model into JSON for the verifier, and the verifier's three
     * tokens go to submitWithToken. Any other value sends the plain SMS request. A JSONException
     * is only logged, so the user gets no feedback.
     */
    public void handleGtFirstModel(GtFirstModel model) {
        try {
            if (model.getIsopen() == 1) {//gt达到风控要求 开启gt验证
                Gson gson = new Gson();
                JSONObject json = NBSJSONObjectInstrumentation.init(!(gson instanceof Gson) ? gson.toJson(model)
                        : NBSGsonInstrumentation.toJson(gson, model));
                authHelper.startVerify(this, json, new GeetestVerifier.VerifyCallback() {
                    @Override
                    public void onVerified(String challenge, String validate, String seccode) {
                        submitWithToken(challenge, validate, seccode);
                    }
                });
            } else {//没达到风控要求 开启普通验证 发送短信
                getP().verifyRegisterCode(mobile, Build.VERSION.SDK_INT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Handler is created with the activity, on the main thread, so postResult can be called
     * from any thread. Only what == 1 is handled, and its obj must be a BaseModel.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {//在主线程处理发送验证码的结果
                case 1:
                    BaseModel model = (BaseModel) msg.obj;
                    onSendCodeResult(model.isSuccess(), model);
                    break;
            }
        }
    };

    /**
     * Wraps the send-code result as what = 1 so onSendCodeResult runs on the main thread.
     */
    public void postResult(BaseModel result) {
        Message msg = new Message();
        msg.obj = result;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Sends the verifier's challenge, validate and seccode with the mobile number to the
     * presenter.
     */
    private void submitWithToken(String challenge, String validate, String seccode) {
        getP().completeRegister(mobile, Build.VERSION.SDK_INT, challenge, validate, seccode);
    }

    /**
     * Stops the countdown and releases the verifier before the base teardown, so neither keeps
     * running against a destroyed page.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (authHelper != null) {
            authHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is logged and result 20 is set, but the event still goes to super, so the normal
        // back handling closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDatabaseDao.saveEvent(this, "click", "pageRegSecond_btnComeBack1");

            setResult(20);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * On failure the server message is shown and the button stays enabled for a retry. On success
     * the button is disabled and the countdown starts. Both paths hide the keyboard.
     */
    public void onSendCodeResult(boolean success, BaseModel entity) {
        if (!success) {
            ToastUtils.showToastTop(this, entity.getMessage());
            //收起键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(llMainView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            btnGetCode.setEnabled(false);
            btnGetCode.setTextColor(getResources().getColor(R.color.common_common_gray_two));
            countDownTimer.start();
            ToastUtils.showToastTop(this, getResources().getString(R.string.recommend_txt_dynamic_sent));
            //收起键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(llMainView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 注册成功后显示奖励信息
     */
    public void onRegisterSuccess(UserRegisterSecModel entity) {
        uid = entity.getData().getUid();
        String bldAmount = entity.getData().getMoney() + "";
        String couponName = entity.getData().getComment();
        String couponRule = entity.getData().getRule();
        GlobalState.current.isFromLogin = false;
        //接下来注册成功后的操作视作已登录
        GlobalState.current.isLogin = true;

        getP().register(mobile, pwd, Build.VERSION.SDK_INT, "1");

        AppUtils.setUserUid(uid);
        AppUtils.setUserAccount(mobile);
        AppUtils.setUserPassword(pwd);

        LoginUtils.saveUserInfo(uid, entity.getData().getUname(),
                entity.getData().getMobile());

        gestureSetNow = false;
        resultPopup.showResult(bldAmount, couponName, couponRule);
        resultPopup.getContentView().findViewById(R.id.btnOkRes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mDatabaseDao.saveEvent(UserRegisterSecActivity.this, "click", "pageRegSuccess_btnIknow");

                resultPopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // On API 13 and above the dim on llMainView is animated back to full opacity. The gesture
        // dialog is then shown unless it already is, which moves the page on to its routing.
        resultPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
                    llMainView.animate().alpha(1f);
                }
                if (!gestureDialog.isShowing()) {
                    gestureDialog.show();
                }
            }
        });

        getP().uploadDeviceInfo("register", this, uid);
        resetFinishButton();
    }

    /**
     * Undoes what onRegisterSuccess set up: the push alias, the login flag, the stored user info
     * and the in-memory user.
     */
    public void clearSession() {
        LoginUtils.unbindPushAlias(context);
        GlobalState.current.isLogin = false;
        AppUtils.clearUserInfo();
        GlobalState.current.userInfo = null;
    }

    /**
     * Changes the clickability and the background. resetFinishButton below changes the
     * clickability and the text colour instead.
     */
    public void enableFinish() {
        btnFinish.setClickable(true);
        btnFinish.setBackgroundResource(R.drawable.common_btn_bg_one);
    }

    /**
     * Restores the white text that submitRegister greyed out.
     */
    public void resetFinishButton() {
        btnFinish.setClickable(true);
        btnFinish.setTextColor(getResources().getColor(R.color.white));
    }

    public void onRegisterFailed(UserRegisterSecModel entity) {
        resetFinishButton();
    }

    /**
     * Stores the account's single-deposit flag from the login reply.
     */
    public void onLoginSuccess(LoginModel entity) {
        AppUtils.setAllCgStart(entity.getData().getIsOpenSingleCg());
    }

    /**
     * Each lifecycle hook reports the event to the tracing engine before calling the base
     * implementation.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
