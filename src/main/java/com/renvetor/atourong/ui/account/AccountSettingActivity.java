/*
 * Shows the account settings screen and handles logout. On each resume it asks
 * AccountSettingPresenter for the settings, and the presenter calls back onSettingsLoaded, which
 * fills in the user name, safety level, contact fields, six status icons and the avatar. Logout
 * disables the submit button and calls LogoutPresenter. Its reply arrives in onLogoutResult, which
 * clears the stored login flags, broadcasts a home refresh and closes activities. The
 * "config_setting" preferences must be opened before initViews runs, because initViews reads the
 * push switch state from them.
 */
package com.renvetor.atourong.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.AccountInfoView;
import com.renvetor.atourong.view.account.AccountSettingView;
import com.renvetor.atourong.view.AvatarView;
import com.renvetor.atourong.presenter.account.AccountSettingPresenter;
import com.renvetor.atourong.presenter.account.LogoutPresenter;
import com.renvetor.atourong.app.ActivityManagerUtil;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.DialogUtils;
import com.renvetor.atourong.utils.LoginRedirectUtils;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.dialog.ImagePicker;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.account.AccountSettingData;
import com.renvetor.atourong.model.account.AccountSettingImg;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.widget.CircularImage;
import com.galrorel.baseutilslibary.widget.SwitchButton;

/**
 * Implements three view interfaces so that both presenters can take this activity as their
 * callback target and call the loaded, result and submit methods below.
 */
public class AccountSettingActivity extends BaseActivity2 implements AccountSettingView, AccountInfoView, AvatarView {

	private Button btnBack;
	private Button btnRight;
	private TextView tvRight;
	private TextView tvTitle;
	private ImageView imageArrow;

	private LinearLayout layoutPassword;
	private LinearLayout layoutSecurity;
	private LinearLayout layoutMobile;
	private LinearLayout layoutEmail;
	private LinearLayout layoutBank;
	private LinearLayout layoutAvatar;
	
	private Button btnSubmit;
	
	private TextView tvUname;
	private TextView tvSafeLevel;

	private TextView tvMobile;
	private TextView tvEmail;
	private TextView tvRealName;
	
	private TextView tvMobileStatus;


	private TextView tvIdStatus;
	private TextView tvEmailStatus;
	
	private View loadingView;
	private TextView tvTip;
	
	private SwitchButton switchPush;
	
	private CircularImage imgAvatar;
	
	AccountSettingPresenter settingPresenter;

	private Context context;
	
	Bitmap avatarBitmap = null;

	private ImageView imgId;
	private ImageView imgEmail;
	private ImageView imgMobile;

	private ImageView imgPayPwd;

	private ImageView imgBank;

	private ImageView imgSqa;
	
	// 是否开启消息推送（通知）
	private int pushOpen = 1;

	SharedPreferences pref;
	private DialogUtils imageLoader;
	
