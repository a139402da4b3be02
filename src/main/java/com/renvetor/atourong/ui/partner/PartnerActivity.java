/*
 * Shows the partner earnings screen. It is driven by two loaders that report back through the
 * PartnerView callbacks. The judge loader runs once in onCreate, and again when a child screen
 * started with request code 1 returns result 55. onJudgeResult may then open a non-cancelable
 * dialog built from the returned button data. The salary loader runs on every onResume.
 * onSalaryResult fills the amount and rate fields and, when a second content text is supplied,
 * posts a delayed task and a message to uiHandler. onResume follows onCreate, so the views exist
 * before salary data arrives.
 */
package com.renvetor.atourong.ui.partner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.listener.partner.PartnerActionListener;
import com.renvetor.atourong.listener.partner.PartnerView;
import com.renvetor.atourong.presenter.partner.PartnerJudgeLoader;
import com.renvetor.atourong.loader.partner.PartnerSalaryLoader;
import com.renvetor.atourong.model.partner.PartnerJudgeButtonData;
import com.renvetor.atourong.model.partner.PartnerJudgeData;
import com.renvetor.atourong.model.partner.PartnerJudgeJson;
import com.renvetor.atourong.model.partner.PartnerSalaryData;
import com.renvetor.atourong.model.partner.PartnerSalaryJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;

/**
 * 鑫拍档页面
 * 
 */
public class PartnerActivity extends BaseActivity2 implements PartnerView, PartnerActionListener {
	
	private PartnerSalaryLoader salaryLoader;
	private PartnerJudgeLoader judgeLoader;
	
	private Dialog dialog;	
    int status = 1;

