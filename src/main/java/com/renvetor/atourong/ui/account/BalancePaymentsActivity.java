/*
 * Shows a paged list of fund records that can be filtered by type. initViews shows a loading
 * dialog and requests page 1. onPageLoaded turns each returned entry into a PaymentsItem, attaches
 * the adapter on the first page, and only notifies it on later pages. onScroll requests the next
 * page when the bottom is reached and pages remain, with the loading flag blocking overlapping
 * requests. Choosing a filter sets filterType and calls reload, which resets the paging state and
 * starts again from page 1.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.PaymentsView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.account.BalancePaymentsPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.dialog.FilterPopup;
import com.renvetor.atourong.widget.dialog.OnFilterSelectedListener;
import com.renvetor.atourong.model.account.BalancePaymentsJson;
import com.galrorel.account.model.BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList;
import com.galrorel.account.model.BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList.BalancePaymentsListEntity;

import java.util.ArrayList;
import java.util.List;

public class BalancePaymentsActivity extends BaseActivity2 implements View.OnClickListener, AbsListView.OnScrollListener, PaymentsView, OnFilterSelectedListener {

	private Button btnBack;
	private RelativeLayout layoutFilter;
	RelativeLayout layoutEmpty;
	private TextView tvFilter;
	private ImageView imgFilterArrow;

	private RelativeLayout layoutNoData;

	private ListView listView;
	private PaymentsAdapter adapter;
	/**
	 * Grows with each non-empty page and is emptied by reload.
	 */
	List<PaymentsItem> items;
	private View footerView;
	private View listContainer;

	BalancePaymentsPresenter presenter;

	/**
	 * Number of the next page to request. It starts at 1 and is increased only after a non-empty
	 * page arrives.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Total page count from the server. While it is 0, the onScroll check 0 >= pageNo fails, so no
	 * extra page is requested before the first reply.
	 */
	private int totalPages = 0;
	
	private Dialog loadingDialog;
	private FilterPopup filterPopup;
	/**
	 * -1 requests all types. Codes 1 to 6 match the choices handled in onFilterSelected.
	 */
	private int filterType = -1;
	
	/**
	 * True while a scroll-triggered page request is pending. It is cleared by a non-empty page or
	 * by onLoadError.
	 */
	private boolean loading = false;
	
	Context context;
	EventTracker statsDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new BalancePaymentsPresenter(this, this);
		initViews();
	}

	
	/**
	 * Maps record type codes "1" to "7" to display labels. Because the constant is on the left of
	 * equals, a null or unknown code returns "" instead of throwing.
	 */
	private String getTypeName(String type) {
		String typeName = "";
		if ("1".equals(type)) {
			typeName = "充值";
		}

		else if ("2".equals(type)) {
			typeName = "投资";
		}
		else if ("3".equals(type)) {
			typeName = "回款";
		}
		else if ("4".equals(type)) {
			typeName = "提现";
		}
		else if ("5".equals(type)) {
			typeName = "奖励";
		}
		else if ("6".equals(type)) {
			typeName = "变现交易";
		}
		else if ("7".equals(type)) {
			typeName = "免费提现额度(已处理)";
		}
		return typeName;
	}
	

	// 初始化UI
	private void initViews() {
		
		statsDb = new EventTracker(this);
		context = this;
		
		this.setContentView(R.layout.activity_investment_records);
		
		TitleBarUtils.styleTitle((TextView) this.findViewById(R.id.tv_page_title));
		TitleBarUtils.styleTitleBar((RelativeLayout) this.findViewById(R.id.title_bar));
		
		btnBack = (Button) findViewById(R.id.btn_left);
		btnBack.setOnClickListener(this);
		
		listContainer = findViewById(R.id.list_container);
		listContainer.setBackgroundColor(Color.parseColor("#10A0EB"));
		
		layoutFilter = (RelativeLayout) findViewById(R.id.layout_title_bar);
		layoutFilter.setOnClickListener(this);
		layoutEmpty = (RelativeLayout) findViewById(R.id.layout_empty);
		layoutEmpty.setOnClickListener(this);
		
		tvFilter = (TextView) findViewById(R.id.tv_title_option);
		imgFilterArrow = (ImageView) findViewById(R.id.img_title_arrow);
		
		layoutNoData = (RelativeLayout) findViewById(R.id.layout_no_data);
		loadingDialog = createLoadingDialog(context, "数据加载中", true);
		
		// 初始化筛选弹出框
        filterPopup = new FilterPopup(this, this, 1);
		listView = (ListView) findViewById(R.id.lv_items);
		// Inflated once and then added or removed by onPageLoaded and reload, depending on whether
		// more pages remain.
		footerView = LayoutInflater.from(context).inflate(R.layout.item_list_footerview_pulldown, null);
		listView.setOnScrollListener(this);
		
		items = new ArrayList<PaymentsItem>();
		
		// The adapter is not attached here. onPageLoaded sets it on the list only when page 1
		// arrives with data.
		adapter = new PaymentsAdapter(this);
		
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		
		// 加载数据
		loadPage();
	}
	
	// 加载数据
	private void loadPage () {
		presenter.loadPayments(filterType, pageNo, pageSize);
	}
	
	// 重新加载
	private void reload() {
		// Resets paging so that the next reply is treated as page 1. This removes the footer and
		// attaches the adapter again.
		pageNo = 1;
		totalPages = 0;
		items.clear();
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		if (!loadingDialog.isShowing())
			loadingDialog.show();
		loadPage();
	}

