/*
 * Security-check screen shown before login completes: it reads the phone number, user type and
 * reason code from the launching intent, sends a dynamic code by SMS, and submits the typed code
 * to LoginSafeCheckPresenter. The presenter reports back through handleGtFirstModel, which may
 * first run a Geetest challenge, and through postResultMessage, whose Handler moves the send-code
 * result onto the main looper before onSendCodeResult updates the button and countdown.
 * onLoginSuccess either finishes the login locally when the screen came from the gesture flow or
 * hands the result to another screen over EventBus. initView must run before any of these
 * callbacks, since it creates the verifier and the timer they use.
 */
package com.galrorel.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.baseutilslibary.widget.ButtonCountDownTimer;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.utils.GeetestVerifier;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.login.R;
import com.galrorel.login.R2;
import com.galrorel.login.presenter.LoginSafeCheckPresenter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全验证
 */
@NBSInstrumented
public class LoginSafeCheckActivity extends BaseActivity<LoginSafeCheckPresenter> implements TraceFieldInterface {

    @BindView(R2.id.btnGainDyCode)
    Button btnGainDyCode;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;
    @BindView(R2.id.etDynamicCode)
    EditText etDynamicCode;
    @BindView(R2.id.btnSure)
    Button btnSure;

    /**
     * mobile is passed to every presenter request; userType is only used when verifying the code.
     */
    private String mobile, userType;
    private String mobileView;
    private GeetestVerifier geetestVerifier;
    private ButtonCountDownTimer countDownTimer;
    /**
     * Set from the "isFromGes" extra; chooses which completion path onLoginSuccess takes.
     */
    private boolean isFromGesture;


    /**
     * Reason code from the intent; -1 when the extra is absent, which falls through to the
     * general-risk tip.
     */
    private int errorCode;
    @BindView(R2.id.tvTip)
    TextView tvTip;

