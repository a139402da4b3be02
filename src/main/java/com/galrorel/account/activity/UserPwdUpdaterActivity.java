/*
 * Runs the change-password screen: it checks three password fields, encrypts them and hands them
 * to the presenter, which sends the change by one of two routes. initView reads a mode and a title
 * from the launching intent and sets up event tracking, and the mode later decides both whether
 * the note is shown and which presenter call submit makes. submit disables the button and stores
 * the new password in the shared newPwd field, and onSubmitSuccess or onSubmitFailed turn the
 * button back on. The lifecycle overrides report to the NBS monitoring agent before they hand over
 * to the superclass.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.presenter.UserPwdUpdaterPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CombinedEditText;

@NBSInstrumented
public class UserPwdUpdaterActivity extends BaseActivity<UserPwdUpdaterPresenter> implements TraceFieldInterface {

    @BindView(R2.id.etCurrentPwd)
    CombinedEditText etCurrentPwd;

    @BindView(R2.id.etNewPwd)
    CombinedEditText etNewPwd;

    @BindView(R2.id.etAgainPwd)
    CombinedEditText etAgainPwd;

    @BindView(R2.id.btnSubmit)
    Button btnSubmit;

    @BindView(R2.id.tvNote)
    TextView tvNote;

    /**
     * Shared by submit and onSubmitSuccess. Once encryption works it holds the encrypted new
     * password, not the typed one, so that encrypted form is what onSubmitSuccess saves.
     */
    private String newPwd = "";

    /**
     * Stays 0 when the intent has no extras or no "mode" key, because Bundle.getInt defaults to 0.
     * Any value other than 1 takes the note-shown, updatePwdWithCode path.
     */
    private int mode;
    private String title;

    /**
     * Created in initView. The focus listeners, the home action, onClick and onBackPressed all
     * call it, so they depend on initView having run first.
     */
    private EventPresenter trackDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pwd_updater;
    }

    @Override
    public void initView() {
        // Without extras, mode keeps its default 0 and title stays null before setTitle runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getInt("mode");
            title = bundle.getString("title");
        }
        trackDao = new EventPresenter(this);
        // The home (back arrow) action logs "pageModifyPwd_btnComeBack", while the hardware back
        // key logs "pageModifyPwd_btnComeBack1" in onBackPressed, so the two exits can be told
        // apart.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                trackDao.saveEvent(UserPwdUpdaterActivity.this,"click","pageModifyPwd_btnComeBack");
                finish();
            }
        });

        setTitle(title);

        // The text class combined with the password variation makes the field mask its input.
        etCurrentPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        etNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        etAgainPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        etCurrentPwd.setHint(getResources().getString(R.string.account_txt_old_pwd));
        etNewPwd.setHint(getResources().getString(R.string.account_txt_input_pwd));
        etAgainPwd.setHint(getResources().getString(R.string.account_txt_input_again));

        // Each field logs "focus" when it gains focus and "leave" when it loses it, each under its
        // own event key. etAgainPwd uses "textConfirmPwd", not the "textInput…" pattern.
        etCurrentPwd.setOnEditTextFocusChangedListener(new CombinedEditText.OnFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus) {
                    trackDao.saveEvent(UserPwdUpdaterActivity.this, "focus", "pageModifyPwd_textInputCurrentPwd");
                } else {
                    trackDao.saveEvent(UserPwdUpdaterActivity.this, "leave", "pageModifyPwd_textInputCurrentPwd");
                }
            }
        });

        etNewPwd.setOnEditTextFocusChangedListener(new CombinedEditText.OnFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus) {
                    trackDao.saveEvent(UserPwdUpdaterActivity.this, "focus", "pageModifyPwd_textInputNewPwd");
                } else {
                    trackDao.saveEvent(UserPwdUpdaterActivity.this, "leave", "pageModifyPwd_textInputNewPwd");
                }
            }
        });

        etAgainPwd.setOnEditTextFocusChangedListener(new CombinedEditText.OnFocusChangedListener() {
            @Override
            public void onFocusChanged(View v, boolean hasFocus) {
                if (hasFocus) {
                    trackDao.saveEvent(UserPwdUpdaterActivity.this, "focus", "pageModifyPwd_textConfirmPwd");
                } else {
                    trackDao.saveEvent(UserPwdUpdaterActivity.this, "leave", "pageModifyPwd_textConfirmPwd");
                }
            }
        });

        // Mode 1 hides the note. Every other mode shows the message that the initial payment
        // password is the same as the login password.
        if (mode == 1) {
            tvNote.setVisibility(View.GONE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(R.string.account_txt_initial_pay_pwd_login_pwd_is_same);
        }

    }

    @OnClick(R2.id.btnSubmit)
    public void onClick() {
        // The click is logged before validation, so taps that validation rejects are still
        // counted.
        trackDao.saveEvent(this, "click", "pageModifyPwd_btnSubmit");
        submit();
    }

    private void submit() {
        // All three values are trimmed first, so a field holding only spaces, such as "   ",
        // becomes "" and fails the empty check below.
        String currentPwd = etCurrentPwd.getText().trim();
        newPwd = etNewPwd.getText().trim();
        String againPwd = etAgainPwd.getText().trim();

        // The checks run in order and stop at the first failure, which shows one toast. The button
        // is still enabled at this point, so the user can correct the input and tap again.
        if (currentPwd.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_old_pwd_cant_null));

        } else if (newPwd.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_new_pwd_cant_null));

        } else if (againPwd.equals("")) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_confirm_new_pwd_cant_null));

        } else if (!newPwd.equals(againPwd)) {
            ToastUtils.show(this, getResources().getString(R.string.account_txt_confirm_new_pwd_is_not_same_new_pwd));

        } else {
            // Disabled before encryption and the network call so repeated taps cannot send twice.
            // It stays off until onSubmitSuccess or onSubmitFailed runs.
            btnSubmit.setEnabled(false);

            // passwords are encrypted before they are submitted
            try {
                currentPwd = CryptoUtils.getInstance().encrypt(currentPwd);
                newPwd = CryptoUtils.getInstance().encrypt(newPwd);
                againPwd = CryptoUtils.getInstance().encrypt(againPwd);
            } catch (Exception e) {
                onSubmitFailed();
                return;
            }

            // The same three encrypted strings go to updatePwd in mode 1 and to updatePwdWithCode
            // in every other mode.
            if (mode == 1) {
                getP().updatePwd(currentPwd, newPwd, againPwd);
            } else {
                getP().updatePwdWithCode(currentPwd, newPwd, againPwd);
            }
        }
    }

    public void onSubmitSuccess() {
        btnSubmit.setEnabled(true);

        // newPwd was replaced by its encrypted form in submit, so this saves the encrypted value.
        AppUtils.savePassword(newPwd);

        // finish() only schedules the screen to close, so the toast shown after it still uses this
        // activity as its context.
        finish();
        ToastUtils.show(this, getResources().getString(R.string.account_txt_submit_success));

    }

    public void onSubmitFailed() {
        btnSubmit.setEnabled(true);
    }

    @Override
    public UserPwdUpdaterPresenter newP() {
        return new UserPwdUpdaterPresenter();
    }

    @Override
    public void onBackPressed() {
        trackDao.saveEvent(this, "click", "pageModifyPwd_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook notifies the NBS trace engine or state monitor before calling super.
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
