/*
 * Unlocks the app by gesture pattern for the stored account, allowing only the number of tries
 * kept in AppUtils. A correct pattern marks GlobalState unlocked and then opens message detail,
 * MainActivity or a goClass target, or re-checks the stored session with getP().loginAgain.
 * onLoginSuccess saves the login and finishes to home. onLoginFailed either calls checkAutoLogin
 * or finishes to home. onVerificationRequired logs out and opens LoginSafeCheckActivity. A wrong
 * pattern shows the error mode, lowers and stores the count, and at zero clears the pattern and
 * user info and routes to LoginActivity. The forget link opens a re-login dialog, and onKeyDown
 * consumes the hardware back key.
 */
package com.galrorel.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.b.c;

import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.AppFlags;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LockPatternUtils;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CircleImage;
import com.galrorel.common.widget.LockPatternView;
import com.galrorel.login.R;
import com.galrorel.login.model.UserPhotoModel;
import com.galrorel.login.presenter.GestureLoginPresenter;
import com.galrorel.router.routerlib.Router;

import java.util.List;

@NBSInstrumented
public class GestureLoginActivity extends BaseActivity<GestureLoginPresenter> implements LockPatternView.OnPatternListener, TraceFieldInterface {

    @BindView(R.id.ivHeadPortrait)
    CircleImage ivHeadPortrait;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.lpvGesture)
    LockPatternView lpvGesture;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;

    private Animation shakeAnimation;
    /**
     * Counts the tries left before logout. 5 means none are used yet, and it is lowered by one on
     * each wrong pattern.
     */
    private int remainingTimes;//剩余尝试次数
    private String userAccount;//用户账号
    private Dialog reLoginDialog;
    //通知跳转
    private String messageCentre;
    /**
     * These intent extras are kept so that a correct pattern can forward them in a bundle to
     * MessageDetailActivity.
     */
    private String mdTitle;
    private String mdContent;
    private String mdCtime;
    private cn.droidlover.xdroidmvp.a.a_2 imageLoader;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            messageCentre = getIntent().getStringExtra("message_centre");
            mdTitle = getIntent().getStringExtra("md_title");
            mdContent = getIntent().getStringExtra("md_content");
            mdCtime = getIntent().getStringExtra("md_ctime");
        }
        //初始化了imageLoader
        imageLoader = cn.droidlover.xdroidmvp.a.a_2.a(this);

        // The count is restored from storage, so closing and reopening this screen does not give
        // back tries already spent.
        remainingTimes = AppUtils.getGestureSurplusTimes();
        userAccount = AppUtils.getUserAccount();
        lpvGesture.setOnPatternListener(this);
        //设置抖动动画
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.wrong_alert_shake);
        GlobalState.current.gestureLoginShowing = true;
        // With all 5 tries left, the label shows the formatted user name in black. Otherwise it is
        // red and reads the still-input text, then the count, then the times text. For example, 3
        // gives the prefix, then "3", then the suffix.
        if (remainingTimes == 5) {
            tvUserName.setText(StringUtils.formatName(AppUtils.getUserUname()));
            tvUserName.setTextColor(getResources().getColor(R.color.common_txt_black_one));
        } else {
            tvUserName.setTextColor(getResources().getColor(R.color.recommend_txt_red_one));
            tvUserName.setText(getResources().getString(R.string.recommend_still_input) + remainingTimes + getResources().getString(R.string.common_txt_number_of_time));
        }

        // The dialog is built once here and reused by each tap on the forget link. Confirm opens
        // LoginActivity with goClass "MainActivity" and tagFromLogin 1 without finishing this
        // screen. Cancel only dismisses the dialog.
        reLoginDialog = DialogUtils.createNoMessageDialog(GestureLoginActivity.this, getResources().getString(R.string.recommend_txt_need_reLogin), getResources().getString(R.string.recommend_txt_reLogin), getResources().getString(R.string.common_txt_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if (reLoginDialog.isShowing()) {
                            reLoginDialog.dismiss();
                        }

                        Intent intent = new Intent();
                        intent.putExtra("goClass", "MainActivity");
                        intent.putExtra("tagFromLogin", 1);
                        intent.setClass(GestureLoginActivity.this, LoginActivity.class);
                        startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (reLoginDialog.isShowing()) {
                            reLoginDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

    }


    private void loadUserPhoto(String userName) {
        getP().loadUserPhoto(userName);
    }

    @Override
    public GestureLoginPresenter newP() {
        return new GestureLoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any login option still pending when this screen resumes is reset to OPTION_NONE.
        if (BaseAtrApplication.pendingLoginOption != AppFlags.LoginOption.OPTION_NONE) {
            BaseAtrApplication.pendingLoginOption = AppFlags.LoginOption.OPTION_NONE;
        }
        // The photo request is skipped when the stored account is the empty string. loggedOut is
        // cleared again on every resume.
        if (!"".equals(userAccount)) {
            loadUserPhoto(userAccount);
        }
        loggedOut = false;
    }

    /**
     * 清除图案
     */
    private Runnable resetPatternRunnable = new Runnable() {
        @Override
        public void run() {
            // The null check covers the case where the delayed reset runs after the view binding
            // has cleared lpvGesture.
            if (lpvGesture != null) {
                lpvGesture.resetPattern();
            }
        }
    };

    /**
     * 延迟1秒清除图案
     */
    private void schedulePatternReset() {
        // Removing the old callback first keeps only one reset pending. Repeated wrong patterns
        // therefore push the clear back to one second after the latest one.
        lpvGesture.removeCallbacks(resetPatternRunnable);
        lpvGesture.postDelayed(resetPatternRunnable, 1000);
    }

    public void onUserPhotoLoaded(UserPhotoModel userPhotoModel) {
        // Any exception, such as a response without data or avatar, is printed, and the current
        // head image is left as it is.
        try {
            if (userPhotoModel != null) {
                if (userPhotoModel.isSuccess()) {
                    UserPhotoModel.AccountSettingData.AccountSettingImg imgData = userPhotoModel.getData().getAva();
                    String url = "";
                    // A screen width under 720 picks the s300 URL and anything wider picks s700.
                    // For example, width 1080 uses getUrl_s700.
                    if (ScreenUtils.getScreenWidth((Context) this) < 720)
                        url = imgData.getUrl_s300();
                    else
                        url = imgData.getUrl_s700();
                    b_2.a().a(ivHeadPortrait, url, new c.a_2(R.mipmap.recommend_iv_src_user_head, 0));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvForgetPwd)
    public void onClick() {
        // The show call is guarded so that a tap while the dialog is already up does nothing.
        if (!reLoginDialog.isShowing()) {
            reLoginDialog.show();
        }
    }

    /**
     * 登录成功返回
     *
     * @param loginModel
     */
    public void onLoginSuccess(LoginModel loginModel) {
        // Stores the returned login data, applies its IsOpenSingleCg flag, binds the push alias to
        // the current uid, marks the session logged in, and then leaves through finishToHome.
        LoginUtils.saveLoginData(loginModel.getData());
        AppUtils.setAllCgStart(loginModel.getData().getIsOpenSingleCg());
        PushManager.getInstance().bindAlias(this, AppUtils.getUserUid());
        GlobalState.current.isLogin = true;
        finishToHome();
    }


    /**
     * 登录失败返回
     *
     * @param loginModel
     */
    public void onLoginFailed(LoginModel loginModel) {
        //清除登录状态
        GlobalState.current.isLogin = false;
        // Error codes 1 and 2 keep mobile, mobileView, the user type and the code in fields for
        // onVerificationRequired, then call checkAutoLogin. Any other failure, including missing
        // data, may show a toast and then goes home.
        if (loginModel.getData() != null && (loginModel.getData().getErrorCode() == 1 || loginModel.getData().getErrorCode() == 2)) {
            this.mobile = loginModel.getData().getMobile();
            this.mobileView = loginModel.getData().getMobileView();
            this.userType = AppUtils.getUserType();
            this.errorCode = loginModel.getData().getErrorCode();
            getP().checkAutoLogin();
        } else {
            String msg = loginModel.getMessage();
            // The toast is skipped for a null or blank message. It is also skipped for any message
            // contained in the fixed no-data text, including that text itself.
            if (msg != null && !msg.trim().equals("") && !"暂无数据,请登入".contains(msg)) {
                ToastUtils.show(this, msg);
            }
            finishToHome();
        }
    }

    /**
     * Calls goClass() first, then sends the HOME_HOOK_HOME_LOGIN broadcast, and only then finishes
     * this activity.
     */
    private void finishToHome() {
        goClass();
        sendBroadcast("HOME_HOOK_HOME_LOGIN");
        finish();
    }


    /**
     * Makes sure the lockout branch clears the pattern and routes to login at most once, even if
     * another wrong pattern arrives before the screen closes.
     */
    private boolean loggedOut = false;

    /**
     * Starting or clearing a pattern cancels any pending timed reset, so the reset cannot wipe a
     * pattern that is being drawn.
     */
    @Override
    public void onPatternStart() {
        lpvGesture.removeCallbacks(resetPatternRunnable);
    }

    @Override
    public void onPatternCleared() {
        lpvGesture.removeCallbacks(resetPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> progressPattern) {

    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // 5 is stored first, so a correct pattern leaves the saved count full. A wrong pattern
        // overwrites it further down with the lowered value.
        AppUtils.setGestureSurplusTimes(5);
        // A pattern only unlocks when it matches and tries remain. At 0 tries, even the right
        // pattern takes the wrong branch.
        if (LockPatternUtils.getInstance(this, AppUtils.getUserUid())
                .checkPattern(pattern) && remainingTimes > 0) {
            //清除锁定状态
            GlobalState.current.unlocked = true;
            GlobalState.current.unlockTime = System.currentTimeMillis();
            // The branch order sets priority: a message-centre launch first, then
            // openMainOnUnlock, then returnToMain, then a non-empty goClass extra, and last a
            // plain session check. messageCentre is cleared before routing, so a later unlock on
            // this instance does not reopen the same message.
            if (!TextUtils.isEmpty(messageCentre) && "message_centre".equals(messageCentre)) {
                messageCentre = "";
                Bundle bundle = new Bundle();
                bundle.putString("message_centre", "message_centre");
                bundle.putString("md_title", mdTitle);
                bundle.putString("md_content", mdContent);
                bundle.putString("md_ctime", mdCtime);
                Router.build("skip://MessageDetailActivity").create().putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(this);
            } else if (GlobalState.current.openMainOnUnlock) {
                this.navigateTo(0, "MainActivity");
            } else if (GlobalState.current.returnToMain) {
                Router.build("skip://MainActivity").create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(this);
            } else if (getIntent() != null) {
                String goClass = getIntent().getStringExtra("goClass");
                if (goClass != null && !"".equals(goClass)) {
                    this.navigateTo(0, getIntent().getStringExtra("goClass"));
                } else {
                    verifyLogin();
                }
            }
        } else {
            // Example with 2 tries left: the count drops to 1, is stored, and the red label shows
            // the wrong-password text with 1. The next miss drops it to 0, which starts the
            // logout.
            lpvGesture.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            schedulePatternReset();

            // 手势密码累计超过设定次数，退出登录
            if (remainingTimes > 0) {
                // Lowering only while the count is above zero keeps the stored count from going
                // negative.
                --remainingTimes;
            }
            if (remainingTimes == 0 && !loggedOut) {
                loggedOut = true;
                // clearPattern uses a uid fetched before clearUserInfo runs. After routing to
                // LoginActivity with goClass "MainActivity", the lines below still store 0 and
                // update the label.
                LockPatternUtils.getInstance(this, AppUtils.getUserUid()).clearPattern();
                AppUtils.clearUserInfo();
                //清除登录状态
                GlobalState.current.isLogin = false;
                Bundle bundle = new Bundle();
                bundle.putString("goClass", "MainActivity");
                Router.build("skip://LoginActivity").create().putExtras(bundle).navigateAndFinish(this, true);
            }
            AppUtils.setGestureSurplusTimes(remainingTimes);

            tvUserName.setTextColor(getResources().getColor(R.color.recommend_txt_red_one));
            tvUserName.setText(getResources().getString(R.string.recommend_txt_wrong_pwd) + remainingTimes + getResources().getString(R.string.common_txt_number_of_time));
            tvUserName.startAnimation(shakeAnimation);
        }
    }

    /**
     * 跳转统一方法
     */
    public void navigateTo(int requestCode, String goClass) {

        // goClass is written onto this activity's intent first, so the later goClass read and
        // onVerificationRequired can pick it up. With a stored session, the login is re-verified.
        // Without one, LoginActivity opens for a result with fromSubActivity and goClass, is
        // reordered to the front if it already exists, and this screen finishes.
        getIntent().putExtra("goClass", goClass);
        if (!(AppUtils.getUserPassword() == null || "".equals(AppUtils.getUserPassword()))) {//session不为空
            verifyLogin();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("fromSubActivity", getClass().getName());
            intent.putExtra("goClass", goClass);
            context.startActivityForResult(intent, requestCode);
            finish();
        }
    }


    private void verifyLogin() {
        String account = AppUtils.getUserAccount();
        String session = AppUtils.getUserPassword();
        String userType = AppUtils.getUserType();
        // The drawn pattern is cleared one second later while the check runs. The session kept as
        // the user password is sent with the platform SDK level and the user type.
        schedulePatternReset();
        getP().loginAgain(account, session, Build.VERSION.SDK_INT, userType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These are filled by onLoginFailed for error codes 1 and 2 and read by
     * onVerificationRequired. Otherwise they stay null and 0.
     */
    private String mobile;
    private String mobileView;
    private String userType;
    private int errorCode;


    /**
     * Resets versionCode, unbinds the push alias, logs out and broadcasts HOME_HOOK_HOME_LOGIN. It
     * then opens LoginSafeCheckActivity with goClass, the saved mobile fields, errorCode and
     * isFromGes set to true, finishing this screen.
     */
    public void onVerificationRequired(BaseModel thirdLoginModel) {
        GlobalState.current.versionCode = 0;
        LoginUtils.unbindPushAlias(this);
        BaseAtrApplication.getInstance().logout();
        sendBroadcast("HOME_HOOK_HOME_LOGIN");
        Bundle bundle = new Bundle();
        if (getIntent() != null)
            bundle.putString("goClass", getIntent().getStringExtra("goClass"));
        bundle.putString("mobile", mobile);
        bundle.putString("mobile_view", mobileView);
        bundle.putString("userType", userType);
        bundle.putInt("errorCode", errorCode);
        bundle.putBoolean("isFromGes", true);
        Router.build("skip://LoginSafeCheckActivity").create().putExtras(bundle).navigateAndFinish(this, true);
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
