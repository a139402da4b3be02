/*
 * Runs the account settings screen. Each time the screen resumes it asks the presenter for
 * settings, and bindAccountSetting fills the views and saves the flags, mobile number and risk URL
 * that onClick later uses to decide where each row leads. Logout disables its button and calls the
 * presenter. onLogoutSuccess clears login state, sessions and the push alias, then goes to the
 * main screen, while onLogoutFailed only turns the button back on. Both back paths set the result
 * code REQUEST_EXIT_APP for the caller.
 */
package com.galrorel.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.b.c;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.model.AccountSettingModel;
import com.galrorel.account.presenter.UserSettingPresenter;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.model.AccountSettingImg;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CircleImage;
import com.galrorel.router.routerlib.Router;

@NBSInstrumented
public class UserSettingActivity extends BaseActivity<UserSettingPresenter> implements TraceFieldInterface {

    @BindView(R2.id.llHeadPhoto)
    LinearLayout llHeadllMobilePhoto;

    @BindView(R2.id.llMobile)
    LinearLayout llMobile;

    @BindView(R2.id.ivUserHead)
    CircleImage ivHead;

    @BindView(R2.id.llPasswordManage)
    LinearLayout llPasswordManage;

    @BindView(R2.id.llMessageManage)
    LinearLayout llMessageManage;

    @BindView(R2.id.btnLogout)
    Button btnLogOut;

    @BindView(R2.id.llAbout)
    LinearLayout llAbout;
    @BindView(R2.id.llRiskAssessment)
    LinearLayout llRiskAssessment;

    @BindView(R2.id.ivPreferenceMark)
    ImageView ivPreferenceMark;

    @BindView(R2.id.llPreference)
    LinearLayout llPreference;

    @BindView(R2.id.tvMobile)
    TextView tvMobile;

    @BindView(R2.id.tvReal)
    TextView tvReal;

    @BindView(R2.id.tvRiskAssessment)
    TextView tvRiskAssessment;

    @BindView(R2.id.llDeviceManage)
    LinearLayout llDeviceManage;

    @BindView(R2.id.vMessageManage)
    View vMessageManage;

    /**
     * Result code set by the home action and by the back key before the screen closes.
     */
    public static final int REQUEST_EXIT_APP = 25;
    private int screenWidth;
    /**
     * Stays "" until the first bind, so a tap on the mobile row before then opens the
     * authentication screen.
     */
    private String isMobileAuth = "";
    private String isIdAuth = "";
    private String mobile = "";
    /**
     * Null until loaded. onClick then opens PreferenceActivity, and bindAccountSetting hides the
     * preference mark.
     */
    private String prjListFavorite;
    private String isShowRisk = "";
    private String assessStatus = "";
    /**
     * Null until loaded, and while it is null a tap on the risk row does nothing.
     */
    private String riskAssessUrl;



