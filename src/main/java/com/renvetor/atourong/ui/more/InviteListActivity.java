/*
 * Paged invite-record list that loads rows through InviteListPresenter into InviteListAdapter and
 * also receives results from BonusPresenter. Every onResume and every onRefresh calls refreshList,
 * which resets paging to page 1 and marks the next result to clear the adapter. onLoadMore
 * requests the following page. onInviteListLoaded appends the rows, decides whether more pages
 * exist, then switches between the list and the empty state. The loading flag blocks overlapping
 * refreshes; loadNextPage sets it, and each result, error or onStop clears it. A successful bonus
 * result opens an SMS to the selected row's invitee.
 */
package com.renvetor.atourong.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.contract.more.BonusView;
import com.renvetor.atourong.contract.more.InviteListView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.more.InviteFriendBonusJson;
import com.renvetor.atourong.model.more.InviteList;
import com.renvetor.atourong.model.more.InviteListJson;
import com.renvetor.atourong.presenter.more.BonusPresenter;
import com.renvetor.atourong.presenter.more.InviteListPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.xlvfresh.XListView;
import com.renvetor.atourong.widget.xlvfresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录界面 
 *
 */
public class InviteListActivity extends BaseActivity2 implements InviteListView,BonusView,XListViewListener{
	
	private Button backButton;
	private TextView titleView;
	private Button rightButton;
	private RelativeLayout titleBar;
	private LinearLayout summaryLeftLayout;
	private LinearLayout summaryRightLayout;
	EventTracker tracker;
	
	private XListView listView;
	private InviteListAdapter adapter;
	
	private List<InviteListRow> items;
	InviteListPresenter listPresenter;
	BonusPresenter bonusPresenter;
	
	/**
	 * True only after a page with at least pageSize rows that the server's page counters do not
	 * mark as last.
	 */
	boolean hasMore;
	/**
	 * Set by loadNextPage and cleared by onInviteListLoaded, onLoadError or onStop. refreshList
	 * does nothing while it is true.
	 */
	public boolean loading = false;
	private int pageSize = 10;
	/**
	 * The next page to request. loadNextPage sends it and then increments it, so a refresh
	 * requests page 1 and leaves pageIndex at 2.
	 */
	private int pageIndex = 1;
	
	private boolean needsRefresh = false;
	
	View emptyView;//空view
	View loadingView;
	
	
	private ImageView emptyImage;
	private TextView mainTextView;
	private TextView highlightTextView;
	private View emptyStateView;
	
	private TextView columnOneView;
	private TextView columnTwoView;
	private TextView columnThreeView;
	
	/**
	 * Created once in onCreate. Its invite uid is matched against adapter rows when a bonus result
	 * arrives.
	 */
	InviteItemHolder selectedItem;
	
