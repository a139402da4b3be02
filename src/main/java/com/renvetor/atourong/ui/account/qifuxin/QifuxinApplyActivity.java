/*
 * Lets a user bind Qifuxin with a company code and shows how many companies and staff have joined.
 * onCreate creates two presenters and wires the views. loadData then shows the loading overlay and
 * asks the total presenter for counts, which arrive in onTotalLoaded. Submitting disables the
 * submit button and shows the overlay until onApplyResult or onRequestDone restores them. A
 * successful bind sets the shared user flag, opens the list screen and finishes this one; a
 * rejected bind shows the error row.
 */
package com.renvetor.atourong.ui.account.qifuxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.QifuxinApplyView;
import com.renvetor.atourong.view.account.QifuxinTotalView;
import com.renvetor.atourong.presenter.account.QifuxinApplyPresenter;
import com.renvetor.atourong.presenter.account.QifuxinTotalPresenter;
import com.renvetor.atourong.model.account.QifuxinApplyJson;
import com.renvetor.atourong.model.account.QifuxingetTotalData;
import com.renvetor.atourong.model.account.QifuxingetTotalJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.text.CustomEditTextDel;

public class QifuxinApplyActivity extends BaseActivity2 implements QifuxinApplyView, QifuxinTotalView
{
	QifuxinTotalPresenter totalPresenter;
	QifuxinApplyPresenter applyPresenter;
	protected View loadingView;// loading的布局
	private TextView titleView;
	private Button rightButton;
	private Button helpButton;
	private Button submitButton;
	private TextView companyCountView;
	private TextView staffCountView;
	CustomEditTextDel companyCodeInput;
	LinearLayout errorLayout;

	/**
	 * Disabling the button blocks repeat submissions while a request is pending; only
	 * onApplyResult and onRequestDone make it clickable again.
	 */
	void submitApply(String password)
	{
		submitButton.setClickable(false);
		loadingView.setVisibility(View.VISIBLE);
		applyPresenter.submitApply(password);
	}

	@Override
	public void onRequestDone()
	{
		submitButton.setClickable(true);
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * Restores the button and overlay first, so every outcome leaves the form usable. Success is
	 * an int flag of 1; any other value shows the error layout, and a null response does nothing
	 * more. The toast is raised after finish(), with this activity as its context.
	 */
	@Override
	public void onApplyResult(QifuxinApplyJson jsonData)
	{
		try
		{
			submitButton.setClickable(true);
			loadingView.setVisibility(View.GONE);
			if (jsonData != null)
			{
				if (jsonData.getBoolen() == 1)
				{
					AppConfig.config.userInfo.qifuxinBound = true;
					startActivity(new Intent(this, QifuxinListActivity.class));
					finish();
					ToastUtils.show(this, "企福鑫绑定成功");
				}
				else
				{
					errorLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void hideLoading()
	{
		// The null check covers a call that arrives before initViews has assigned the overlay.
		if (loadingView != null)
		{
			loadingView.setVisibility(View.GONE);
		}
	}

	private void initViews()
	{
		TitleBarUtils.setTitleStyle((TextView) this.findViewById(R.id.bar_status_text));
		TitleBarUtils.setBarStyle((RelativeLayout) this.findViewById(R.id.bar_title_layout));
		titleView = (TextView) this.findViewById(R.id.bar_title);
		titleView.setText("企福鑫");
		rightButton = (Button) this.findViewById(R.id.bar_right);
		((RelativeLayout) this.findViewById(R.id.bar_back)).setOnClickListener(new BackClickListener(this));
		rightButton.setVisibility(View.INVISIBLE);
		helpButton = (Button) this.findViewById(R.id.bar_option);
		helpButton.setOnClickListener(new HelpClickListener(this));
		loadingView = this.findViewById(R.id.common_loading);
		companyCountView = (TextView) this.findViewById(R.id.qifuxin_company_count);
		staffCountView = (TextView) this.findViewById(R.id.qifuxin_staff_count);
		companyCodeInput = (CustomEditTextDel) this.findViewById(R.id.qifuxin_company_code);
		companyCodeInput.setHint("请输入企业代码");
		submitButton = (Button) this.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new SubmitClickListener(this));
		errorLayout = (LinearLayout) findViewById(R.id.qifuxin_bind_error_layout);
		// The watcher is attached to the custom input's inner edit text, so it sees each change to
		// the company code.
		companyCodeInput.getEditTextET().addTextChangedListener(new CompanyCodeTextWatcher(this));
	}

	private void loadData()
	{
		loadingView.setVisibility(View.VISIBLE);
		totalPresenter.loadTotal();
	}

	/**
	 * On an int flag of 1, this fills the two count lines; otherwise it toasts the response
	 * message. The overlay is hidden first, so it clears on any outcome.
	 */
	@Override
	public void onTotalLoaded(QifuxingetTotalJson jsonData)
	{
		try
		{
			loadingView.setVisibility(View.GONE);
			if (jsonData != null)
			{
				if (jsonData.getBoolen() == 1)
				{
					QifuxingetTotalData data = jsonData.getData();
					if (data != null)
					{
						String companyCount = data.getCompany_count();
						String staffCount = data.getQfx_user_count();
						// Each line is composed first, so the second setText can pass the full
						// text, the raw count and the color #10A0EB to StringUtils.highlight. For
						// example, a company count of "12" sits between the fixed prefix and
						// suffix of the composed text.
						companyCountView.setText("企业已入驻" + companyCount + "家");
						staffCountView.setText("员工已加入" + staffCount + "人");
						companyCountView.setText(StringUtils.highlight(companyCountView.getText().toString(), companyCount, "#10A0EB"));
						staffCountView.setText(StringUtils.highlight(staffCountView.getText().toString(), staffCount, "#10A0EB"));
					}
				}
				else
				{
					ToastUtils.show(this, jsonData.getMessage());
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_qifuxin_apply);
		// Both presenters are created before initViews and loadData, because loadData calls
		// totalPresenter.
		totalPresenter = new QifuxinTotalPresenter(this, this);
		applyPresenter = new QifuxinApplyPresenter(this, this);
		this.initViews();
		this.loadData();
	}
}
