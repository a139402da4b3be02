/*
 * Shows a pull-to-refresh news list for this device and lets a long press open a small action
 * dialog on an entry. onResume clears the items and requests page 1 each time the screen returns,
 * and onRefresh also reloads page 1. Responses, praise, comment and delete actions go to helper
 * classes that receive this activity, so items, page, loading and refreshing are shared with them.
 * A tap opens a detail screen by class name and passes the entry id.
 */
package com.renvetor.atourong.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.NetworkUtil;
import com.renvetor.atourong.widget.xlvfresh.XListView;
import com.renvetor.atourong.widget.xlvfresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class NewDynamicActivity extends BaseActivity2 implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		XListViewListener {
	// implements XListViewListener
	@Override
	public void onRefresh() {
		// 下拉刷新
		refreshing = true;
		page = 1;
		requestList();
	}

	@Override
	public void onLoadMore() {
		// 加载更多 do nothing
	}

	private static String listUrl = "Mobile2/Public/getNews";
	private static String deleteUrl = "Mobile2/Help/del_message";

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		prefs = getSharedPreferences("push_status", MODE_PRIVATE);
		// Clears the "is_mark" flag synchronously after the views are built.
		prefs.edit().putInt("is_mark", 0).commit();
	}

	int listPosition;
	private SharedPreferences prefs;

	private static int pageSize = 10;

	private void initView() {

		context = NewDynamicActivity.this;

		setContentView(R.layout.activity_new_dynamic);

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// If the permission is missing the exception is swallowed and deviceId keeps its initial
		// empty string, which requestList then sends as device_no.
		try {
			deviceId = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
		}

		backButton = (Button) findViewById(R.id.title_bar_back);
		backButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.title_bar_right);
		rightButton.setVisibility(View.INVISIBLE);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText("最新动态");

		hintView = (TextView) findViewById(R.id.title_bar_hint);
		hintView.setVisibility(View.GONE);

		listView = (XListView) findViewById(R.id.new_dynamic_list);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

		// Gives the empty-state view a 10dp top margin converted to pixels.
		findViewById(R.id.rl_empty).setPadding(0, DensityUtil.dip2px(context, 10.0F), 0,
				0);

		items = new ArrayList<DynamicItem>();

		adapter = new DynamicAdapter(this);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);

		// 获取屏幕宽度
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）

		// Screen width minus two 12dp and two 15dp insets. For example, with a width of 1080 and
		// dip2px returning 36 and 45, the result is 1080 − 72 − 90 = 918.
		contentWidth = screenWidth
				- DensityUtil.dip2px(context, 12.0F) * 2
				- DensityUtil.dip2px(context, 15.0F) * 2;

		Bundle bundle = getIntent().getExtras();

		// The loading dialog is created only when there are no extras and the network is up, so in
		// every other case it stays null and onResume skips it.
		if (bundle != null) {

			intentType = bundle.getString("intent_type");

			if (intentType != null && intentType.equals("notification")) {
				// 不请求数据
			}

		} else {

			if (NetworkUtil.isNetworkAvailable(this) == false) {
				showToast("网络连接异常,请检查网络");
			} else {
				loadingDialog = createLoadingDialog(context, "正在加载数据", true);
			}
		}

		listView.setAdapter(adapter);
	}

	private int screenWidth;
	private int contentWidth;

	private String deviceId = "";
	int page = 1;
	boolean loading = false;

	private void showItemMenu(int position) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogContentView = inflater.inflate(R.layout.dlg_delete_info,
				null);

		TextView message = (TextView) dialogContentView
				.findViewById(R.id.content);

		// Indexes items with the raw list position, while onItemClick subtracts one.
		message.setText((items.get(position)).content);

		TextView praiseText = (TextView) dialogContentView
				.findViewById(R.id.praise_text);
		TextView commentText = (TextView) dialogContentView
				.findViewById(R.id.comment_text);
		RelativeLayout praiseLayout = (RelativeLayout) dialogContentView
				.findViewById(R.id.praise);
		RelativeLayout commentLayout = (RelativeLayout) dialogContentView
				.findViewById(R.id.comment);

		ImageView praiseIcon = (ImageView) dialogContentView
				.findViewById(R.id.praise_icon);
		ImageView commentIcon = (ImageView) dialogContentView
				.findViewById(R.id.comment_icon);

		praiseText.setTextColor(Color.parseColor("#464646"));
		commentText.setTextColor(Color.parseColor("#464646"));

		praiseIcon.setVisibility(View.GONE);
		commentIcon.setVisibility(View.GONE);

		praiseLayout.setBackgroundColor(Color.TRANSPARENT);
		commentLayout.setBackgroundColor(Color.TRANSPARENT);

		Dialog dialog = new Dialog(context, R.style.dialog_full_screen);
		dialog.setContentView(dialogContentView);
		dialog.setCancelable(true);
		// The dialog is shown before the listeners are attached, and each listener gets the dialog
		// and the row position.
		dialog.show();

		praiseLayout.setOnClickListener(new DynamicPraiseClickListener(this, praiseText, praiseIcon, praiseLayout, position, dialog));
		commentLayout.setOnClickListener(new DynamicCommentClickListener(this, commentText, commentIcon, commentLayout, position, dialog));
	}

	final void requestList() {

		RequestParams params = new RequestParams();

		params.put("device_no", deviceId);
		params.put("p", String.valueOf(page));
		params.put("pagesize", String.valueOf(pageSize));

		post(listUrl, params, new DynamicListCallback(this));
	}

	final void deleteItem(int position) {

		DynamicItem item = items.get(position);

		RequestParams params = new RequestParams();

		// The position travels with the delete callback so the response can be matched to its row.
		params.put("message_id", item.id);

		post(deleteUrl, params, new DynamicDeleteCallback(this, position));
	}

	RelativeLayout emptyLayout;
	Dialog loadingDialog;
	XListView listView;
	List<DynamicItem> items;
	DynamicAdapter adapter;
	boolean refreshing;
	@Override
	protected void onResume() {
		// onResume also runs after onCreate, so this is where the first page is actually
		// requested.
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}

		// Clearing the items and resetting page means every return to the screen reloads from page
		// 1 instead of keeping earlier pages.
		if (items == null)
			items = new ArrayList<DynamicItem>();
		else {
			items.clear();
		}
		page = 1;
		requestList();

		super.onResume();
	}

	private String intentType = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	boolean loaded = false;

	@Override
	protected void onNewIntent(Intent intent) {

		// Only acts when the activity was not opened from a notification: a later notification
		// intent then hides a visible empty-state view. intentType is the empty string only if the
		// activity started without extras.
		if (intentType != null && intentType.equals("notification")) {
			Bundle bundle = intent.getExtras();
			if (bundle != null
					&& "notification".equals(bundle.getString("intent_type"))) {
				// 不刷新数据
			}
		} else if (intentType == null || intentType.equals("")) {
			Bundle bundle = intent.getExtras();
			if (bundle != null
					&& "notification".equals(bundle.getString("intent_type"))
					&& emptyLayout.getVisibility() == View.VISIBLE) {
				emptyLayout.setVisibility(View.GONE);
			}
		}
	}

	private TextView titleView;
	private TextView hintView;
	private Button backButton;
	private Button rightButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:

			finish();

			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Row positions are shifted by one, so a tap at position 1 opens items[0]. Any
			// failure, such as the target class being absent or the index being out of range, is
			// caught and printed instead of crashing.
			Intent i = new Intent().setClassName(NewDynamicActivity.this.context, "com.galrorel.account.activity.NewsDetailInfoActivity");
			i.putExtra("dynamic_id", items.get(position - 1).id);
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		showItemMenu(position);
		// Returning false leaves the long press unconsumed.
		return false;
	}
}
