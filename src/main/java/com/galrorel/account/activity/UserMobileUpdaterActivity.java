/*
 * Lets the user change the bound mobile number by entering the new number and an SMS code. The
 * code button asks the presenter to send a code, and onCodeSent starts a 120-second countdown that
 * relabels that button until it may be pressed again. Submit checks both fields, disables itself
 * and hands the number and code to the presenter. enableSubmitButton is the only way back to an
 * enabled submit button, and startAuthActivity opens the next screen. onDestroy stops the timer so
 * no ticks touch the views after the screen is gone.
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
import com.galrorel.account.R2;
import com.galrorel.account.presenter.UserMobileUpdaterPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;

@NBSInstrumented
public class UserMobileUpdaterActivity extends BaseActivity<UserMobileUpdaterPresenter> implements TraceFieldInterface {


    @BindView(R2.id.etMobile)
    CombinedEditText etMobile;

    @BindView(R2.id.etDynamicCode)
    CombinedEditText etDynamicCode;

    @BindView(R2.id.btnGainDn)
    Button btnDyCode;

    @BindView(R2.id.btnSubmit)
    Button btnSubmit;

    private CodeCountDownTimer countDownTimer;

    @Override
    public void initView() {
        setBackAction();
        setTitle(R.string.account_txt_current_phone_authentic);
        etMobile.setHint(getResources().getString(R.string.account_txt_current_phone_number_two));
        etDynamicCode.setHint(getResources().getString(R.string.account_txt_phone_dynamic_number));
        // The timer runs 120000 ms in 1000 ms steps, about 120 ticks. The first label shows 119 or
        // 120 seconds, because integer division rounds the remaining milliseconds down.
        countDownTimer = new CodeCountDownTimer(120000, 1000);
    }

    @OnClick({R2.id.btnGainDn, R2.id.btnSubmit})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);

        int id = view.getId();
        if (id == R.id.btnGainDn) {
            requestDynamicCode();
        } else if (id == R.id.btnSubmit) {
            submitMobileVerification();
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    private void requestDynamicCode() {
        // Only emptiness after trimming is checked, so any non-blank text is passed on. The
        // countdown is not started here but in onCodeSent.
        String mobile = etMobile.getText().trim();
        if (mobile.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_phone_number_cant_null));
            return;
        }
        getP().requestMobileUpdate(mobile);

    }

    private void submitMobileVerification() {
        String mobile = etMobile.getText().trim();
        String code = etDynamicCode.getText().trim();
        if (mobile.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_phone_number_cant_null));
            return;
        }
        if (code.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_dynamic_number_cant_null));
            return;
        }
        // Disabled before the request to block duplicate submissions; it stays off until
        // enableSubmitButton is called.
        btnSubmit.setEnabled(false);
        getP().updateMobile(mobile, code);
    }

    public void onCodeSent() {
        String msg = getResources().getString(R.string.account_toast_send_success);
        countDownTimer.start();
        ToastUtils.show(this, msg);
    }

    /**
     * Passes mode 2 to UserMobileAuthActivity and leaves this activity running beneath it.
     */
    public void startAuthActivity() {
        Intent intent1 = new Intent(this, UserMobileAuthActivity.class);
        intent1.putExtra("mode",2);
        startActivity(intent1);
    }

    public void enableSubmitButton(){
        btnSubmit.setEnabled( true);
    }

    @Override
    public UserMobileUpdaterPresenter newP() {
        return new UserMobileUpdaterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_mobile_updater;
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check covers ticks that arrive after unbind has cleared btnDyCode. onFinish
            // restores enabled, clickable and the blue color, whereas onTick only turns clickable
            // off.
            if (null != btnDyCode) {
                btnDyCode.setText(R.string.common_txt_get_again);
                btnDyCode.setEnabled(true);
                btnDyCode.setClickable(true);
                btnDyCode.setTextColor(getResources().getColor(R.color.common_txt_blue_one));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != btnDyCode) {
                btnDyCode.setClickable(false);
                btnDyCode.setTextColor(
                        getResources().getColor(R.color.account_txt_gray_seven));
                // For example, 45300 ms left gives 45 followed by the get-again-after-seconds
                // text.
                btnDyCode.setText((millisUntilFinished / 1000)
                        + getResources().getString(R.string.common_txt_get_again_after_second));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no pending tick or finish callback runs against the
        // destroyed activity's views; the field is nulled so a repeat call skips this.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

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