	/**
	 * Tells onInviteListLoaded to clear the adapter and reset the list before adding the rows of a
	 * page-1 reload.
	 */
	boolean refreshRequested = false;
	
	
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.invite_record_view);
		listPresenter = new InviteListPresenter(this,this);
		bonusPresenter = new BonusPresenter(this,this);
		selectedItem = new InviteItemHolder(this);
		initViews();
		tracker=new EventTracker(InviteListActivity.this);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Every resume reloads from page 1, so returning to this screen replaces the rows.
		refreshList();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		loading = false;
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	private void initViews(){
		flag = true;
				
		loadingView = findViewById(R.id.layout_loading);
		
		RelativeLayout back = (RelativeLayout)findViewById(R.id.back_layout);
		back.setOnClickListener(new BackClickListener(this));
		
		backButton = (Button)findViewById(R.id.title_left_button);
		backButton.setVisibility(View.VISIBLE);
		
		titleView = (TextView)findViewById(R.id.title_text);
		
		emptyImage=(ImageView) findViewById(R.id.emptyview_image);
		mainTextView=(TextView) findViewById(R.id.emptyview_text);
		highlightTextView=(TextView) findViewById(R.id.emptyview_text_highlight);
		columnOneView = (TextView) findViewById(R.id.column_one_text);
		columnTwoView = (TextView) findViewById(R.id.column_two_text);
		columnThreeView = (TextView) findViewById(R.id.column_three_text);
		
		
		emptyStateView = findViewById(R.id.empty_layout);
		TextView emptyTipTextView = (TextView)findViewById(R.id.empty_layout_text);
		emptyTipTextView.setText("暂无邀请记录");
		ImageView emptyImageView = (ImageView)findViewById(R.id.iv_empty);
		emptyImageView.setImageResource(R.drawable.ic_empty);
		
		
		titleView.setText("邀请记录");
		TextView t = (TextView)findViewById(R.id.user_tv);
		TitleBarUtils.applyTitleStyle(t);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		TitleBarUtils.applyBarStyle(titleBar);
		
		rightButton = (Button)findViewById(R.id.title_right_button);
		rightButton.setVisibility(View.GONE);
				
		items = new ArrayList<>();
			
		adapter = new InviteListAdapter(this,this);
		
		loadingView = findViewById(R.id.layout_loading);
		listView = (XListView)findViewById(R.id.xlist_view);
		listView.setAdapter(adapter);
		// Both pull gestures are disabled here. Loading starts from onResume through refreshList.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOverScrollMode (View.OVER_SCROLL_NEVER);
		
		emptyView= findViewById(R.id.emptyview);
		
		summaryLeftLayout = (LinearLayout) findViewById(R.id.summary_left_layout);
		summaryRightLayout = (LinearLayout) findViewById(R.id.summary_right_layout);
		
		mainTextView.setText(getResources().getString(R.string.no_invite_found_1));
		highlightTextView.setTextColor(getResources().getColor(R.color.main_blue));
		emptyImage.setImageResource(R.drawable.ic_no_item);
		columnOneView.setText(getResources().getString(R.string.invite_list_column_1));
		columnTwoView.setText(getResources().getString(R.string.invite_list_column_2));
		columnThreeView.setText(getResources().getString(R.string.invite_list_column_3));
	}
	

	
	final void loadNextPage(){
		loading = true;
		// Requests the current page, then advances pageIndex. loading stays true until a result or
		// error clears it.
		listPresenter.loadPage(pageIndex++, pageSize);
	}
	
	private void shareSms(InviteItemHolder holder,String message){
		// Greys out and disables the row's share button before handing the message to the SMS app.
		holder.views.shareButton.setBackground(getResources().getDrawable(R.drawable.disabled_border_button));
		holder.views.shareButton.setEnabled(false);		
		// The smsto: URI addresses the invitee's mobile2 number, and the sms_body extra prefills
		// the message text.
		Uri uri = Uri.parse("smsto:"+holder.invite.mobile2);
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		intent.putExtra("sms_body", message);
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 回退键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			tracker.track(InviteListActivity.this, "click", "pageInviteRecord_btnComeBack1");
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onRefresh() {
		refreshList();
	}
	
	/**
	 * Ignored while a load is running; otherwise it resets paging and requests page 1. Rows are
	 * cleared only when that result succeeds, so a failed refresh keeps the old rows on screen.
	 */
	public synchronized void refreshList() {
		if (adapter != null) {
			if(loading)
				return;
			refreshRequested=true;
			hasMore = false;
			pageIndex = 1;
			loadNextPage();
		}
	}

	@Override
	public void onLoadMore() {
		// Requests pageIndex without checking the loading flag.
		loadNextPage();
	}

	@Override
	public void onInviteListLoaded(InviteListJson data) {
		try {
			if (data != null ) {
				if(data.getBoolen().equals("1")){
					if(refreshRequested) {
						refreshRequested = false;
						adapter.clear();
						listView.stopRefresh();
						listView.stopLoadMore();
						listView.resetState();
					}
					List<InviteList> rows = data.getData().getList();
					// A page counts as full when it has at least pageSize rows. For example, 10
					// rows with pageSize 10 give true, and 7 rows give false.
					hasMore = rows.size()>=pageSize ? true : false;
					// A full page still ends paging when both page fields are present and
					// current_page is at least total_page, for example current 3 of total 3.
					if(hasMore&&StringUtils.isNotEmpty(data.getData().getTotal_page())&&StringUtils.isNotEmpty(data.getData().getCurrent_page())){
						int total_page=Integer.parseInt(data.getData().getTotal_page());
						int current_page=Integer.parseInt(data.getData().getCurrent_page());
						if(current_page>=total_page){
							hasMore=false;
						}
					}
					// Each row is appended to the adapter. After a refresh the adapter was cleared
					// first; otherwise the page follows the existing rows.
					for (int i = 0; i < rows.size(); i++) {
						InviteList invite = rows.get(i);
						InviteListRow row = new InviteListRow();
						adapter.addItem(invite);
					}
				}else {
					hasMore = false;
				}
			} else {
				hasMore = false;
			}
			
		} catch (Exception e) {
			hasMore=false;
			e.printStackTrace();
		}finally{
			loadingView.setVisibility(View.GONE);
			loading = false;
			
			if(adapter.rows.size()<=0)
			{
				listView.setVisibility(View.GONE);
				emptyStateView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.VISIBLE);
				summaryLeftLayout.setVisibility(View.GONE);
				summaryRightLayout.setVisibility(View.GONE);
				emptyView.setBackgroundColor(getResources().getColor(R.color.transparent_list_bgcolor));
			}
			else
			{
				emptyView.setVisibility(View.GONE);
				summaryLeftLayout.setVisibility(View.VISIBLE);
				summaryRightLayout.setVisibility(View.VISIBLE);
				emptyStateView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
			
			// Called last so that the list redraws after the visibility changes.
			adapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void onLoadError() {
		if(!NetworkUtils.isConnected(this)){}
		
			// On error the list or empty state is shown by row count and the summary areas are shown.
			loadingView.setVisibility(View.GONE);
			// The visibility choices here depend only on rows already in the adapter, since an
			// error adds none.
			summaryRightLayout.setVisibility(View.VISIBLE);
			emptyStateView.setVisibility(adapter.rows.size()>0 ? View.GONE : View.VISIBLE);
			listView.setVisibility(adapter.rows.size()>0 ? View.VISIBLE : View.GONE);
			summaryLeftLayout.setVisibility(View.VISIBLE);
		
			adapter.notifyDataSetChanged();
			loading = false;
	}

	@Override
	public void onBonusLoaded(InviteFriendBonusJson data) {
		// The message is sent only for a successful response with status 1, and only to rows whose
		// uid equals the selected holder's uid. shareSms runs once for each such row.
		if(data != null &&data.getBoolen().equals("1")) {
			if(data.getData().getStatus() == 1){
				for(int i=0; i<adapter.rows.size(); i++) {
					String selectUid = selectedItem.invite.uid;
					String rowUid = ((InviteList)adapter.rows.get(i)).uid;
					if(selectUid.equals(rowUid)) {
						shareSms(selectedItem,data.getData().getMessage());
					}
				}
			} 
		}
	}

	/**
	 * Nothing to hide. The list's loading view is hidden in onInviteListLoaded and onLoadError
	 * instead.
	 */
	@Override
	public void hideLoading() {
		
	}
}
