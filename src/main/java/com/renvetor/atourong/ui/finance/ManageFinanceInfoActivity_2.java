/*
 * Shows the detail page of an investment plan and drives its purchase flow on a keypad-and-footer
 * screen. onCreate reads the launch extras, gives the same bundle to a FinanceDetailFragment
 * hosted in a vertical pager, and builds three presenters that answer through the view callbacks
 * implemented here. bindDetail turns the plan's status and the amount typed in the fragment into
 * the state of the bottom action button. It runs again when the calculator returns. Later
 * callbacks fill the payment dialog, show the protocol popup or a tip, and open the success
 * screen, whose return refreshes the fragment.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.contract.DataCallback;
import com.renvetor.atourong.contract.ProjectDetailView;
import com.renvetor.atourong.contract.account.AccountInfoView;
import com.renvetor.atourong.contract.finance.BuyCheckView;
import com.renvetor.atourong.contract.finance.PayResultView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXData;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;
import com.renvetor.atourong.presenter.account.AccountInfoPresenter;
import com.renvetor.atourong.presenter.finance.FinanceBuyPresenter;
import com.renvetor.atourong.presenter.finance.FinanceDetailPresenter;
import com.renvetor.atourong.activity.MainActivity;
import com.galrorel.finance.activity.ManageFinanceCalculatorActivity;
import com.galrorel.finance.model.FinanceInfoDetailData;
import com.google.gson.Gson;
import com.renvetor.atourong.ui.account.ManageFinanceListInfoActivity_new;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.finance.FinanceDetailFragment;
import com.renvetor.atourong.utils.ActionSheet;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.ListenerManager;
import com.renvetor.atourong.utils.ManagedListener;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.widget.VerticalViewPager;
import com.renvetor.atourong.widget.dialog.ConfirmDialog;
import com.renvetor.atourong.widget.dialog.FinanceProtocolPopup;
import com.renvetor.atourong.widget.dialog.PayDialog;
import com.renvetor.atourong.widget.dialog.PayPasswordDialog;
import com.renvetor.atourong.widget.dialog.RewardChooseListener;

/**
 * Lint's handler-leak and resource-as-color checks are turned off for the whole class, covering
 * the handler field and the color calls in bindDetail.
 */
