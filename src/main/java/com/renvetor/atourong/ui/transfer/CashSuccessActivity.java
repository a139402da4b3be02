/*
 * Shows the result screen after a cash-out loan request is published. It fills fixed notice text
 * plus the title, subtitle and message passed in the launching intent's extras. onCreate reads the
 * extras before building any views, sets a global success flag and finally broadcasts
 * "action_finance_success". The screen is closed with the confirm button, because the back key is
 * consumed and the title bar's back button is hidden.
 */
package com.renvetor.atourong.ui.transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.OneKeyShareUtil;
import com.renvetor.atourong.utils.TitleBarUtils;

public class CashSuccessActivity extends BaseActivity2 {
	
	private TextView titleView;
	
	private RelativeLayout titleBar;
	
	private Button backButton;
	/**主体view*/
	private View contentView;
	
	private Button confirmButton;

	private String title;
	private String message;
	private String subTitle;
	private String orderId;
	EventTracker dbHelper;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		dbHelper = new EventTracker(this);

		Bundle bundle = getIntent().getExtras();
		// Extras may be absent; title, subTitle, message and orderId then stay null and the text
		// views get null.
		if (bundle != null) {
			message = bundle.getString("msg");
			title = bundle.getString("title");
			subTitle = bundle.getString("subTitle");
			orderId = bundle.getString("prj_order_id");
		}
		
		// Set whenever this screen is created, even without extras, before the layout is inflated.
		AppConfig.Global.financeSucceeded = true;
		
		setContentView(R.layout.finance_result_receipt);
		
		TextView tmpView =(TextView)findViewById(R.id.title);
		TitleBarUtils.styleTitle(tmpView);
		
		titleBar = (RelativeLayout)findViewById(R.id.title_bar);
		TitleBarUtils.styleTitleBar(titleBar);
		
		backButton = (Button)findViewById(R.id.back_button);
		// Hidden to match onKeyDown, so the title bar offers no way back.
		backButton.setVisibility(View.INVISIBLE);
		/**主体view*/
		contentView = findViewById(R.id.main_layout);
		/** loadingView */
		findViewById(R.id.loading_layout).setVisibility(View.INVISIBLE);
		titleView = (TextView)findViewById(R.id.title_view);
		titleView.setText("结果详情");
		TextView tx_index_risk = (TextView) findViewById(R.id.tx_index_risk);
		tx_index_risk.setText(title);
		TextView tx_index_profit = (TextView) findViewById(R.id.tx_index_profit);
		tx_index_profit.setText(subTitle);
		
		new OneKeyShareUtil(this);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		createLoadingDialog(CashSuccessActivity.this,
				"加载中", true);
		
		findViewById(R.id.rl_finance_detail_header).setBackgroundColor(Color.parseColor("#11A0EC"));
		
		TextView wallet_detail = (TextView) findViewById(R.id.wallet_detail);
		wallet_detail.setText(message);
		TextView tv_text1 = (TextView) findViewById(R.id.tv_text1);
		tv_text1.setText("您的变现借款申请已发布成功");
		TextView tv_tips1 = (TextView) findViewById(R.id.tv_tips1);
		tv_tips1.setText("等待其他出借人投资");
		TextView tv_tips2 = (TextView) findViewById(R.id.tv_tips2);
		tv_tips2.setText("资金一旦募集完成，将立即转入您的资金账户");
		
		findViewById(R.id.ll_share).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		// Confirm only finishes this activity and leaves the flag set.
		confirmButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CashSuccessActivity.this.finish();
				
			}
		});
		
		// Sent last, once the views are populated, with the action name as a plain string.
		sendBroadcast("action_finance_success");
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the screen is not closed by it; every other key
		// goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果返回键按下
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
