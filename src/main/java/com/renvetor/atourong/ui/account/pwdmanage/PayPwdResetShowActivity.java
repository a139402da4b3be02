/*
 * Shows the pay-password reset screen. onCreate inflates the layout, then initViews styles the
 * title bar, hides its right control and sets the title. The confirm and back controls each get a
 * listener built with this activity; what they do is decided inside those listener classes.
 */
package com.renvetor.atourong.ui.account.pwdmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.a.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;

public class PayPwdResetShowActivity extends BaseActivity2
{
	private View confirmView;
	private View rightView;
	private TextView titleView;
	
	/**
	 * Must run after setContentView, because every lookup here reads the inflated layout.
	 */
	private void initViews()
	{
		TitleBarUtils.setTitleStyle((TextView)this.findViewById(R.id.bar_status_text));
		TitleBarUtils.setBarStyle((RelativeLayout)this.findViewById(R.id.bar_title_layout));		
		rightView = this.findViewById(R.id.bar_right);
		titleView = (TextView)this.findViewById(R.id.bar_title);
		confirmView = this.findViewById(R.id.btn_confirm);
		rightView.setVisibility(View.INVISIBLE);
		titleView.setText("重置手机支付密码");
		confirmView.setOnClickListener(new ConfirmClickListener(this));
		this.findViewById(R.id.bar_back).setOnClickListener(new BackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_resetpaypwd_show);
		this.initViews();
	}
}
