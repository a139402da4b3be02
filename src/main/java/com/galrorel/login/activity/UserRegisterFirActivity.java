/*
 * First registration step: the user types a phone number, and Next is enabled or disabled by a
 * ButtonEnableBinder watching the input. A Next click with a non-empty number disables the button
 * and asks the presenter to check the number. The presenter then calls enableNextButton, or calls
 * onMobileChecked, which re-enables the button and opens UserRegisterSecActivity with the number
 * and any non-empty goClass extra. Each back path records an event and sets result code 20.
 */
package com.galrorel.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.login.R;
import com.galrorel.login.presenter.UserRegisterFirPresenter;
import com.galrorel.login.watcher.ButtonEnableBinder;
import com.galrorel.login.widget.BottomLineEditText2;

@NBSInstrumented
public class UserRegisterFirActivity extends BaseActivity<UserRegisterFirPresenter> implements TraceFieldInterface {
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Not bound by annotation; it is looked up in initView, so it is null before initView runs.
     */
    BottomLineEditText2 phoneEdit;

    /**
     * Updated on each Next click and sent to the second step; it starts as an empty string, so
     * startSecActivity never puts null in the extra.
     */
    private String mobile = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_first;
    }

    @Override
    public UserRegisterFirPresenter newP() {
        return new UserRegisterFirPresenter();
    }

    @Override
    public void initView() {

        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {

            @Override
            public void onAction(View view) {
                mDatabaseDao.saveEvent(UserRegisterFirActivity.this, "click", "pageRegFirst_btnComeBack");
                // Result code 20 is returned to the caller on every back path: action bar,
                // onBackPressed and onKeyDown.
                UserRegisterFirActivity.this.setResult(20);
                UserRegisterFirActivity.this.finish();
            }
        });

        setTitle(getResources().getString(R.string.recommend_txt_register_title));
        // Sets a BaseActivity flag that turns off closing this screen by sliding.
        disableSlideClose = true;
        btnNext.setVisibility(View.VISIBLE);
        // Next starts disabled with the disabled text colour; the binder set up below watches the
        // EditText inside phoneEdit to enable it.
        btnNext.setEnabled(false);
        btnNext.setTextColor(getResources().getColor(R.color.login_unable_click_txt));
        ButtonEnableBinder eb = new ButtonEnableBinder(btnNext);
        phoneEdit = (BottomLineEditText2) findViewById(R.id.etMobile2);
        eb.bindInput(phoneEdit.getET());

        phoneEdit.setHint(getResources().getString(R.string.login_hint_phone));

        phoneEdit.setOnDelBtnClickedListener(new BottomLineEditText2.OnDelBtnClickedListener() {
            @Override
            public void onDeleteClicked(View view) {
                mDatabaseDao.saveEvent(UserRegisterFirActivity.this, "click", "pageReg_btnFirstClearMobile");
            }
        });

        phoneEdit.setOnEditTextFocusChangedListener(new BottomLineEditText2.OnEditTextFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDatabaseDao.saveEvent(UserRegisterFirActivity.this, "focus", "pageReg_textFirstMobile");
                } else {
                    mDatabaseDao.saveEvent(UserRegisterFirActivity.this, "leave", "pageReg_textFirstMobile");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        mDatabaseDao.saveEvent(UserRegisterFirActivity.this, "click", "pageRegFirst_btnComeBack");
        setResult(20);
        finish();
    }

    /**
     * Presenter callback with an empty body here; nothing happens on this screen when it is
     * called.
     */
    @Override
    public void jumpToLogin(String mobile) {
    }

    @OnClick(R.id.btnNext)
    public void onclick() {
        mDatabaseDao.saveEvent(UserRegisterFirActivity.this, "click", "pageReg_btnFirstNext");
        mobile = phoneEdit.getEdtText();

        // Only the empty string is rejected here; for example " " passes and goes to the
        // presenter.
        if (!mobile.equals("")) {
            submitMobile(mobile);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.login_toast_phone_cant_null));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs a separate event key for the hardware back key and sets the result, then lets super
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDatabaseDao.saveEvent(UserRegisterFirActivity.this, "click", "pageRegFirst_btnComeBack1");
            UserRegisterFirActivity.this.setResult(20);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void submitMobile(String mobile) {
        // Disabled so the number cannot be sent again while the check is pending; enableNextButton
        // or onMobileChecked turns it back on.
        btnNext.setEnabled(false);
        requestRegisterCheck(mobile);
    }

    public void requestRegisterCheck(String mobile) {
        getP().checkRegisterMobile(mobile);
    }

    public void enableNextButton() {
        btnNext.setEnabled(true);
    }

    public void onMobileChecked(BaseModel baseModel) {
        // Re-enabled before the next screen starts, so Next works if the user comes back to this
        // screen.
        btnNext.setEnabled(true);
        startSecActivity();
    }

    private void startSecActivity() {
        Intent intent = new Intent(UserRegisterFirActivity.this, UserRegisterSecActivity.class);
        intent.putExtra("mobile", mobile);
        // goClass is forwarded only when the incoming intent carries a non-null, non-empty value.
        String goClass = "";
        if (getIntent() != null) {
            goClass = getIntent().getStringExtra("goClass");
        }
        if (goClass != null && !goClass.equals("")) {
            intent.putExtra("goClass", goClass);
        }
        startActivity(intent);
    }


    /**
     * These lifecycle overrides report each event to the NBS agent by class name before calling
     * super.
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