@SuppressLint({"HandlerLeak", "ResourceAsColor"})
public class ManageFinanceInfoActivity_2 extends BaseActivity2 implements
		View.OnClickListener, AccountInfoView, ProjectDetailView, BuyCheckView, PayResultView,
		DataCallback, ManagedListener, RewardChooseListener {
	// Built during field initialization, so it already holds this activity before onCreate runs.
	public Handler handler = new ActivityHandler(this);

	// Read from the "prj_id" extra in onCreate.
	private String projectId;
	// onMaxInvestMoneyLoaded writes the fetched maximum into this field only when it is non-null.
	EditText moneyEt;

	// Plan terms copied as strings from the detail in bindDetail and forwarded to the calculator
	// in onClick; minAmount, maxAmount and amount are also parsed as doubles to validate the typed
	// amount.
	String yearRate, awardRate, timeLimit, timeLimitUnit, minAmount,
			maxAmount, amount, yieldText, totalRate, remainingAmount;
	// This field and the next two come straight from the launch extras and are not read again in
	// this class.
	public String limitMoney;
	public String canInvest;
	String investMoneyEdit;
	// Current plan detail, first from the "finaceInfodetail" extra and then replaced by each
	// non-null bindDetail; while it is null the calculator click does nothing.
	FinaceInfoDetailData financeDetail;

	// Taken from the "isReg" extra, defaulting to false.
	boolean isRegister = false;

	private DetailPagerAdapter pagerAdapter;
	private VerticalViewPager viewPager;
	// Reset to 0 by every bindDetail and filled from the server reply in onMaxInvestMoneyLoaded.
	float maxInvestMoney;
	private TextView titleView;
	private TextView recordView;
	View contentView;
	// Created in initContentViews; onInvestDetailLoaded and onRequestFailed dismiss it without a
	// null check, so those callbacks rely on onCreate having completed.
	private Dialog loadingDialog;
	private boolean isPreSale;
	private LinearLayout headerLayout;
	LinearLayout bottomLayout;
	private LinearLayout contentLayout;
	// Keypad buttons, wired in bindPresetButtons with numeric codes for their listeners.
	private Button presetButton1, presetButton2, presetButton3, presetButton4,
			presetButton5, presetButton6, presetButton7, presetButton8,
			presetButton9, presetButton0, presetButton10,presetButton111;
	private TextView amountLabel, amountHint;
	private View calcView, rewardView, protocolView, hintLayout;
	TextView reminderView;
	private TextView infoView, statusView;
	private View dividerView, footerView;
	View contentLineView;
	// actionButton is the main footer button; bindDetail swaps its click listener according to the
	// plan status.
	RelativeLayout actionButton, infoLayout, calculatorLayout;
	ImageView calculatorButton;
	TextView actionText;
	// Original text colors, captured before any branch greys the label, so a valid amount can
	// restore them.
	private ColorStateList actionTextColors;
	private TextView bottomText, tipView;
	// Both animations slide the bottom panel by the header's measured height and are built in
	// initContentViews.
	TranslateAnimation showAnimation;
	private TranslateAnimation hideAnimation;

	FinanceDetailPresenter detailPresenter;
	FinanceBuyPresenter buyPresenter;
	AccountInfoPresenter accountPresenter;
	private ConfirmDialog rewardPopup;
	private boolean loggedIn;
	private SharedPreferences prefs;
	private PayPasswordDialog rewardDialog;
	private FinanceProtocolPopup popupWindow;
	PayDialog payDialog;
	private int screenWidth;
	private int screenHeight;
	// From the "postionTypeRi" extra.
	boolean positionTypeFlag;
	// Loaded from the "first_start_smxx_pop" preference; the default 0 when the key is absent is
	// the only value that lets the first-start tip show.
	private int firstStartFlag;
	private Dialog tipDialog;
	private boolean isXprj;
	private String xprojectId;
	String detailId;
	EventTracker tracker;
	// After bindDetail this is the same object as financeDetail; onInvestDetailLoaded writes the
	// server rates into it before handing it to the payment dialog.
	FinaceInfoDetailData detailData;

	int defaultAmount = 1000;
	// protocolChecked seeds the protocol popup; firstShow and pendingHide together gate the show
	// animation in onBuyCheckResult.
	boolean protocolChecked = false, firstShow = true, pendingHide = false;
	// Created eagerly so onCreate can set its arguments and callback before the pager adapter
	// attaches it.
	FinanceDetailFragment detailFragment = new FinanceDetailFragment();
	private String tag = "";
	ManageFinanceInfoActivity_1 previousActivity = new ManageFinanceInfoActivity_1();
	// Digit buttons pass their own digit (0 to 9), the dot passes 10 and clear passes 111. The
	// cash hint, calculator and reward rows pass 11, 12 and 13. The protocol row uses a separate
	// TabClickListener.
	private void bindPresetButtons() {
		presetButton1 = (Button) findViewById(R.id.xf_detail_button_1);
		presetButton1.setOnClickListener(new PresetClickListener(this, 1));
		presetButton2 = (Button) findViewById(R.id.xf_detail_button_2);
		presetButton2.setOnClickListener(new PresetClickListener(this, 2));
		presetButton3 = (Button) findViewById(R.id.xf_detail_button_3);
		presetButton3.setOnClickListener(new PresetClickListener(this, 3));
		presetButton4 = (Button) findViewById(R.id.xf_detail_button_4);
		presetButton4.setOnClickListener(new PresetClickListener(this, 4));
		presetButton5 = (Button) findViewById(R.id.xf_detail_button_5);
		presetButton5.setOnClickListener(new PresetClickListener(this, 5));
		presetButton6 = (Button) findViewById(R.id.xf_detail_button_6);
		presetButton6.setOnClickListener(new PresetClickListener(this, 6));
		presetButton7 = (Button) findViewById(R.id.xf_detail_button_7);
		presetButton7.setOnClickListener(new PresetClickListener(this, 7));
		presetButton8 = (Button) findViewById(R.id.xf_detail_button_8);
		presetButton8.setOnClickListener(new PresetClickListener(this, 8));
		presetButton9 = (Button) findViewById(R.id.xf_detail_button_9);
		presetButton9.setOnClickListener(new PresetClickListener(this, 9));
		presetButton0 = (Button) findViewById(R.id.xf_detail_button_0);
		presetButton0.setOnClickListener(new PresetClickListener(this, 0));
		presetButton10 = (Button) findViewById(R.id.xf_detail_button_dot);
		presetButton10.setOnClickListener(new PresetClickListener(this, 10));
		presetButton111 = (Button) findViewById(R.id.xf_detail_button_clear);
		presetButton111.setOnClickListener(new PresetClickListener(this, 111));
		amountLabel = (TextView) findViewById(R.id.xf_detail_user_cash_desc);
		hintLayout = findViewById(R.id.user_money_linear);
		hintLayout.setOnClickListener(new PresetClickListener(this, 11));
		amountHint = (TextView) findViewById(R.id.xf_detail_user_cash_tip);
		calcView = findViewById(R.id.xf_detail_calc_linear);
		calcView.setOnClickListener(new PresetClickListener(this, 12));
		rewardView = findViewById(R.id.xf_detail_reward_linear);
		rewardView.setOnClickListener(new PresetClickListener(this, 13));
		protocolView = findViewById(R.id.xf_detail_protocol_linear);
		protocolView.setOnClickListener(new TabClickListener(this));
		// Dereferences titleView, so this method must run after initContentViews has looked it up,
		// as it does at the end of that method's view binding.
		titleView.setText("司马小鑫");
	}

	// Binds every view and dialog and lays out the sliding bottom panel. It must run after
	// setContentView and after the extras are read, because at its end it binds the extra's detail
	// when the caller said the user is logged in.
	public void initContentViews() {
		findViewById(R.id.goback).setOnClickListener(
				new BackClickListener(this));
		contentView = findViewById(R.id.xf_detail_contanier);
		viewPager = (VerticalViewPager) findViewById(R.id.detail_vertical_viewpager);
		pagerAdapter = new DetailPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		titleView = (TextView) findViewById(R.id.tv_v2_title_left);
		titleView.setText("司马小鑫");
		recordView = (TextView) findViewById(R.id.tv_v2_title_right);
		recordView.setText("理财记录");
		recordView.setOnClickListener(this);
		reminderView = (TextView) findViewById(R.id.xf_detail_footer_remind);
		infoView = (TextView) findViewById(R.id.xf_detail_footer_info);
		dividerView = findViewById(R.id.xf_detail_footer_divider);
		footerView = findViewById(R.id.xf_detail_bottom_layout);
		actionButton = (RelativeLayout) findViewById(R.id.xf_detail_action_linear);
		infoLayout = (RelativeLayout) findViewById(R.id.xf_detail_info_linear);
		calculatorLayout = (RelativeLayout) findViewById(R.id.jsq_linear);
		contentLineView = findViewById(R.id.content_linearView);
		bottomText = (TextView) findViewById(R.id.bottom_remind_text);
		calculatorButton = (ImageView) findViewById(R.id.jsq_btn);
		calculatorButton.setOnClickListener(this);
		calculatorLayout.setOnClickListener(this);
		statusView = (TextView) findViewById(R.id.xf_detail_status);
		actionText = (TextView) findViewById(R.id.xf_detail_action_text);
		actionTextColors = actionText.getTextColors();
		tipView = (TextView) findViewById(R.id.xf_detail_finance_tip);

		// The reward dialog also registers this activity as its listener, which is what lets
		// onRewardChosen receive the choice.
		rewardPopup = new ConfirmDialog(this, this);
		rewardDialog = new PayPasswordDialog(this, this);
		rewardDialog.setListener(this);
		loadingDialog = createLoadingDialog(this, "数据加载中", true);

		headerLayout = (LinearLayout) findViewById(R.id.detail_header_linear);
		contentLayout = (LinearLayout) findViewById(R.id.detail_content_linear);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_linear);

		// shift the bottom panel down by the header's measured height
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// A measure spec of 0 is UNSPECIFIED with size 0, so the header reports its natural height
		// here without waiting for a layout pass.
		headerLayout.measure(0, heightSpec);
		int translateHeight = headerLayout.getMeasuredHeight();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomLayout
				.getLayoutParams();
		// A negative bottom margin equal to the header height lets the panel extend past the
		// parent's lower edge; for a 120 px header the margin is -120, hiding the last 120 px
		// until the panel slides.
		params.setMargins(0, 0, 0, -translateHeight);
		bottomLayout.setLayoutParams(params);
		bottomLayout.requestLayout();
		bottomLayout.measure(0, heightSpec);
		bottomLayout.setVisibility(View.VISIBLE);
		contentLayout.measure(0, heightSpec);
		// The hide animation moves up by the header height and the show animation moves down by
		// the same amount, each over 500 ms; their listeners receive the activity to settle the
		// final position.
		hideAnimation = new TranslateAnimation(0, 0, 0, -translateHeight);
		hideAnimation.setAnimationListener(new HideAnimationListener(this));
		hideAnimation.setDuration(500);

		showAnimation = new TranslateAnimation(0, 0, 0, translateHeight);
		showAnimation
				.setAnimationListener(new ShowAnimationListener(this, translateHeight));
		showAnimation.setDuration(500);

		bindPresetButtons();

		popupWindow = new FinanceProtocolPopup(this, this);
		// The popup starts from protocolChecked, which is false unless changed before this call.
		popupWindow.checked = protocolChecked;

		// flag is declared in the base class, not here.
		flag = true;
		// When launched logged in with a detail extra, the page is bound and the payment dialog
		// shown at once, without waiting for the presenters.
		if (loggedIn && financeDetail != null) {
			bindDetail(financeDetail, null, false);
			rewardDialog.showDetail(findViewById(R.id.xf_detail_contanier), financeDetail);
		}
		// Puts the footer into its default enabled confirm state; any exception here is swallowed.
		try {
			actionButton
					.setBackgroundResource(R.drawable.sel_item_bg_button_normal);
			footerView.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			reminderView.setVisibility(View.GONE);
			actionText.setText("确定");
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// resultCode is not checked, so cancelling a child screen takes the same path as
		// completing it.
		if (requestCode == 1) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else if (requestCode == 1002) {
			// Fallback detail kept in shared AppConfig state, used when the calculator returns no
			// intent.
			FinaceInfoDetailData local = AppConfig.instance.financeDetail;
			if (data != null) {
				FinaceInfoDetailData detail = (FinaceInfoDetailData) data
						.getSerializableExtra("finaceInfodetail");
				// bindDetail runs first so financeDetail and the labels reflect the returned
				// detail before the dialog opens.
				bindDetail(detail, null, false);
				rewardDialog.showDetail(findViewById(R.id.xf_detail_contanier),
						detail);
			} else if (local != null) {
				try {
					bindDetail(local, null, false);
					// bindDetail has just set financeDetail to local, so the dialog receives the
					// same object.
					rewardDialog.showDetail(findViewById(R.id.xf_detail_contanier),
							financeDetail);
				} catch (Exception e) {
				}
			}
		} else if (requestCode == 101) {
			// Request code 101 is the success screen opened by onPayResult; on return the fragment
			// reloads its data.
			detailFragment.refresh();
		}

	}

	@Override
	public void onBackPressed() {
		// The tracking event is sent before super, which may finish the activity.
		tracker.onEvent(this, "click", "pageSiMaXiaoXin_btnComeBack1");
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Only the calculator icon, the calculator row and the title's right link are handled; any
		// other view falls through.
		switch (v.getId()) {
		case R.id.jsq_btn:
		case R.id.jsq_linear:
			tracker.onEvent(this, "click", "pageProjectDetails_btnCalculator");
			Intent intent = new Intent(this,
					ManageFinanceCalculatorActivity.class);
			intent.putExtra("time_limit_num", timeLimit);
			intent.putExtra("time_limit_unit", timeLimitUnit);
			intent.putExtra("amount", amount);
			intent.putExtra("total_rate", totalRate);
			intent.putExtra("min_amount", minAmount);
			intent.putExtra("year_rate", yearRate);
			intent.putExtra("year_rate", yearRate);
			intent.putExtra("reward_money_rate", awardRate);
			// With no detail yet the prepared intent is dropped and the calculator does not open.
			if (financeDetail == null) {
				break;
			}
			intent.putExtra("prj_id", financeDetail.getId());
			intent.putExtra("yield", detailFragment.getYield());
			String moneyInvest = detailFragment.getInputMoney();
			// Stores the amount currently typed in the fragment on the detail so the calculator
			// starts from it.
			financeDetail.setMoneyInvest(moneyInvest);
			// the calculator built is the new version's, which reads the plan's detail as its own model
			intent.putExtra("finaceInfodetail", new Gson().fromJson(new Gson().toJson(financeDetail), FinanceInfoDetailData.class));
			intent.putExtra("isX", true);
			intent.putExtra("isSMXX", true);
			// The calculator's answer comes back through onActivityResult under request code 1002.
			startActivityForResult(intent, 1002);
			break;
		case R.id.tv_v2_title_right:
			tracker.onEvent(this, "click", "pageSiMaXiaoXin_btnServiceAgreement");
			Bundle bundle = new Bundle();
			bundle.putInt("page", 0);
			bundle.putBoolean("isSuccess", false);
			// The target class name is left on this activity's own intent and the bundle in shared
			// AppConfig state, rather than handed to the ActionSheet directly.
			getIntent().putExtra("goClass",
					ManageFinanceListInfoActivity_new.class.getName());
			AppConfig.instance.pendingBundle = bundle;
			ActionSheet actionSheet = new ActionSheet(this);
			actionSheet.show(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		detailPresenter = new FinanceDetailPresenter(this, this);
		buyPresenter = new FinanceBuyPresenter(this, this);
		accountPresenter = new AccountInfoPresenter(this, this);
		tracker = new EventTracker(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			projectId = bundle.getString("prj_id");
			isRegister = bundle.getBoolean("isReg", false);
			isPreSale = bundle.getBoolean("is_pre_sale", false);
			positionTypeFlag = bundle.getBoolean("postionTypeRi", false);
			limitMoney = bundle.getString("limitMoney");
			canInvest = bundle.getString("canInvest");
			investMoneyEdit = bundle.getString("investMoneyEdit");
			financeDetail = (FinaceInfoDetailData) bundle.getSerializable("finaceInfodetail");
			loggedIn = bundle.getBoolean("isLogin",false);
			detailId = bundle.getString("finaceInfodetailId");
			xprojectId = bundle.getString("xprj_id");
			isXprj = bundle.getBoolean("is_xprj", false);
			// The fragment gets the same extras as the activity; arguments must be set before it
			// is attached.
			detailFragment.setArguments(bundle);
		}
		detailFragment.callback=this;
		setContentView(R.layout.prj_finance_info_detail_layout_2);
		// Below KitKat the back bar is hidden.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			findViewById(R.id.goback_bar).setVisibility(View.GONE);
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// Needed later by showFirstStartTip.
		prefs = getSharedPreferences("config_setting", MODE_PRIVATE);
		// Registration is balanced by the unregister call in onDestroy.
		ListenerManager.getInstance((BaseActivity2)this).register((ManagedListener) this);
		initContentViews();
	}

	@Override
	protected void onDestroy() {
		// Dismissing the dialog here keeps it from outliving the activity's window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// Clears the shared flag marking that a finance detail screen is open.
		AppConfig.instance.inFinanceDetail = false;
		ListenerManager.getInstance(this).unregister(this);
		super.onDestroy();
	}

	@Override
	public void onAccountSettingLoaded(AccountSettingJson json) {
	}

	@Override
	public void onFinanceInfoLoaded(FinaceInfoData financeInfo) {
	}

	@Override
	public void bindDetail(FinaceInfoDetailData detail, View parent,
			boolean fromInvest) {
		if (detail != null) {
			financeDetail = detail;
			detailData = detail;
			// A newly bound detail discards any maximum fetched for the previous one.
			maxInvestMoney = 0f;
			timeLimit = detail.getTime_limit();
			minAmount = detail.getMin_amount();
			timeLimitUnit = detail.getTime_limit_unit();
			totalRate = detail.getTotal_rate();
			yearRate = detail.getYear_rate();
			awardRate = detail.getAward_rate();
			amount = detail.getAmount();
			// The check uses the detail's yield, but the text comes from the fragment's yield; the
			// suffix is appended only when the detail's yield is non-empty and lacks it.
			if (StringUtils.isEmpty(detail.getYield())
					|| detail.getYield().contains("元")) {
				yieldText = detailFragment.getYield();
			} else {
				yieldText = detailFragment.getYield() + "元";
			}
			remainingAmount = detail.getRemaining_amount();
			statusView.setVisibility(View.GONE);
			infoView.setVisibility(View.GONE);
			reminderView.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			infoLayout.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
			contentLineView.setVisibility(View.GONE);
			calculatorLayout.setEnabled(true);
			calculatorButton.setEnabled(true);
			String status = detail.getStatus();
			amount = detail.getAmount();
			maxAmount = detail.getMax_amount();
			minAmount = detail.getMin_amount();

			if (!AppConfig.instance.isLogin) {//若没有登录
				actionButton.setClickable(true);
				actionButton
						.setBackgroundResource(R.drawable.sel_item_bg_button_normal);
				footerView.setVisibility(View.VISIBLE);
				actionButton.setVisibility(View.VISIBLE);
				reminderView.setVisibility(View.GONE);
				actionText.setText("登录");
				actionButton
						.setOnClickListener(new ReminderClickListener(this, detail));
			} else {
				// Status "1": the button toggles a reminder, labelled by whether
				// getRemind_available is "1".
				if (!StringUtils.isEmpty(status) && status.equals("1")) {
					footerView.setVisibility(View.VISIBLE);
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setEnabled(true);
					actionButton
							.setBackgroundResource(R.drawable.sel_item_bg_button_normal);
					reminderView.setVisibility(View.GONE);
					String is_remind = detail.getRemind_available();
					if (!StringUtils.isEmpty(is_remind) && is_remind.equals("1")) {
						actionText.setText("取消提醒");
					} else {
						actionText.setText("设置提醒");
					}
					actionButton
							.setOnClickListener(new ActionClickListener(this, detail));
					reminderView
							.setOnClickListener(new ReminderToggleListener(this, detail));
				} else if (!StringUtils.isEmpty(status) && status.equals("2")) {
					// Status "2": the button is validated against the amount typed in the
					// fragment; with nothing typed it stays visible but disabled and grey.
					String investMoney= detailFragment.getInvestMoney();
					if (StringUtils.isEmpty(investMoney)) {
						footerView.setVisibility(View.VISIBLE);
						actionButton.setVisibility(View.VISIBLE);
						reminderView.setVisibility(View.GONE);
						actionButton.setEnabled(false);
						actionText.setText("确定");
						actionText.setTextColor(getResources().getColor(
								R.color.font_grey));
						actionButton
								.setBackgroundResource(R.drawable.btn_fullgray_bg);
					} else if (!StringUtils.isEmpty(minAmount)
							&& !StringUtils.isEmpty(amount)
							&& !StringUtils.isEmpty(investMoney)
							&& !StringUtils.isEmpty(maxAmount)) {
						double actionAmount = Double.valueOf(investMoney);
						double progress = Double.valueOf(investMoney)*100;
						double doubleMax_amount = Double.valueOf(maxAmount);
						double doubleMin_amount = Double.valueOf(minAmount);
						double doubleAmount = Double.valueOf(amount);

							// Example with amount 50000, min 100 and max 20000: typed 500 gives
							// progress 50000, not above 50000, and 500 lies within 100..20000, so
							// the button is enabled. Typed 600 gives progress 60000 and is
							// disabled.
							if (progress > doubleAmount) {
								footerView.setVisibility(View.VISIBLE);
								actionButton.setVisibility(View.VISIBLE);
								reminderView.setVisibility(View.GONE);
								actionButton.setEnabled(false);
								actionText.setText("确定");
								actionText.setTextColor(getResources().getColor(
										R.color.font_grey));
								actionButton
										.setBackgroundResource(R.drawable.btn_fullgray_bg);
							} else if(progress <= doubleAmount){
									if (actionAmount < doubleMin_amount) {
										footerView.setVisibility(View.VISIBLE);
										actionButton.setVisibility(View.VISIBLE);
										reminderView.setVisibility(View.GONE);
										actionButton.setEnabled(false);
										actionText.setText("确定");
										actionText
												.setTextColor(getResources()
														.getColor(
																R.color.font_grey));
										actionButton
												.setBackgroundResource(R.drawable.btn_fullgray_bg);
									} else if (actionAmount > doubleMax_amount) {
										footerView.setVisibility(View.VISIBLE);
										actionButton.setVisibility(View.VISIBLE);
										reminderView.setVisibility(View.GONE);
										actionButton.setEnabled(false);
										actionText.setText("确定");
										actionText
												.setTextColor(getResources()
														.getColor(
																R.color.font_grey));
										actionButton
												.setBackgroundResource(R.drawable.btn_fullgray_bg);
									} else if (actionAmount >= doubleMin_amount
											&& actionAmount <= doubleMax_amount) {
										actionButton.setEnabled(true);
										actionButton
												.setBackgroundResource(R.drawable.sel_item_bg_button_normal);
										footerView.setVisibility(View.VISIBLE);
										actionButton.setVisibility(View.VISIBLE);
										reminderView.setVisibility(View.GONE);
										actionText.setText("确定");
										// Restores the colors captured at startup, undoing any
										// grey set by an earlier bind.
										actionText.setTextColor(actionTextColors);
										actionButton
												.setOnClickListener(new InvestSubmitListener(this));
									}
							} else {
									actionButton.setEnabled(true);
									footerView.setVisibility(View.VISIBLE);
									actionButton
											.setVisibility(View.VISIBLE);
									reminderView.setVisibility(View.GONE);
									actionButton
											.setBackgroundResource(R.drawable.sel_item_bg_button_normal);
									actionText.setText("确定");
									actionButton
											.setOnClickListener(new MaxInvestClickListener(this));
							}
					}
				} else if (!StringUtils.isEmpty(status) && status.equals("3")) {//销售完成
					// The calculator row is greyed and both calculator controls are disabled, so
					// onClick cannot open the calculator for this plan.
					infoLayout.setVisibility(View.VISIBLE);
					footerView.setVisibility(View.VISIBLE);
					reminderView.setVisibility(View.GONE);
					contentLineView.setVisibility(View.VISIBLE);
					calculatorLayout.setBackgroundResource(R.drawable.btn_fullgray_bg);
					bottomText.setText("已售罄");
					calculatorLayout.setEnabled(false);
					calculatorButton.setEnabled(false);
				} else {
					try {
						// Any exception while showing the fallback footer is swallowed.
						infoLayout.setVisibility(View.VISIBLE);
						footerView.setVisibility(View.VISIBLE);
						reminderView.setVisibility(View.GONE);
						bottomText.setText("确定");
					} catch (Exception e) {
					}
				}
			}
		} else {
			try {
				infoLayout.setVisibility(View.VISIBLE);
				footerView.setVisibility(View.VISIBLE);
				reminderView.setVisibility(View.GONE);
				bottomText.setText("确定");
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onInvestDetailLoaded(FinaceInfoInvestDetailXJson result) {
		loadingDialog.dismiss();
		if (result != null) {

			// Any exception here, including one raised when no detail has been bound yet, is
			// printed and dropped.
			try {
				String boolen = result.getBoolen();
				if (result != null && boolen.equals("1")) {
					FinaceInfoInvestDetailXData data = result.getData();
					String yield = detailFragment.getYield();
					detailData.setYield(yield);
					String year_rate = data.getYear_rate();
					String award_rate = data.getAward_rate();
					String addon_rate = data.getAddon_rate();
					String total_rate = data.getTotal_rate();
					String benxi = data.getBenxi();
					String base_rate = data.getBase_rate();
					String moneyInvest = detailFragment.getInvestMoney();
					detailData.setYear_rate(year_rate);
					detailData.setAward_rate(award_rate);
					detailData.setAddon_rate(addon_rate);
					detailData.setMoneyInvest(moneyInvest);
					detailData.setTotal_rate(total_rate);
					detailData.setBase_rate(base_rate);
					detailData.setBenxi(benxi);
					rewardDialog.showDetail(findViewById(R.id.xf_detail_contanier),
							detailData);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onMaxInvestMoneyLoaded(FinanceMaxInvestMoneyJson result) {
		if (result != null) {
			if (result.getBoolen() != null && result.getBoolen().equals("1")) {
				if (result.getData() != null && StringUtils.isNumeric(result.getData())) {
					maxInvestMoney = Float
							.parseFloat(result.getData());
					if (moneyEt != null) {
						moneyEt.setText(maxInvestMoney + "");
					}
				}
			} else if (result.getMessage() != null) {
			}
		}

		// The loading dialog is dismissed whether or not the reply succeeded.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onPayResult(FinancePayResultData data) {
		Intent intent = new Intent();
		intent.putExtra("FinancePayResultData", data);
		intent.putExtra("is_pre_sale", false);
		intent.putExtra("is_x", true);
		intent.setClass(this, ManageFinanceBidSuccessNewActivity.class);
		startActivityForResult(intent, 101);
	}

	@Override
	public void onBuyCheckJson(FinanceInvestPBuyCheckJson json,
							   String message, String value, boolean checked, String extra) {
	}

	@Override
	public void onRewardChosen(RewardChooseInfo info) {
		rewardDialog.dismiss();
		rewardPopup.show(info.rewardId, findViewById(R.id.xf_detail_contanier),
				info, false, true);
	}

	@Override
	public void onTextReceived(String result) {
	}

	@Override
	public void onFlagChanged(boolean change) {
	}

	@Override
	public void onBuyCheckResult(boolean success, FinanceInvestPBuyCheckData data) {
		if (success) {

			if (pendingHide && !firstShow) {
				bottomLayout.startAnimation(showAnimation);
			}

			if (data.isRepay()) {
				// Only repay checks override the protocol text the popup shows.
				popupWindow.serverProtocol = data.getServer_protocol();
			}

			if (data.getIs_tips().equals("1")) {
				// dialogPopupWindow is declared in the base class, not here.
				dialogPopupWindow.showTips(data.getTips_error(), "7");
			} else {
				popupWindow.show(findViewById(R.id.xf_detail_contanier), data);
			}
		}

	}
	@Override
	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
	@Override
	public void onRequestFailed() {
		loadingDialog.dismiss();

	}
	@Override
	public void onDataEmpty() {
	}

	// Lets the tip dialog be built and shown at most once per activity instance.
	int tipShowCount = 0;
	@Override
	public void showFirstStartTip() {
		firstStartFlag = prefs.getInt("first_start_smxx_pop", 0);
		int anchorLocation[] = new int[2];
		if(detailFragment !=null && detailFragment.tipAnchorView != null && anchorLocation != null){
			detailFragment.tipAnchorView.getLocationInWindow(anchorLocation);
			if (tipShowCount == 0) {
				firstStartFlag = prefs.getInt(
						"first_start_smxx_pop", 0);
				int i = anchorLocation[1] - DensityUtil.dip2px(
						this, 25.0F);
				int headerLocation[] = new int[2];
				detailFragment.headerView
						.getLocationInWindow(headerLocation);
				int j = detailFragment.headerView.getHeight();

				tipDialog = createSmxxTipDialog(headerLocation[1] + j
						- DensityUtil.dip2px(this, 15.0F), i);
				// The dialog is shown only while the stored preference is still 0; the counter
				// rises only when it is actually shown.
				if (firstStartFlag == 0 && !tipDialog.isShowing()) {
					tipDialog.show();
					tipShowCount ++;
				}
			}
		}
	}

	@Override
	public void hideWithAnimation() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// putFragment needs the fragment to be attached to this manager, so it is saved under
		// "mContent" only when added.
		if (detailFragment.isAdded()) {
			getSupportFragmentManager().putFragment(
					outState, "mContent", detailFragment);
		}
	}
}
