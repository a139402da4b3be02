/*
 * Shows the user's fund summary and sends each tapped row to the recharge, withdrawal,
 * balance-payment or red-envelope screen. onCreate sets the layout, creates a FundListPresenter
 * with this activity as its view, binds the views and asks the presenter to load. Results arrive
 * in onFundListLoaded, the FundListView callback, which stores the red-envelope value and writes
 * highlighted amounts into text views, using their current layout text as the template. onClick
 * builds one Intent for the tapped row and starts it, choosing the recharge address from the bank
 * card status held in AppConfig.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.account.FundListData;
import com.renvetor.atourong.model.account.FundListJson;
import com.renvetor.atourong.presenter.account.FundListPresenter;
import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.view.account.FundListView;
import com.galrorel.account.activity.WithdrawalsActivity;

/***
 * 资金记录
 */
public class FundListActivity extends BaseActivity2 implements OnClickListener,
		FundListView {

	private Button backButton;
	private TextView titleText;
	private TextView hintText;
	private Button rightButton;
	private TextView userFundAccountText, fundCountText;
	private LinearLayout rechargeLayout, withdrawalsLayout,
			balancePaymentsLayout,redEnvelopeLayout;// 充值，提现,余额支付,红包
	private TextView extraText;

	/**
	 * Starts as an empty string and is replaced by the loaded value; onClick opens the
	 * red-envelope page whenever this is non-null, including the initial empty value.
	 */
	public String hongBao="";
	FundListPresenter presenter;
	private String switchWap="0";
	private void initViews() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("资金记录");

		hintText = (TextView) findViewById(R.id.hint);
		hintText.setVisibility(View.GONE);
		rightButton = (Button) findViewById(R.id.button_action);
		rightButton.setVisibility(View.INVISIBLE);
		
		userFundAccountText = (TextView) findViewById(R.id.user_fund_account);
		fundCountText = (TextView) findViewById(R.id.fund_count);

		rechargeLayout = (LinearLayout) findViewById(R.id.layout_recharge);
		withdrawalsLayout = (LinearLayout) findViewById(R.id.layout_withdrawals);
		balancePaymentsLayout = (LinearLayout) findViewById(R.id.layout_balance_payments);
		redEnvelopeLayout = (LinearLayout) findViewById(R.id.layout_red_envelope);
		extraText = (TextView) findViewById(R.id.extra);
		rechargeLayout.setOnClickListener(this);
		withdrawalsLayout.setOnClickListener(this);
		balancePaymentsLayout.setOnClickListener(this);
		redEnvelopeLayout.setOnClickListener(this);
	}

	/***
	 * 加载数据
	 */
	private void loadData() {
		presenter.loadFundList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initViews, because its findViewById lookups need this layout.
		setContentView(R.layout.activity_fund_list);
		// Has to exist before loadData, which calls into it straight away.
		presenter=new FundListPresenter(this, this)    ;
		initViews();
		loadData();
	}

	@Override
	public void hideLoading() {
	}
	
	@Override
	public void onClick(View v) {
		// Whichever case matches fills this Intent, and it is started after the switch; the
		// red-envelope case replaces it with a new Intent.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.layout_recharge:// 充值
			String s=AppConfig.userData.UserInfo.bankCardStatus;
			// A status of exactly "0" selects the first web address; null, empty or any other
			// value selects the second.
			if(!StringUtils.isEmpty(s)&&s.equals("0"))
				intent.putExtra("web_url", "https://m.platform.example/#!/addBank?fromRecharge=1");
			else {

				intent.putExtra("web_url", "https://m.platform.example/#!/recharge");
			}
			intent.setClass(FundListActivity.this, MainWebActivity.class);
			break;
		case R.id.layout_withdrawals:// 提现
			intent.setClass(FundListActivity.this, WithdrawalsActivity.class);
			break;
		case R.id.layout_balance_payments:// 余额支付
			intent.setClass(FundListActivity.this, BalancePaymentsActivity.class);
			break;
		case R.id.layout_red_envelope://我的红包
			
				// Returns without starting anything only when hongBao is null, which means the
				// loaded data must have supplied null.
				if (hongBao != null) {
					intent = new Intent(FundListActivity.this,
							MainWebActivity.class);
				} else {
					return;
				}
				intent.putExtra("isMyReword", true);
				intent.putExtra("web_url", "https://m.platform.example/#!/myRedEnvelope");
				break;
		default:
			break;
		}


		startActivity(intent);
	}

	@Override
	public void onFundListLoaded(FundListJson fundListJson) {
		try {
			// Only a response whose getBoolen is "1" updates the screen, and a null response does
			// nothing; any exception, such as one from a null field, is caught and printed.
			if (fundListJson != null
					&& fundListJson.getBoolen().equals("1")) {// 正常加载
				FundListData data = fundListJson.getData();
				String user_fund_account = data.getUser_fund_account();// 可用金额
				String type = data.getType();
				String count = data.getCount();
				String hongbao=data.getHongbao();
				switchWap= data.getSwitch_wap();
				FundListActivity.this.hongBao = hongbao;
				// The type code picks a label that is put in front of the count text's current
				// content; for example, type "2" adds 投资 before the layout text, and unknown codes
				// leave the text unchanged.
				if ("1".equals(type))
					fundCountText.setText("充值" + fundCountText.getText().toString());
				else if ("2".equals(type))
					fundCountText.setText("投资" + fundCountText.getText().toString());
				else if ("3".equals(type))
					fundCountText.setText("回款" + fundCountText.getText().toString());
				else if ("4".equals(type))
					fundCountText.setText("提现" + fundCountText.getText().toString());
				else if ("5".equals(type))
					fundCountText.setText("奖金" + fundCountText.getText().toString());
				else if ("6".equals(type))
					fundCountText.setText("债权交易" + fundCountText.getText().toString());

				// The view's current text, the loaded amount and a colour string go to
				// StringUtils.highlight, and its result replaces the text.
				userFundAccountText.setText(StringUtils.highlight(userFundAccountText.getText().toString(),
						user_fund_account, "#FF9119"));
				// Runs after the prefix step, so the text passed in already carries the type
				// label.
				fundCountText.setText(StringUtils.highlight(fundCountText.getText().toString(), count, "#FF9119"));

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
