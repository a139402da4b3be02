/*
 * Shows a paged list of special-activity entries with a stats header above it. onCreate runs
 * initView, which binds views and builds the loading dialog and image cache, then showAndLoad and
 * requestStats post their requests, each with a callback that receives this activity. The fields
 * page, totalPages, loading and loaded are shared with those callbacks. onScroll asks for the next
 * page once the list end is reached, and onDestroy releases the image cache set up in initView.
 */
package com.renvetor.atourong.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.widget.cacheiv.DefaultCacheOptions;
import com.renvetor.atourong.widget.cacheiv.ImageCacheManager;
import com.renvetor.atourong.widget.cacheiv.ImageLoaderListener;
import com.renvetor.atourong.widget.cacheiv.core.CacheSettings;

import java.util.ArrayList;
import java.util.List;

public class MoveZoneActivity extends BaseActivity2 implements View.OnClickListener,
		AbsListView.OnScrollListener, ImageLoaderListener {

	// implements ImageLoaderListener

	@Override
	public void onFinishedImageLoader(ImageView imageView, Bitmap loadedBitmap) {
	}

	@Override
	public void onProgressImageLoader(ImageView imageView, int max, int progress) {
	}

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the "activity_is_mark" flag with commit(), which writes synchronously, so the
		// flag is stored before any view work starts.
		prefs = getSharedPreferences("push_status", MODE_PRIVATE);
		prefs.edit().putInt("activity_is_mark", 0).commit();
		// initView must run first because showAndLoad dereferences the loadingDialog created
		// there.
		initView();
		showAndLoad();
		requestStats();
	}

	/**
	 * Page size sent with every list request; shared by all instances because it is static.
	 */
	private static int pageSize = 10;

	private void initView() {

		context = MoveZoneActivity.this;

		setContentView(R.layout.activity_move_zone);

		loadingDialog = createLoadingDialog(context, "数据加载中……", true);
		headerView = LayoutInflater.from(context).inflate(
				R.layout.move_zone_header, null);

		backButton = (Button) findViewById(R.id.title_bar_back);
		backButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.title_bar_right);
		rightButton.setVisibility(View.INVISIBLE);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText("活动专区");

		hintView = (TextView) findViewById(R.id.title_bar_hint);
		hintView.setVisibility(View.GONE);

		topTitleView = (TextView) findViewById(R.id.top_text);

		listView = (ListView) findViewById(R.id.move_zone_list);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(new MoveZoneTouchListener(this));
		listView.setOnItemClickListener(new MoveZoneItemClickListener(this));

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		detailLayout.setOnClickListener(this);

		items = new ArrayList<MoveZoneItem>();

		adapter = new MoveZoneAdapter(this);

		// 顶部统计
		statTextOne = (TextView) findViewById(R.id.stat_one);
		statTextTwo = (TextView) findViewById(R.id.stat_two);
		statTextThree = (TextView) findViewById(R.id.stat_three);

		// 初始化图片显示工具
		CacheSettings.configure(3);
		ImageCacheManager.init(context, new DefaultCacheOptions());
	}

	private void showAndLoad() {

		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}

		requestList();

	}

	int page = 1;
	int totalPages;
	boolean loading = false;
	boolean loaded = false;

	/**
	 * Sends the current page and pageSize as strings, and does not change page itself.
	 */
	private void requestList() {

		RequestParams params = new RequestParams();

		params.put("p", String.valueOf(page));
		params.put("pagesize", String.valueOf(pageSize));

		post("Mobile2/Special/listSpecial", params,
				new MoveZoneListCallback(this));
	}

	TextView statTextOne;
	TextView statTextTwo;
	TextView statTextThree;

	private void requestStats() {

		RequestParams params = new RequestParams();

		post("Mobile2/Special/getStats", params,
				new MoveZoneStatsCallback(this));
	}

	RelativeLayout emptyLayout;
	Dialog loadingDialog;
	View headerView;
	ListView listView;
	List<MoveZoneItem> items;
	MoveZoneAdapter adapter;
	private TextView titleView;
	private TextView hintView;
	private Button backButton;
	private Button rightButton;
	private SharedPreferences prefs;
	private TextView topTitleView;
	LinearLayout detailLayout;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:

			finish();

			break;

		case R.id.detail_layout:

			Intent intent = new Intent();
			intent.setClass(context, MoveZoneDetailActivity.class);
			startActivity(intent);

			break;

		default:
			break;
		}
	}

	// implements OnScrollListener
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 什么也不做
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Fires when the last visible row is the last row, for example firstVisibleItem 5 plus
		// visibleItemCount 5 equals totalItemCount 10. It also requires that page not exceed
		// totalPages, so while totalPages is still its default 0 and page is 1, scrolling never
		// requests anything.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount
				&& totalPages >= page && !loading) {
			// Setting loading before the request stops the repeated onScroll calls made during one
			// fling from posting the same page twice.
			loading = true;
			requestList();
		}
	}

	@Override
	protected void onDestroy() {

		ImageCacheManager.getInstance().release();

		super.onDestroy();
	}
}
