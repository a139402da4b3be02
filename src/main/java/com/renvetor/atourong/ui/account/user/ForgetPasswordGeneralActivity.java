/*
 * Runs the second step of the forgotten-password flow, where the user enters and confirms a new
 * login password. The set_type extra read in onCreate is passed to resetPwd and decides whether
 * result code 22 is set. A successful reset and the back key set that code only when the type is
 * not "direct", while doFinish always sets it. A successful reset opens LoginActivity with
 * CLEAR_TOP and finishes this screen.
 */
package com.renvetor.atourong.ui.account.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.ResetPwdView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.account.ResetPwdPresenter;
import com.renvetor.atourong.model.account.ResetPwdJson;
import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.ButtonEnabler;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.text.CustomEditTextBottomLinePwd;

public class ForgetPasswordGeneralActivity extends BaseActivity2 implements ResetPwdView{

	ResetPwdPresenter resetPwdPresenter;

	/**
	 * Null when the launching intent has no set_type extra; null is treated like any type other
	 * than "direct".
	 */
	String setType;

	private TextView titleText;
	private View divider;
	private View titleBar;
	private RelativeLayout titleLayout;
	
	CustomEditTextBottomLinePwd newPwdInput,confirmPwdInput;
	
	private Button submitButton;

	EventTracker dbHelper;

	@Override
	public void onRequestStart() {
		
	}

	/**
	 * 重置成功后返回登录页
	 */
	@Override
	public void onResetPwdResult(ResetPwdJson object) {
		try {
			if(object!=null){
				// Only "1" is handled; any other reply leaves the screen open without a message.
				if(object.getBoolen().equals("1")){
					ToastUtils.show(this, "修改成功");
					if(!"direct".equals(setType)){
						// Set before finish so that the launching activity, if it started this one
						// for a result, receives code 22.
						setResult(22);
					}
					Intent intent = new Intent(this, LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					// The first step sits above the login page, so CLEAR_TOP closes it too.
					finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void submitResetPwd(){
		// Nothing here checks that the two entries match; the presenter receives both.
		resetPwdPresenter.resetPwd(setType,newPwdInput.getEdtText(),confirmPwdInput.getEdtText());
	}

	@Override
	public void doFinish() {
		// Unlike the back key, this sets 22 even when setType is "direct".
		setResult(22);
		super.doFinish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_general);
		if(getIntent()!=null){
			setType=getIntent().getStringExtra("set_type");
		}
		resetPwdPresenter = new ResetPwdPresenter(this,this);
		dbHelper = new EventTracker(ForgetPasswordGeneralActivity.this);
		newPwdInput = (CustomEditTextBottomLinePwd)findViewById(R.id.cet_new_login_pwd);
		confirmPwdInput = (CustomEditTextBottomLinePwd)findViewById(R.id.cet_confirm_login_pwd);
		submitButton = (Button) findViewById(R.id.btn_login_confirm);
		// Starts disabled and grey; the ButtonEnabler bound to both password fields drives it
		// afterwards.
		submitButton.setEnabled(false);
		submitButton.setTextColor(Color.parseColor("#999999"));
		new ButtonEnabler(submitButton).bindInputs(newPwdInput.getET(), confirmPwdInput.getET());
		getResources().getDrawable(R.drawable.del_txt_white);
		newPwdInput.setHint("登录密码");
		confirmPwdInput.setHint("确认登录密码");
		TitleBarUtils.initRightText((TextView) findViewById(R.id.txtview_title_bar_right_text));
		titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		titleLayout.getBackground().setAlpha(0);
		divider = findViewById(R.id.divider);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		// Despite the field name, this holds the back button, which is made visible and given the
		// back click listener.
		titleBar = findViewById(R.id.title_back_bt);
		titleBar.setVisibility(View.VISIBLE);
		divider.setVisibility(View.INVISIBLE);
		titleText.setTextColor(Color.parseColor("#cccccc"));
		titleText.setText("登录密码设置");
		submitButton.setOnClickListener(new ConfirmClickListener(this));
		titleBar.setOnClickListener(new TitleBackClickListener(this));
		//新密码
		newPwdInput.getET().setOnFocusChangeListener(new NewPwdFocusListener(this));
		newPwdInput.getDeleteBT().setOnClickListener(new NewPwdDeleteClickListener(this));
		
		//确认密码
		confirmPwdInput.getET().setOnFocusChangeListener(new ConfirmPwdFocusListener(this));
		confirmPwdInput.getDeleteBT().setOnClickListener(new ConfirmPwdDeleteClickListener(this));
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For example, with setType null, "direct".equals(null) is false, so 22 is set; super
			// then keeps the default back handling.
			if(!"direct".equals(setType)){
				setResult(22);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
