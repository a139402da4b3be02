/*
 * Verifies or binds a mobile number using a dynamic code requested for that number. The "mode"
 * extra picks the flow: 1 uses the authentication titles and presenter calls, and any other value
 * uses the new-number binding ones. Requesting a code passes the trimmed number to the presenter,
 * and onCodeSent starts a 120-second countdown on the code button. Submitting disables the submit
 * button; it comes back on a validation failure or through enableSubmit, while onBindSuccess
 * finishes the screen and returns to UserSettingActivity. The countdown is cancelled in onDestroy.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.presenter.UserMobileAuthPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;

@NBSInstrumented
public class UserMobileAuthActivity extends BaseActivity<UserMobileAuthPresenter> implements TraceFieldInterface {

    @BindView(R.id.etMobile)
    CombinedEditText etMobile;
    @BindView(R.id.etDynamicCode)
    CombinedEditText etDynamicCode;
    @BindView(R.id.btnGainDn)
    Button btnDyCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private int mode; // 0 为绑定 1 为认证
    /**
     * Created in initView, started only by onCodeSent, and set to null in onDestroy.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_mobile_auth;
    }

    @Override
    public void initView() {
        // Without extras, or without a "mode" key, mode stays 0 and the binding flow is used.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mode = extras.getInt("mode");
        }
        setBackAction();
        if (mode == 1) {
            setTitle(R.string.account_txt_phone_authentic);
            etMobile.setHint(getResources().getString(R.string.common_txt_phone_number));
            etDynamicCode.setHint(getResources().getString(R.string.account_txt_phone_dynamic_number));
        } else {
            setTitle(R.string.account_txt_bind_new_phone);
            etMobile.setHint(getResources().getString(R.string.account_txt_new_phone_number));
            etDynamicCode.setHint(getResources().getString(R.string.account_txt_phone_dynamic_number));

        }
        // 120,000 ms in total with 1,000 ms ticks, so the button counts down from about 120
        // seconds.
        codeTimer = new UserMobileAuthActivity.CodeCountDownTimer(120 * 1000, 1000);
    }

    @Override
    public UserMobileAuthPresenter newP() {
        return new UserMobileAuthPresenter();
    }

    @OnClick({R.id.btnGainDn, R.id.btnSubmit})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int viewId = view.getId();
        if (viewId == R.id.btnGainDn) {
            requestDynamicCode();
        } else if (viewId == R.id.btnSubmit) {
            // Disabled before validation so repeated taps cannot submit twice; submitBinding turns
            // it back on when a field is empty.
            btnSubmit.setEnabled(false);
            submitBinding();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void requestDynamicCode() {
        // Only a number that is empty after trimming is rejected here; any other content goes to
        // the presenter unchanged.
        String mobile = etMobile.getText().trim();
        if (mobile.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_phone_number_cant_null));
        } else {
            // Mode 1 asks for an authentication code, and every other mode asks for an update code
            // for the new number.
            if (mode == 1) {
                getP().sendAuthCode(mobile);
            } else {
                getP().sendUpdateCode(mobile);
            }
        }
    }

    private void submitBinding() {
        String mobile = etMobile.getText().trim();
        String dyCode = etDynamicCode.getText().trim();
        // The number is checked before the code, so with both fields empty only the missing-number
        // toast appears.
        if (mobile.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_phone_number_cant_null));
            btnSubmit.setEnabled(true);
        } else if (dyCode.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_dynamic_number_cant_null));
            btnSubmit.setEnabled(true);
        } else {

            // With both fields filled, mode 1 verifies authentication and other modes submit the
            // binding; the button stays disabled here, and enableSubmit is the method that turns
            // it back on.
            if (mode == 1) {
                getP().verifyMobileAuth(mobile, dyCode);
            } else {
                getP().submitMobileAuth(mobile, dyCode);
            }
        }
    }

    public void onBindSuccess() {
        // finish closes this screen, and the CLEAR_TOP intent brings an existing
        // UserSettingActivity in the task to the front, removing the screens above it.
        finish();
        ToastUtils.show(this, getResources().getString(R.string.account_txt_bind_success));
        Intent intent = new Intent(this, UserSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void enableSubmit() {
        btnSubmit.setEnabled(true);
    }

    public void onCodeSent() {
        String sendSuccess = getResources().getString(R.string.account_toast_send_success);
        // start restarts the countdown from 120 seconds even if one is already running.
        codeTimer.start();
        ToastUtils.show(this, sendSuccess);
    }

    /**
     * Drives the code button's countdown label; both callbacks check for null because unbinding
     * sets the bound fields to null.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the button is re-enabled, made clickable and relabelled for a
            // new request.
            if (btnDyCode != null) {
                btnDyCode.setText(R.string.account_txt_send_again);
                btnDyCode.setEnabled(true);
                btnDyCode.setClickable(true);
                btnDyCode.setTextColor(getResources().getColor(R.color.common_txt_blue_one));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnDyCode != null) {
                // Each tick blocks clicks and grays the label; for example, 45,300 ms left shows
                // 45 followed by the seconds suffix, because of integer division.
                btnDyCode.setClickable(false);
                btnDyCode.setTextColor(getResources().getColor(R.color.account_txt_gray_seven));
                btnDyCode.setText(
                        (millisUntilFinished / 1000) + getResources().getString(R.string.common_txt_get_again_after_second));
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            // Cancelling stops further ticks from reaching the button after the activity is gone.
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
