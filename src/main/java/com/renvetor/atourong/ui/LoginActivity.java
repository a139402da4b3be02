/*
 * Password login screen with a captcha image and an optional Geetest check. onCreate reads the
 * launch extras (target class, return-to-main flag, forgot-password origin) and the stored ids,
 * builds the dialogs, then wires the fields through initView and loadWidgets. On success,
 * onLoginSuccess saves the account, resets the gesture try counter to 5 and broadcasts the login.
 * It then posts message 10 to uiHandler, jumps to the class named in "goClass", or finishes.
 * Backing out clears the session and, depending on backToMain and whether login is still required,
 * returns to MainActivity.
 */
package com.renvetor.atourong.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.view.AccountInfoView;
import com.renvetor.atourong.callback.view.CheckPwdView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.http.api.AccountInfoPresenter;
import com.renvetor.atourong.http.api.BannerImageLoader;
import com.renvetor.atourong.model.account.AccountSettingImg;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.model.account.BaseLoginJson;
import com.renvetor.atourong.model.account.GainCodeJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.ButtonEnabler;
import com.renvetor.atourong.utils.ContactUtils;
import com.renvetor.atourong.utils.CookieUtil;
import com.renvetor.atourong.utils.LoginRedirectUtils;
import com.renvetor.atourong.utils.NetworkUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.utils.geetest.GtFirstCheck;
import com.renvetor.atourong.utils.session.SessionManager;
import com.renvetor.atourong.widget.text.CustomEditTextBottomLine;
import com.renvetor.atourong.widget.text.CustomEditTextBottomLinePwd;
import com.renvetor.atourong.widget.text.CustomEditTextLeftIcon;

