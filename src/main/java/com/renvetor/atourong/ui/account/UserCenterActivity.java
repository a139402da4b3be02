/*
 * Shows the user center screen, which holds a back control, an entry to the account info screen,
 * an entry to a bank-list screen started by class name, the avatar and a logout button. Logout
 * runs from the button through LogoutPresenter and comes back in onLogoutResult or onLogoutError.
 * On success onLogoutResult clears the stored login state, and both callbacks turn the button back
 * on. The avatar is read in onResume from the shared AppConfig.appState.UserInfo, so an avatar URL
 * that UserHeadPhotoActivity writes there shows when the user comes back to this screen.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.app.ActivityManagerUtil;
import com.renvetor.atourong.view.account.AccountSettingView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.account.LogoutPresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.LoginRedirectUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.CircularImage;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;

public class UserCenterActivity extends BaseActivity2 implements AccountSettingView{
	
    private TextView titleView;
	private Button rightButton, logoutButton;
	private LinearLayout accountLayout,passwordLayout, bindLayout;
	/**
	 * Opened in onCreate on the config_setting file, and onLogoutResult writes the logged-out
	 * state through it, so it must be set before any logout result arrives.
	 */
	private SharedPreferences prefs;
    LogoutPresenter presenter;
    EventTracker tracker;
    private CircularImage avatarView;
    private String avatarUrl = "";
	
    private void initViews() {
        TextView statusView = (TextView) findViewById(R.id.com_title_bar_status_view);
        TitleBarUtils.initStatusView(statusView);

        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.com_title_bar_view);
        TitleBarUtils.initTitleBar(titleBar);
        
        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.header_layout_back);
        backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		titleView = (TextView) findViewById(R.id.header_title);
		titleView.setText("用户中心");
		rightButton = (Button) findViewById(R.id.header_btn_right);
		rightButton.setVisibility(View.INVISIBLE);
		
		accountLayout = (LinearLayout) findViewById(R.id.account_layout);
		passwordLayout = (LinearLayout) findViewById(R.id.password_layout);
		bindLayout = (LinearLayout) findViewById(R.id.bind_layout);
		logoutButton = (Button) findViewById(R.id.account_logout_btn);
		avatarView = (CircularImage) findViewById(R.id.account_avatar_icon);
		
		accountLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserCenterActivity.this, AccountInfoActivity.class);
				startActivity(intent);
			}
		});
		
		bindLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The target activity is given as a fully qualified class-name string, so it is
				// only resolved when startActivity runs.
				Intent intent = new Intent().setClassName(UserCenterActivity.this, "com.galrorel.account.activity.AccountBankListActivity");
				startActivity(intent);
			}
		});
        logoutButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				logout();
			}
		});
	}
	
    //退出
    public void logout(){
    	// Disabled so that repeated taps cannot start a second logout request. The finally block
    	// of onLogoutResult and onLogoutError enable it again.
    	logoutButton.setClickable(false);
        presenter.logout();
    }
	
	@Override
	public void onLogoutResult(BaseJson json) {
		try{
			if(json != null){
				// The server marks success with the string "1". Any other value shows the server
				// message instead.
				String ret = json.getBoolen();
				if (json != null) {
					if (ret.equals("1")) {
						ToastUtils.show(this, "退出成功");
						// Marks the user as logged out and resets is_newbie to "1" and mLoginCount
						// to 0. Each write is committed synchronously before the login state is
						// refreshed.
						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("is_logining", false);
                        editor.putString("is_newbie", "1");
						editor.commit();

						prefs.edit().putInt("mLoginCount", 0).commit();
						LoginRedirectUtils.refreshLoginState(this);
						AppConfig.appState.isLogout = true;
						sendBroadcast("HOME_HOOK_HOME_LOGIN");
						// Asks ActivityManagerUtil to finish all activities, then finishes this
						// one as well.
						ActivityManagerUtil.finishAll(this);
						finish();
					}else{
							ToastUtils.show(this, json.getMessage());
					}
				}
			 }
		 }catch(Exception e){
			 e.printStackTrace();
		 }finally{
			 // Runs after success, after failure and after any exception above, so the logout
			 // button does not stay disabled once a result has been delivered.
			 logoutButton.setClickable(true);
		 }
	}
	
	@Override
	public void onLogoutError() {
		logoutButton.setClickable(true);
	}

	@Override
	public void onBackPressed() {
		tracker.trackEvent(this, "click", "pageUserInfo_btnComeBack1");
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center_layout);
        tracker = new EventTracker(this);
		prefs = getSharedPreferences("config_setting", MODE_PRIVATE);
		initViews();
		// Created after initViews. That order holds because no click can be handled until onCreate
		// has returned.
		presenter = new LogoutPresenter(this, this);
	}

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume instead of once in onCreate, so an avatar changed on another screen
        // is picked up. With no UserInfo, the previous image is left as it is.
        if (AppConfig.appState.UserInfo != null) {
            avatarUrl = AppConfig.appState.UserInfo.avatar;
            ImageLoader.getInstance().displayImage(avatarUrl, avatarView);
        }
    }
}
