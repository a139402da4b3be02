/*
 * Shows the commission record screen: three titled tabs, each a RecordFragment whose type is its
 * tab index, in a ViewPager linked to a PagerSlidingTabStrip. onCreate must fill titles, create
 * the tracker, the fragment list and the adapter before calling initViews, because initPages loops
 * over titles, appends to fragments and attaches the adapter. Tab changes and the back key are
 * reported to EventTracker under this page's event names.
 */
package com.renvetor.atourong.ui.partner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.listener.OnPageActionListener;
import com.renvetor.atourong.tabstrip.PagerSlidingTabStrip;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.record.RecordFragment;
import com.renvetor.atourong.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金记录页面
 */
@SuppressLint("WrongViewCast")
public class MoreComissionActivity extends BaseActivity2 implements OnPageActionListener{

    private RelativeLayout headerLayout;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private Button rightButton;
    private TextView titleView;

    List<String> titles;
    List<RecordFragment> fragments;
    private CommissionPagerAdapter adapter;

	EventTracker tracker; 

    private void initViews() {
    	TextView statusBarView = (TextView) findViewById(R.id.statusbar_space);
		TitleBarUtils.adjustStatusBarSpace(statusBarView);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		TitleBarUtils.adjustHeaderLayout(headerLayout);

	viewPager = (ViewPager) findViewById(R.id.pager);
	tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

	rightButton = (Button) findViewById(R.id.operate);
	titleView = (TextView) findViewById(R.id.text);
	titleView.setText("佣金记录");
	rightButton.setVisibility(View.GONE);
	RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back_layout);
	backLayout.setOnClickListener(new CommissionBackListener(this));
	initPages();
    }

    private void initPages() {
	// One fragment per title, so the three titles give fragments with type 0, 1 and 2 in the same
	// order as the tabs.
	for (int i = 0; i < titles.size(); i++) {
	    RecordFragment fragment = new RecordFragment();
	    fragment.type = i;
	    fragments.add(fragment);
	}
	// The adapter is attached only after the fragment list is filled. notifyDataSetChanged then
	// refreshes the pager with the complete list.
	if (adapter != null) {
	    viewPager.setAdapter(adapter);
	    tabStrip.setShouldExpand(true);
	    // Passing this activity as the OnPageActionListener is what routes page changes to
	    // onPageSelected below.
	    tabStrip.setViewPager(viewPager,this);
	    adapter.notifyDataSetChanged();
	}

    }
	@Override
	public void onPageSelected(int position) {
		// The event is chosen from the pager's current item: 0, 1 and 2 each send their own event
		// name, and any other index sends nothing.
		if(viewPager.getCurrentItem() == 0){
			tracker.trackEvent(this, "click", "pageYongJinRecord_btnAll");
		}else if(viewPager.getCurrentItem() == 1){
			tracker.trackEvent(this, "click", "pageYongJinRecord_btnGet");
		}else if(viewPager.getCurrentItem() == 2){
			tracker.trackEvent(this, "click", "pageYongJinRecord_btnout");
		}
		
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.base_tabstripview);
	titles = new ArrayList<String>();
	titles.clear();
	titles.add("全部");
	titles.add("获得");
	titles.add("转出");
	flag = true;
	tracker = new EventTracker(this);
	fragments = new ArrayList<RecordFragment>();
	// The adapter must exist before initViews; initPages skips attaching the pager when it is
	// null.
	adapter = new CommissionPagerAdapter(this, getSupportFragmentManager());
	initViews();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
	// Back is logged and then the activity is finished. Returning true keeps the base class from
	// also handling the key.
	if(keyCode == KeyEvent.KEYCODE_BACK){
		tracker.trackEvent(this, "click", "pageYongJinRecord_btnComeBack1");
		MoreComissionActivity.this.finish();
		return true;
	}
	return super.onKeyDown(keyCode, event);
    }

	
}
