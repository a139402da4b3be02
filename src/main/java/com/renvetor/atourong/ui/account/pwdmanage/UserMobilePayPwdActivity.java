/*
 * Shows which pay-password reset routes the user can take. onCreate builds the presenter with this
 * activity as both context and view, then initViews wires the title bar, the loading overlay and
 * three option rows, then loadData shows the overlay and asks the presenter for the status. The
 * presenter answers through onPayPwdStatusLoaded, which hides the overlay and sets each row
 * visible or gone from a string flag, or through hideLoading. Back presses are logged through the
 * tracker before the default back handling runs.
 */
package com.renvetor.atourong.ui.account.pwdmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.d.a.PayPwdMobileView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.e.a.PayPwdMobilePresenter;
import com.renvetor.atourong.model.account.UserMobilePayPwdData;
import com.renvetor.atourong.model.account.UserMobilePayPwdJson;
import com.renvetor.atourong.ui.a.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;

public class UserMobilePayPwdActivity extends BaseActivity2 implements PayPwdMobileView
{
	PayPwdMobilePresenter presenter;
	EventTracker tracker;
	private TextView titleView;
	private Button rightButton;
	private View loadingView;
	private LinearLayout mobilePwdLayout;
	private LinearLayout sqaLayout;
	private LinearLayout bankLayout;
	private void initViews()
	{
		// Created here rather than in onCreate; onBackPressed uses it, so it relies on initViews
		// having already run.
		tracker=new EventTracker(this);
		TitleBarUtils.setTitleStyle((TextView)this.findViewById(R.id.bar_status_text));
		TitleBarUtils.setBarStyle((RelativeLayout)this.findViewById(R.id.bar_title_layout));		
		((RelativeLayout)findViewById(R.id.bar_back)).setOnClickListener(new UserPayPwdBackClickListener(this));
		titleView = (TextView)this.findViewById(R.id.bar_title);
		titleView.setText("支付密码");
		rightButton = (Button)this.findViewById(R.id.bar_right);
		rightButton.setVisibility(View.INVISIBLE);
		loadingView = this.findViewById(R.id.common_loading);
		// Starts hidden; loadData is what shows it.
		loadingView.setVisibility(View.GONE);
		mobilePwdLayout=(LinearLayout)findViewById(R.id.change_paypwd_layout);
		bankLayout=(LinearLayout)findViewById(R.id.change_paypwd_bank_layout);
		sqaLayout=(LinearLayout)findViewById(R.id.change_paypwd_sqa_layout);
		mobilePwdLayout.setOnClickListener(new MobilePwdClickListener(this));
		bankLayout.setOnClickListener(new BankClickListener(this));
		sqaLayout.setOnClickListener(new SqaClickListener(this));
	}
	private  void loadData()
	{
		loadingView.setVisibility(View.VISIBLE);
		presenter.loadData();
	}
	/**
	 * Hides the overlay before any check, so a null or failed response still clears it. A row
	 * shows only when its flag equals "1"; for example, is_binding_bank "0" hides the bank row. A
	 * null flag throws, the catch prints the trace, and the rows after it keep their earlier
	 * visibility.
	 */
	@Override
	public void onPayPwdStatusLoaded(UserMobilePayPwdJson jsonDate)
	{
		try
		{
			loadingView.setVisibility(View.GONE);
			if(jsonDate!=null&&jsonDate.getBoolen().equals("1"))
			{
				UserMobilePayPwdData data=jsonDate.getData();
				if(data!=null)
				{
					String is_paypwd_mobile_set=data.getIs_paypwd_mobile_set();
					String is_binding_bank=data.getIs_binding_bank();
					String is_set_sqa=data.getIs_set_sqa();
					if(is_paypwd_mobile_set.equals("1"))
					{
						mobilePwdLayout.setVisibility(View.VISIBLE);
					}
					else
					{
						mobilePwdLayout.setVisibility(View.GONE);
					}
					if(is_binding_bank.equals("1"))
					{
						bankLayout.setVisibility(View.VISIBLE);
					}
					else
					{
						bankLayout.setVisibility(View.GONE);
					}
					// the security-question option stays hidden either way
					if(is_set_sqa.equals("1"))
					{
						sqaLayout.setVisibility(View.GONE);
					}
					else
					{
						sqaLayout.setVisibility(View.GONE);
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void hideLoading()
	{
		loadingView.setVisibility(View.GONE);
	}
	@Override
	public void onBackPressed()
	{
		tracker.track(this,"click","pagePaymentPwd_btnComeBack1");
		super.onBackPressed();
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_mobile_paypwd);
		// The presenter must exist before loadData calls it, and loadData needs the overlay found
		// in initViews, so these three steps must stay in this order.
		presenter = new PayPwdMobilePresenter(this, this);
		this.initViews();
		this.loadData();
	}
}