public class LoginActivity extends BaseActivity2 implements CheckPwdView,
		AccountInfoView, GtFirstCheck.LoginSuccessListener {

	private RelativeLayout titleLayout;
	CustomEditTextBottomLine phoneEdit;
	CustomEditTextLeftIcon iconEdit;
	CustomEditTextBottomLinePwd pwdEdit;
	private Button titleRightButton;
	private TextView titleEdit, titleRightText;
	/**
	 * Set from the extras, but jumpToGoClass reads "goClass" from the intent again instead of
	 * using this field.
	 */
	String goClassName;
	/**
	 * Id of the account that owns the gesture lock; onLoginSuccess compares it with the logged-in
	 * user.
	 */
	private String gestureUserId = "";
	Dialog loadingDialog, gestureSetupDialog;
	AccountInfoPresenter accountLoader;
	BannerImageLoader gestureHelper;
	EventTracker eventDao;
	private Button titleLeftButton;
	private RelativeLayout rootLayout;
	private TextView forgetText;
	private RelativeLayout forgetLayout;
	/**
	 * mainWebFlag 20 makes onLoginSuccess end with result 20; extraFlag 1 routes a same-user login
	 * through uiHandler instead of a direct jump.
	 */
	private int mainWebFlag = 0,extraFlag;
	/**
	 * -1 means the screen was not opened from the forgot-password flow; 0 also skips the
	 * last-account prefill in loadWidgets.
	 */
	private int forgetIntentFlag = -1;

	private int screenWidth;
	/**
	 * Taken from "is_back_to_main"; when true, exitLogin always returns to MainActivity.
	 */
	private boolean backToMain = false;
	private View bottomView;

	SharedPreferences configPreferences;
	private CookieUtil cookieUtil;

	boolean gestureChecked = false;
	private String uid;
	private ImageView codeImage;
	private Button loginButton;
	/**
	 * Saved as the last account on success; loginInfoValue is passed to saveLoginInfo along with
	 * the reply.
	 */
	String loginName = "";
	String loginInfoValue = "", extraText = "";
	
	private void initTitle() {
		TextView titleText = (TextView) findViewById(R.id.title_tv_center);
		TitleBarUtils.setupTitle(titleText);
		titleLayout = (RelativeLayout) findViewById(R.id.title);
		// Alpha 0 makes the title bar background transparent over the layout.
		titleLayout.getBackground().setAlpha(0);
		titleRightButton = (Button) findViewById(R.id.title_btn_right);
		titleRightButton.setBackgroundResource(R.drawable.register_and_forget);
		titleRightText = (TextView) findViewById(R.id.title_tv_right);
		titleRightText.setText("");
		titleRightText.setVisibility(View.GONE);
		titleLeftButton = (Button) findViewById(R.id.title_btn_left);
		titleLeftButton.setText("");
		titleLeftButton.setVisibility(View.GONE);
		titleEdit = (TextView) findViewById(R.id.title_edit);
		titleEdit.setOnClickListener(new RegisterClickListener(this));
	}

	View.OnClickListener backClickListener = new LoginBackClickListener(this);

	/**
	 * The session is cleared first. With backToMain set, MainActivity is brought to the top;
	 * otherwise, if login is no longer required, the login state is cleared too and MainActivity
	 * opens. In the remaining case the activity just finishes.
	 */
	void exitLogin() {
		SessionManager.clear();
		AppConfig.R.loginRequired = false;

		if (backToMain) {
			Intent intent = new Intent(LoginActivity.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (!LoginRedirectUtils.isLoginRequired((Context) this)) {
			AppConfig.clearLoginState();
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so that exitLogin replaces the default back handling.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			exitLogin();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onAccountSetting(AccountSettingJson AccountJson) {
		try {
			if (AccountJson != null) {
				String boolen = AccountJson.getBoolen();
				// Only a "1" reply reaches the avatar lookup; the 720 px width split picks the 100
				// or 300 size URL.
				if ("1".equals(boolen)) {
					AccountSettingImg img = AccountJson.getData().getAva();
					if (screenWidth < 720) {
						String url = img.getUrl_s100();
					} else {
						String url = img.getUrl_s300();
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public void onLoginSuccess(BaseLoginJson json) {
		LoginRedirectUtils.saveLastAccount(loginName, (Context) this);// 保存登陆名
		AppConfig.R.loggedIn = true;
		// A successful password login restores the full five gesture tries that LoadingActivity
		// counts down.
		configPreferences.edit().putInt("gesture_surplus_times", 5)
				.commit();
		LoginRedirectUtils.saveLoginInfo(json, this, loginInfoValue);

		ToastUtils.showToast(this, "");
		try {
			sendBroadcast("HOME_HOOK_HOME_LOGIN");
			AppConfig.R.loginSucceeded = true;
			setResult(101);
			// Not from forgot-password: with the same user and "is_gesture_lock_open" stored as 0
			// (default 1), navigation is direct, or via message 10 when extraFlag is 1. Otherwise
			// the "isGestureClose" preference (default true) decides between message 10 after 10
			// ms and a direct jump.
			if (forgetIntentFlag == -1) {// 不是忘记密码页面来
				if (AppConfig.R.UserInfo.userId.equals(gestureUserId)
						&& configPreferences.getInt("is_gesture_lock_open", 1) == 0) {// 是否同一用户登陆
					if (getIntent() != null) {
						if (extraFlag==1) {
							uiHandler.sendEmptyMessageDelayed(10, 10);
						}else {
							jumpToGoClass();
							finish();
						}

					}

				} else {
					gestureChecked = false;
					
					SharedPreferences preferences = this.getSharedPreferences("GestureClose", Context.MODE_PRIVATE);
					Boolean isGestureClose = preferences.getBoolean("isGestureClose", true);
					if(isGestureClose){
						uiHandler.sendEmptyMessageDelayed(10, 10);
					} else if (getIntent() != null) {
						jumpToGoClass();
						finish();
					}
					
				}
			} else {
				// Opened from forgot-password: if the splash set isFromLoading, MainActivity opens
				// and the flag is reset before finishing.
				if (configPreferences.getInt("isFromLoading", 0) == 1) {
					Intent intent = new Intent(LoginActivity.this,
							MainActivity.class);
					startActivity(intent);
					configPreferences.edit().putInt("isFromLoading", 0).commit();
				}
				finish();
				
			}
		} catch (Exception e) {
			// Any exception, such as ClassNotFoundException from jumpToGoClass, ends the method
			// quietly, but the finally block still runs, so mainWebFlag 20 replaces result 101
			// with 20.
			return;
		} finally {
			if (mainWebFlag == 20) {
				setResult(20);
			}
		}
	}

	public void startGeetestCheck(String gt, String challenge, String mac) {
		GtFirstCheck checkGt = null;
		boolean hasNewSdk = false;
		// hasNewSdk is true on API 14 and above; the listener then sends gtLoginSuccess back into
		// onLoginSuccess.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			hasNewSdk = true;
		}

		checkGt = new GtFirstCheck(this, 1, gt, challenge, false, hasNewSdk,
				Build.VERSION.SDK_INT);
		checkGt.doFirstCheck();
		checkGt.setLoginListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		Intent intent = getIntent();

		Bundle extras = intent.getExtras();
		if (extras != null) {
			// getInt without a default gives 0 when "main_web_flag" is absent, while the forget
			// flag defaults to -1.
			mainWebFlag = extras.getInt("main_web_flag");
			goClassName = extras.getString("goClass");
			forgetIntentFlag = extras.getInt("isForgetIntent", -1);
			backToMain = extras.getBoolean("is_back_to_main", false);
			extraFlag =extras.getInt("",-1);
		}
		eventDao = new EventTracker(this);
		configPreferences = this.getSharedPreferences(
				"config_setting",
				Context.MODE_PRIVATE);
		gestureUserId = configPreferences.getString(
				"gesture_lock_user_id", "");
		uid = configPreferences.getString("UID", "");
		flag = true;

		initTitle();
		RelativeLayout layout = (RelativeLayout) findViewById(2131427409);
		titleRightButton.setOnClickListener(new TitleRightClickListener(this));
		findViewById(R.id.title_btn_left).setBackgroundDrawable(null);

		accountLoader = new AccountInfoPresenter(this, this, true);
		gestureHelper = new BannerImageLoader(this, this);

		loadingDialog = BaseActivity2.createLoadingDialog(this, "", true);

		cookieUtil = new CookieUtil(this);

		// The gesture setup dialog cannot be cancelled by touch; its key and dismiss listeners
		// handle closing.
		gestureSetupDialog = createDialog("设置手势密码", "", "", 
				new GestureSetupConfirmListener(this),
				new GestureSetupCancelListener(this));
		gestureSetupDialog.setCancelable(false);
		gestureSetupDialog
				.setOnKeyListener(new GestureDialogKeyListener(this));
		gestureSetupDialog
				.setOnDismissListener(new GestureDialogDismissListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// initView must run before loadWidgets, which uses the views it assigns.
		initView();

		loadWidgets();

	}

	public void initView() {
		phoneEdit = (CustomEditTextBottomLine) findViewById(R.id.phone);
		pwdEdit = (CustomEditTextBottomLinePwd) findViewById(R.id.pwd);
		iconEdit = (CustomEditTextLeftIcon) findViewById(R.id.icon_ed);
		bottomView = findViewById(R.id.view_yuan);
		codeImage = (ImageView) findViewById(R.id.icon);
		loginButton = (Button) findViewById(R.id.login);
		rootLayout = (RelativeLayout) findViewById(2131427695);
		// Ties the login button's enabled state to the phone and password text.
		new ButtonEnabler(loginButton).bind(phoneEdit.getET(), pwdEdit.getET());
		forgetText = (TextView) findViewById(R.id.forget);
		forgetLayout = (RelativeLayout) findViewById(R.id.phone_pwd_forget_layout);
		
		forgetText.setOnClickListener(new ForgetClickListener(this));
	}

	/**
	 * 控件初始化及显示
	 */
	public void loadWidgets() {

		Drawable phoneClear = getResources().getDrawable(R.drawable.delete_grey_delete);
		Drawable pwdClear = getResources().getDrawable(R.drawable.icon_eyes_open_white);
		
		phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		phoneEdit.setHint("");

		phoneEdit.getET().setOnFocusChangeListener(new PhoneFocusListener(this));

		// Prefills the last saved account unless the forget flag is 0.
		if (forgetIntentFlag != 0) {
			phoneEdit.setText(LoginRedirectUtils.getLastAccount((Context) this));
		}

		phoneEdit.getDeleteBT().setOnClickListener(new PhoneClearListener(this));
		

		pwdEdit.setHint("");
		pwdEdit.getET().setOnFocusChangeListener(new PwdFocusListener(this));
		pwdEdit.getDeleteBT().setOnClickListener(new PwdClearListener(this));
				
		iconEdit.getET().setOnFocusChangeListener(new IconFocusListener(this));
		
		codeImage.setOnClickListener(new CaptchaClickListener(this));
		loginButton.setOnClickListener(new SubmitClickListener(this));
		bottomView.setOnClickListener(new BottomClickListener(this));

	}

	@Override
	public void gainGainCodesuccess(GainCodeJson gainCodeJson) {
	}

	@Override
	public void gainGainCodefail() {
	}

	@Override
	public void gainBitmapDatasuccess(byte[] data, String fname,
			String fileFoder, String fileName, String captcha) {
		// Decodes the captcha bytes; decodeByteArray returns null for bad data, which clears the
		// image.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		codeImage.setImageBitmap(bitmap);
	}

	@Override
	public void gainBitmapDatafail() {

	}

	@Override
	public void dismissAccountView() {
	}

	@Override
	public void onBackPressed() {
		eventDao.track(this, "click", "pageLogin_btnComeBack1");
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppConfig.R.loginOpen = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.R.needRefresh = false;
		if (NetworkUtils.isNetworkAvailable(this)) {
			// Account info is requested only when the network is up and a stored UID exists.
			if (!"".equals(uid)) {
				accountLoader.loadAccountInfo(uid);
			}
		}
	}

	Handler uiHandler = new UiMessageHandler(this);

	/**
	 * "go_contact" opens the contacts; any other name is loaded by reflection, and the current
	 * intent is reused, so its extras carry over along with goExtras. Removing "goClass"
	 * afterwards makes a repeated call do nothing. ClassNotFoundException propagates to the
	 * caller.
	 */
	void jumpToGoClass() throws ClassNotFoundException {
		String goClassName = getIntent().getStringExtra("goClass");
		if (goClassName != null && !goClassName.equals("")) {
			if (goClassName.equals("go_contact")) {
				ContactUtils contactUtils = new ContactUtils(LoginActivity.this);
				contactUtils.openContact();
			} else {
				Intent mIntent = getIntent();
				mIntent.setClass(LoginActivity.this, Class.forName(goClassName));
				if (AppConfig.R.goExtras != null) {
					mIntent.putExtras(AppConfig.R.goExtras);
				}
				startActivity(mIntent);
			}

			getIntent().removeExtra("goClass");
		}
	}

	@Override
	public void goFinallyM() {
		resetLoginButton();
	}

	/**
	 * Re-enables the button, restores its normal background and dismisses the loading dialog if it
	 * is showing; goFinallyM calls it after a request ends.
	 */
	void resetLoginButton() {
		loginButton.setClickable(true);
		try{
			loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_normal));
		}catch(Exception e){

		}
        
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	@Override
	public void gtLoginSuccess(BaseLoginJson json) {
		onLoginSuccess(json);
	}

}
