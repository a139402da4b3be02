/*
 * Shows cash-out records in three tabs inside a ViewPager with a tab strip. onCreate reads
 * isTransfer and the start page from the Intent, wires the header, creates the adapter and the
 * ManageCashPresenter, and requests the list. The reply comes back in onFinanceListLoaded: on
 * success it stores the counts and calls setupViews, which builds the tab titles and one
 * CashDetailsFragment per tab and then attaches the adapter. Selecting a page sends one tracking
 * event per tab, and when the start page is 1 a Handler reselects it after a short delay. A
 * logged-out reply sends the user to login.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.galrorel.account.model.TransferCountModel.ManageFinanceListData;
import com.renvetor.atourong.model.account.ManageFinanceListJson;
import com.renvetor.atourong.presenter.account.ManageCashPresenter;
import com.renvetor.atourong.tabstrip.PagerSlidingTabStrip;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.account.CashDetailsFragment;
import com.renvetor.atourong.ui.fragment.account.CashTabListener;
import com.renvetor.atourong.utils.LoginRedirectUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.OnPageActionListener;
import com.renvetor.atourong.view.account.ManageCashView;

import java.util.ArrayList;
import java.util.List;

/***
 * 变现记录
 * 
 */
public class ManageCashDetailsListActivity extends BaseActivity2 implements
		OnPageChangeListener, OnClickListener, ManageCashView,OnPageActionListener, CashTabListener {

	private Button rightButton;

	private TextView titleText;

	private RelativeLayout headerLayout;
	
	ViewPager viewPager;
	
	private PagerSlidingTabStrip tabStrip;

	CashPagerAdapter pagerAdapter;
	ManageCashPresenter presenter;

	EventTracker eventTracker;
	/**
	 * Comes from the isTransfer extra, false by default; it is passed to the presenter and copied
	 * into every fragment.
	 */
	private boolean isTransfer;


	/**
	 * Filled by setupViews with three titles, with counts in them when data is present.
	 */
	List<String> tabTitles = new ArrayList<String>();
	/**
	 * setupViews adds to this list one fragment per title, in the same order as the titles.
	 */
	List<CashDetailsFragment> fragments = new ArrayList<CashDetailsFragment>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(null);
		setContentView(R.layout.activity_manage_cash_details_list);
		
		if (getIntent() != null) {
			isTransfer = getIntent().getBooleanExtra("isTransfer", false);
			// Zero-based tab to open, 0 when the extra is absent.
			startPage = getIntent().getIntExtra("page", 0);
		}
		
        eventTracker=new EventTracker(this);
		
		TitleBarUtils.adjustStatusBar((TextView) findViewById(R.id.statubar_view));
		headerLayout = (RelativeLayout) findViewById(R.id.header);

		TitleBarUtils.adjustHeader(headerLayout);

		viewPager = (ViewPager) findViewById(R.id.pager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		
		// The page listener is registered on the tab strip rather than directly on the pager.
		tabStrip.setOnPageChangeListener(this);
		
		pagerAdapter = new CashPagerAdapter(this,
				getSupportFragmentManager());
		
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("变现记录");

		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		rightButton = (Button) findViewById(R.id.button_action);
		rightButton.setVisibility(View.GONE);
		
		flag=true;
		viewPager.setCurrentItem(startPage);
		viewPager.setOffscreenPageLimit(0);
		presenter = new ManageCashPresenter(this, this);
		// Asks for page 0; setupViews runs only when the reply arrives with getBoolen "1".
		presenter.loadFinanceList(isTransfer, 0);
	}
	
	/** 初始页 */
	int startPage=0;
	/**
	 * 根据统计数据设置标签标题并创建各页Fragment
	 */
	private void setupViews() {
		if (financeData != null) {
			tabTitles.clear();
			// Each title carries its count, so 5 can-cash items give 可变现(5).
			tabTitles.add("可变现(" + financeData.getCan_cash() + ")");
			tabTitles.add("变现中(" + financeData.getCashing() + ")");
			tabTitles.add("已变现(" + financeData.getCashed() + ")");
		} else {
			tabTitles.clear();
			tabTitles.add("可变现");
			tabTitles.add("变现中");
			tabTitles.add("已变现");
		}
		
		// 产生3个Fragment
		for (int i = 1; i <= tabTitles.size(); i++) {
			
			// i runs from 1, so the tabs get status "1", "2" and "3" in order; each fragment
			// starts at page "0" and reports back through this activity as its tab listener.
			CashDetailsFragment fragment3 = new CashDetailsFragment();
			fragment3.isTransfer = isTransfer;
			fragment3.cashStatus = "" + i;
			fragment3.pageNo = "0";
			fragment3.tabListener = this;
			fragments.add(fragment3);

		}
		// pagerAdapter is created in onCreate, so this branch runs every time setupViews is
		// reached from the load callback.
		if (pagerAdapter != null) {
			viewPager.setAdapter(pagerAdapter);
			tabStrip.setShouldExpand(true);
			tabStrip.setViewPager(viewPager, this);
			pagerAdapter.notifyDataSetChanged();
		}
		// Only a start page of 1 is reselected here, by a message handled 100 ms later, after the
		// pager has its adapter.
		if(startPage==1){//默认选中变现中
			handler.sendEmptyMessageDelayed(100, 100);
		}
	}
	/**
	 * Null until a successful load; after that setupViews puts its counts into the titles.
	 */
	private ManageFinanceListData financeData;

	@Override
	public void hideLoading() {

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int position) {
		
	}

	@Override
	public void onPageSelected(int position) {
		String event=null;
		// Positions 0 to 2 map to one event name each; any other position sends no event.
		switch (position) {
		case 0:
			event="pageRealizationRecord_btnRealizable";
			break;
		case 1:
			event="pageRealizationRecord_btnInRealization";
			break;
		case 2:
			event="pageRealizationRecord_btnAlreadyRealized";
			break;
		}
		if(event!=null)
		eventTracker.trackEvent(ManageCashDetailsListActivity.this, "click", event);
	}

	@Override
	public void onFinanceListLoaded(ManageFinanceListJson financeListJson) {
		try {
			if (financeListJson != null) {
				// When getBoolen is not "1" and getLogined is "0", the login screen opens; other
				// failures are ignored, and exceptions such as one from a null getLogined are
				// caught and printed.
				if (financeListJson.getBoolen().equals("1")) {// 正常加载
					financeData = financeListJson.getData();
					setupViews();
				} else if (financeListJson.getLogined().trim().equals("0")){
					LoginRedirectUtils.toLogin(ManageCashDetailsListActivity.this);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void showMessage(String message) {
		
	}

	@Override
	public void onFragmentSelected(int position) {
	}

	/**
	 * Requests the list again from page 0 with the same isTransfer flag, as onCreate does.
	 */
	@Override
	public void loadData() {
		presenter.loadFinanceList(isTransfer, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Ignores the message's code and moves the pager to startPage.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			viewPager.setCurrentItem(startPage);
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key records a tracking event and then finishes; returning false without calling
		// super skips the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			eventTracker.trackEvent(ManageCashDetailsListActivity.this, "click", "pageRealizationRecord_btnComeBack1");
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