    @Override
    public void initView() {
        // Closing the screen with the home action runs goClass before finish, the same pair the
        // gesture login path uses.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.web_iv_src_close) {
            @Override
            public void onAction(View view) {
                goClass();
                finish();
            }
        });
        setTitle(getResources().getString(R.string.title_txt_safe_check));
        Intent intent = getIntent();
        // If there is no intent, the extras stay unset, the phone label keeps its layout text and
        // errorCode keeps its default 0, which selects the generic tip below.
        if (null != intent) {
            isFromGesture = getIntent().getBooleanExtra("isFromGes", false);
            mobile = getIntent().getStringExtra("mobile");
            mobileView = getIntent().getStringExtra("mobile_view");
            userType = getIntent().getStringExtra("userType");

            errorCode = getIntent().getIntExtra("errorCode", -1);
            tvPhone.setText(getResources().getString(R.string.login_txt_mobile)+mobileView);
        }

        // Code 1 shows the long-inactive-account tip, code 2 the unfamiliar-device tip, and any
        // other value, such as -1 or 0, the general-risk tip.
        if (errorCode == 1) {
            tvTip.setText("您的账号超2个月未登录，为保障账号安全，登录前需验证身份。");
        } else if (errorCode == 2) {
            tvTip.setText("您登录的设备不是常用设备，为保障账号安全，登录前需验证身份。");
        } else {
            tvTip.setText("您的账号存在安全风险，为保障账号安全，登录前需验证身份。");
        }

        geetestVerifier = new GeetestVerifier(this);
        // 120000 ms total with a 1000 ms tick, so the button counts down through 120 one-second
        // steps after each successful send.
        countDownTimer = new ButtonCountDownTimer(120000L, 1000L, btnGainDyCode, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_check;
    }

    @Override
    public LoginSafeCheckPresenter newP() {
        return new LoginSafeCheckPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R2.id.btnGainDyCode, R2.id.btnSure})
    public void onClick(View v) {
        // Enter and exit trace calls bracket the dispatch so the monitoring agent times the whole
        // click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();

        if (id == R.id.btnGainDyCode) {
            requestDynamicCode();
        } else if (id == R.id.btnSure) {
            submitDynamicCode();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 请求动态码
     */
    private void requestDynamicCode() {
        // At API 14 (ICE_CREAM_SANDWICH) or newer the presenter's release is called; below it the
        // safe code is requested directly with the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getP().release();
        } else {
            getP().sendSafeCode(mobile, Build.VERSION.SDK_INT);
        }
    }

    /**
     * 提交动态码
     */
    private void submitDynamicCode() {
        String dyCode = etDynamicCode.getText().toString();
        // Only an exactly empty string is rejected; whitespace is passed to the presenter
        // unchanged.
        if ("".equals(dyCode)) {
            ToastUtils.showToast(this, "手机动态码不能为空");
        } else {
            getP().verifySafeCode(mobile, dyCode, userType);
        }
    }

    public void handleGtFirstModel(GtFirstModel model) {
        try {
            // isopen == 1 means a Geetest challenge must be passed first, and the three values
            // from onVerified go to submitSafeCheck; any other value sends the code without a
            // challenge.
            if (model.getIsopen() == 1) {
                Gson gson = new Gson();
                // gson is a freshly built non-null Gson, so the instanceof test is true and the
                // instrumented toJson branch always runs.
                String jsonString = !(gson instanceof Gson) ? gson.toJson(model) : NBSGsonInstrumentation.toJson(gson, model);
                JSONObject result = NBSJSONObjectInstrumentation.init(jsonString);

                geetestVerifier.startVerify(this, result, new GeetestVerifier.VerifyCallback() {
                    @Override
                    public void onVerified(String geetest_challenge, String geetest_validate, String geetest_seccode) {
                        getP().submitSafeCheck(mobile, Build.VERSION.SDK_INT, geetest_challenge, geetest_validate, geetest_seccode);
                    }
                });
            } else {
                getP().sendSafeCode(mobile, Build.VERSION.SDK_INT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both objects are created in initView, so they can still be null if the activity is
        // destroyed before it runs; nulling the timer keeps it from touching the button
        // afterwards.
        if (geetestVerifier != null) {
            geetestVerifier.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static final int MESSAGE_TYPE_SUCCESS = 2;


    /**
     * Safe to call from a worker thread: the model travels inside a Message and is handled on the
     * looper the handler was created on, which is the main thread that built the activity.
     */
    public void postResultMessage(BaseModel arg) {
        Message msg = new Message();
        msg.obj = arg;
        msg.what = MESSAGE_TYPE_SUCCESS;
        handler.sendMessage(msg);
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MESSAGE_TYPE_SUCCESS is handled, although it carries failures as well;
            // isSuccess on the model picks the branch in onSendCodeResult.
            switch (msg.what) {
                case MESSAGE_TYPE_SUCCESS:
                    BaseModel arg = (BaseModel) msg.obj;
                    onSendCodeResult(arg.isSuccess(), arg);
                    break;
            }
        }

    };

    /**
     * On success the button is disabled and the countdown takes over. Both branches hide the
     * keyboard using the window's token.
     */
    public void onSendCodeResult(boolean success, BaseModel arg) {
        if (success) {
            btnGainDyCode.setEnabled(false);
            countDownTimer.start();
            ToastUtils.showToast(this, getResources().getString(R.string.recommend_txt_dynamic_sent));
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } else {
            // On failure the server's message is shown and the button stays enabled so the user
            // can request again.
            ToastUtils.showToast(this, arg.getMessage());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void onLoginSuccess(LoginModel loginModel) {

        // The usual-device flag is stored globally in both branches, before the branch is chosen.
        GlobalState.current.isUsualDevice = loginModel.getData().getIsUsualDevice();


        // From the gesture flow this screen completes the login itself: it saves the data, binds
        // the push alias to the user id, marks the global state logged in, applies the
        // single-check setting and broadcasts the home login event. Otherwise the model is posted
        // on EventBus under key 12000 for a subscriber to finish the login. Either way the screen
        // then closes.
        if (isFromGesture) {
            //保存登录信息
            LoginUtils.saveLoginData(loginModel.getData());
            //绑定账户
            PushManager.getInstance().bindAlias(this, AppUtils.getUserUid());

            GlobalState.current.isLogin = true;
            AppUtils.setAllCgStart(loginModel.getData().getIsOpenSingleCg());

            goClass();

            sendBroadcast("HOME_HOOK_HOME_LOGIN");
        } else {
            EventBus.getDefault().post(new IndexedItem<>(12000, loginModel));
        }
        finish();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each of these lifecycle overrides reports to the monitoring agent before calling super,
        // so its timing includes the framework's work.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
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
