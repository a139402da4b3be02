/*
 * Shows the Qifuxin project list in an embedded finance fragment, under a header with user,
 * project and income totals and a logo. onCreate creates the presenter, then initViews configures
 * and adds the fragment and wires the title bar and buttons, then loadData asks the presenter for
 * the header data, which arrives in onTopDataLoaded. On each resume, the activity finishes if the
 * shared logout flag is set. It refreshes the fragment when any of three shared refresh flags is
 * set, then clears all three.
 */
package com.renvetor.atourong.ui.account.qifuxin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.QifuxinListView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.account.QifuxinListPresenter;
import com.renvetor.atourong.model.account.QifuxinTopData;
import com.renvetor.atourong.model.account.QifuxinTopDataJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.finance.FinanceFragment;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.cacheiv.ImageLoadCallback;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;

public class QifuxinListActivity extends BaseActivity2 implements QifuxinListView, ImageLoadCallback
{
	QifuxinListPresenter presenter;
	/**
	 * Created along with the activity; initViews sets its mode and header flag before it is added.
	 */
	FinanceFragment listFragment = new FinanceFragment();
	protected View loadingView;// loading的布局
	private TextView titleView;
	private Button rightButton;
	private Button backButton;
	private TextView userCountView;
	private TextView projectCountView;
	private TextView incomeView;
	private LinearLayout dataLayout;
	private ImageView logoView;
	EventTracker tracker;
	@Override
	public void hideLoading()
	{
		if (loadingView != null)
		{
			loadingView.setVisibility(View.GONE);
		}
	}

	private void initViews()
	{
		tracker=new EventTracker(this);
		listFragment.mode = FinanceFragment.MODE_QIFUXIN;
		listFragment.showHeader = false;
		// The fragment is added only when the layout has the finance_content container, and it
		// receives this activity's intent extras as its arguments.
		if (findViewById(R.id.finance_content) != null) 
		{
			listFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.finance_content, listFragment).commit();
		}
		TitleBarUtils.setTitleStyle((TextView) this.findViewById(R.id.bar_status_text));
		TitleBarUtils.setBarStyle((RelativeLayout) this.findViewById(R.id.bar_title_layout));
		titleView = (TextView) this.findViewById(R.id.bar_title);
		titleView.setText("企福鑫");
		rightButton = (Button) this.findViewById(R.id.bar_right);
		rightButton.setVisibility(View.INVISIBLE);
		((RelativeLayout) this.findViewById(R.id.bar_back)).setOnClickListener(new ListBackClickListener(this));
		loadingView = this.findViewById(R.id.common_loading);
		dataLayout = (LinearLayout) findViewById(R.id.qifuxin_top_layout);
		logoView = (ImageView) this.findViewById(R.id.qifuxin_logo);
		userCountView = (TextView) this.findViewById(R.id.qifuxin_user_count);
		projectCountView = (TextView) this.findViewById(R.id.qifuxin_prj_count);
		incomeView = (TextView) this.findViewById(R.id.qifuxin_income_count);
		backButton = (Button) this.findViewById(R.id.qifuxin_back_button);
		backButton.setOnClickListener(new ActionClickListener(this));
	}

	/**
	 * dataLayout is made visible here and set gone once onTopDataLoaded runs, whatever the
	 * response.
	 */
	private void loadData()
	{
		dataLayout.setVisibility(View.VISIBLE);
		presenter.loadTopData();
	}
	
	/**
	 * A string flag of "1" means success; any other value toasts the response message. Income gets
	 * 元 appended, so "1500" becomes "1500元". The logo URL is handed to the shared ImageLoader for
	 * logoView.
	 */
	@Override
	public void onTopDataLoaded(QifuxinTopDataJson jsonData)
	{
		try
		{
			dataLayout.setVisibility(View.GONE);
			if (jsonData != null)
			{
				if (jsonData.getBoolen().equals("1"))
				{
					QifuxinTopData data = jsonData.getData();
					if (data != null)
					{
						String userCount = data.getQfx_user_count();
						String projectCount = data.getPrj_count();
						String incomeCount = data.getIncome_count();
						String logoUrl = data.getLogo_url();
						userCountView.setText(userCount);
						projectCountView.setText(projectCount);
						incomeView.setText(incomeCount + "元");
						ImageLoader.getInstance().display(logoUrl, logoView);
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
	public void onBackPressed()
	{
		// tracker is assigned in initViews, so this relies on onCreate having completed.
		tracker.track(this,"click","pageQiFuXin_btnComeBack1");
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_qifuxin_list);
		presenter = new QifuxinListPresenter(this, this);
		this.initViews();
		this.loadData();
	}

	@Override
	public void onProgressImageLoader(ImageView view, int progress, int totoal)
	{

	}

	@Override
	public void onFinishedImageLoader(ImageView view, Bitmap bitmap)
	{

	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// finish() does not return early here, so the refresh check and flag resets below still
		// run on a logged-out resume.
		if (AppConfig.config.logoutFlag)
		{
			finish();
		}
		// Any one of the three flags triggers a single fragment refresh. All three are cleared
		// together, so the next resume refreshes only if some code sets them again.
		if (AppConfig.config.refreshList || AppConfig.config.refreshTop || AppConfig.config.refreshAll)
		{
			listFragment.refresh(false);
			AppConfig.config.refreshList = false;
			AppConfig.config.refreshTop = false;
			AppConfig.config.refreshAll = false;
		}
		// Cleared on every resume, whether or not a refresh happened.
		AppConfig.config.pendingLoad = false;
	}
}
