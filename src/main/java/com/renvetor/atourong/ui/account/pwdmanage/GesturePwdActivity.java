/*
 * Shows the gesture-password settings screen, whose toggle row is visible only while the
 * "is_gesture_lock_open" value in the "config_setting" preferences is 0. onCreate sets the layout
 * and creates a GestureLockPresenter, then initViews wires the title bar, the listeners and a
 * non-cancelable login-password dialog. When the presenter reports a check result through
 * onPasswordChecked, a successful result either turns the gesture lock off (marker2reset 1) or
 * opens SettingGestureLockActivity (marker2reset 0 or 2). onResume reloads the preference on every
 * return, and both onPause and onResume dismiss an open dialog.
 */
package com.renvetor.atourong.ui.account.pwdmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.callback.GestureLockView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.impl.GestureLockPresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.SettingGestureLockActivity;
import com.renvetor.atourong.utils.GestureLockManager;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.SwitchButton;
import com.renvetor.atourong.widget.text.CustomEditTextLeftIconPwd;

/**
 * Description: 手势密码管理
 */
public class GesturePwdActivity extends BaseActivity2 implements GestureLockView {
	private TextView titleView;
	private Button rightButton;
	private LinearLayout gestureToggleLayout; // 手势开关布局

	/**
	 * Mirrors "is_gesture_lock_open" as read in onResume: 0 shows the toggle row with the switch
	 * checked, and any other value hides the row and unchecks it.
	 */
	private int gestureLockOpen = 0; // 手势密码初始化标识
	SwitchButton gestureSwitch; // 手势密码开关。
	/**
	 * Assigned only in onResume, so onPasswordChecked depends on onResume having run before the
	 * password result arrives.
	 */
	private SharedPreferences configPrefs;

	/**
	 * Action: @value 1 - 关闭手势密码
	 *         @value 0, 2 - 修改或设置手势密码
	 */
	int marker2reset = -1;
	boolean flag = true;


	/*************************************************
	 *						埋点
	 *************************************************/
	protected String label;
	EventTracker tracker;


	/*************************************************
	 *				设置手势密码view层
	 *************************************************/
	GestureLockPresenter presenter;
	Dialog passwordDialog;
	CustomEditTextLeftIconPwd passwordInput;

	private void initViews() {
		//沉浸状态栏
		TextView tittle = (TextView) findViewById(R.id.tv_title_bar_title);
		TitleBarUtils.adjustTitleText(tittle);
		RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.rl_main);
		TitleBarUtils.adjustTitleLayout(mainlayout);

		// The dialog is built once and reused, and building it also assigns passwordInput as a
		// side effect.
		passwordDialog = createPasswordDialog();

