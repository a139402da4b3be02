/*
 * Shows one investment project's detail screen and drives its bottom invest panel from the results
 * the presenters deliver back. onCreate reads the launch extras, creates the presenters and hands
 * the same extras to both fragments, then initViews wires the vertical pager, the keypad and the
 * slide animations. Server results arrive through the view-callback methods: onFinanceInfoResult
 * picks which action, label and listener the panel shows, onMaxInvestMoneyResult fills the upper
 * bound, and onBuyCheckFinished opens either a tip dialog or the password dialog. The loading
 * dialog is shared, and onRequestEnd, onMaxInvestMoneyResult and onDestroy dismiss it.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.ProjectDetailView;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.callback.TipView;
import com.renvetor.atourong.callback.account.AccountInfoView;
import com.renvetor.atourong.callback.finance.FinanceView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.TopUpPresenter;
import com.renvetor.atourong.presenter.account.AccountInfoPresenter;
import com.renvetor.atourong.presenter.finance.FinanceInfoPresenter;
import com.galrorel.finance.model.TestLogin2Data;
import com.renvetor.atourong.model.Loading.TestLogin2Json;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;
import com.renvetor.atourong.activity.MainActivity;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.finance.activity.ManageFinanceCalculatorActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.finance.DetailFragment;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.AppConfig.Global.UserInfo;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.VerticalViewPager;
import com.renvetor.atourong.widget.dialog.LoadingHelper;
import com.renvetor.atourong.widget.dialog.PasswordDialog;
import com.renvetor.atourong.widget.dialog.PasswordDialogFragment;

@SuppressLint({"HandlerLeak", "ResourceAsColor"})
public class ManageFinanceInfoNewActivity extends BaseActivity2 implements
		View.OnClickListener, AccountInfoView, ProjectDetailView, FinanceView,
		DataCallback, TipView {
	TextView actionText;
	private TextView statusText;
	RelativeLayout actionLayout;
	RelativeLayout soldOutLayout;

	RelativeLayout calculatorEntryLayout;

	FinanceInfoPresenter financePresenter;

	EditText investAmountEdit;
	AccountInfoPresenter accountInfoPresenter;
	// Parsed from the project's raw minimum bid in onFinanceInfoResult; set to 0 when that text is
	// not numeric.
	float minBidAmount;
	// Reset to 0 on every finance-info result and only filled again by a successful
	// onMaxInvestMoneyResult.
	float maxInvestMoney;
	public String limitMoney;
	public String zeroUrl;
	public String canInvest;
	ImageView calculatorIcon;

	String yearRate, rewardMoneyRate;
	String timeLimitNum, timeLimitUnit, rate, timeLimit;
	String projectId;
	EventTracker trackerHelper;
	TopUpPresenter topUpPresenter;
	FinaceInfoData financeData;

	private View backView;
	int defaultAmount = 1000;

	CountDownTimerTask countDownTimer;
	// Read from the launch extras and passed on to the calculator screen.
	boolean isReg = false;
	boolean isSu = false;
	// Selects which branch of onFinanceInfoResult runs, and is copied into the password dialog in
	// initViews.
	boolean isPractice = false;

	Dialog confirmDialog;

	private View helpView, protocolView, rewardView;
	private TextView practiceMoneyText, bidAmountText, titleText, reserveText,
			experienceButton;
	PasswordDialogFragment passwordDialog;
	private Button amountButton1, amountButton2, amountButton3, amountButton4,
			amountButton5, amountButton6, amountButton7, amountButton8,
			amountButton9, amountButton0, amountButton10;
	private Button amountClearButton;
	private TextView minAmountText, maxAmountText;

	private View backgroundView;

	// Must run after setContentView, because every lookup here reads the inflated layout and
	// several callbacks later use the views stored here.
	public void initViews() {
		backgroundView = findViewById(R.id.mainlayout);
		backgroundView.setOnClickListener(new HideBackgroundClickListener(this));
		loadingHelper = new LoadingHelper(this, this);

		detailViewPager = (VerticalViewPager) findViewById(R.id.detailViewPager);
		pagerAdapter = new InfoPagerAdapter(this, getSupportFragmentManager());
		detailViewPager.setAdapter(pagerAdapter);
		detailViewPager
				.setOnPageChangeListener(new DetailPageChangeListener(this));

		calculatorIcon = (ImageView) findViewById(R.id.header_right_ImageView);

		calculatorIcon.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.header_title_TextView);
		titleText.setText("项目详情");

		loadingHelper = new LoadingHelper(this, this);

		experienceButton = (TextView) findViewById(R.id.action_experience_button);

		reserveText = (TextView) findViewById(R.id.reserve_text);
		bottomBarView = findViewById(R.id.invest_bottom_view);
		investPanelView = findViewById(R.id.invest_panel);
		practiceMoneyText = (TextView) findViewById(R.id.check_practice_text);
		actionText = (TextView) findViewById(R.id.invest_action_text);
		statusText = (TextView) findViewById(R.id.invest_status_text);
		actionLayout = (RelativeLayout) findViewById(R.id.invest_action_layout);
		soldOutLayout = (RelativeLayout) findViewById(R.id.invest_sold_out_layout);

		calculatorEntryLayout = (RelativeLayout) findViewById(R.id.invest_calculator_entry_layout);
		calculatorEntryLayout.setOnClickListener(this);

		bidAmountText = (TextView) findViewById(R.id.invest_minbid_text);
		if (limitMoney != null && !limitMoney.equals("")) {
		}

		loadingDialog = createLoadingDialog(this, "数据加载中", true);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		tipsLayout = (LinearLayout) findViewById(R.id.tips_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.invest_layout);

		// A zero size with UNSPECIFIED lets the view report its natural height, so the header can
		// be measured before the first layout pass.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		headerLayout.measure(w, h);
		int headerHeight = headerLayout.getMeasuredHeight();
		// When canInvest is "1" the bottom panel is removed; otherwise it stays visible but sits
		// below the screen edge.
		if (canInvest != null && canInvest.equals("1")) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			// Push the bottom panel down out of view by the measured header height
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomLayout
					.getLayoutParams();
			// A negative bottom margin equal to the header height pushes the panel out of view.
			// For example, a 120 px header gives a margin of -120.
			params.setMargins(0, 0, 0, -headerHeight);
			bottomLayout.setLayoutParams(params);
			bottomLayout.requestLayout();
			w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			bottomLayout.measure(w, h);

			bottomLayout.setVisibility(View.VISIBLE);
		}
		// Runs in both branches, using the last specs built above.
		tipsLayout.measure(w, h);
		// The slide-up and slide-down animations move by the same measured header height over 500
		// ms, so one undoes the other. With a 120 px header they translate by -120 and +120.
		slideUpAnimation = new TranslateAnimation(0, 0, 0, -headerHeight);
		slideUpAnimation.setAnimationListener(new SlideUpAnimationListener(
				this));
		slideUpAnimation.setDuration(500);

		slideDownAnimation = new TranslateAnimation(0, 0, 0, headerHeight);
		slideDownAnimation
				.setAnimationListener(new SlideDownAnimationListener(this,
						headerHeight));
		slideDownAnimation.setDuration(500);

		// Binds the keypad and entry buttons; this must come before any finance-info result, which
		// writes to minAmountText and maxAmountText.
		bindButtons();
		buyCheckHelper = new PasswordDialog(this, this);
		// Copies the flag's current value once; a later change to isPractice does not reach the
		// dialog.
		buyCheckHelper.isPractice = isPractice;
		flag = true;
	}

	private View investPanelView, bottomBarView;
	private LinearLayout headerLayout, tipsLayout;
	LinearLayout bottomLayout;
	TranslateAnimation slideUpAnimation;
	TranslateAnimation slideDownAnimation;
	private PasswordDialog buyCheckHelper;
	private LoadingHelper loadingHelper;
	private FinaceInfoData financeInfo;

	// Logs a back-click event before closing the screen; onBackPressed logs its own, separate
	// event name.
	public void onBackClicked() {
		trackerHelper.trackEvent(this, "click",
				"pageProjectDetails_btnComeBack");
		finish();
	}

	private Dialog loadingDialog;

	// Only request code 1 with RESULT_OK has an effect: it returns to MainActivity and closes this
	// screen. Other codes and cancelled results are ignored.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == BaseActivity2.RESULT_OK) {
			switch (requestCode) {
			case 1:
				startActivity(new Intent(this, MainActivity.class));
				finish();
				break;

			default:
				break;
			}

		}
	}

	@Override
	public void onBackPressed() {
		trackerHelper.trackEvent(this, "click",
				"pageProjectDetails_btnComeBack1");
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		financePresenter = new FinanceInfoPresenter(this, this);
		accountInfoPresenter = new AccountInfoPresenter(this, this);
		topUpPresenter = new TopUpPresenter(this, this);

		trackerHelper = new EventTracker(this);
		// All extras are optional; without a bundle the project id, the limits and the flags keep
		// their defaults, and the fragments receive no arguments.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isPreSale = bundle.getBoolean("is_pre_sale", false);
			projectId = bundle.getString("prj_id");
			isReg = bundle.getBoolean("isReg", false);
			isSu = bundle.getBoolean("isSu", false);
			limitMoney = bundle.getString("limitMoney");
			zeroUrl = bundle.getString("zeroUrl");
			canInvest = bundle.getString("canInvest");
			// Both fragments are created when the fields are initialised, so they exist here and
			// can take the same extras before they are attached.
			detailFragment.setArguments(bundle);
			infoFragment.setArguments(bundle);
		}
		// Set even when there are no extras, so the detail fragment can always reach this
		// activity.
		detailFragment.activity = this;
		setContentView(com.renvetor.atourong.R.layout.unused_ac_project_info_page);
		// On platform levels below KITKAT this layout view is hidden.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			findViewById(R.id.unused_plate)
					.setVisibility(View.GONE);
		}
		initViews();

	}

	// Dismisses the dialog first so it does not outlive the window. The countdown task is flagged
	// as cancelled before cancel() is called on it.
	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		AppConfig.Global.isOnline = false;
		if (countDownTimer != null) {
			countDownTimer.isCancelled = true;
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	// The header icon and the calculator entry share one branch. It forwards the project terms
	// cached by onFinanceInfoResult, so before that result arrives those extras are null.
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_right_ImageView:
		case R.id.invest_calculator_entry_layout:
			trackerHelper.trackEvent(this, "click",
					"pageProjectDetails_btnCalculator");
			Intent calculatorIntent = new Intent(this,
					ManageFinanceCalculatorActivity.class);
			calculatorIntent.putExtra("time_limit_num", timeLimitNum);
			calculatorIntent.putExtra("time_limit_unit", timeLimitUnit);
			calculatorIntent.putExtra("limitMoney", limitMoney);
			calculatorIntent.putExtra("zeroUrl", zeroUrl);
			calculatorIntent.putExtra("year_rate", yearRate);
			calculatorIntent.putExtra("reward_money_rate", rewardMoneyRate);
			calculatorIntent.putExtra("prj_id", projectId);
			calculatorIntent.putExtra("is_pre_sale", isPreSale);
			calculatorIntent.putExtra("isSu", isSu);
			calculatorIntent.putExtra("rate", rate);
			calculatorIntent.putExtra("time_limit", timeLimit);
			calculatorIntent.putExtra("is_jjs", detailFragment.isJjs);
			startActivity(calculatorIntent);
			break;
		}
	}

	@Override
	public void onPayResult(FinancePayResultData resultData) {
	}

	// Reloads the detail fragment's data when the user comes back to this screen from another
	// activity.
	@Override
	protected void onRestart() {
		super.onRestart();
		if (detailFragment != null) {
			detailFragment.refreshData();
		}

	}

	@Override
	public void onViewRefresh() {

	}

	@Override
	public void onBuyCheckResult(FinanceInvestPBuyCheckJson data, String webUrl,
			String payChannel, boolean is_balance_less, String totalMonery) {
	}

	// Acts only when the result flag is "1" and data is present. It stores the bank-card status
	// globally, then opens the web screen on the recharge page when the status is "1", or
	// otherwise on the add-bank page with a parameter marking that the user came from recharge.
	@Override
	public void onTestLoginResult(TestLogin2Json data) {
		if (data != null && data.getBoolen() != null
				&& data.getBoolen().equals("1")) {
			TestLogin2Data testLogin2Data = data.getData();
			if (testLogin2Data != null) {
				String bankCardStatus = testLogin2Data.getIsbankck();
				UserInfo.bankCardStatus = bankCardStatus;
				Intent intent = new Intent();
				if (!StringUtils.isEmpty(bankCardStatus)
						&& bankCardStatus.equals("1")) {// 跳转到充值页面
					intent.putExtra("web_url",
							"https://m.finance-portal.example/#!/recharge");
				} else {
					intent.putExtra("web_url",
							"https://m.finance-portal.example/#!/addBank?fromRecharge=1");
				}
				trackerHelper
						.trackEvent(this,
								"click",
								"pageProjectDetails_btnRechargeWindowToRecharge");
				intent.setClass(this, MainWebActivity.class);
				startActivity(intent);

			}

		}
	}

	// Any exception thrown while filling the views is caught and printed, so a malformed result
	// leaves the panel partly updated instead of crashing the screen.
	@Override
	public void onFinanceInfoResult(FinaceInfoData info) {
		try {

			financeData = info;
			// Clearing the old maximum here stops a value left over from an earlier load from
			// showing against new project data.
			maxInvestMoney = 0;
			if (!isPractice) {
				if (StringUtils.isNumeric(info.getMin_bid_amount_raw()) == true) {
					minBidAmount = Float.parseFloat(info
							.getMin_bid_amount_raw());
				} else {
					minBidAmount = 0;
				}
				maxAmountText.setText("");
				// Float concatenation adds a decimal, so a raw value of "100" is shown as "100.0".
				minAmountText.setText(minBidAmount + "");
				financeInfo = info;
				// The panel starts with every action view hidden; the bid_status branches below
				// turn on only the one that applies.
				practiceMoneyText.setVisibility(View.GONE);
				reserveText.setVisibility(View.GONE);
				experienceButton.setVisibility(View.GONE);
				bottomBarView.setVisibility(View.GONE);
				investPanelView.setVisibility(View.VISIBLE);
				soldOutLayout.setVisibility(View.GONE);
				actionLayout.setVisibility(View.GONE);

				timeLimitNum = info.getTime_limit_num();
				timeLimitUnit = info.getTime_limit_unit();
				timeLimit = info.getTime_limit();
				rate = info.getRate();
				yearRate = info.getYear_rate();
				rewardMoneyRate = info.getReward_money_rate();
				bidAmountText.setText(info.min_bid_amount);
				// An empty or zero maximum means no upper limit is shown. For example, min "100"
				// with max "0.00" displays "100+", while max "5000" displays "100-5000".
				if (info.max_bid_amount == null
						|| info.max_bid_amount.equals("")
						|| info.max_bid_amount.equals("0")
						|| info.max_bid_amount.equals("0.0")
						|| info.max_bid_amount.equals("0.00")) {
					bidAmountText.setText(info.min_bid_amount + "+");
				} else {
					bidAmountText.setText(info.min_bid_amount + "-"
							+ info.max_bid_amount);
				}

				// Status "1": a pre-sale that is already sold out shows the sold-out layout, and a
				// pre-sale still open gets the pre-sale action. Any other project gets a reminder
				// toggle, labelled by whether is_available is "1".
				if (info.bid_status.equals("1")) {
					if (StringUtils.isEmpty(info.is_pre_sale) == false
							&& info.is_pre_sale.equals("1")) {

						if (StringUtils.isEmpty(info.is_sale_over) == false
								&& info.is_sale_over.equals("1")) {
							actionLayout.setVisibility(View.GONE);
							soldOutLayout.setVisibility(View.VISIBLE);
							statusText.setText("预售投资");
						} else {
							actionLayout.setVisibility(View.VISIBLE);
							experienceButton.setVisibility(View.GONE);
							actionText.setText("预售投资");

							actionLayout
									.setOnClickListener(new PresaleActionListener(
											this));
						}

					} else {
						actionLayout.setVisibility(View.VISIBLE);
						if (StringUtils.isEmpty(info.is_available) == false
								&& info.is_available.equals("1")) {
							actionText.setText("取消提醒");
						} else {
							actionText.setText("开标提醒");
						}
						actionLayout
								.setOnClickListener(new ReminderActionListener(
										this, info));
					}

				} else if (info.bid_status.equals("2")) {
					if (StringUtils.isEmpty(info.is_pre_sale) == false
							&& info.is_pre_sale.equals("1")
							&& StringUtils.isEmpty(info.is_sale_over) == false
							&& info.is_sale_over.equals("1")) {
						actionLayout.setVisibility(View.GONE);
						soldOutLayout.setVisibility(View.VISIBLE);
						statusText.setText("预售投资");
					} else {
						String bidSchedule = info.getSchedule();
						String is_balance_less = info.getIs_balance_less();
						if (bidSchedule.equals("100")) {// 投资进度100%，页面展示标已满标
							actionLayout.setVisibility(View.GONE);
							soldOutLayout.setVisibility(View.VISIBLE);
							statusText.setText("立即投资");
						} else {
							actionLayout.setVisibility(View.VISIBLE);
							actionText.setText("立即投资");

							actionLayout
									.setOnClickListener(new BuyActionListener(
											this, is_balance_less));
						}
					}
				} else {
					actionLayout.setVisibility(View.GONE);
					soldOutLayout.setVisibility(View.VISIBLE);
					if (!StringUtils.isEmpty(limitMoney)) {
						statusText.setText("今日已抢光");
					} else {
						statusText.setText("立即投资");
					}

				}
			} else {
				// Practice mode skips the status logic and shows only the practice amount and the
				// experience button.
				practiceMoneyText.setVisibility(View.VISIBLE);
				practiceMoneyText.setText("体验金额:  " + info.getPractice_money()
						+ "元");
				reserveText.setVisibility(View.GONE);
				experienceButton.setVisibility(View.VISIBLE);

				experienceButton
						.setOnClickListener(new ExperienceClickListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private VerticalViewPager detailViewPager;
	private InfoPagerAdapter pagerAdapter;
	DetailFragment detailFragment = new DetailFragment();
	InfoFragment infoFragment = new InfoFragment();
	private boolean isPreSale;
	// These two flags are checked together in onBuyCheckFinished to decide whether the bottom
	// panel must first slide back down.
	boolean isBottomShown = false;
	boolean isBottomHidden = true;

	// On success a numeric value becomes the upper bound and is shown, as "2500.0" for "2500". On
	// failure the server message is shown as a toast unless it contains the insufficient-balance
	// phrase.
	@Override
	public void onMaxInvestMoneyResult(FinanceMaxInvestMoneyJson data) {

		if (data != null) {
			if (data.getBoolen() != null && data.getBoolen().equals("1")) {

				if (data.getData() != null
						&& StringUtils.isNumeric(data.getData()) == true) {
					maxInvestMoney = Float.parseFloat(data.getData());
					maxAmountText.setText(maxInvestMoney + "");
					if (investAmountEdit != null) {
						investAmountEdit.setText(maxInvestMoney + "");
					}
				}

			} else {
				if (data.getMessage() != null
						&& data.getMessage().indexOf("余额不足") == -1) {
					ToastUtils.show(this, data.getMessage());

				}

			}
		}

		// Runs on every path, including a null result, so the loading dialog never stays open
		// after this callback.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onFinanceDetailResult(FinaceInfoDetailData info, View view, boolean isService) {

	}

	@Override
	public void onAccountSettingResult(AccountSettingJson payPwd) {
	}

	// A failed check does nothing. On success the panel slides down if it is showing, the server
	// protocol is passed on for repay projects, and then either the server's tip is shown or the
	// password dialog opens anchored to the root view.
	@Override
	public void onBuyCheckFinished(boolean isSuccess, FinanceInvestPBuyCheckData info) {
		if (isSuccess) {
			if (isBottomShown && !isBottomHidden) {
				bottomLayout.startAnimation(slideDownAnimation);
			}
			if (info.isRepay()) {
				buyCheckHelper.serverProtocol = info.getServer_protocol();
			}
			if (info.getIs_tips().equals("1")) {
				dialogPopupWindow.showTipDialog(info.getTips_error(), "7");
			} else {
				buyCheckHelper.show(findViewById(R.id.activity_root), info);
			}
		}
	}

	// putFragment fails for a fragment that is not attached to the manager, so the detail fragment
	// is saved under "mContent" only when it has been added.
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (detailFragment.isAdded()) {
			getSupportFragmentManager().putFragment(outState,
					"mContent", detailFragment);
		}
	}

	// Every digit key, the thousand key, the clear key and the reward, protocol and help entries
	// use one listener class, told apart by the integer passed to it. The digit keys pass their
	// own digit; the other views pass the codes 10, 111, 11, 12 and 13.
	private void bindButtons() {

		amountButton1 = (Button) findViewById(R.id.invest_amount_one);
		amountButton1
				.setOnClickListener(new InvestAmountClickListener(this, 1));

		amountButton2 = (Button) findViewById(R.id.invest_amount_two);
		amountButton2
				.setOnClickListener(new InvestAmountClickListener(this, 2));

		amountButton3 = (Button) findViewById(R.id.invest_amount_three);
		amountButton3.setOnClickListener(new InvestAmountClickListener(this, 3));

		amountButton4 = (Button) findViewById(R.id.invest_amount_four);
		amountButton4.setOnClickListener(new InvestAmountClickListener(this, 4));

		amountButton5 = (Button) findViewById(R.id.invest_amount_five);
		amountButton5.setOnClickListener(new InvestAmountClickListener(this, 5));

		amountButton6 = (Button) findViewById(R.id.invest_amount_six);
		amountButton6.setOnClickListener(new InvestAmountClickListener(this, 6));

		amountButton7 = (Button) findViewById(R.id.invest_amount_seven);
		amountButton7.setOnClickListener(new InvestAmountClickListener(this, 7));

		amountButton8 = (Button) findViewById(R.id.invest_amount_eight);
		amountButton8.setOnClickListener(new InvestAmountClickListener(this, 8));

		amountButton9 = (Button) findViewById(R.id.invest_amount_nine);
		amountButton9.setOnClickListener(new InvestAmountClickListener(this, 9));

		amountButton0 = (Button) findViewById(R.id.invest_amount_zero);
		amountButton0.setOnClickListener(new InvestAmountClickListener(this, 0));

		amountButton10 = (Button) findViewById(R.id.invest_amount_thousand);
		amountButton10.setOnClickListener(new InvestAmountClickListener(this,
				10));

		amountClearButton = (Button) findViewById(R.id.invest_amount_clear);
		amountClearButton.setOnClickListener(new InvestAmountClickListener(
				this, 111));

		minAmountText = (TextView) findViewById(R.id.invest_amount_min);

		rewardView = findViewById(R.id.reward_amount_layout);
		rewardView.setOnClickListener(new InvestAmountClickListener(this, 11));

		maxAmountText = (TextView) findViewById(R.id.invest_amount_max);

		protocolView = findViewById(R.id.protocol_entry_layout);
		protocolView.setOnClickListener(new InvestAmountClickListener(this, 12));

		helpView = findViewById(R.id.invest_help_entry_layout);
		helpView.setOnClickListener(new InvestAmountClickListener(this, 13));

		// The back entry gets its own listener class rather than an action code.
		backView = findViewById(R.id.invest_back_entry_layout);
		backView.setOnClickListener(new BackViewClickListener(this));

	}

	@Override
	public void onAction(String actionType) {
	}

	@Override
	public void onSignResult(boolean isSignSuccess) {
	}

	// Nothing is shown when a request starts; the dialog created in initViews is only dismissed
	// through these callbacks.
	@Override
	public void onRequestStart() {

	}

	// Ends every request the same way by dismissing the shared dialog, whether the request
	// succeeded or failed.
	@Override
	public void onRequestEnd() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

}
