/*
 * Shows the repayment schedule of one record, whose id arrives as the "id" extra. onCreate creates
 * the tracker and presenter before initViews, because initViews ends by asking the presenter to
 * load the list. The RepaymentView methods receive the outcome: showRepaymentList turns each
 * returned entry into a RepaymentItem in items and refreshes the adapter, and hideLoading removes
 * the loading view.
 */
package com.renvetor.atourong.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.account.RepaymentList;
import com.renvetor.atourong.model.account.RepaymentListJson;
import com.renvetor.atourong.presenter.account.RepaymentPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.view.account.RepaymentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款列表页面
 * 
 */
public class RepaymentListActivity extends BaseActivity2 implements
		OnClickListener,RepaymentView {
	Context context;
	private String recordId;
	private Button rightButton;
	private ListView listView;
	private RepaymentAdapter adapter;
	private RelativeLayout emptyView;
	View loadingView;
	private TextView titleText;
	List<RepaymentItem> items;
    RepaymentPresenter repaymentPresenter;
    EventTracker statsTracker ;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// recordId stays null when there are no extras and is passed to the presenter as it
			// is.
			recordId = extras.getString("id");
		}
        statsTracker = new EventTracker(RepaymentListActivity.this);
        repaymentPresenter = new RepaymentPresenter(this,this);
		initViews();

	}
	private String formatAmount(String originAmount){
		String str= originAmount.replaceAll("元", "");
		return str.equals("")||str.equals("0.00")||str.equals("0")?"-":str;
	}
	private void initViews() {
		context = this;
		setContentView(R.layout.activity_repayment_list);
		TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
		TitleBarUtils.setTitleStyle(toolbarTitle);
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.top_toolbar_container);
		TitleBarUtils.setBarStyle(titleLayout);
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.title_back_layout);
		backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title-bar back button and onBackPressed log the same event name, so both
				// ways out are counted together.
				statsTracker.onEvent(
						RepaymentListActivity.this,
						"clici",
						"pageProjectRepaymentList_btnComeBack1");
				finish();
			}
		});

		rightButton = (Button) findViewById(R.id.title_right_button);
		rightButton.setVisibility(View.INVISIBLE);

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("还款列表");

		items = new ArrayList<RepaymentItem>();
		emptyView = (RelativeLayout) findViewById(R.id.empty_layout);
		listView = (ListView) findViewById(R.id.scroll_list);
		loadingView = findViewById(R.id.layout_loading);
		adapter = new RepaymentAdapter(this);
		listView.setAdapter(adapter);
		requestRepaymentList();
	}

	private void requestRepaymentList() {
		// The loading view shown here is hidden by hideLoading or at the end of showRepaymentList.
		loadingView.setVisibility(View.VISIBLE);
		repaymentPresenter.loadRepaymentList(recordId);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onBackPressed() {
		statsTracker.onEvent(
				RepaymentListActivity.this,
				"clici",
				"pageProjectRepaymentList_btnComeBack1");
		super.onBackPressed();
	}

	@Override
	public void hideLoading() {

		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void showRepaymentList(RepaymentListJson json) {
		try
		{
			if (null != json)
			{
				// "1" marks success; any other value shows the server's message as a toast and
				// leaves the list empty.
				if ("1".equals(json.getBoolen()))
				{

					List<RepaymentList> data=json.getData().getData();
					if ( null != data && data.size() > 0) {

						for (int i = 0; i < data.size(); i++) {
							RepaymentList repayList = data.get(i);
							RepaymentItem item = new RepaymentItem(
									RepaymentListActivity.this);
							// Fields map under this view's names: amountRepay takes the repay
							// periods, amountRepaid the principal, amountLeftInterest the yield.
							item.amountRepay = repayList.getRepay_periods();
							item.amountInterest = repayList.getPri_interest();
							item.amountRepaid = repayList.getPrincipal();
							item.amountLeftInterest = repayList.getYield();
							item.amountLeftPrincipal = repayList.getRest_principal();
							item.type = repayList.getStatus();
							item.date = repayList.getRepay_date();
							// Entries are appended without clearing items; the list is requested
							// once, from initViews.
							items.add(item);
						}
						adapter.notifyDataSetChanged();
					} else
					{
						// A null or empty data list shows the empty view instead of rows.
						emptyView.setVisibility(View.VISIBLE);
					}
				} else
				{
					ToastUtils.show(RepaymentListActivity.this,
							json.getMessage());
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			// Runs after any outcome, including a caught exception, so the loading view is always
			// hidden once a response is handled.
			loadingView.setVisibility(View.GONE);
		}
	}
}