	private LinearLayout detailLayout;
	private TextView yesterdayAmountText;
	private TextView monthAmountText;
	private TextView totalAmountText;
	private TextView rateText,rate2Text;
	private TextView extraText;
	private TextView principleText;
	private ImageView helpIcon;
	private Button activityButton;
	/**
	 * Read from the "isPartner" intent extra in onCreate; it is -1 when the extra is absent.
	 */
	private int partnerType;
	EventTracker tracker; 
	private Button topRightButton;
	private TextView titleView;
	private View loadingView;
	TextView contentText,content1Text;
	/**
	 * Holds the last content_view value received from the salary data.
	 */
	private int contentView = 0;


	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Only this request and result pair reloads the judge data; any other returned result is
	// ignored here.
	if (requestCode == 1 && resultCode == 55) {
	    judgeLoader.load();
	}
    }

	/**
	 * The handler receives this activity. onSalaryResult sends it message 1 when two content texts
	 * are available.
	 */
	final Handler uiHandler = new UiHandler(this);

	/** 初始化控件 **/
	private void initViews() {
		TextView statusBarView = (TextView) findViewById(R.id.statusbar_space);
		TitleBarUtils.adjustStatusBarSpace(statusBarView);
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		TitleBarUtils.adjustHeaderLayout(headerLayout);
		titleView = (TextView) findViewById(R.id.text);
		titleView.setText("鑫拍档");
		topRightButton = (Button) findViewById(R.id.operate);
		topRightButton.setText("　查看活动　");
		topRightButton.setVisibility(View.VISIBLE);
		topRightButton.setOnClickListener(new ActivityButtonClickListener(this));
		helpIcon = (ImageView) findViewById(R.id.help);
		helpIcon.setOnClickListener(new HelpClickListener(this));
		detailLayout = (LinearLayout) findViewById(R.id.tool_layout);
		detailLayout.setOnClickListener(new DetailLayoutClickListener(this));
		yesterdayAmountText = (TextView)findViewById(R.id.tool_yesterday);
		monthAmountText = (TextView)findViewById(R.id.tool_month);
		totalAmountText = (TextView) findViewById(R.id.tool_total);
		principleText = (TextView) findViewById(R.id.tool_extra);
		rateText = (TextView)findViewById(R.id.ratetext);
		rate2Text =  (TextView)findViewById(R.id.ratetext2);
		extraText = (TextView)findViewById(R.id.text_extra);
		contentText = (TextView)findViewById(R.id.content);
		content1Text = (TextView)findViewById(R.id.content1);
		content1Text.setVisibility(View.GONE);
		activityButton = (Button) findViewById(R.id.open_activity);
		activityButton.setOnClickListener(new PartnerButtonClickListener(this));
		RelativeLayout backView = (RelativeLayout) findViewById(R.id.back_layout);
		backView.setOnClickListener(new PartnerBackClickListener(this));
		loadingView = findViewById(R.id.loading);
		loadingView.setVisibility(View.GONE);

	}

	/** 加载数据 */
	private void loadData() {

		salaryLoader.load();
	}

	/** 创建dialog */
	public Dialog createDialog(int butStatus,Context context, String[] texts,boolean cancelable) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_layout, null);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(texts[0].toString());
		TextView content = (TextView) view.findViewById(R.id.dialog_content);
		// The body shows only when a third entry exists and is non-empty. For example, {"Title",
		// "OK"} hides it, while {"Title", "OK", "Body"} shows "Body".
		if (texts.length >=3){
			if(!texts[2].isEmpty() && !"".equals(texts[2])){
			content.setText(texts[2].toString());
			}else{
			content.setVisibility(View.GONE);
			}
		}else {
			content.setVisibility(View.GONE);
		}
		Button btnOK = (Button) view.findViewById(R.id.btnOK);
		// A butStatus of 0 gives a disabled grey button; any other value, for example 3, gives an
		// enabled button with white text.
		if (butStatus != 0) {
			btnOK.setBackgroundDrawable(getResources().getDrawable(R.drawable.dredge_able_bt));
			btnOK.setEnabled(true);
			btnOK.setTextColor(0xffffffff);
		} else {
			btnOK.setBackgroundDrawable(getResources().getDrawable(R.drawable.not_dredge_bt));
			btnOK.setEnabled(false);
			btnOK.setTextColor(Color.parseColor("#666666"));
		}
		btnOK.setText(texts[1].toString());

		Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
		dialog.setContentView(view);
		dialog.setCancelable(cancelable);
		dialog.setOnKeyListener(new DialogKeyListener(this));
		// The click listener receives butStatus and the dialog so it can act on that status and
		// close this same dialog.
		btnOK.setOnClickListener(new DialogButtonClickListener(this,butStatus,dialog));
		return dialog;
	}


	@Override
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public void onRefresh() {

	}

	/** 提示文本切换动画 */
	public void animateTexts(TextView top, TextView buttom) {
		// Offsets are in pixels: this view starts 100 below its place and moves up into it over
		// 3000 ms.
		TranslateAnimation m_right_in_bottom = new TranslateAnimation(0,0,100,0);
		m_right_in_bottom.setDuration(3000);
		m_right_in_bottom.setFillAfter(true);

		// This view moves from its place to 100 above it over the same 3000 ms. fillAfter keeps
		// both views at their end positions after the animations finish.
		TranslateAnimation m_left_out_top = new TranslateAnimation(0,0,0,-100);
		m_left_out_top.setDuration(3000);
		m_left_out_top.setFillAfter(true);
		// Clearing both views first makes a repeated call restart the animations instead of
		// running on top of earlier ones.
		top.clearAnimation();
		buttom.clearAnimation();
		buttom.startAnimation(m_left_out_top);
		top.startAnimation(m_right_in_bottom);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.partner_layout);
		salaryLoader = new PartnerSalaryLoader(this, this);
		judgeLoader= new PartnerJudgeLoader(this, this);
		partnerType = getIntent().getIntExtra("isPartner", -1);
		tracker = new EventTracker(this); 
		initViews();
	    // Judge data is loaded once here. Salary data is loaded in onResume instead, so it
	    // refreshes each time the screen returns to the front.
	    judgeLoader.load();
	}
	
	/** 按判断结果弹出提示框 */
	@Override
	public void onJudgeResult(PartnerJudgeJson partnerJudgeJson) {
		// Any exception while reading the judge data is caught and ignored, so malformed data
		// simply shows no dialog.
		try {
		if (partnerJudgeJson != null&& partnerJudgeJson != null && "1".equals(partnerJudgeJson.getBoolen())) {
			PartnerJudgeData data = partnerJudgeJson.getData();
			int isxinpartner = data.getIsXinPartner();
			PartnerJudgeButtonData buttondata = data.getXpd_status_box();
			if (buttondata != null && !"".equals(buttondata)) {
					// The dialog appears for a user whose isXinPartner is 0, or whenever
					// but_status is 3. With status 3 the button is enabled, because only status 0
					// disables it.
					if((isxinpartner==0)||(buttondata.getBut_status()==3)){
						// cancelable is false, so a back press or outside tap does not dismiss the
						// dialog on its own.
						dialog = createDialog(buttondata.getBut_status(),
								this, buttondata.getContent(), false);
						dialog.show();
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onSalaryResult(PartnerSalaryJson partnerSalaryJson) {

		// The loading view is hidden before any check, so it stays hidden even when the result is
		// null or unsuccessful.
		loadingView.setVisibility(View.GONE);
		if (partnerSalaryJson != null) {
			String boolName = partnerSalaryJson.getBoolen();
			// Only a boolen value of "1" counts as success; any other value leaves the fields
			// unchanged.
			if (partnerSalaryJson != null && boolName.equals("1")) {
				PartnerSalaryData salary = partnerSalaryJson.getData();

				// A missing amount shows "0.00" instead of leaving the previous or empty text. The
				// same fallback applies to the month and total amounts.
				if(salary.getYesterday_amount()==null){
					yesterdayAmountText.setText("0.00");
				}else{
					yesterdayAmountText.setText(salary.getYesterday_amount());
				}
				if(salary.getMonth_amount()==null){
					monthAmountText.setText("0.00");
				}else{
					monthAmountText.setText(salary.getMonth_amount());
				}
				//累计总收益
				if(salary.getTotal_amount()==null){
					totalAmountText.setText("0.00");
				}else{
					totalAmountText.setText(salary.getTotal_amount());
				}	
				
				principleText.setText(salary.getWill_principle());
				// The rate is shown as received with "%" appended; for example, "0.5" becomes
				// "0.5%".
				rateText.setText(salary.getCommission_rate()+"%");
				rate2Text.setText(salary.getCommission_rate2()+"%");
				contentText.setText(salary.getContent());
				// content_view 为 1 且有 content1 时，启动两条文本的切换
				contentView = salary.getContent_view();
				// Both texts are used only when content_view is 1 and content1 is non-empty.
				// Otherwise content1 stays hidden and only the main content text shows.
				if(contentView == 1&& salary.getContent1() != null && !"".equals(salary.getContent1() )){
				content1Text.setText(salary.getContent1());
				contentText.setVisibility(View.VISIBLE);
				// The delayed task runs one second later on a new Handler, while message 1 goes to
				// uiHandler at once.
				new Handler().postDelayed(new DelayedRefreshTask(this), 1000);
				Message message = uiHandler.obtainMessage(1);
				uiHandler.sendMessage(message);

				}else{
					content1Text.setVisibility(View.GONE);
					contentText.setVisibility(View.VISIBLE);
				}

			}
		}
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    // Reloading on every resume keeps the earnings current after returning from other screens,
	    // including the first time the screen opens.
	    loadData();
	    
	}

	
}
