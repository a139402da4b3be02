/*
 * Lists the login, payment and gesture passwords and opens the screen that changes or sets each
 * one. On every resume it reads the gesture state locally and asks the presenter for the
 * payment-password state, which comes back through onPayPwdLoaded. Each status label shows its
 * color from the layout when set and blue when not. Taps and back navigation are recorded as named
 * click events before acting. The payment row opens a different screen depending on the last
 * loaded state.
 */
package com.galrorel.account.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.model.UserMobilePayPwdModel;
import com.galrorel.account.presenter.PasswordManagePresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.AppUtils;

@NBSInstrumented
public class PasswordManageActivity extends BaseActivity<PasswordManagePresenter> implements TraceFieldInterface {

    @BindView(R.id.llLoginPwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.llPayPwd)
    LinearLayout llPayPwd;
    @BindView(R.id.llGesturePwd)
    LinearLayout llGesturePwd;
    @BindView(R.id.tvGesturePwd)
    TextView tvGesturePwd;
    @BindView(R.id.tvPayPwd)
    TextView tvPayPwd;

    /**
     * Holds the server's flag, where "1" means set. It stays empty until the first load, so a tap
     * on the payment row before then goes to the set-new screen.
     */
    private String payPwdSet = "";
    private boolean loading = false;
    private SharedPreferences settings;
    private EventPresenter eventRecorder;
    private String passwdRecharge;
    /**
     * The label colors as inflated, saved in initView so the set state can restore them after a
     * switch to blue; onResume needs initView to have run first.
     */
    private ColorStateList gesturePwdColors;
    private ColorStateList payPwdColors;

    @Override
    protected void onResume() {
        // Requested on every resume, so coming back from a password screen refreshes the payment
        // label; the gesture label is recomputed from local state in the same pass.
        getP().loadPayPwdStatus();
        if (AppUtils.isGesturePwdSet()) {
            tvGesturePwd.setTextColor(gesturePwdColors);
            tvGesturePwd.setText(R.string.account_txt_had_set);
        } else {
            tvGesturePwd.setTextColor(getResources().getColor(R.color.common_txt_blue_one));
            tvGesturePwd.setText(R.string.account_txt_no_set);
        }
        super.onResume();
    }

    @Override
    public void initView() {
        settings = this.getSharedPreferences("config_setting",
                Context.MODE_PRIVATE);
        eventRecorder = new EventPresenter(PasswordManageActivity.this);
        gesturePwdColors = tvGesturePwd.getTextColors();
        payPwdColors = tvPayPwd.getTextColors();
        // Raised here and lowered when the payment status arrives in onPayPwdLoaded.
        loading = true;
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View mView) {
                eventRecorder.saveEventAsync(PasswordManageActivity.this, "click", "pageSetUp_btnComeBack");
                finish();
            }
        });
        setTitle(R.string.account_txt_password_manage);
    }

    @OnClick({R.id.llLoginPwd, R.id.llPayPwd, R.id.llGesturePwd})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.llLoginPwd://登录密码修改
                eventRecorder.saveEventAsync(PasswordManageActivity.this, "click", "pageSetUp_btnLoginPwd");
                // The login-password screen is opened with mode 1 and the title string as extras.
                Intent intent1 = new Intent(PasswordManageActivity.this, UserPwdUpdaterActivity.class);
                intent1.putExtra("mode", 1);
                intent1.putExtra("title", getResources().getString(R.string.account_txt_login_pwd_update));
                startActivity(intent1);
                break;
            case R.id.llPayPwd://支付密码修改
                eventRecorder.saveEventAsync(PasswordManageActivity.this, "click", "pageSetUp_btnPaymentPwd");
                Intent intent2 = new Intent();
                // With the flag "1" the user goes to the mobile pay-password screen; otherwise to
                // the set-new screen, marked with from_activity 1.
                if (payPwdSet.equals("1")) {
                    intent2.setClass(PasswordManageActivity.this, UserMobilePayPwdActivity.class);
                } else {
                    intent2.setClass(PasswordManageActivity.this, UserPayPwdSetNewActivity.class);
                    intent2.putExtra("from_activity", 1);
                }
                startActivity(intent2);
                break;
            case R.id.llGesturePwd://手势密码修改
                eventRecorder.saveEventAsync(PasswordManageActivity.this, "click", "pageSetUp_btnShouShiPwd");
                Intent intent3 = new Intent(this, GesturePwdActivity.class);
                startActivity(intent3);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 密码状态加载成功
     */
    public void onPayPwdLoaded(UserMobilePayPwdModel model) {
        // Both flags are stored, but only payPwdSet drives the label and the payment row's target
        // screen.
        payPwdSet = model.getData().getIs_paypwd_mobile_set();
        passwdRecharge = model.getData().getIs_passwd_recharge();
        if (payPwdSet.equals("1")) {
            tvPayPwd.setTextColor(payPwdColors);
            tvPayPwd.setText(R.string.account_txt_had_set);
        } else {
            tvPayPwd.setTextColor(getResources().getColor(R.color.common_txt_blue_one));
            tvPayPwd.setText(R.string.account_txt_no_set);
        }
        loading = false;
    }


    @Override
    public void onBackPressed() {
        // Hardware back records its own event name, distinct from the action-bar back set in
        // initView.
        eventRecorder.saveEventAsync(PasswordManageActivity.this, "click", "pageSetUp_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public PasswordManagePresenter newP() {
        return new PasswordManagePresenter();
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