// 事件监听============
	
	@Override
	public void onBackPressed() {
		statsDb.logEvent(this, "click", "pageFundRecord_btnComeBack1");
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// The back button and the empty area both log the same event and close the screen.
		case R.id.btn_left:
		case R.id.layout_empty:
			statsDb.logEvent(this, "click", "pageFundRecord_btnComeBack");
			finish();
			break;
		case R.id.layout_title_bar:
			statsDb.logEvent(this, "click", "pageFundRecord_btnOpenList");
			// Opens the filter list under the title bar and flips the arrow icon. onLoadError sets
			// the arrow back to the up icon.
			filterPopup.show(v, 0, 0, 1);
			imgFilterArrow.setImageDrawable(getResources().getDrawable(R.drawable.pull_down_arrow));
			break;
		}
	}

	// 滑动监听
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The bottom is reached when the last visible position equals the item count, and the
		// footer counts as an item. For example, 10 rows plus the footer make 11, and first 4 plus
		// 7 visible equals 11.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			// More pages remain while pageNo does not exceed totalPages. For example, with
			// totalPages 3, loading page 3 makes pageNo 4 and scrolling stops requesting.
			if (totalPages >= pageNo) {
				if (loading)
					return;
				loading = true;
				loadPage();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
	
	
	@Override
	public void hideLoading() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 筛选结果
	 */
	@Override
	public void onFilterSelected(int index) {
		// Indices 0 to 6 set the label and filterType. Any other index keeps the previous filter
		// but still reloads from page 1.
		switch (index) {
			case 0:
				statsDb.logEvent(this, "click", "pageFundRecord_btnAll");
				tvFilter.setText("全部");
				filterType = -1;
				break;
			case 1:
				statsDb.logEvent(this, "click", "pageFundRecord_btnRecharge");
				tvFilter.setText("充值");
				filterType = 1;
				break;
			case 2:
				statsDb.logEvent(this, "click", "pageFundRecord_btnInvestment");
				tvFilter.setText("投资");
				filterType = 2;
				break;
			case 3:
				statsDb.logEvent(this, "click", "pageFundRecord_btnPayment");
				tvFilter.setText("回款");
				filterType = 3;
				break;
			case 4:
				statsDb.logEvent(this, "click", "pageFundRecord_btnWithdrawals");
				tvFilter.setText("提现");
				filterType = 4;
				break;
			case 5:
				statsDb.logEvent(this, "click", "pageFundRecord_btnReward");
				tvFilter.setText("奖励");
				filterType = 5;
				break;
			case 6:
				statsDb.logEvent(this, "click", "pageFundRecord_btnCashTransaction");
				tvFilter.setText("变现交易");
				filterType = 6;
				break;
		}
		reload();
	}


	/**
	 * 数据加载回调
	 */
	@Override
	public void onPageLoaded(BalancePaymentsJson json) {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		try {

			if (json != null) {
				String msg = json.getBoolen();
				if ("1".equals(msg)) {
					BalancePaymentsList listdata = json.getData().getListdata();
					// totalPages is refreshed on every successful reply, so the onScroll limit
					// follows the server.
					totalPages = listdata.getTotalPages();
					List<BalancePaymentsListEntity> list = listdata.getData();
					
					if (list != null && list.size() > 0) {
						layoutNoData.setVisibility(View.GONE);
						listContainer.setVisibility(View.VISIBLE);
						listView.setVisibility(View.VISIBLE);
						for (int i = 0; i < list.size(); i ++) {
							PaymentsItem item = new PaymentsItem(this);
							item.status = list.get(i).getStatus();
							item.ctime = list.get(i).getCtime();
							item.moneyChange = list.get(i).getMoney_change();
							item.showType = list.get(i).getShow_type();
							item.amount = list.get(i).getAmount();
							item.prjName = list.get(i).getPrj_name();
							item.recordNo = list.get(i).getRecord_no();
							item.remark = list.get(i).getRemark();
							item.moneyChange1 = list.get(i).getMoney_change1();
							item.showType1 = list.get(i).getShow_type1();
							items.add(item);
						}
						// On page 1 the footer is added only when further pages exist, and it is
						// added before setAdapter. On a later page, reaching the last page removes
						// the footer. For example, with totalPages 2, page 1 adds the footer and
						// page 2 removes it.
						if (pageNo == 1) {
							if (totalPages > pageNo) {
								listView.addFooterView(footerView);
							}
							listView.setAdapter(adapter);
						}
						else {
							if (totalPages == pageNo) {
								listView.removeFooterView(footerView);
							}
							adapter.notifyDataSetChanged();
						}
						pageNo ++;
						loading = false;
					}
					else {
						// An empty first page switches to the no-data layout. An empty later page
						// changes nothing on screen.
						if (pageNo == 1) {
							listView.setVisibility(View.GONE);
							layoutNoData.setVisibility(View.VISIBLE);
							listContainer.setVisibility(View.GONE);
						}
					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	

	@Override
	public void onLoadError() {
		// Clears the guard so that the next scroll to the bottom can retry the same page number.
		loading = false;
		imgFilterArrow.setImageDrawable(getResources().getDrawable(R.drawable.pull_up_arrow));
	}
	
}
