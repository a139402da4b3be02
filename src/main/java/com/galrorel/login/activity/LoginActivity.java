/*
 * Runs the sign-in screen for personal ("1") and organization ("2") accounts. A button click
 * copies and trims the visible form's fields into account and password, validateInput checks them,
 * and attemptLogin either calls the presenter at once or, after three or more recorded failures,
 * goes through a behavior verification whose callback logs in with three tokens. Public methods
 * that take response models (handleLogin, handleLoginResult, onGeeTestInit, handleFinanceInfo,
 * onLoginResponse, onCreditShopAutoResult) carry the flow on. handleLoginData saves whatever
 * account, password and userType hold when the response arrives. It then sets the result code and
 * picks the next screen from tagFromLogin, creditPending and the gesture-lock settings, often
 * ending with a delayed prompt to set a gesture password.
 */
package com.galrorel.login.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.galrorel.baseutilslibary.AppFlags;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GeetestVerifier;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LockPatternUtils;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.login.R;
import com.galrorel.login.model.CreditShopAutoModel;
import com.galrorel.login.model.FinanceInfoModel;
import com.galrorel.login.presenter.LoginPresenter;
import com.galrorel.login.watcher.ButtonEnableBinder;
import com.galrorel.login.widget.BottomLineEditText2;
import com.galrorel.router.routerlib.Router;

import cn.droidlover.xdroidmvp.a.a_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by id from activity_login; newP supplies the LoginPresenter that every request
 * goes through via getP().
 */
@NBSInstrumented
public class LoginActivity extends BaseActivity<LoginPresenter> implements TraceFieldInterface {

    @BindView(R.id.vMainView)
    View vMainView;
    /**
     * Toggle label that always shows the type the user can switch to, not the current one: with
     * userType "2" it reads as the personal-login text.
     */
    @BindView(R.id.tvUserType)
    TextView tvUserType;
    @BindView(R.id.llPersonalLogin)
    LinearLayout llPersonalLogin;
    @BindView(R.id.llOrganizationLogin)
    LinearLayout llOrganizationLogin;

    @BindView(R.id.etUserPhoneNo)
    BottomLineEditText2 etUserPhoneNo;
    @BindView(R.id.etPwd)
    BottomLineEditText2 etPwd;
    @BindView(R.id.rlLogin)
    Button rlLogin;
    @BindView(R.id.etOrganizationName)
    BottomLineEditText2 etOrganizationName;
    @BindView(R.id.etOrganizationPwd)
    BottomLineEditText2 etOrganizationPwd;
    @BindView(R.id.rlOrgLogin)
    Button rlOrgLogin;
    /**
     * Copied from the main_web_flag extra; 20 makes a successful login return result code 20, and
     * any other value returns 101.
     */
    private int mainWebFlag = 0;

    /**
     * Trimmed input from the visible form, overwritten on each login click; handleLoginData stores
     * these as the last account and the password.
     */
    private String account;
    private String password;
    //"1" -> personal; "2" -> organization
    private String userType;
    //for userregisterfirActivity
    private String goClass;
    // set gesture password related::
    private boolean setGestureChosen;
    private Dialog gestureDialog;
    /**
     * Stays -1 when there is no isForgetIntent extra; any other value makes a successful login
     * finish right away and skip the gesture flow.
     */
    private int forgetIntentFlag = -1;

    private DisplayMetrics screenMetrics;
    /**
     * Screen width in pixels, used as the slide distance when switching between the two forms.
     */
    private int screenWidth;

    /**
     * Copy of GlobalState.current.versionCode, which handleLoginResult fills with the server's
     * error number.
     */
    private int errorCount;

    /**
     * From is_back_to_main; when true, closing the screen always navigates to the main screen with
     * CLEAR_TOP.
     */
    private boolean backToMain = false;
    /**
     * Set only on API 14 and above; verification is attempted only when this is true.
     */
    private boolean supportsCaptcha;
    private GeetestVerifier geeTestHelper;
    //1: 来自手势登录; 2: 来自信贷商城
    private int tagFromLogin = -1;
    /**
     * Passed to loadCreditShopAuto when the login came from the credit shop (tagFromLogin 2).
     */
    private String currentUrl;

