/*
 * Shows the same two-mode finance-record screen, but each mode is a single fragment swapped into a
 * FrameLayout container instead of a tabbed pager. The mode buttons restyle themselves and replace
 * the container's content with a newly created BidListFragment or SimaListFragment. initViews
 * chooses the starting mode from the "isSuccess" extra by calling onClick directly. No click
 * events are logged here.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.finance.BidListFragment;
import com.renvetor.atourong.ui.fragment.finance.SimaListFragment;
import com.renvetor.atourong.utils.TitleBarUtils;

public class ManageFinanceListInfoActivity_new extends BaseActivity2 implements OnClickListener {
	// view references
	private Button bidButton;
	private Button simaButton;
	private Button hiddenTabButton;
	private ImageView backButton;
	private RelativeLayout titleBar;
	private Button hiddenButton;
	private FrameLayout fragmentContainer;
	
	BidListFragment bidFragment;
	SimaListFragment simaFragment;

	// initial page position from the intent
	private int currentPage = 0;


	// 标志位是否处于司马小鑫
	private boolean simaMode = false;
	private boolean isSuccessTab = true;

	private void initViews() {
		setContentView(R.layout.activity_manage_finance_list_info_new);
		TitleBarUtils.styleTitle((TextView) findViewById(R.id.title_text_view));
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		TitleBarUtils.styleTitleBar(titleBar);

		backButton = (ImageView) findViewById(R.id.left_image_view);
		simaButton = (Button) findViewById(R.id.simaButton);
		hiddenTabButton = (Button) findViewById(R.id.hiddenTabButton);
		bidButton = (Button) findViewById(R.id.bidButton);
		fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
		simaButton.setText("司马小鑫");
		hiddenTabButton.setVisibility(View.GONE);
		bidButton.setText("投标项目");
		// 改变默认的按钮色彩

		if (isSuccessTab) {
			// onClick is called directly, before the listeners are attached; this works because it
			// only dispatches on the view id, and it commits the first fragment during onCreate.
			onClick(bidButton);
		} else {
			onClick(simaButton);
		}

		hiddenButton = (Button) findViewById(R.id.more_image_view);
		hiddenButton.setVisibility(View.GONE);

		backButton.setOnClickListener(this);
		simaButton.setOnClickListener(this);
		bidButton.setOnClickListener(this);
	}


	
	public void showBidFragment() {
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// A new instance is created on every call, and replace removes whatever fragment the
		// container held, so switching modes discards the previous list.
		bidFragment = new BidListFragment();
		ft.replace(R.id.fragment_container, bidFragment);
		ft.commit();
	}


	
	public void showSimaFragment() {
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		simaFragment = new SimaListFragment();
		ft.replace(R.id.fragment_container, simaFragment);
		ft.commit();
	}



	/**
	 * Tapping the mode button that is already active still replaces the container content with a
	 * fresh fragment.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_image_view:
			finish();
			break;
		case R.id.simaButton:
			simaButton
					.setBackgroundResource(R.drawable.right_pressed_button);
			simaButton.setTextColor(getResources().getColor(
					R.color.nav_title_normal));
			bidButton.setBackgroundResource(R.drawable.left_normal_button);
			bidButton.setTextColor(getResources().getColor(
					R.color.nav_title_selected));
			simaMode = true;

			showSimaFragment();

			break;
		case R.id.bidButton:
			simaButton
					.setBackgroundResource(R.drawable.right_normal_button);
			simaButton.setTextColor(getResources().getColor(
					R.color.nav_title_selected));
			bidButton.setBackgroundResource(R.drawable.left_pressed_button);
			bidButton.setTextColor(getResources().getColor(
					R.color.nav_title_normal));
			simaMode = false;
			
			showBidFragment();

			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(null);
		flag = true;
		// The extras are read before initViews, because initViews uses isSuccessTab to pick the
		// first fragment.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isSuccessTab = bundle.getBoolean("isSuccess", true);
			currentPage = bundle.getInt("page", 0);
		}

		initViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes without logging and returns false for the back key; any other key goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
