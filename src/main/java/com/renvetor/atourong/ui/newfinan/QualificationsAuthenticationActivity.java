/*
 * Sets up the membership qualification screen. Back finishes it. Submit opens
 * InvestorAuthenticationActivity and then finishes this screen, so it is not left on the back
 * stack behind the next one.
 */
package com.renvetor.atourong.ui.newfinan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;

/**
 * 会员资格认证页面
 * 
 */
public class QualificationsAuthenticationActivity extends BaseActivity2 implements View.OnClickListener {

	/** 上下文 */
	private Context context;

	private Button backButton;
	private Button rightButton;
	private Button submitButton;
	private TextView titleView;
	private TextView hintView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	/** 初始化控件 */
	private void initViews() {
		// onClick uses this field, so initViews must run, as it does in onCreate, before any click
		// can arrive.
		context = this;
		setContentView(R.layout.credit_card);
		backButton = (Button) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.operate);
		rightButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.text);
		titleView.setText("会员资格认证");
		hintView = (TextView) findViewById(R.id.tip);
		hintView.setVisibility(View.GONE);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_submit:
			Intent intent = new Intent(context, InvestorAuthenticationActivity.class);
			startActivity(intent);
			// Finishing right after startActivity means pressing back on the investor screen skips
			// this one.
			finish();
			break;
		default:
			break;
		}
	}

}
