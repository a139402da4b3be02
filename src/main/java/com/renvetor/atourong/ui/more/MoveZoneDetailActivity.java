/*
 * Shows a paged red-envelope list. onCreate builds the views, shows a loading dialog and posts the
 * first page request to "Mobile2/Special/listDetail" with a ZoneListCallback. onScroll asks for
 * the page again when the list's last row becomes visible. It reads the currentPage, totalPages
 * and loading fields to decide whether to do so.
 */
package com.renvetor.atourong.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MoveZoneDetailActivity extends BaseActivity2 implements OnClickListener,OnScrollListener{

	Context context;
	private Button backButton;
	private Button ruleButton;
	private TextView titleText ;
	private TextView emptyText;
	ListView listView;
	RelativeLayout headerLayout;
	
	ZoneListAdapter adapter;

	/**
	 * Page numbers start at 1 and are sent as the "p" parameter.
	 */
	int currentPage = 1 ;
	/**
	 * This is static, so every instance asks for 10 rows per request.
	 */
	private static int pageSize = 10 ;
	/**
	 * totalPages starts at 0, so 0 >= 1 fails in onScroll and scrolling requests nothing until a
	 * value is assigned.
	 */
	int totalPages;
	List<ZoneItem> items;
	Dialog loadingDialog;
	/**
	 * loading is set true before each scroll-triggered request and blocks further ones until it is
	 * reset.
	 */
	boolean loading = false , hasMore = false;
	View footerView;
	
	DialogUtils zoneManager;
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		zoneManager = DialogUtils.getInstance(this);
		initViews();
		// initViews must run first, because it creates loadingDialog.
		if(!loadingDialog.isShowing())
			loadingDialog.show();
		requestPage();
	}
	
	private void initViews() {
		context = this;
		setContentView(R.layout.move_active_list);
		loadingDialog = createLoadingDialog(context, "数据加载中……", true);
		backButton = (Button) findViewById(R.id.title_button_back);
		backButton.setOnClickListener(this);
		ruleButton = (Button) findViewById(R.id.title_button_rightbutton);
		ruleButton.setVisibility(View.INVISIBLE);
		titleText =	(TextView) findViewById(R.id.title_textView_title);
		titleText.setText("红包列表");
		emptyText = (TextView) findViewById(R.id.active_list_empty_textview);
		emptyText.setVisibility(View.GONE);
		
		listView = (ListView) findViewById(R.id.activity_active_list_listview);
		listView.setOnScrollListener(this);
		headerLayout = (RelativeLayout) findViewById(R.id.title_activity_move_active_list_relativeLayout_header);
		footerView = LayoutInflater.from(context).inflate(R.layout.list_footer, null);
		items = new ArrayList<>();
		adapter = new ZoneListAdapter(this);
		
	}
	
	/**
	 * requestPage does not change currentPage; it sends whatever value the field holds at the
	 * time.
	 */
	private void requestPage(){
		RequestParams params = new RequestParams();
		params.put("p", String.valueOf(currentPage));
		params.put("pagesize", String.valueOf(pageSize));
		post("Mobile2/Special/listDetail", params, new ZoneListCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_button_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/* 加载数据的时机 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This holds when the last row is on screen, e.g. first 5 plus 5 visible equals 10 total;
		// it also holds for an empty list (0 + 0 == 0), and it fires on each scroll callback,
		// hence the loading guard.
		if(firstVisibleItem+visibleItemCount==totalItemCount){
			// With totalPages 3, currentPage 3 still requests, while currentPage 4 stops.
			if(totalPages>=currentPage){
				if(!loading){
					loading=true;
					requestPage();
				}
			}
		}
	}

}