    /**
     * Obtained in initView and used for the push_url, is_from_bg_push, isFromLoading and
     * is_from_push keys.
     */
    private a_2 prefs;


    /**
     * Message 10 shows the gesture prompt; callers post it with a 10 ms delay instead of showing
     * the dialog inline.
     */
    private Handler gestureHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                // The show is skipped while the activity is finishing or when the dialog is
                // already up, so repeated messages cannot stack it.
                if (LoginActivity.this != null && !(LoginActivity.this.isFinishing()) && !gestureDialog.isShowing()) {
                    gestureDialog.show();
                }
            }
        }
    };

    /**
     * Reads the launch extras, wires the input listeners and builds the gesture dialog; the dialog
     * must exist before any login response arrives, because gestureHandler and the dismiss flow
     * use it without a null check.
     */
    @Override
    public void initView() {
        //数据的初始化
        prefs = a_2.a(this);

        screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);

        Bundle bundle = getIntent().getExtras();
        screenWidth = screenMetrics.widthPixels;

        // Without extras every flag keeps its default: 0 for mainWebFlag, -1 for the two int
        // flags, false and null for the rest.
        if (bundle != null) {
            // getInt without a default yields 0 when the key is missing, which counts as "not 20".
            mainWebFlag = bundle.getInt("main_web_flag");
            goClass = bundle.getString("goClass");
            forgetIntentFlag = bundle.getInt("isForgetIntent", -1);
            backToMain = bundle.getBoolean("is_back_to_main", false);
            tagFromLogin = bundle.getInt("tagFromLogin", -1);
            currentUrl = bundle.getString("currentUrl");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            supportsCaptcha = true;
        }

        geeTestHelper = new GeetestVerifier(this);
        //初始化头部
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.web_iv_src_close) {
            @Override
            public void onAction(View v) {
                finishToMain();
            }
        });
        //初始化页面数据
        ButtonEnableBinder buttonEnableBinder = new ButtonEnableBinder(rlLogin);
        buttonEnableBinder.bindInputs(etUserPhoneNo.getET(), etPwd.getET());

        ButtonEnableBinder buttonEnableBinder1 = new ButtonEnableBinder(rlOrgLogin);
        buttonEnableBinder1.bindInputs(etOrganizationName.getET(), etOrganizationPwd.getET());

        //首先初始化控件参数
        etUserPhoneNo.setHint(getResources().getString(R.string.login_hint_phone));
        etUserPhoneNo.setOnEditTextFocusChangedListener(new BottomLineEditText2.OnEditTextFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    mDatabaseDao.saveEvent(LoginActivity.this, "focus", "pageLogin_textInputPhone");
                } else {
                    mDatabaseDao.saveEvent(LoginActivity.this, "leave", "pageLogin_textInputPhone");
                }
                // Runs on both gaining and losing phone focus, so after the phone field has been
                // touched the password field is non-focusable.
                etPwd.setFocusable(false);
            }
        });
        etUserPhoneNo.setOnDelBtnClickedListener(new BottomLineEditText2.OnDelBtnClickedListener() {
            @Override
            public void onDeleteClicked(View v) {
                mDatabaseDao.saveEvent(LoginActivity.this, "click", "pageLogin_btnClearPhone");
            }
        });

        etPwd.setHint(getResources().getString(R.string.login_hint_pwd));
        etPwd.setOnEditTextFocusChangedListener(new BottomLineEditText2.OnEditTextFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    mDatabaseDao.saveEvent(LoginActivity.this, "focus", "pageLogin_textInputPwd");
                } else {
                    mDatabaseDao.saveEvent(LoginActivity.this, "leave", "pageLogin_textInputPwd");

                }
            }
        });

        etPwd.setOnDelBtnClickedListener(new BottomLineEditText2.OnDelBtnClickedListener() {
            @Override
            public void onDeleteClicked(View v) {
                mDatabaseDao.saveEvent(LoginActivity.this, "click", "pageLogin_btnClearPwd");
            }

        });

        etOrganizationName.setHint(getResources().getString(R.string.login_hint_organization_name));
        etOrganizationPwd.setHint(getResources().getString(R.string.login_hint_pwd));

        //初始化页面内容
        etOrganizationName.setText(AppUtils.getLastLoginOrgAccount());
        etUserPhoneNo.setText(AppUtils.getLastLoginPersonAccount());

        // Anything other than a stored "2", including no stored type, opens the personal form.
        if ("2".equals(AppUtils.getUserType())) {
            userType = "2";
            tvUserType.setText(getResources().getString(R.string.login_txt_person_login));

            llOrganizationLogin.setVisibility(View.VISIBLE);
            llPersonalLogin.setVisibility(View.GONE);

        } else {
            userType = "1";
            tvUserType.setText(getResources().getString(R.string.login_txt_organization_login));

            llPersonalLogin.setVisibility(View.VISIBLE);
            llOrganizationLogin.setVisibility(View.GONE);
        }

        // The first listener ("set") raises setGestureChosen and the second ("next") clears it;
        // both only dismiss, because the dismiss listener decides where to go, so the flag must be
        // set before dismiss().
        gestureDialog = DialogUtils.createNoMessageDialog(this, getResources().getString(R.string.recommend_txt_set_gesture), getResources().getString(R.string.recommend_txt_set), getResources().getString(R.string.gesture_txt_next), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mDatabaseDao.saveEvent(LoginActivity.this, "click", "pageLogin_btnImmediatelySet");
                setGestureChosen = true;
                if (gestureDialog.isShowing()) {
                    gestureDialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mDatabaseDao.saveEvent(LoginActivity.this, "click", "pageLogin_btnNextSay");
                setGestureChosen = false;
                if (gestureDialog.isShowing()) {
                    gestureDialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //设置是否可以用返回键取消
        gestureDialog.setCancelable(false);
        // Returning true consumes the search key; every other key falls through to default
        // handling.
        gestureDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (KeyEvent.KEYCODE_SEARCH == keyCode) {
                    return true;
                }
                return false;
            }
        });
        // "Set" reuses the launching intent, with all its extras, retargeted to
        // SetGestureActivity. Otherwise the gesture lock is switched off and goClass() runs, with
        // any exception only printed. The login screen finishes in both cases.
        gestureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (setGestureChosen) {
                    startActivity(getIntent().setClass(LoginActivity.this, SetGestureActivity.class));
                } else {
                    AppUtils.setGestureLockOpen(false);
                    try {
                        if (getIntent() != null) {
                            goClass();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                finish();
            }
        });


    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through finishToMain so the same navigation rules apply as
        // for the close icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any pending login option once this screen is visible.
        if (BaseAtrApplication.pendingLoginOption != AppFlags.LoginOption.OPTION_NONE) {
            BaseAtrApplication.pendingLoginOption = AppFlags.LoginOption.OPTION_NONE;

        }
    }

    /**
     * Closes the screen, first opening the main screen when this is the only activity. Outside the
     * credit-shop case (tagFromLogin 2), backToMain or a closed gesture lock also opens it with
     * CLEAR_TOP, and a closed lock resets GlobalState first. For example, from the credit shop
     * with other activities below, no navigation happens and the screen just finishes.
     */
    private void finishToMain() {
        if (AppContext.getInstance().isOnlyActivity(LoginActivity.class)) {
            Router.build("skip://MainActivity").request().navigate(LoginActivity.this, true);
        }
        if (tagFromLogin != 2) {
            if (backToMain) {
                Router.build("skip://MainActivity").request().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(LoginActivity.this);
            } else {
                if (!AppUtils.isGestureLockOpen()) {
                    GlobalState.reset();
                    Router.build("skip://MainActivity").request().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(LoginActivity.this);
                }
            }

        }
        // Entry from a push leaves push_url set; it and is_from_bg_push are reset on the way out.
        if (!"".equals(prefs.b("push_url", ""))) {//从push点击进入登录界面之后返回
            a_2.a(this).a("push_url", "");
            a_2.a(this).a("is_from_bg_push", Boolean.valueOf(false));
        }
        finish();
    }
    // 登录::
    private void doLogin() {
        // The third argument is always null here; the OS API level and the current userType go
        // along with the credentials.
        getP().login(account, password, null, Build.VERSION.SDK_INT, userType);
    }
    // 极验行为验证登录::
    private void doLoginWithGeeTest(String geetestChallenge, String geetestValidate,
                                    String geetestSeccode) {
        // Same request as doLogin plus the three verification tokens from the GeetestVerifier
        // callback.
        getP().loginWithExtras(account, password, null, Build.VERSION.SDK_INT, userType,
                geetestChallenge, geetestValidate, geetestSeccode);
    }

    private void loginWithUrl(String currentUrl) {
        // Requests the credit-shop auto-login URL; the result is handled by onCreditShopAutoResult
        // together with creditPending.
        getP().loadCreditShopAuto(currentUrl);
    }

    public void handleLogin(LoginModel actionBean) {
        // Without a prj_id extra, or with isSMXX set, the login data is saved at once. Otherwise
        // the finance detail is loaded first, and handleFinanceInfo takes the same model to finish
        // the login.
        String financingId = getIntent().getStringExtra("prj_id");
        boolean isSMXX = getIntent().getBooleanExtra("isSMXX", false);
        if (isSMXX || StringUtils.isEmpty((CharSequence) financingId)) {
            handleLoginData(actionBean.getData());
        } else {
            // 获取融资详情
            getP().loadFinanceInfo(financingId, actionBean);
        }
    }
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkCodeLogin(IndexedItem  obj){
        // Only events at position 12000 with a non-null item are treated as a login result; the
        // item is cast to LoginModel.
        if(obj.getPosition()== 12000&&obj.getItem()!=null){
            handleLogin((LoginModel) obj.getItem());
        }
    }
    // 添加用户数据::
    private void handleLoginData(LoginModel.BaseLoginData dataResult) {
        // Persists the session and chooses the next screen; any exception is printed, and the
        // finally block always re-enables the login buttons.
        AppUtils.setUserType(userType);

        LoginUtils.saveLoginData(dataResult);

        // Runs after saveLoginData, so the push alias uses the uid as it stands after the save.
        PushManager.getInstance().bindAlias(this, AppUtils.getUserUid());

        AppUtils.setUserPassword(password);

        if ("1".equals(userType)) {
            AppUtils.setLastLoginPersonAccount(account);
        } else {
            AppUtils.setLastLoginOrgAccount(account);
        }
        AppUtils.setUserAccount(account);
        GlobalState.current.isLogin = true;
        // A successful login restores the error allowance to 5.
        AppUtils.setLoginErrorMaxCount(5);
        AppUtils.setAllCgStart(dataResult.getIsOpenSingleCg());

        ToastUtils.show(this, getResources().getString(R.string.recommend_toast_login_success));
        try {
            // The result code is set before any finish so the caller receives 20 or 101.
            sendBroadcast("HOME_HOOK_HOME_LOGIN");
            if (mainWebFlag == 20) {
                setResult(20);
            } else {
                setResult(101);
            }
            // Forget-password entry: when isFromLoading is 1, it opens the main screen and resets
            // the flag, then finishes. The return still runs the finally block.
            if (forgetIntentFlag != -1) {
                if(prefs.b("isFromLoading",0)==1){
                    Router.build("skip://MainActivity").request().navigate(LoginActivity.this);
                    prefs.a("isFromLoading",0);
                }
                finish();
                return;
            }
            // Pattern already set and lock open. tagFromLogin 1 closes GestureLoginActivity and
            // posts the gesture prompt. tagFromLogin 2 either closes the credit shop (device type
            // "2") or requests the auto URL. Any other tag calls goClass() and finishes.
            if (LockPatternUtils.getInstance(context, AppUtils.getUserUid()).isPatternSet() && AppUtils.isGestureLockOpen()) {
                if (getIntent() != null) {
                    if (tagFromLogin == 1) {
                        AppContext.getInstance().finishActivity("GestureLoginActivity");
                        gestureHandler.sendEmptyMessageDelayed(10, 10);
                    } else if (tagFromLogin == 2) {
                        //信贷商城授权登录
                        String deviceType = AppUtils.getDeviceType();
                        if ("2".equals(deviceType)) {
                            AppContext.getInstance().finishActivity("CreditActivity");
                            finish();
                        } else {
                            // With creditPending false, a successful auto-login result only
                            // finishes this screen.
                            creditPending = false;
                            loginWithUrl(currentUrl);
                        }
                    } else {
                        goClass();
                        finish();
                    }
                }


            } else {
                // No pattern or lock closed: the prompt's choice starts cleared, so a dismissal
                // without a click counts as "next".
                setGestureChosen = false;
                if (tagFromLogin == 2) {
                    //信贷商城授权登录
                    String deviceType = AppUtils.getDeviceType();
                    if ("2".equals(deviceType)) {
                        AppContext.getInstance().finishActivity("CreditActivity");
                        routeAfterGesture();
                    } else {
                        // With creditPending true, a successful auto-login result goes on to
                        // routeAfterGesture instead of finishing.
                        creditPending = true;
                        loginWithUrl(currentUrl);
                    }
                } else {
                    routeAfterGesture();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            // When is_from_push is set, the flag is reset and, for an organization user,
            // MainWebActivity is closed.
            if (prefs.a("is_from_push", false)) {
                a_2.a(this).a("is_from_push", Boolean.valueOf(false));
                if (GlobalState.current.userInfo != null && "2".equals(GlobalState.current.userInfo.user_type)) {
                    AppContext.getInstance().finishActivity("MainWebActivity");
                }
            }
            resetLoginButtons();
        }
    }
    // 登录出错::
    public void handleLoginResult(LoginModel actionBean) {
        // Failure path. Error code 0 shows the server message and stores the error number. Any
        // other code opens the risk-check screen with the masked and full mobile, the user type
        // and the code.
        try {

            // A response without data returns early; the finally block still re-enables the
            // buttons.
            if (actionBean.getData() == null) {
                return;
            }
            if (actionBean.getData().getErrorCode() == 0) {
                ToastUtils.show(this, actionBean.getMessage());
                // attemptLogin reads this stored number; for example, a value of 3 routes the next
                // attempt through verification.
                GlobalState.current.versionCode = actionBean.getData().getErrorNumber();

            } else {
                Bundle info = new Bundle();
                info.putString("mobile", actionBean.getData().getMobile());
                info.putString("mobile_view", actionBean.getData().getMobileView());
                info.putString("userType", userType);
                info.putInt("errorCode", actionBean.getData().getErrorCode());

                //-->跳转至风险验证界面::
                Router.build("skip://LoginSafeCheckActivity").request().withBundle(info).navigate(LoginActivity.this);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            resetLoginButtons();
        }


    }
    // 取消登录遮罩::
    private void resetLoginButtons() {
        // Re-enables both buttons and restores their background; a failure loading the drawable is
        // ignored, so clickability is restored regardless.
        rlLogin.setClickable(true);
        rlOrgLogin.setClickable(true);
        try {
            rlLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_bg_cor));
            rlOrgLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_bg_cor));
        } catch (Exception e) {

        }
    }

    public void onCreditShopAutoResult(CreditShopAutoModel autoResult) {
        // Only a successful result acts; it returns the auto URL with code 101, then routes or
        // finishes according to creditPending, and a failed result leaves the screen open.
        if (autoResult.isSuccess()) {
            Intent it = new Intent();
            it.putExtra("url", autoResult.getData().getAutoUrl());
            //信贷商城，已经登录，返回数据
            setResult(101, it);
            if (creditPending) {
                try {
                    routeAfterGesture();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
        }
    }
    private void routeAfterGesture() throws ClassNotFoundException {
        // 跳转之前查询下手势设置情况
        Boolean isgesture = Boolean.valueOf(getSharedPreferences("GestureClose", MODE_PRIVATE)
                .getBoolean("isGestureClose", true));
        if (isgesture) {
            gestureHandler.sendEmptyMessageDelayed(10, 10);
        } else if (getIntent() != null) {
            goClass();
            finish();
        }
    }
    @OnClick({R.id.rlLogin, R.id.tvForgetPwd, R.id.tvRegister, R.id.rlOrgLogin, R.id.tvOrgForgetPwd, R.id.tvUserType})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tvUserType) {
            // Switching flips userType and slides the other form in: personal to organization from
            // the right, organization to personal from the left.
            if ("1".equals(userType)) {
                userType = "2";
                tvUserType.setText(getResources().getString(R.string.login_txt_person_login));
                slideInFromRight(llOrganizationLogin, llPersonalLogin);
            } else if ("2".equals(userType)) {
                userType = "1";
                tvUserType.setText(getResources().getString(R.string.login_txt_organization_login));
                slideInFromLeft(llPersonalLogin, llOrganizationLogin);
            }
        } else if (id == R.id.rlLogin) {
            mDatabaseDao.saveEvent(LoginActivity.this, "click", "pageLogin_btnToLogin");

            // Personal login logs an analytics event first; the organization button below does
            // not.
            account = etUserPhoneNo.getEdtText().trim();
            password = etPwd.getEdtText().trim();
            validateInput();

        } else if (id == R.id.rlOrgLogin) {
            // Organization credentials go into the same shared account and password fields.
            account = etOrganizationName.getEdtText().trim();
            password = etOrganizationPwd.getEdtText().trim();
            validateInput();

        } else if (id == R.id.tvForgetPwd) {

            mDatabaseDao.saveEvent(LoginActivity.this, "click", "pageLogin_btnForgetPwd");

            Intent it_forget_pwd = new Intent(LoginActivity.this, ForgetPasswordFirstActivity.class);
            // Both forget-password links pass the current userType, so the reset flow follows the
            // form shown.
            it_forget_pwd.putExtra("userType", userType);
            startActivity(it_forget_pwd);

        } else if (id == R.id.tvOrgForgetPwd) {

            Intent it_org_forget_pwd = new Intent(LoginActivity.this, ForgetPasswordFirstActivity.class);
            it_org_forget_pwd.putExtra("userType", userType);
            startActivity(it_org_forget_pwd);
        } else if (id == R.id.tvRegister) {

            mDatabaseDao.saveEvent(LoginActivity.this, "click", "pageLogin_btnFreeRegistration");

            Intent it_register = new Intent(LoginActivity.this, UserRegisterFirActivity.class);
            // goClass is forwarded to registration only when non-empty.
            if (!TextUtils.isEmpty(goClass)) {
                it_register.putExtra("goClass", goClass);
            }

            startActivity(it_register);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    // 校验用户输入::
    private void validateInput() {

        // Checks run in order (empty account, empty password, organization name format) and stop
        // at the first failure with a toast.
        if (account.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.login_toast_phone_cant_null));
            return;
        }
        if (password.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.login_toast_pwd_cant_null));
            return;
        }
        // The user-name format check applies only to organization logins.
        if (StringUtils.isInvalidUserName((CharSequence) account) && "2".equals(userType)) {
            ToastUtils.show(this, getResources().getString(R.string.login_toast_uname_format_wrong));
            return;
        }
        attemptLogin();

    }
    // 错误次数达到 3 次时先走行为验证
    private void attemptLogin() {
        // Example: a stored count of 2 logs in directly; 3 on API 14+ calls getP().release()
        // instead of doLogin.
        errorCount = GlobalState.current.versionCode;
        if (errorCount >= 3 && supportsCaptcha) {
            getP().release();
        } else {
            doLogin();
        }
    }

    /**
     * With isopen 1 verification runs and its callback logs in with the tokens; any other value
     * logs in directly.
     */
    public void onGeeTestInit(GtFirstModel mGt) {
        try {
            if (mGt.getIsopen() == 1) {
                Gson gson = new Gson();
                // The model is serialized to JSON and wrapped in a JSONObject for the verifier; on
                // a JSONException the error is printed and no login is sent.
                JSONObject responseObject = NBSJSONObjectInstrumentation.init(!(gson instanceof Gson) ? gson.toJson(mGt) : NBSGsonInstrumentation.toJson(gson, mGt));
                geeTestHelper.startVerify(this, responseObject, new GeetestVerifier.VerifyCallback() {
                    @Override
                    public void onVerified(String geetestChallenge, String geetestValidate, String geetestSeccode) {
                        doLoginWithGeeTest(geetestChallenge, geetestValidate, geetestSeccode);
                    }
                });
            } else {
                doLogin();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the verifier along with the activity.
        super.onDestroy();
        if (geeTestHelper != null) {
            geeTestHelper.release();
        }
    }





    /**
     * The first layout slides in and the second slides out; with screenWidth 1080 the incoming one
     * moves from x 1080 to 0 and the outgoing one from 0 to -1080.
     */
    private void slideInFromRight(final LinearLayout layoutOld, final LinearLayout layoutNew) {
        TranslateAnimation transIn = new TranslateAnimation(screenWidth, 0, 0, 0);
        TranslateAnimation transOut = new TranslateAnimation(0, -screenWidth, 0, 0);
        animateSwitch(layoutOld, layoutNew, transIn, transOut);
    }

    private void slideInFromLeft(final LinearLayout layoutOld, final LinearLayout layoutNew) {
        // Mirror of slideInFromRight: the incoming layout starts at -screenWidth and the outgoing
        // one ends at +screenWidth.
        TranslateAnimation transIn = new TranslateAnimation(-screenWidth, 0, 0, 0);
        TranslateAnimation transOut = new TranslateAnimation(0, screenWidth, 0, 0);
        animateSwitch(layoutOld, layoutNew, transIn, transOut);
    }

    /**
     * The first layout gets the first animation and is the incoming one; the second gets the
     * second and is hidden afterwards. Both run 200 ms, and clearAnimation cancels a switch still
     * in progress.
     */
    private void animateSwitch(final LinearLayout layoutOld,
                               final LinearLayout layoutNew, final TranslateAnimation transOld,
                               final TranslateAnimation transNew) {
        transOld.setDuration(200L);
        transNew.setDuration(200L);
        layoutNew.clearAnimation();
        layoutOld.clearAnimation();
        layoutNew.startAnimation(transNew);
        layoutOld.startAnimation(transOld);
        transNew.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The outgoing form is hidden only when its slide ends, so it stays visible while
                // moving out.
                layoutNew.setVisibility(View.GONE);
            }
        });

        transOld.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The incoming form becomes visible as its slide starts.
                layoutOld.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

    }

    /**
     * Chooses what a successful credit-shop auto-login does: true goes on to routeAfterGesture,
     * false just finishes.
     */
    private boolean creditPending = false;

    public void handleFinanceInfo(FinanceInfoModel financeExtra, LoginModel loginBean) {
        // A redirect of "1" forces goClass to MainActivity before the login data is saved.
        if ("1".equals(financeExtra.getData().getRedirect())) {
            getIntent().putExtra("goClass", "MainActivity");
        }
        handleLoginData(loginBean.getData());
    }

    public void onLoginResponse(LoginModel actionBean) {
        // Direct success path: saves the data without the prj_id check that handleLogin does.
        handleLoginData(actionBean.getData());

    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook below reports the class name to the tracing agent before delegating
        // to the superclass.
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