	/**
	 * Pixel width of the default display, cached in onCreate and used only to choose the avatar
	 * size in onSettingsLoaded.
	 */
	private int screenWidth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_setting);
		// For example, a display 1080 pixels wide puts 1080 in widthPixels, which later selects
		// the larger s300 avatar URL.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        this.screenWidth = screenWidth;
		context = this;
		
		// The same "config_setting" file holds the push flag read in initViews and the login
		// flags written on logout.
		pref = context.getSharedPreferences("config_setting", Context.MODE_PRIVATE);

		// Must come after pref is assigned, because initViews calls pref.getInt to set the push
		// switch.
		initViews();
		// The presenters are created here in onCreate, and onResume always runs after onCreate, so
		// loadSettings never finds settingPresenter unset.
		imageLoader = DialogUtils.getInstance(this);
		settingPresenter = new AccountSettingPresenter(this, this);
		logoutPresenter = new LogoutPresenter(this, this);
	}
	
	// 初始化控件
	private void initViews() {
		btnBack = (Button) findViewById(R.id.btn_left);
		btnBack.setOnClickListener(new BackClickListener(this));
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("账户设置");
		tvRight = (TextView) findViewById(R.id.tv_right);
		tvRight.setVisibility(View.GONE);
		btnRight = (Button) findViewById(R.id.btn_right);
		btnRight.setVisibility(View.INVISIBLE);
		
		loadingView = findViewById(R.id.loading_container);
		loadingView.setVisibility(View.GONE);
		tvTip = (TextView) findViewById(R.id.tv_loading_tip);
		
		layoutAvatar = (LinearLayout) findViewById(R.id.layout_avatar);
		imgAvatar = (CircularImage) findViewById(R.id.img_avatar);
		tvUname = (TextView) findViewById(R.id.tv_user_uname);
		tvSafeLevel = (TextView) findViewById(R.id.tv_safe_level);

		imgId = (ImageView) findViewById(R.id.img_auth_id);
		imgEmail = (ImageView) findViewById(R.id.img_auth_email);
		imgMobile = (ImageView) findViewById(R.id.img_auth_mobile);
		imgPayPwd = (ImageView) findViewById(R.id.img_auth_paypwd);
		imgBank = (ImageView) findViewById(R.id.img_auth_bank);
		imgSqa = (ImageView) findViewById(R.id.img_auth_sqa);
		
		tvMobile = (TextView) findViewById(R.id.tv_mobile);
		tvRealName = (TextView) findViewById(R.id.tv_real_name);
		tvEmail = (TextView) findViewById(R.id.tv_email);
		
		tvMobileStatus = (TextView) findViewById(R.id.tv_mobile_status);
		tvIdStatus = (TextView) findViewById(R.id.tv_id_status);
		tvEmailStatus = (TextView) findViewById(R.id.tv_email_status);
		
		layoutPassword = (LinearLayout) findViewById(R.id.layout_password);
		layoutSecurity = (LinearLayout) findViewById(R.id.layout_security);
		layoutEmail = (LinearLayout) findViewById(R.id.layout_email);
		layoutMobile = (LinearLayout) findViewById(R.id.layout_mobile);
		layoutBank = (LinearLayout) findViewById(R.id.layout_bank_info);
		
		switchPush = (SwitchButton) findViewById(R.id.switch_push);
		imageArrow = (ImageView) findViewById(R.id.btn_arrow1);
		
		btnSubmit = (Button) findViewById(R.id.btn_logout);
		
		// The default of 1 makes the switch start checked when the key has never been written.
		pushOpen = pref.getInt("bdpush_is_open", 1);
		if (pushOpen == 1) {
			switchPush.setChecked(true);
		}
		else {
			switchPush.setChecked(false);
		}
		
		// The listener is registered after setChecked, so setting the initial state does not reach
		// PushSwitchListener.
		switchPush.setOnCheckedChangeListener(new PushSwitchListener(this));
		
		layoutPassword.setOnClickListener(new PasswordClickListener(this));
		layoutEmail.setOnClickListener(new EmailClickListener(this));
		layoutMobile.setOnClickListener(new MobileClickListener(this));
		layoutBank.setOnClickListener(new BankClickListener(this));
		layoutAvatar.setOnClickListener(new AvatarClickListener(this));
		btnSubmit.setOnClickListener(new LogoutClickListener(this));

	}
	
	private void loadSettings() {
		settingPresenter.requestSettings("");
	}
	
	@Override
	public void refreshData() {
		// Triggers the same settings request that onResume makes.
		loadSettings();
	}
	
	
	ImagePicker shareDialog;

	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are passed to the image picker, so a cancelled pick is ignored.
		// An exception from the picker becomes the "avatar setting failed" toast.
		if (resultCode == Activity.RESULT_OK) {
			try {
				shareDialog.handleActivityResult(requestCode, resultCode, data, false);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.show(this, "头像设置失败");
				
			}
		}
	}
	
	
	/**
	 * 个人设置回调
	 */
	@Override
	public void onSettingsLoaded(AccountSettingJson json) {
		// The whole update is wrapped in try. If any field of the response is null, for example
		// the safety label, the exception is printed and the views that were already set keep
		// their new values while the rest keep their old ones.
		try {
			loadingView.setVisibility(View.GONE);
			if (json != null) {
				String boolen = json.getBoolen();
				if (json != null) {
					// Only "1" marks a successful response. Any other value leaves the screen as
					// it was.
					if (boolen.equals("1")) {
						AccountSettingData data = json.getData();
						tvUname.setText(StringUtils.formatUserName(data.getUname()));

						String safe_level_label = data.getSafe_level_label();
						// The label maps "a" to low, "b" to medium and "c" to high. Any other
						// label shows "-".
						String safeLevel = "-";
						if (safe_level_label.equals("a")) {
							safeLevel = "低";
						}
						else if (safe_level_label.equals("b")) {
							safeLevel = "中";
						}
						else if (safe_level_label.equals("c")) {
							safeLevel = "高";
						}
						tvSafeLevel.setText(safeLevel);
						
						// 是否实名认证
						idAuth = data.getIs_id_auth();
						// The six flags are stored in fields. For each one, "1" means the item is
						// done and picks the "authing" drawable and text, and any other value
						// picks the "unauth" pair.
						emailAuth = data.getIs_email_auth();
						mobileAuth = data.getIs_mobile_auth();
						payPwdSet = data.getIs_paypwd_mobile_set();
						bindingBank = data.getIs_binding_bank();
						sqaSet = data.getIs_set_sqa();
						
						// 是否已实名认证
						if (idAuth.equals("1")) {
							tvIdStatus.setText("已认证");
							imageArrow.setVisibility(View.INVISIBLE);
							// readBitmap on the shared DialogUtils instance decodes the drawable
							// resource into the bitmap that is set on the icon.
							imgId.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_authing));
						}
						else {
							tvIdStatus.setText("未认证");
							imageArrow.setVisibility(View.INVISIBLE);
							imgId.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_unauth));
						}
						// 是否已邮箱认证
						if (emailAuth.equals("1")) {
							tvEmailStatus.setText("已认证");
							imgEmail.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_authing_email));
						}
						else {
							tvEmailStatus.setText("未认证");
							imgEmail.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_unauth_email));
						}
						// 是否已手机认证
						if (mobileAuth.equals("1")) {
							tvMobileStatus.setText("已认证");
							imgMobile.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_authing_mobile));
						}
						else {
							// An unverified mobile shows empty text rather than the "not verified"
							// label that the ID and email rows use.
							tvMobileStatus.setText("");
							imgMobile.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_unauth_mobile));
						}
						// 是否已支付设置 
						if (payPwdSet.equals("1")) {
							imgPayPwd.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_authing_paypwd));
						}
						else {
							imgPayPwd.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_unauth_paypwd));
						}
						// 是否已绑定银行卡
						if (bindingBank.equals("1")) {
							imgBank.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_bank_authing));
						}
						else {
							imgBank.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_bank_unauth));
						}
						// 是否已设置安全问题
						if (sqaSet.equals("1")) {
							imgSqa.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_authing_sqa));
						}
						else {
							imgSqa.setImageBitmap(imageLoader.readBitmap(context, R.drawable.icon_unauth_sqa));
						}
						
						tvMobile.setText(data.getMobile());
						tvRealName.setText(data.getReal_name());
						tvEmail.setText(data.getEmail());
						AccountSettingImg ava = data.getAva();
						
						// Screens narrower than 720 pixels get the 100-size URL. For example, a
						// width of 540 loads url_s100 and a width of 1080 loads url_s300.
						String imgUrl = screenWidth < 720 ? ava.getUrl_s100() : ava.getUrl_s300();
						ImageLoader.getInstance().displayImage(imgUrl, imgAvatar);
					}
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Last loaded status flags. They stay "" until the first successful onSettingsLoaded.
	 */
	private String idAuth = "";
	String emailAuth = "";
	String mobileAuth = "";
	String payPwdSet = "";
	private String bindingBank = "";
	String sqaSet = "";

	@Override
	public void enableSubmit() {
		// Re-enables the button that logout() disables, so the presenter can allow another
		// attempt.
		btnSubmit.setClickable(true);
	}
	
	LogoutPresenter logoutPresenter;
	
	
	public void logout() {
		// Disabled before the request so that repeated taps cannot send several logouts. The
		// finally block in onLogoutResult turns the button back on.
		btnSubmit.setClickable(false);
		logoutPresenter.logout();
	}

	@Override
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Settings are reloaded on every resume, so each return to this screen fetches fresh
		// status from the presenter.
		loadSettings();
	}
	
	
	@Override
	public void onLogoutResult(BaseJson json) {
		try {
			if (json != null) {
				String boolen = json.getBoolen();
				if (json != null) {
					if (boolen.equals("1")) {
						// 退出成功，需要重新登录
						ToastUtils.show(this, "退出成功");
						SharedPreferences.Editor userEditor = pref.edit();
						// Marks the user as logged out and as a newbie in the same preferences
						// file that holds the push flag. commit writes synchronously before the
						// login state is cleared and the activities close.
						userEditor.putBoolean("is_logining", false);
						userEditor.putString("is_newbie", "1");
						userEditor.commit();
			            
						LoginRedirectUtils.clearLoginState(this);
						
						// Sets the refresh flag before the broadcast so that whatever handles the
						// home broadcast sees needRefresh already true. The activity stack is
						// finished before this activity itself.
						AppConfig.loginState.needRefresh = true;
						sendBroadcast("HOME_HOOK_HOME_LOGIN");
						ActivityManagerUtil.finishActivities(this);
						finish();
					}
					else {
						// A failed logout shows the server's message and keeps the user on this
						// screen.
						ToastUtils.show(this, json.getMessage());
					}
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		finally {
			// Runs after success, failure or an exception alike, so the button is never left
			// disabled by this callback.
			btnSubmit.setClickable(true);
		}
	}
	
}
