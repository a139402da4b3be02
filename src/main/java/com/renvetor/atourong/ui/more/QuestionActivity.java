/*
 * Shows a FAQ screen with five tabs. A ViewPager, fed by QuestionPagerAdapter, is tied to a
 * PagerSlidingTabStrip, and the titles come from the question_title string array. Five
 * QuestionFragment fields are given the types "2", "3", "4", "6" and "7". A help row opens
 * HelpActivity. The back button, the back area and the back key each close the screen.
 */
package com.renvetor.atourong.ui.more;

import android.content.Intent;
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
import com.renvetor.atourong.ui.fragment.more.QuestionFragment;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.OnPageActionListener;

public class QuestionActivity extends BaseActivity2 implements OnPageActionListener,OnClickListener{

	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip ;
	private QuestionPagerAdapter pagerAdapter;
	private RelativeLayout helpLayout;
	
	private RelativeLayout headerLayout;
	private Button backButton , rightButton;
	private TextView titleText;
	
	String[] titles;
	/**
	 * All five tabs use the same fragment class and differ only in the type string set in
	 * initViews.
	 */
	QuestionFragment firstFragment = new QuestionFragment();
	QuestionFragment secondFragment = new QuestionFragment();
	QuestionFragment thirdFragment = new QuestionFragment();
	QuestionFragment fourthFragment = new QuestionFragment();
	QuestionFragment fifthFragment = new QuestionFragment();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing null instead of the saved bundle stops old fragments from being restored, so the
		// five fresh instances are used each time.
		super.onCreate((Bundle)null);
		
		
		setContentView(R.layout.question);
		
		initViews();
	}

	
	private void initViews() {
		/* 设置titlebar */
		TitleBarUtils.initTitleText((TextView) findViewById(R.id.title_textView_statusbar));
		headerLayout = (RelativeLayout) findViewById(R.id.title_relativeLayout_header);
		TitleBarUtils.initHeader(headerLayout);
		
		titles = getResources().getStringArray(R.array.question_title);//fragment标题
		
		viewPager = (ViewPager) findViewById(R.id.fragmentpager_viewpager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.fragmentpager_tabstrip);
		
		// Unlike NewsActivity, the types are set here before the adapter is created.
		firstFragment.type = "2";
		secondFragment.type = "3";
		thirdFragment.type  = "4";
		fourthFragment.type = "6";
		fifthFragment.type = "7";
		
		this.flag = true;
		pagerAdapter = new QuestionPagerAdapter(this, getSupportFragmentManager());
		
		if(pagerAdapter != null ){
			viewPager.setAdapter(pagerAdapter);
			// No setShouldExpand call is made, so the strip keeps its default tab widths.
			tabStrip.setViewPager(viewPager, this);
		}
		titleText = (TextView) findViewById(R.id.title_textView_title);
		titleText.setText(getResources().getString(R.string.question_txt));
		RelativeLayout backLayout = (RelativeLayout)findViewById(R.id.title_relativeLayout_back);
		backLayout.setOnClickListener(new QuestionBackListener(this));
		backButton = (Button) findViewById(R.id.title_button_back);
		backButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.title_button_rightbutton);
		rightButton.setVisibility(View.GONE);
		
		helpLayout = (RelativeLayout) findViewById(R.id.question_help_relativelayout);
		helpLayout.setOnClickListener(this);
	}
	
	@Override
	public void onPageSelected(int index) {
		// The switch has only a default branch, so changing pages has no effect here.
		switch (index) {
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_button_back:
			finish();
			break;
		case R.id.question_help_relativelayout:
			// After starting HelpActivity, control falls through into the default branch, which
			// only breaks.
			Intent intent2 = new Intent ( this ,HelpActivity.class );
			startActivity(intent2);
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
