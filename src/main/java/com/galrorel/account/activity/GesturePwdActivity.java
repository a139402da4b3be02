/*
 * Lets the user turn the pattern lock on or off, or change it, but only after a password check.
 * Moving the switch or tapping the gesture row records the pending action in option and opens one
 * shared password dialog. The dialog's OK button encrypts the typed password and passes it, with
 * the current user name, to the presenter's verifyGesturePwd. onPwdVerified then carries out the
 * pending action, while Cancel puts the switch back. onResume matches the row and the switch to
 * AppUtils.isGestureEnabled, and both onResume and onPause close the dialog.
 */
package com.galrorel.account.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.presenter.GesturePwdPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.baseutilslibary.widget.SwitchButton;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LockPatternUtils;
import com.galrorel.common.widget.CombinedEditText;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class GesturePwdActivity extends BaseActivity<GesturePwdPresenter> implements TraceFieldInterface {
    @BindView(R.id.llGesture)
    LinearLayout llGesture;
    @BindView(R.id.sbtnGestureSetting)
    SwitchButton sbGestureSetting;
    /**
     * These are the three pending actions held in option; -1 means none has been chosen yet, and
     * then onPwdVerified only closes the dialog.
     */
    private final int OPTION_SAVE = 0;
    private final int OPTION_CANCEL = 1;
    private final int OPTION_UPDATE = 2;
    private int option = -1;
    private SharedPreferences settings;
    private Dialog dialog;
    private CombinedEditText etPwd;
    /**
     * Filled from GlobalState when OK is pressed; it stays null if no user info was ever present,
     * and null is then passed on.
     */
    private String userName;
    /**
     * Lets the first checked-change callback pass without a switch event being logged, because
     * that callback can come from onResume's own setChecked and not from a tap.
     */
    private boolean isFirst = true;

    private EventPresenter event;

    @Override
    public void initView() {
        // The dialog is built only once, so etPwd is set from here on and is reused by every later
        // opening; its text is cleared before each show.
        dialog = createPwdDialog();
        event = new EventPresenter(this);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                event.saveEventAsync(GesturePwdActivity.this, "click", "pageShouShi_btnComeBack");
                finish();
            }
        });
        setTitle(R.string.account_txt_pattern_lock);
        sbGestureSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    event.saveEventAsync(GesturePwdActivity.this, "click", "pageShouShi_btnModifyShouShiPwdSwitch");
                }
                // Turning the switch on asks to save a pattern and turning it off asks to cancel
                // it; either way nothing changes until the password is verified.
                if (isChecked) {
                    option = OPTION_SAVE;
                } else {
                    option = OPTION_CANCEL;
                }
                if (etPwd != null) {
                    etPwd.setText("");
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
    }

    @OnClick(R.id.llGesture)
    public void onClick() {

        event.saveEventAsync(this, "click", "pageShouShi_btnShouShiPwdModify");

        if (etPwd != null) {
            etPwd.setText("");
        }
        if (dialog != null) {
            dialog.show();
        }
        // option is set after show(), which still works because the buttons read it only on a
        // later click.
        option = OPTION_UPDATE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        settings = getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        // If this setChecked changes the switch state, the switch listener runs and opens the
        // dialog, which is why the dialog is closed at the end of this method; e.g. with the lock
        // enabled and the switch unchecked, setChecked(true) sets OPTION_SAVE and shows the
        // dialog, and the check below dismisses it.
        if (AppUtils.isGestureEnabled()) {
            llGesture.setVisibility(View.VISIBLE);
            sbGestureSetting.setChecked(true);
        } else {
            llGesture.setVisibility(View.GONE);
            sbGestureSetting.setChecked(false);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createPwdDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_login, null);
        etPwd = (CombinedEditText) contentView.findViewById(R.id.etPwd);
        Button btnCancel = (Button) contentView.findViewById(R.id.btnNegative);
        Button btnVerify = (Button) contentView.findViewById(R.id.btnPositive);
        etPwd.setContainerBackground();
        etPwd.setHint(getResources().getString(R.string.common_common_login_pwd));
        // Before API level 12 (HONEYCOMB_MR1) the cancel and OK buttons swap their corner
        // backgrounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            btnCancel.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            btnVerify.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        } else {
            btnCancel.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
            btnVerify.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
        }

        btnCancel.setText(R.string.common_txt_cancel);
        btnVerify.setText(R.string.account_txt_ok);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Cancel undoes the switch move that opened the dialog; an update leaves the
                // switch as it is.
                if (option == OPTION_SAVE) {
                    sbGestureSetting.setChecked(false);
                } else if (option == OPTION_CANCEL) {
                    sbGestureSetting.setChecked(true);
                }
                // Putting the switch back can run the checked listener again, which flips option
                // and reopens the dialog, so this dismiss has to come after setChecked.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (GlobalState.current.userInfo != null) {
                    userName = GlobalState.current.userInfo.uname;
                }
                // Surrounding spaces are removed before encryption, so "abc " and "abc" send the
                // same value.
                String pwd = etPwd.getText().trim();
                try {
                    pwd = CryptoUtils.getInstance().encrypt(pwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The presenter receives the encrypted password together with the possibly null
                // user name.
                getP().verifyGesturePwd(userName, pwd);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        Dialog dialog = new Dialog(this, R.style.style_loading_dialog);
        dialog.setContentView(contentView);
        // Neither an outside touch nor the back key closes this dialog; only Cancel,
        // onPwdVerified, onResume or onPause dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public void onPwdVerified() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Turning the lock off writes false under isGestureClose, disables gestures in AppUtils,
        // clears the pattern stored for the gesture account and hides the row.
        if (option == OPTION_CANCEL) {
            // cancel
            getSharedPreferences("GestureClose", Context.MODE_PRIVATE)
                    .edit().putBoolean("isGestureClose", false).apply();

            AppUtils.setGestureEnabled(false);
            LockPatternUtils.getInstance(this, AppUtils.getGestureAccount()).clearPattern();
            llGesture.setVisibility(View.GONE);
        } else if (option == OPTION_SAVE || option == OPTION_UPDATE) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUpdate", true);
            Router.build("skip://SetGestureActivity").request().with(bundle).go(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key is logged under a different event name from the toolbar back arrow.
        event.saveEventAsync(this, "click", "pageShouShi_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_pwd;
    }

    @Override
    public GesturePwdPresenter newP() {
        return new GesturePwdPresenter();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each of these lifecycle overrides reports to the tracing hooks before calling super.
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
