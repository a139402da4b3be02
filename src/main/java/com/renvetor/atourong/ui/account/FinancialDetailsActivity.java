/*
 * Shows one wealth-management holding's details using values passed in the launching Intent.
 * onCreate copies every extra into fields first and only then calls initViews, which sets the
 * layout, fills the text views and wires the click handlers. When the is_jjs extra is "1", a
 * serialized list of key/value items becomes one row per file, and each row opens its value as a
 * web page; otherwise the single contract entry stays visible. The contract and repayment-plan
 * rows build a web address from the same pId and id extras and open it in WebviewProtocolActivity,
 * or show a tip dialog when the matching boolean extra is false.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.finance.ProtocolKVItem;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.DialogUtils;
import com.renvetor.atourong.utils.TitleBarUtils;

import java.util.ArrayList;

/***
 * 理财详情
 */
public class FinancialDetailsActivity extends BaseActivity2 {

	private TextView titleText;
	private TextView qixiDayText;
	private TextView repayWayText; // 还款方式
	private TextView cashMoneyText;
	private LinearLayout protocolLayout;
	private LinearLayout repayPlanLayout;
	private Button actionButton;
	/**
	 * Read from Intent booleans that default to false, so they hold a value once onCreate has run;
	 * the click handlers unbox them.
	 */
	Boolean haveRepayPlan, haveContract;
	private String qixiDay;
	private String repayWayDisplay;
	private String cashMoney;
	/**
	 * Taken from the id and pId extras and inserted into both web paths built in the click
	 * handlers.
	 */
	String itemId, parentId;
	private LinearLayout cashMoneyLayout;

	/**
	 * Compared with "1".equals, so a missing extra counts the same as any value other than "1".
	 */
	private String isJjs;    // 为 "1" 时显示文件列表
	/**
	 * Read from the Intent only when isJjs is "1"; otherwise it stays null and no file rows are
	 * built.
	 */
	private ArrayList<ProtocolKVItem> jjsFileList;   // 文件列表
	private LinearLayout filesContainer;
	
	private void initViews() {
		setContentView(R.layout.activity_financial_details);
		TitleBarUtils.adjustStatusBar((TextView) findViewById(R.id.statubar_view));
		TitleBarUtils.adjustHeader((RelativeLayout) findViewById(R.id.header));
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("理财详情");

		actionButton = (Button) findViewById(R.id.button_action);
		actionButton.setVisibility(View.INVISIBLE);

		qixiDayText = (TextView) findViewById(R.id.qixian_day);
		repayWayText = (TextView) findViewById(R.id.repay);
		cashMoneyText = (TextView) findViewById(R.id.tv_cash);
		cashMoneyLayout = (LinearLayout) findViewById(R.id.ll_cashmoney);
		protocolLayout = (LinearLayout) findViewById(R.id.ll_contract);
		repayPlanLayout = (LinearLayout) findViewById(R.id.layout_repayplan);
		filesContainer = (LinearLayout) findViewById(R.id.jjs_files);

		// Each text is set only when its extra was supplied, so an absent value leaves the
		// layout's default text in place.
		if (qixiDay != null) {
			qixiDayText.setText(qixiDay);
		}
		if (repayWayDisplay != null) {
			repayWayText.setText(repayWayDisplay);
		}
		// A null cash value leaves the row's visibility as the layout defines it, an empty string
		// hides the row, and any other text shows it.
		if (cashMoney != null) {
			if(!cashMoney.equals("")) {
				cashMoneyLayout.setVisibility(View.VISIBLE);
				cashMoneyText.setText(cashMoney);
			}else
				cashMoneyLayout.setVisibility(View.GONE);
		}

		if("1".equals(isJjs)) {
			// 隐藏默认入口，改为列出文件
			findViewById(R.id.tv_contract).setVisibility(View.GONE);

			// 为每个文件添加一项
			if(jjsFileList != null && jjsFileList.size() > 0) {
				// Each file gets its own inflated row, and kvItem is final so each listener
				// captures its own item; two items give two rows opening two different addresses.
				for (int i = 0; i < jjsFileList.size(); i++) {
					final ProtocolKVItem kvItem = jjsFileList.get(i);
					// Inflated without a parent; the row is attached to the container by addView
					// below.
					View itemView = LayoutInflater.from(this).inflate(R.layout.listitme_jjs_file, null);
					LinearLayout fileLayout = (LinearLayout) itemView.findViewById(R.id.ll_filename);
					TextView fileNameTV = (TextView)itemView.findViewById(R.id.tv_contract_file);
					fileNameTV.setText(kvItem.getK());
					fileLayout.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(FinancialDetailsActivity.this, WebviewProtocolActivity.class);
							intent.putExtra("web_url", kvItem.getV());
							startActivity(intent);
						}
					});
					filesContainer.addView(itemView);
				}

				// Shown only when at least one row was added; with a null or empty list the
				// default contract entry is still hidden and the container keeps its layout
				// visibility.
				filesContainer.setVisibility(View.VISIBLE);
			}

		}else{
			findViewById(R.id.tv_contract).setVisibility(View.VISIBLE);
			filesContainer.setVisibility(View.GONE);
		}

		// This handler is set in both modes, so the contract row stays clickable even when the
		// file list is shown.
		protocolLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//查看合同
				if (haveContract) {
					Intent intent = new Intent(FinancialDetailsActivity.this,
							WebviewProtocolActivity.class);
					// With pId "3" and id "42" the path becomes the base address followed by
					// api/contract/typeid/3/itemid/42.
					String url = AppConfig.RP.DZPHUrl + "api/contract/typeid/"
							+ parentId + "/itemid/" + itemId;
					intent.putExtra("web_url", url);
					intent.putExtra("title","合同");
					startActivity(intent);
				} else {
					DialogUtils.showTipDialog("提示", "还款计划暂无合同。", FinancialDetailsActivity.this);
				}
			}
		});

		repayPlanLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//还款计划
				if (haveRepayPlan) {
					Intent intent = new Intent(FinancialDetailsActivity.this,
							WebviewProtocolActivity.class);
					// Built in the same way as the contract path but under
					// api/repaymentPlan/type/, so pId "3" and id "42" end in type/3/itemid/42.
					String url = AppConfig.RP.DZPHUrl
							+ "api/repaymentPlan/type/" + parentId
							+ "/itemid/" + itemId;
					intent.putExtra("web_url", url);
					intent.putExtra("title", "还款计划");
					startActivity(intent);
				} else {
					DialogUtils.showTipDialog("提示", "还款计划暂无数据。", FinancialDetailsActivity.this);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All extras are read before initViews, because initViews reads these fields only once
		// while building the screen.
		haveRepayPlan = getIntent().getBooleanExtra("is_have_repayplan", false);
		haveContract = getIntent().getBooleanExtra("is_have_contract", false);
		qixiDay = getIntent().getStringExtra("qixi_day");
		repayWayDisplay = getIntent().getStringExtra("repay_way_display");
		cashMoney = getIntent().getStringExtra("cash_money");
		itemId = getIntent().getStringExtra("id");
		parentId = getIntent().getStringExtra("pId");
		isJjs = getIntent().getStringExtra("is_jjs");
		if("1".equals(isJjs)) {
			// The extra must be an ArrayList of ProtocolKVItem, or this cast throws.
			jjsFileList = (ArrayList<ProtocolKVItem>) getIntent().getSerializableExtra("jjsFilelist");
		}
		initViews();
	}

}
