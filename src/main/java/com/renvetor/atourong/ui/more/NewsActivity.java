/*
 * Shows a news screen with three tabs. A ViewPager, fed by NewsPagerAdapter, is tied to a
 * PagerSlidingTabStrip, and the tab titles come from the news_title string array. Three fragment
 * fields are given the types "1", "2" and "3". The back button, the back area and the hardware
 * back key each close the screen.
 */
package com.renvetor.atourong.ui.more;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.tabstrip.PagerSlidingTabStrip;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.more.NewsFragmentOne;
import com.renvetor.atourong.ui.fragment.more.NewsFragmentThree;
import com.renvetor.atourong.ui.fragment.more.NewsFragmentTwo;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.OnPageActionListener;

public class NewsActivity extends BaseActivity2 implements OnPageActionListener,OnClickListener{

	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip ;
	private NewsPagerAdapter pagerAdapter;
	
	private RelativeLayout headerLayout;
	private Button backButton , rightButton;
	private TextView titleText;

	String[] titles;
	/**
	 * The fragments are created with the activity, and their type values are set later in
	 * initViews, after the adapter is attached.
	 */
	NewsFragmentOne firstFragment = new NewsFragmentOne();
	NewsFragmentTwo secondFragment = new NewsFragmentTwo();
	NewsFragmentThree thirdFragment = new NewsFragmentThree();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing null instead of the saved bundle stops the fragment manager from restoring old
		// fragments, so each creation starts with fresh ones.
		super.onCreate((Bundle)null);
		setContentView(R.layout.news);
		
		initViews(); 
	}
	
	private void initViews() {
		/* 设置titlebar */
		TitleBarUtils.initTitleText((TextView) findViewById(R.id.title_textView_statusbar));
		headerLayout = (RelativeLayout) findViewById(R.id.title_relativeLayout_header);
		TitleBarUtils.initHeader(headerLayout);
		
		// The titles are loaded before the adapter is built.
		titles = getResources().getStringArray(R.array.news_title);//fragment标题
		
		viewPager = (ViewPager) findViewById(R.id.fragmentpager_viewpager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.fragmentpager_tabstrip);
		pagerAdapter = new NewsPagerAdapter(this, getSupportFragmentManager());
		this.flag = true;
		
		if(pagerAdapter != null ){
			viewPager.setAdapter(pagerAdapter);
			// setShouldExpand stretches the tabs to fill the strip's width.
			tabStrip.setShouldExpand(true);
			// This activity is the page listener, and its onPageSelected does nothing.
			tabStrip.setViewPager(viewPager, this);
		}
		
		firstFragment.type = "1";
		secondFragment.type = "2";
		thirdFragment.type = "3";
		
		
		titleText  = (TextView) findViewById(R.id.title_textView_title);
		titleText.setText(getResources().getString(R.string.move_txt));
		backButton = (Button) findViewById(R.id.title_button_back);
		backButton.setOnClickListener(this);
		RelativeLayout backLayout = (RelativeLayout)findViewById(R.id.title_relativeLayout_back);
		// The back area has its own listener, while the back button inside it uses onClick.
		backLayout.setOnClickListener(new NewsBackListener(this));
		rightButton = (Button) findViewById(R.id.title_button_rightbutton);
		rightButton.setVisibility(View.GONE);
	}
	
	@Override
	public void onPageSelected(int index) {
		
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity directly instead of going through the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

}