		tracker = new EventTracker(this); // 埋点
		((RelativeLayout) findViewById(R.id.rl_btn_comeback)).setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("手势密码");

		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.INVISIBLE);

		// 手势密码
		gestureToggleLayout = (LinearLayout) findViewById(R.id.ll_gesture_toggle);
		gestureSwitch       = (SwitchButton) findViewById(R.id.switch_btn);
		gestureSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this));
		gestureToggleLayout.setOnClickListener(new GestureToggleClickListener(this));
	}


	// 创建密码确认框
	private Dialog createPasswordDialog() {
		// 整体布局
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_pwd, null);
		// 输入密码框
		passwordInput = (CustomEditTextLeftIconPwd) view.findViewById(R.id.ev_confirm_pwd);
		// 取消按钮
		Button leftButton = (Button) view.findViewById(R.id.btn_left);
		// 确定按钮
		Button rightButton = (Button) view.findViewById(R.id.btn_dialog_right);
		
		// 提示信息
		passwordInput.setHint("登录密码");
		// 获取屏幕的宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// 设置密码框的宽度为屏幕的88%
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The input width is truncated to an int, so a 1080 px wide screen gives 950 px (1080 ×
		// 0.88 = 950.4).
		parms.width = (int)(screenWidth * 0.88);
		passwordInput.setLayoutParams(parms);

		// 设置按钮背景
		int version = Build.VERSION.SDK_INT;
		// Below API 12 the two selectors are swapped between the cancel and confirm buttons.
		if (version < Build.VERSION_CODES.HONEYCOMB_MR1) {
			leftButton.setBackgroundResource(R.drawable.selector_btn_10);
			rightButton.setBackgroundResource(R.drawable.selector_btn_11);
		} else {
			leftButton.setBackgroundResource(R.drawable.selector_btn_11);
			rightButton.setBackgroundResource(R.drawable.selector_btn_10);
		}

		leftButton.setText("取消");
		rightButton.setText("确定");
		leftButton.setOnClickListener(new DialogCancelClickListener(this));
		rightButton.setOnClickListener(new DialogConfirmClickListener(this));

		// 输入密码
		Dialog dialog = new Dialog(this, R.style.dialog);

		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		// Neither the back key nor an outside touch closes the dialog, so only its buttons or code
		// can dismiss it.
		dialog.setCancelable(false);
		return dialog;
	}



	@Override
	public void onPasswordCheckStart() {

	}


	@Override
	public void onPasswordChecked(BaseJson json) {
		try {
			if (json != null) {
				// getBoolen returns a string, and only "1" counts as success; any other value
				// leaves the dialog open and changes no preferences.
				if (json.getBoolen().equals("1")) { // 登录密码校验成功
					if (passwordDialog != null && passwordDialog.isShowing()) {
						passwordDialog.dismiss();
					}
					if (marker2reset == 1) { // 关闭手势密码
						// 手势密码开关
						configPrefs.edit().putBoolean("is_gesture_lock", false).commit();
						SharedPreferences preferences = this.getSharedPreferences("GestureClose", Context.MODE_PRIVATE);
						Editor editor = preferences.edit();
						editor.putBoolean("isGestureClose", false);
						editor.commit();
						// 手势密码初始化标识
						configPrefs.edit().putInt("is_gesture_lock_open", 1).commit();
						// Hides the row right away, because onResume will not run again until the
						// screen is next resumed.
						GestureLockManager.getInstance(this).clearGesturePassword();  // 清除手势密码
						gestureToggleLayout.setVisibility(View.GONE);
					} else if (marker2reset == 0 || marker2reset == 2) {  // 修改或设置手势密码
						Intent intent = new Intent(GesturePwdActivity.this, SettingGestureLockActivity.class);
						// Passes isUpdate true for both marker values 0 and 2.
						intent.putExtra("isUpdate", true);
						startActivity(intent);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onBackPressed() {
		// Records the click before the default back handling finishes the activity.
		tracker.onEvent(this, "click", "pageShouShi_btnComeBack1");
		super.onBackPressed();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_password);
		// The presenter is created before initViews, and this activity serves as both its Context
		// and its GestureLockView.
		presenter = new GestureLockPresenter(this, this);
		initViews();
	}



	@Override
	protected void onPause() {
		super.onPause();
		if (passwordDialog != null && passwordDialog.isShowing()) {
			passwordDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		configPrefs = getSharedPreferences("config_setting", Context.MODE_PRIVATE);
		// Defaults to 0 when the key is missing, so with no saved value the row shows with the
		// switch checked.
		gestureLockOpen = configPrefs.getInt("is_gesture_lock_open", 0);
		if (gestureLockOpen == 0) {             // 还未初始化
			gestureToggleLayout.setVisibility(View.VISIBLE);
			gestureSwitch.setChecked(true);
		} else {
			gestureToggleLayout.setVisibility(View.GONE);
			gestureSwitch.setChecked(false);
		}

		// Dismissing here as well means a dialog never stays open across a return to this screen,
		// so the user has to trigger it again.
		if (passwordDialog != null && passwordDialog.isShowing()) {
			passwordDialog.dismiss();
		}
	}

}
