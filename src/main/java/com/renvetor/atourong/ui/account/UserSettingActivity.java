/*
 * Shows the account settings screen: push and recharge-password switches, plus status labels for
 * the mobile payment password, gesture lock and security questions. Each onResume shows the
 * loading view, asks PayPwdMobilePresenter and AccountPresenter to load, and reads the gesture
 * flag from the "config_setting" preferences. onPayPwdLoaded then fills the labels and switch
 * states from the returned data. onCreate must set prefs before initViews, because initViews reads
 * the push flag from it. onActivityResult updates the screen when child screens return the
 * expected codes.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.request.BaseJsonCallback;
import com.renvetor.atourong.callback.request.LoadingCallback;
import com.renvetor.atourong.callback.request.PayPwdMobileView;
import com.renvetor.atourong.db.StatisticsHelper;
import com.renvetor.atourong.presenter.request.AccountPresenter;
import com.renvetor.atourong.presenter.request.MobilePayPwdPresenter;
import com.renvetor.atourong.presenter.request.PayPwdMobilePresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.account.UserMobilePayPwdData;
import com.renvetor.atourong.model.account.UserMobilePayPwdJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.SwitchButton;

public class UserSettingActivity extends BaseActivity2 implements PayPwdMobileView, LoadingCallback, BaseJsonCallback {
	private TextView titleText;// 标题
	private Button rightButton;// 右侧按钮

    /**
     * A flag string from the loaded data, where "1" means set; it stays empty until onPayPwdLoaded
     * fills it.
     */
    String payPwdMobileSet = "";// 手机支付密码
	private String questionSet = "";// 安全问题
	private String rechargePwdSet = "";// 充值免授密
	/**
	 * Read from "bdpush_is_open" with a default of 1, so a missing key shows the push switch as
	 * on.
	 */
	private int pushOpen = 1;// 推送消息开关

	private LinearLayout pushRow;
	private LinearLayout payPwdRow;
	private LinearLayout gestureRow;
	private LinearLayout questionRow;

	private TextView payPwdStatus;
	private TextView gestureStatus;
	private TextView questionStatus;

	private SwitchButton pushSwitch;
	private SwitchButton rechargeSwitch;

	private View loadingView;

    SharedPreferences prefs;

    StatisticsHelper analytics;

    /**
     * Set to true in onCreate and cleared only when onPayPwdLoaded receives non-null data.
     */
    boolean needRefresh = false;

    PayPwdMobilePresenter settingPresenter;
    MobilePayPwdPresenter gesturePresenter;
    AccountPresenter accountPresenter;

    /**
     * Holds the getBoolen value from the last onMobileResult; it is null until one arrives.
     */
    String boolResult;

	/**
	 * 初始化视图
	 */
	private void initViews() {
		TitleBarUtils.setupText((TextView) findViewById(R.id.text_debug));

		TitleBarUtils.setupTitleBar((RelativeLayout) findViewById(R.id.rl_title));

		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.layout_title);
		titleBar.setOnClickListener(new SettingBackClickListener(this));
		titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText("设置");
		rightButton = (Button) findViewById(R.id.right_btn);
		rightButton.setVisibility(View.INVISIBLE);

		loadingView = findViewById(R.id.container_loading);
		loadingView.setVisibility(View.GONE);

		pushRow = (LinearLayout) findViewById(R.id.container_push);
		payPwdRow = (LinearLayout) findViewById(R.id.container_gesture_setting);
		gestureRow = (LinearLayout) findViewById(R.id.container_gesture_open);
		questionRow = (LinearLayout) findViewById(R.id.container_questions);

		payPwdStatus = (TextView) findViewById(R.id.gesture_txt);
		gestureStatus = (TextView) findViewById(R.id.gesture_open_txt);
		questionStatus = (TextView) findViewById(R.id.questions_status);

		pushSwitch = (SwitchButton) findViewById(R.id.push_switch);
        rechargeSwitch = (SwitchButton) findViewById(R.id.recharge_switch);

        pushOpen = prefs.getInt("bdpush_is_open", 1);

		if (pushOpen == 1)
			pushSwitch.setChecked(true);
		else
			pushSwitch.setChecked(false);

        pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
        rechargeSwitch.setOnCheckedChangeListener(new RechargeSwitchListener(this));

		pushRow.setOnClickListener(new PayPwdRowClickListener(this));
		payPwdRow.setOnClickListener(new GestureRowClickListener(this));

		gestureRow.setOnClickListener(new QuestionRowClickListener(this));

		questionRow.setOnClickListener(new AccountRowClickListener(this));
	}


	@Override
	public void onRequestStart() {
	}

	@Override
	public void onBaseResult(BaseJson result) {

		if (result != null) {
			try {

                // The returned value is not used. The toast shows the message whatever the result,
                // and an exception from either call is printed and skipped.
                result.getBoolen();

                showToast(result.getMessage());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
    public void onPayPwdLoaded(UserMobilePayPwdJson result) {
        try {

            // The loading view is hidden before success is checked, so it disappears even for a
            // failed or empty result.
            loadingView.setVisibility(View.GONE);

            if (result != null && result.getBoolen().equals("1")) {

                UserMobilePayPwdData data = result.getData();

                if (data != null) {
                    // If any of these getters returns null, the equals calls below throw, and the
                    // catch leaves the remaining labels as they were.
                    this.payPwdMobileSet = data.getIs_paypwd_mobile_set();
                    this.questionSet = data.getIs_set_sqa();
                    this.rechargePwdSet = data.getIs_passwd_recharge();

                    // 手机支付密码
                    if (this.payPwdMobileSet.equals("1")) {
                        payPwdStatus.setText("已设置");

                        // The recharge switch can be used only while a mobile payment password is
                        // set; otherwise it is unchecked and disabled.
                        rechargeSwitch.setEnabled(true);

                        if (this.rechargePwdSet.equals("1")) {
                            rechargeSwitch.setChecked(true);
                        } else {
                            rechargeSwitch.setChecked(false);
                        }

                    } else {
                        payPwdStatus.setText("未设置");

                        rechargeSwitch.setChecked(false);
                        rechargeSwitch.setEnabled(false);
                    }

                    // 安全问题
                    if (this.questionSet.equals("1")) {
                        questionStatus.setText("已设置");

                    } else {
                        questionStatus.setText("未设置");
                    }

                    needRefresh = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	@Override
	public void onRequestEnd() {
	}

	@Override
	public void onMobileResult(BaseJson result) {
        if(result != null) {
            try {
                boolResult = result.getBoolen();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

	@Override
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 安全问题
		if (requestCode == 17 && resultCode == 18) {
			// Request 17 with result 18 means the question screen reported success. Because
			// questionSet is set to "1" here, the check below passes and the label reads 已设置.
			questionSet = "1";

			if (!TextUtils.isEmpty(questionSet) && "1".endsWith(questionSet)) {
				showToast("设置成功");
				questionStatus.setText("已设置");
			} else {
				questionStatus.setText("未设置");
			}

		}

		// 手机支付密码
		if (requestCode == 11 && resultCode == 12) {
            // Request 11 with result 12 only shows a toast; the labels are refreshed by the load
            // in onResume, which runs after this callback.
            showToast("设置成功");
		}
	}

	@Override
	public void onBackPressed() {

		// The click is recorded before the press is passed on to the superclass.
		analytics.trackEvent(this, "click", "pageSetUp_btnComeBack1");

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting);

        settingPresenter = new PayPwdMobilePresenter(this, this);
        gesturePresenter = new MobilePayPwdPresenter(this, this);
        accountPresenter = new AccountPresenter(this, this);

		// Must be assigned before initViews, which reads "bdpush_is_open" from it.
		prefs = getSharedPreferences("config_setting", MODE_PRIVATE);

		// 统计信息
		analytics = new StatisticsHelper(this);

		initViews();

		needRefresh = true;
	}

	@Override
	protected void onResume() {
		// Shown before the requests start; onPayPwdLoaded or hideLoading hides it again.
		loadingView.setVisibility(View.VISIBLE);

        settingPresenter.load();
        accountPresenter.load();

		// 手势密码开关设置
		if ( prefs.getInt("is_gesture_lock_open", 0) == 0) {
			gestureStatus.setText("已设置");
		} else {
			gestureStatus.setText("未设置");
		}

		super.onResume();
	}


}