    @Override public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read once here. bindAccountSetting uses it to choose the avatar size.
        screenWidth = ScreenUtils.getScreenWidth((Context) this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on create, so changes made in the screens opened from
        // here show up on return.
        loadAccountSetting();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    public void initView() {
        setTitle(R.string.account_txt_setting);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                mDatabaseDao.saveEvent(UserSettingActivity.this,"click","pageAccountInfo_btnComeBack");
                setResult(REQUEST_EXIT_APP);
                finish();
            }
        });

    }

    @OnClick({R2.id.llMobile,R2.id.llHeadPhoto, R2.id.llPasswordManage, R2.id.llMessageManage, R2.id.btnLogout,R2.id.llAbout,R2.id.llPreference,R2.id.llRiskAssessment,R2.id.llDeviceManage})
    public void onClick(View view) {
        // Every branch falls through to onClickEventExit because none returns early, so each enter
        // is matched by an exit.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int i = view.getId();
        if (i == R.id.llMobile) {
            mDatabaseDao.saveEvent(this,"click","pageAccountInfo_btnPhone");
            Intent phoneAuthIntent;

            // Only "1" opens the current-mobile screen with the saved number. Every other value,
            // including the "" default, opens the authentication screen in mode 1.
            if (isMobileAuth.equals("1")) {
                phoneAuthIntent = new Intent(this, UserMobileCurrentActivity.class);
                phoneAuthIntent.putExtra("mobile", mobile);
            } else {
                phoneAuthIntent = new Intent(this, UserMobileAuthActivity.class);
                phoneAuthIntent.putExtra("mode", 1);
            }

            startActivity(phoneAuthIntent);


        } else if (i == R.id.llHeadPhoto) {
            mDatabaseDao.saveEvent(this,"click","pageAccountInfo_btnHead");
            Intent headIntent = new Intent(this, UserHeadPhotoActivity.class);
            headIntent.putExtra("mode", 1);
            startActivity(headIntent);


        } else if (i == R.id.llPasswordManage) {
            // The password and message rows open their screens without logging a tracking event.
            startActivity(new Intent(this, PasswordManageActivity.class));

        } else if (i == R.id.llMessageManage) {
            startActivity(new Intent(this, MessageSettingActivity.class));

        } else if (i == R.id.btnLogout) {
            mDatabaseDao.saveEvent(this,"click","pageUserInfo_btnLogOut");
            logout();

        } else if (i == R.id.llAbout) {//关于
            Router.build("skip://AboutActivity").create().navigate(this);
        }else if(i == R.id.llRiskAssessment){
            // Does nothing until a loaded setting has supplied a URL.
            if(riskAssessUrl != null){
                MainWebActivity.launch(riskAssessUrl);
            }
        } else if(i == R.id.llPreference){
            // "1" opens the preference result. Any other value, including null before loading,
            // opens the preference setup screen.
            if( "1".equals(prjListFavorite)){
                Router.build("skip://PreferenceResultActivity").create().navigate(this);
            }else {
                Router.build("skip://PreferenceActivity").create().navigate(this);
            }
        } else if(i == R.id.llDeviceManage){
            Router.build("skip://EquipmentManagerActivity").create().navigate(this);
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    private void loadAccountSetting() {
        getP().loadUserSettings();
    }


    private void logout() {
        // Made unclickable so logout cannot be requested twice. onLogoutSuccess and onLogoutFailed
        // both make it clickable again.
        btnLogOut.setClickable(false);
        getP().updateUserSetting();
    }

    @Override
    public void onBackPressed() {
        mDatabaseDao.saveEvent(this,"click","pageAccountInfo_btnComeBack1");
        setResult(REQUEST_EXIT_APP);
        super.onBackPressed();
    }

    /**
     * Reads everything through model.getData() and writes the flags, number, favorite setting and
     * risk URL into fields that onClick reads later. It also sets the text views, the visibility
     * of the risk row and the avatar.
     */
    public void bindAccountSetting(AccountSettingModel model) {
        isMobileAuth = model.getData().getIs_mobile_auth();
        isIdAuth = model.getData().getIs_id_auth();
        mobile = model.getData().getMobile();
        prjListFavorite = model.getData().getSet_prj_list_favorite();
        // Only "0" shows the preference mark. "1", null or any other value hides it.
        if("0".equals(prjListFavorite)) {
            ivPreferenceMark.setVisibility(View.VISIBLE);
        }else {
            ivPreferenceMark.setVisibility(View.GONE);
        }
        tvMobile.setText(mobile);

        // smaller screens load the smaller avatar
        AccountSettingImg ava = model.getData().getAva();
        String headUrl;
        // Widths below 720 pixels use the 300 URL and all others use the 700 URL. For example, 719
        // gives url_s300 and 720 gives url_s700.
        if (screenWidth < 720) {
            headUrl = ava.getUrl_s300();
        } else {
            headUrl = ava.getUrl_s700();
        }

        // Only "1" shows the real name. Any other value shows the not-authenticated text.
        if (!isIdAuth.equals("1")) {
            tvReal.setText(R.string.account_txt_no_authenticate);
        } else {
            tvReal.setText(model.getData().getReal_name());
        }

        isShowRisk =  model.getData().getRiskAssessData().getIsShowRisk();
        assessStatus = model.getData().getRiskAssessData().getAssess_status();
        riskAssessUrl = model.getData().getRiskAssessData().getAssessUrl();


        // The risk row and vMessageManage are shown or hidden together, and only "1" shows them.
        // The result text and its color are set only when the row is visible.
        if("1".equals(isShowRisk)){
            llRiskAssessment.setVisibility(View.VISIBLE);
            vMessageManage.setVisibility(View.VISIBLE);

            tvRiskAssessment.setText(model.getData().getRiskAssessData().getAssess_result());
            // Status "1" colors the result gray, and any other status colors it blue.
            if( "1".equals(assessStatus)){
                tvRiskAssessment.setTextColor(getResources().getColor(R.color.common_txt_gray_one));
            }else {
                tvRiskAssessment.setTextColor(getResources().getColor(R.color.common_txt_blue_one));
            }
        }else {
            llRiskAssessment.setVisibility(View.GONE);
            vMessageManage.setVisibility(View.GONE);
        }


        // The avatar is loaded last, using the headUrl chosen above and the account_iv_user_head
        // mipmap resource.
        cn.droidlover.xdroidmvp.b.b_2.a().a(ivHead, headUrl, new c.a_2(R.mipmap.account_iv_user_head, 0));
    }

    public void onLogoutSuccess(BaseModel model) {
        ToastUtils.show(this, getResources().getString(R.string.account_txt_login_out_success));

        // loginState is set to 0 first, then stored user info is cleared, the push alias unbound,
        // the home login broadcast sent, GlobalState reset and the session store cleared, all
        // before navigating.
        GlobalState.current.loginState = 0;
        AppUtils.clearUserInfo();
        LoginUtils.unbindPushAlias(this);
        sendBroadcast("HOME_HOOK_HOME_LOGIN");
        GlobalState.reset();
        BaseAtrApplication.getSessionStore().clear();

        Router.build("skip://MainActivity")//跳转的页面地址 targetPath
                .create().navigate(this);
        // needRefresh is set on GlobalState.current after reset() has already run.
        GlobalState.current.needRefresh = true;


        // Made clickable again because the logout call disabled it. Without this the button would
        // stay dead if the screen is shown again.
        btnLogOut.setClickable(true);
    }

    public void onLogoutFailed() {
        btnLogOut.setClickable(true);
    }

    @Override
    public UserSettingPresenter newP() {
        return new UserSettingPresenter();
    }

    /**
     * Each lifecycle hook notifies the NBS trace engine or state monitor before calling super.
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
