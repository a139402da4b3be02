/*
 * Shows a paged, pull-to-refresh list of activity entries. onResume chooses between a full reload
 * when the list is empty and an auto refresh when the shared needRefresh flag is set. Reload,
 * refresh and pull-up load-more all go through loadNextPage, which asks the presenter for page
 * pageNo and then advances it. The loading and refreshing flags are shared with the view
 * callbacks, which clear them when a page arrives, so reload and refresh are ignored while a
 * request is pending. hasMore is computed from each page and decides whether pull-up loading stays
 * enabled.
 */
package com.renvetor.atourong.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.PageData;
import com.renvetor.atourong.model.home.ActivityAreaData;
import com.renvetor.atourong.model.home.ActivityAreaJson;
import com.renvetor.atourong.presenter.home.ActivityAreaPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.LoginRedirectUtils;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.view.home.ActivityAreaView;
import com.renvetor.atourong.widget.xlvfresh.XListView;
import com.renvetor.atourong.widget.xlvfresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityAreaActivity extends BaseActivity2 implements
		ActivityAreaView, XListViewListener {

	private Context context;

	private int pageSize = 10;
	private int pageNo = 1;
	public boolean loading = false;
	boolean hasMore;

	public String selectedId = "0";
	public ArrayList<String> selectedIds = new ArrayList<String>();

	private XListView listView;// 活动列表视图
	private ActivityAreaAdapter adapter;// 活动列表适配器
	private View loadingView;
	private View emptyView;

	int pendingPosition = -1;

    private RelativeLayout titleBar;
    private Button rightButton;
    private TextView titleText;

	EventTracker tracker;
	
	private ActivityAreaPresenter presenter;

	/**
	 * Marks a request as pending and sends the page number before incrementing it, so after reload
	 * sets pageNo to 1 this call asks for page 1 and the next one asks for page 2.
	 */
	final void loadNextPage() {
		loading = true;
		presenter.loadPage(pageNo++);
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tracker = new EventTracker(this);
		
		this.setContentView(R.layout.activity_activity_area);
		adapter = new ActivityAreaAdapter(this, this);
		presenter = new ActivityAreaPresenter(this, this);

		loadingView = findViewById(R.id.loading);
		listView = (XListView) findViewById(R.id.listViewProducts);
		listView.setAdapter(adapter);

		// Pull-up loading starts disabled; onActivityAreaLoaded turns it on only when a page
		// reports more data.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		emptyView = findViewById(R.id.empty);

		context = this;
		TitleBarUtils.setupTitleText((TextView) findViewById(R.id.title_text));
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		TitleBarUtils.setupTitleBar(titleBar);

		((RelativeLayout) findViewById(R.id.layout_close2))
        .setOnClickListener(new ActivityAreaBackClickListener(this));
		
		titleText = (TextView) findViewById(R.id.button_title);
	    titleText.setText("活动专区");

	    rightButton = (Button) findViewById(R.id.button_right);
	    rightButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * 没有数据时显示空视图
	 */
	@Override public void showEmptyState() {
		// Besides showing the empty view, clears loading and ends any pending pull-to-refresh so
		// that reload and refresh are accepted again.
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		loading = false;
		if (refreshing) {
			refreshing = false;
			listView.stopRefresh();
		}
	}

	/**
	 * 显示活动数据
	 */
	@Override public void onActivityAreaLoaded(ActivityAreaJson json) {
		try {
			if (json != null) {
				if (json.getBoolen().equals("1")) {

					// On a refresh the old rows are cleared only once a successful response has
					// arrived, so a failed refresh keeps the previous list.
					if (refreshing) {
						refreshing = false;

						adapter.clear();
						this.listView.stopRefresh();
						this.listView.stopLoadMore();
						this.listView.updateRefreshTime();
					}

					List<ActivityAreaData> products = json.getData() != null ? json.getData().getData() : null;

					if (json.getData() != null && json.getData().getData() != null) {

						// A page shorter than pageSize is the last one; for example, 7 rows with
						// pageSize 10 gives hasMore false. A full page of 10 is still checked
						// against the server's page counters below, so page 3 of 3 also ends
						// paging.
						hasMore = products.size() >= pageSize;

						if (hasMore) {
							// 判断是否超出最总页码
							PageData pageJson = json.getData().getPage();
							int totalPage = pageJson.getTotal_page();
							if (pageJson.getCurrent_page() >= totalPage) {
								hasMore = false;
							}
						}

						// Each row is copied field by field into a new ActivityAreaItem and
						// appended, so pages accumulate in the adapter until reload or refresh
						// clears it.
						for (int i = 0; i < products.size(); i++) {

							ActivityAreaItem item = new ActivityAreaItem(this);									
				
							item.status=(products.get(i)).getAct_status();
							item.endTime=(products.get(i)).getEnd_time_display();
							item.startTime=(products.get(i)).getStart_time_display();
							item.picUrl=(products.get(i)).getPic_android_url();
							item.name=(products.get(i)).getName();
							item.urlWap=(products.get(i)).getUrl_wap();
							item.summary=(products.get(i)).getSummary();

							adapter.add(item);
						}
					}
				} else {
					// A non-success response stops paging. When logined is "0" after trimming, the
					// user is sent to login, and the server message is shown in either case.
					hasMore = false;

					String logined = json.getLogined();

					// 进行登录
					if (!StringUtils.isEmpty(logined)
							&& logined.trim().equals("0")) {

						LoginRedirectUtils.redirectToLogin(this);
					}

					ToastUtils.show(this, json.getMessage());
				}

				// 判断是否有数据 如果没有数据显示数据为空
				if (adapter.items.size() <= 0) {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
			} else {
				hasMore = false;
			}
		} catch (Exception e) {
			hasMore = false;
			e.printStackTrace();
		} finally {
			// Runs on every outcome, exceptions included, so the spinner is hidden, the list
			// redrawn, any pull header put away and loading cleared; pull-up loading stays enabled
			// only if hasMore is still true.
			loadingView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            if (refreshing) {
            	refreshing = false;
            	this.listView.stopRefresh();
            }
            listView.setPullLoadEnable(hasMore);
            loading = false;
		}
	}

	/**
	 * 重新加载数据
	 */
	public synchronized void reload() {
		// Skipped while a page is loading, so a second request is not started from here. Otherwise
		// it clears the rows, hides the list behind the loading view and restarts from page 1.
		if (adapter == null)
			return;
		if (loading)
			return;

		selectedIds.clear();
		hasMore = false;

		adapter.clear();
		listView.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		pageNo = 1;
		
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		loadNextPage();
	}

	boolean refreshing = false;

	/**
	 * 刷新数据
	 */
	public synchronized void refresh() {
		if (adapter == null)
			return;
		if (loading) {
			// a page request is still running: the pull is dropped and its header put away
			listView.stopRefresh();
			return;
		}

		selectedIds.clear();

		// Unlike reload, the rows are not cleared here; they stay visible until
		// onActivityAreaLoaded receives a successful first page and clears them.
		refreshing = true;

		hasMore = false;
		pageNo = 1;
		loadNextPage();
	}

	@Override public void onRefresh() {
		refresh();
	}

	@Override public void onLoadMore() {
		// Calls loadNextPage directly, without the loading check; pull-up is enabled only after a
		// page has finished and hasMore was true.
		loadNextPage();
	}

	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = false;
		// The back key records a tracking event, finishes the activity and consumes the event;
		// other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			tracker.track(this, "click", "pageActivityZone_btnComeBack1");	
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override public void onResume() {
		super.onResume();

		this.loadingView.setVisibility(View.GONE);
		
		pendingPosition = -1;

		// An adapter count of 1 or less is treated as no loaded content, so the list is reloaded
		// from page 1. Otherwise a pending needRefresh starts a pull-to-refresh and is then
		// cleared so that it fires only once.
		if (adapter == null || adapter.count <= 1) {
			reload();
		} else {
			this.loadingView.setVisibility(View.GONE);
			if (AppConfig.state.needRefresh) {
				listView.autoRefresh();
			}
			AppConfig.state.needRefresh = false;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clears loading on stop so that a request left unanswered does not block reload when the
		// activity returns.
		loading = false;
	}
}
