/*
 * Lets the user type a new password twice and sends both entries, plus the "set_type" intent
 * extra, to getP().resetPassword. initView reads that extra, sets the title and hints, replaces
 * the action bar back action, and hands the disabled submit button and both inner edit texts to
 * ButtonEnableBinder. Back clicks, submit clicks, focus, leave and clear-button events on both
 * fields are each recorded with mDatabaseDao.saveEvent. resetPwdSuccess shows a toast, sets result
 * code 22 unless setType is "direct", then routes to LoginActivity and finishes this screen. The
 * lifecycle overrides report post-create, post-resume, start and stop to the tracing classes
 * before calling super.
 */
package com.galrorel.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.login.R;
import com.galrorel.login.model.ResetPwdModel;
import com.galrorel.login.presenter.ForgetPasswordSecondPresenter;
import com.galrorel.login.watcher.ButtonEnableBinder;
import com.galrorel.login.widget.BottomLineEditText2;
import com.galrorel.router.routerlib.Router;

/**
 * des: 忘记密码-设置新密码
 */
@NBSInstrumented
public class ForgetPasswordSecondActivity extends BaseActivity<ForgetPasswordSecondPresenter> implements TraceFieldInterface {

    @BindView(R.id.etPwd)
    BottomLineEditText2 etPwd;

    @BindView(R.id.etPwdConform)
    BottomLineEditText2 etPwdConform;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Filled from the "set_type" extra in initView. The value "direct" skips result code 22 on the
     * toolbar back, the hardware back and success. The same value is also passed unchanged to
     * resetPassword.
     */
    private String setType;//direct:直接设置

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_second;
    }

    @Override
    public ForgetPasswordSecondPresenter newP() {
        return new ForgetPasswordSecondPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        if (getIntent() != null) {
            setType = getIntent().getStringExtra("set_type");
        }
        setTitle(getResources().getString(R.string.recommend_txt_login_pwd_setting));
        etPwd.setHint(getResources().getString(R.string.login_hint_new_pwd));
        etPwdConform.setHint(getResources().getString(R.string.login_hint_confirm_new_pwd));

        // This mirrors onKeyDown, so the toolbar back and the hardware back both set result 22
        // unless setType is "direct". This path also logs the comeBack click before it calls
        // finish.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                if (!setType.equals("direct")) {
                    ForgetPasswordSecondActivity.this.setResult(22);
                }
                mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "click", "pageReset_btnComeBack");
                ForgetPasswordSecondActivity.this.finish();
            }
        });

        // The button starts disabled, in the unable-click colour. Nothing else here ever enables
        // it, so any later enabling is left to the binder, which holds the button and the inner
        // edit texts from getET.
        btnSubmit.setEnabled(false);
        btnSubmit.setTextColor(getResources().getColor(R.color.login_unable_click_txt));
        ButtonEnableBinder forgetPwdBinder = new ButtonEnableBinder(btnSubmit);
        forgetPwdBinder.bindInputs(etPwd.getET(), etPwdConform.getET());
        bindListeners();
    }


    private void bindListeners() {

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The click is logged before submitPassword runs, so the event is stored even when
                // the request does not go through. The trace enter and exit calls wrap the whole
                // body.
                mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "click", "pageReset_btnComplete");
                submitPassword();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //设置新密码输入框焦点切换时
        etPwd.setOnEditTextFocusChangedListener(new BottomLineEditText2.OnEditTextFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                // Each field records a "focus" event when it gains focus and a "leave" event when
                // it loses it. Both events carry that field's own event name.
                if (hasFocus) {//获取焦点时
                    mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "focus", "pageReset_textInputNewPwd");
                } else {//失去焦点时
                    mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "leave", "pageReset_textInputNewPwd");
                }
            }
        });

        //设置新密码输入框删除按钮点击时
        etPwd.setOnDelBtnClickedListener(new BottomLineEditText2.OnDelBtnClickedListener() {

            @Override
            public void onDeleteClicked(View v) {
                mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "click", "pageReset_btnClearNewPwd");
            }
        });

        //确认密码输入框焦点切换时
        etPwdConform.setOnEditTextFocusChangedListener(new BottomLineEditText2.OnEditTextFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点时
                    mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "focus", "pageReset_textOnceAgainInputPwd");
                } else {//失去焦点时
                    mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "leave", "pageReset_textOnceAgainInputPwd");
                }
            }
        });

        //确认密码输入框删除按钮点击时
        etPwdConform.setOnDelBtnClickedListener(new BottomLineEditText2.OnDelBtnClickedListener() {
            @Override
            public void onDeleteClicked(View v) {
                mDatabaseDao.saveEvent(ForgetPasswordSecondActivity.this, "click", "pageReset_btnClearOnceAgainPwd");
            }
        });
    }

    /**
     * Sends the raw text of both fields along with setType. This method does not compare the two
     * entries itself.
     */
    private void submitPassword() {
        getP().resetPassword(setType, etPwd.getEdtText(), etPwdConform.getEdtText());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before super runs, so it is in place when the default back handling
        // closes the activity. Returning super's value keeps the normal back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!setType.equals("direct")) {
                setResult(22);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void jumpToLogin(String message) {

    }

    /**
     * setResult runs before navigateAndFinish, so the result code is already set when this
     * activity finishes. FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity to the top of
     * the task and removes the activities above it.
     */
    public void resetPwdSuccess(ResetPwdModel resetPwdModel) {
        ToastUtils.show(this, getResources().getString(R.string.recommend_toast_update_success));
        if (!setType.equals("direct")) {
            setResult(22);
        }

        Router.build("skip://LoginActivity").create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigateAndFinish(this, true);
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

    /**
     * The state monitor is told about start and stop before the matching super call, so it tracks
     * when this screen is visible.
     */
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
