/*
 * Shows a full-screen popup with its own numeric keypad for typing an investment amount, and keeps
 * the expected yield and points labels current as the amount changes. One of two show overloads
 * fills it, from either a list-style product record or a detail record. The detail overload
 * switches the popup into detail mode, which changes the yield formula, the validation and what
 * the confirm button does. Keypad clicks rewrite the text of etMoney, onTextChanged2 recomputes
 * yield and points, and confirm either validates and opens the confirm activity or checks the pay
 * password, remaining amount and minimum bid before handing the amount to the TextCallback. The
 * equal-installment path shares its rate, payment, principal and interest fields between
 * calcMonthlyPayment and calcRepaymentSchedule, so those fields must be reset and the two methods
 * called in that order.
 */
package com.galrorel.finance.widget.ppwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.AnieLayout;
import com.galrorel.common.widget.CombinedEditText;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.TextCallback;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.activity.SMXXEntrustConfirmActivity;
import com.galrorel.finance.model.AddonConfig;
import com.galrorel.finance.model.FinanceInfoData;
import com.galrorel.finance.model.FinanceInfoDetailData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Serves as its own click listener for the back, best-amount and confirm controls. The constructor
 * registers it as the text-change listener of etMoney, so amount edits arrive in onTextChanged2.
 */
@NBSInstrumented
@SuppressWarnings("deprecation")
public class InvestAmountPopup extends PopupWindow  implements View.OnClickListener,
   CombinedEditText.OnTextChangedListener {

	/**投资金额数字键盘弹出框的内容视图*/
	private View contentView;
 
	/**购买时间，年化利率*/
	private String timeLimit, yearRate;
	/**
	 * Term in days for detail-mode interest. show(FinanceInfoDetailData) raises a result of 0 to
	 * 1, so a missing or zero term still counts one day.
	 */
	private int timeLimitDay;
	//首月天数，尾月天数
	private int firstRepayDays, lastRepayDays;

	//剩余金额
	private String remainAmount;

	// 年化利率，月化利率，每月还款金额，每月应还本金，本金余额，每个月的利息，总利息
	private double annualRate, monthlyRate, monthlyPayment, principalPart,
	remainPrincipal, monthInterest, totalInterest = 0.0;

	/**
	 * Amount added by keypad code 11 and subtracted by code 12; code 12 empties the field when the
	 * current value is below it.
	 */
	private int quickAmount = 0;//快速选择金额

	//最高收益，是否有待收金额
	private String maxYield = "", isHaveBidingIncoming;

	//是否详情页面的键盘
	private boolean isDetailMode = false;

	/**
	 * Host activity, used for resources, toasts, the tip dialog and starting the confirm activity.
	 */
	private BaseActivity activity;

	/**
	 * Set by the list-style show overload. The best-amount button, the non-detail confirm checks
	 * and the non-detail yield path read it.
	 */
	private FinanceInfoData financeInfo;

	/**
	 * Set by the detail show overload. It receives the addon rate, yield, points and amount before
	 * being passed to the confirm activity.
	 */
	private FinanceInfoDetailData detailInfo;

	//最小投资金额
	private String minBidAmountRaw;
	/**
	 * The confirm button strips commas from minBidAmount in place, so later reads see the plain
	 * number.
	 */
	private String stepBidAmount, minBidAmount;

	/**
	 * Receives money and points once the non-detail confirm checks pass; if no listener is set,
	 * the checks still run but nothing is handed on.
	 */
	private TextCallback investListener;

	/**
	 * Set when the best-amount button fills in the amount. The next onTextChanged2 clears it
	 * instead of recomputing, so the maxYield it showed stays visible.
	 */
	private boolean bestApplied;
	/**
	 * Duration of the anchor fade in showPopup; the keypad slides themselves use a fixed 400 ms.
	 */
	private int animDuration = 400;
	/**
	 * Activity class name handed to the tip dialog when the pay password is not set.
	 */
	private String targetClassName = ""; //字符串类名
	
	/**超市小小详情投资的金额范围*/
	private String maxAmount, minAmount = "", maxBidAmount, minAmountView, maxAmountView = "", remainingAmountView, amount = "", cgAmountView = "";
	
	/**
	 * 验证弹框，判断支付密码
	 */
	private ConfirmTipDialog tipDialog;
	
	/**
	 * 计算利息，还款计划
	 */
	private String scheduleText = ""; // 还款明细



	/**
	 * 判断字符串是否只有小数部分（如".5"）
	 */
	public static boolean isDecimalFraction(String str){
		// matches() requires the whole string to fit, so ".5" matches while "0.5" and "5." do not.
		String regEx = "\\.\\d+$";
		return str.matches(regEx);
	}

	private void hideKeyboard() {
		// Below API 12 the popup is dismissed at once. From API 12 on, the keypad slides out first
		// and the popup is dismissed only when that animation ends.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
			dismiss();
		} else {
			// Runs the property named by the YFraction resource string from 0 to 1.5, the reverse
			// of the slide-in in showPopup, which runs it from 1 to 0.
			ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard, activity.getResources().getString(R.string.YFraction), 0.0f, 1.5f);
			animator.setDuration(400);
			animator.start();
			animator.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Dismissing here rather than right after start keeps the slide-out visible;
					// the dismiss also fires the listener set in showPopup, which restores the
					// anchor's alpha.
					dismiss();
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
		}
	}

	/**
	 * Builds the popup and binds every view once; the show overloads only fill in data, so these
	 * views and listeners are reused across shows.
	 */
	public InvestAmountPopup(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		dbHelper = new EventPresenter(activity);

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.ppw_number, null);

		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// Focusable so the popup takes input while shown; the translucent black background dims
		// the screen behind the keypad.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		ivBack = (ImageView)contentView.findViewById(R.id.ivBack);
		llBest = (LinearLayout)contentView.findViewById(R.id.llBest);
		llBack = (LinearLayout)contentView.findViewById(R.id.llBack);
		ivBack.setOnClickListener(this);
		llBack.setOnClickListener(this);
		llBest.setOnClickListener(this);
		tvTitle = (TextView)contentView.findViewById(R.id.tvTitle);
		tvAmount = (TextView)contentView.findViewById(R.id.tvAmount);
		tvAmountRight = (TextView)contentView.findViewById(R.id.tvAmountRight);
		tvYield = (TextView)contentView.findViewById(R.id.tvYield);
		tvYieldRight = (TextView)contentView.findViewById(R.id.tvYieldRight);
		tvIntegral = (TextView)contentView.findViewById(R.id.tvIntegral);
		tvIntegralRight = (TextView)contentView.findViewById(R.id.tvIntegralRight);
		tvIntegralRemind = (TextView)contentView.findViewById(R.id.tvIntegralRemind);
		tvBest = (TextView)contentView.findViewById(R.id.tvBest);
		tvBest.setOnClickListener(this);
		etMoney = (CombinedEditText)contentView.findViewById(R.id.etMoney);
		etMoney.setEdtSelection(etMoney.getText().length());
		etMoney.setOnEditTextChangedListener(this);
		// With the system soft keyboard disabled, all entry comes through KeypadClickListener.
		etMoney.disableSystemKeyboard();
		imgDel = (ImageView)contentView.findViewById(R.id.imgDel);
		llChildTop = (LinearLayout)contentView.findViewById(R.id.llChildTop);
		tvKeyboardHidden = (TextView)contentView.findViewById(R.id.tvKeyboardHidden);
		ivKeyboardDismiss = (ImageView)contentView.findViewById(R.id.ivKeyboardDismiss);
		rlKeyboardDismiss = (RelativeLayout)contentView.findViewById(R.id.rlKeyboardDismiss);
		rlKeyboardDelete = (RelativeLayout)contentView.findViewById(R.id.rlKeyboardDelete);
		rLOk = (RelativeLayout)contentView.findViewById(R.id.rLOk);
		tvOk = (TextView)contentView.findViewById(R.id.tvOk);
		rLOk.setOnClickListener(this);
		tvOk.setOnClickListener(this);
		llChildBottom = (LinearLayout)contentView.findViewById(R.id.llChildBottom);
		llParent = (LinearLayout)contentView.findViewById(R.id.llParent);
		llKeyboard = (AnieLayout)contentView.findViewById(R.id.llKeyboard);
		tvKeyboardNum0 = (TextView)contentView.findViewById(R.id.tvKeyboardNum0);
		tvKeyboardNum1 = (TextView)contentView.findViewById(R.id.tvKeyboardNum1);
		tvKeyboardNum2 = (TextView)contentView.findViewById(R.id.tvKeyboardNum2);
		tvKeyboardNum3 = (TextView)contentView.findViewById(R.id.tvKeyboardNum3);
		tvKeyboardNum4 = (TextView)contentView.findViewById(R.id.tvKeyboardNum4);
		tvKeyboardNum5 = (TextView)contentView.findViewById(R.id.tvKeyboardNum5);
		tvKeyboardNum6 = (TextView)contentView.findViewById(R.id.tvKeyboardNum6);
		tvKeyboardNum7 = (TextView)contentView.findViewById(R.id.tvKeyboardNum7);
		tvKeyboardNum8 = (TextView)contentView.findViewById(R.id.tvKeyboardNum8);
		tvKeyboardNum9 = (TextView)contentView.findViewById(R.id.tvKeyboardNum9);
		// Runs last because bindListeners uses the keypad views looked up above.
		bindListeners();
	}

	/**
	 * Used only to log the click event of the non-detail confirm button.
	 */
	private EventPresenter dbHelper;
	private ImageView ivBack;
	private LinearLayout llBest,llBack;
	private TextView tvTitle,tvAmount,tvAmountRight,tvYield,tvYieldRight,tvIntegral,
			tvIntegralRight,tvIntegralRemind,tvBest;
	private CombinedEditText etMoney;
	private ImageView imgDel;
	private LinearLayout llChildTop;
	private TextView tvKeyboardHidden;
	private ImageView ivKeyboardDismiss;
	private RelativeLayout rlKeyboardDismiss,rlKeyboardDelete,rLOk;
	private TextView tvOk;
	private LinearLayout llChildBottom,llParent;
	/**
	 * Target of the slide-in and slide-out animations.
	 */
	private AnieLayout llKeyboard;
	private TextView tvKeyboardNum0,tvKeyboardNum1,tvKeyboardNum2,tvKeyboardNum3,
			tvKeyboardNum4,tvKeyboardNum5,tvKeyboardNum6,tvKeyboardNum7,
			tvKeyboardNum8,tvKeyboardNum9;

	/**
	 * Maps a key code to an edit of the amount text: 0–9 are digits, 10 appends "00", 11 and 12
	 * add or subtract quickAmount, 111 adds a decimal point and 13 deletes the last character. Any
	 * other code clears the field.
	 */
	@NBSInstrumented
	class KeypadClickListener implements View.OnClickListener {
		int keyValue;

		KeypadClickListener(int keyValue) {
			this.keyValue = keyValue;
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			String s = etMoney.getText().toString();
			try {
				// Empty text parses as 0, so the first digit replaces it rather than appending.
				// Text that fails to parse lands in the catch, which clears the field.
				float sf = Float.parseFloat(s.equals("") ? "0" : s);

				switch (keyValue) {
				case 10:
					// "00" is refused below 1 so no leading zeros form, and only added under 8
					// characters so the result stays within the 9 that digits allow.
					if (sf < 1) {
						NBSEventTraceEngine.onClickEventExit();
						return;
					} else if ( s.length() < 8 ) {
						s += "00";
					}
					break;
				case 11:
					s = (quickAmount + sf) + "";
					break;
				case 12:
					// Example: with quickAmount 100, a value of 250 becomes "150.0" and a value of
					// 50 becomes empty.
					s = (sf < quickAmount) ? "" : (sf - quickAmount) + "";
					break;
				case 111:
					// Only one decimal point is allowed; a second press leaves the text as it is.
					if (s.indexOf(".") == -1) {
						s += ".";
					}
					break;
				case 13:
					// Deleting the only remaining character gives an empty field rather than "0".
					s = ((s.length() > 1) ? s.substring(0, s.length() - 1) : "");
					break;
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					if (s.length() < 9) {
						// A value equal to 0 ("0", "0." or empty) is replaced by the digit, so "0"
						// then 7 gives "7". Otherwise the digit is appended while the text is
						// under 9 characters, so "12" then 3 gives "123".
						s = (sf == 0.0) ? "" + keyValue : s + keyValue;
					}
					break;
				default:
					s = "";
				}

				// Anything StringUtils.isNumber rejects becomes empty; a failure of the extra
				// parse also ends in the catch.
				if (StringUtils.isNumber(s)) {
					Float.parseFloat(s);
				} else {
					s = "";
				}
			} catch (Exception e) {
				s = "";
			}
			// Focus is requested and the cursor moved to the end, so the caret sits after the text
			// just set.
			etMoney.setFocusable(true);
			etMoney.requestFocus();//获得光标
			etMoney.setText( s );
			etMoney.setEdtSelection(etMoney.getText().length());//设置光标选择位置
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	//输入金额和相应应赚取金额
	public void show(String anchored, View anchor, FinanceInfoData finaceInfo) {
		// The field is assigned before the null check, so a null record clears financeInfo and
		// nothing is shown.
		this.financeInfo = finaceInfo;
		if (financeInfo != null) {
			maxYield = financeInfo.getMaxYield();
			isHaveBidingIncoming = financeInfo.getIs_have_biding_incoming();
			timeLimit = financeInfo.getTime_limit();
			yearRate = financeInfo.getYear_rate();
			remainAmount = financeInfo.getRemain_amount();
			// Rates are stored as fractions: a year_rate of "12" gives annualRate 0.12 and
			// monthlyRate 0.01, which the equal-installment methods read.
			annualRate = Double.valueOf(yearRate) / 100;
			monthlyRate = annualRate / 12;
			minBidAmountRaw = finaceInfo.getMin_bid_amount_raw();
			stepBidAmount = finaceInfo.getStep_bid_amount();
			minBidAmount = finaceInfo.getMin_bid_amount();
			// The first and last repay day counts are parsed as integers; calcRepaymentSchedule
			// uses them for the interest of the first and last month.
			firstRepayDays = Integer.valueOf(financeInfo.getFirst_repay_days());
			lastRepayDays = Integer.valueOf(financeInfo.getLast_repay_days());
			etMoney.setText("");
			tvIntegralRight.setText("0");
			tvYieldRight.setText("0.00");
			String isDeposit = finaceInfo.getIs_deposit();
			String investLowestAmount;
			// Deposit products ("1") show the deposit amount under the deposit title, others the
			// top amount view under the normal title. A money account then overrides only the
			// title.
			if (!StringUtils.isEmpty(isDeposit) && isDeposit.equals("1")) {
				investLowestAmount = finaceInfo.getDeposit_amount();
				tvAmount.setText(activity.getResources().getString(R.string.finance_title_amount));
			} else {
				tvAmount.setText(activity.getResources().getString(R.string.finance_title_amount_numal));
				investLowestAmount = finaceInfo.getTop_amount_view();
			}
			if( AppUtils.isMoneyAccount() ){
				tvAmount.setText(activity.getResources().getString(R.string.finance_title_amount_money));
			}
			tvAmountRight.setText(investLowestAmount);
			// A new tip dialog is made on each show; the confirm button uses it when the pay
			// password is not set.
			tipDialog = new ConfirmTipDialog( activity, contentView );
			showPopup(anchored, anchor);
		}
	}

	//输入金额和相应应赚取金额
	public void show(String anchored, View anchor, FinanceInfoDetailData financeInfo) {
		this.detailInfo = financeInfo;
		if (financeInfo != null) {
			// 超市小小详情,投资
			maxAmountView = financeInfo.getMax_amount_view();
			remainingAmountView = financeInfo.getRemaining_amount_view();
			minAmountView = financeInfo.getMin_amount_view();
			minAmount = financeInfo.getMin_amount(); // 最低投资金额
			maxAmount = financeInfo.getMax_amount(); // 最高投资金额
			maxBidAmount = financeInfo.getMax_bid_amount();
			// An empty term keeps the previous timeLimitDay; a result of 0 is raised to 1 below.
			if(!StringUtils.isEmpty(financeInfo.getTime_limit_day())){
				timeLimitDay = Integer.valueOf(financeInfo.getTime_limit_day());
			}
			tvOk.setText(activity.getResources().getString(R.string.finance_txt_invest_now_smxx));
			tvTitle.setText(activity.getResources().getString(R.string.finance_txt_number_title_smxx));
			if (timeLimitDay == 0)
				timeLimitDay = 1;
			// Detail mode selects the detail yield formula in onTextChanged2, validateAmount, and
			// the confirm-activity action in onClick.
			isDetailMode = true;
			etMoney.setText("");
			tvIntegralRight.setText("0");
			tvYieldRight.setText("0.00");
			String value = financeInfo.getIsCg();
			// With isCg "1" the zs amount is the investable amount and the cg amount view is
			// shown. Otherwise amount and amount_view are used.
			if (!StringUtils.isEmpty(value) && value.equals("1")) {
				cgAmountView = financeInfo.getCg_amount_view();
				tvAmount.setText(activity.getResources().getString(R.string.finance_title_amount));
				amount = financeInfo.getZs_amount();
			} else {
				amount = financeInfo.getAmount();// 可投资金额
				tvAmount.setText(activity.getResources().getString(R.string.finance_title_amount_numal));
				cgAmountView = financeInfo.getAmount_view(); // 可投资金额提示语
			}
			if( AppUtils.isMoneyAccount() ){
				tvAmount.setText(activity.getResources().getString(R.string.finance_title_amount_money));
			}
			tvAmountRight.setText(cgAmountView);
			// The best-amount row is hidden because the best button works only from financeInfo.
			llBest.setVisibility(View.GONE);
			showPopup(anchored, anchor);
		}
	}

	private void showPopup(String anchored, View anchor) {
		// Shown full screen at the bottom of the anchor's window, centered horizontally.
		showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// Below API 12 the popup just appears and no dismiss listener is set, so the anchor's
		// alpha stays untouched.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			// The anchor fades to 0.7 alpha over animDuration while the keypad slides in, running
			// the YFraction property from 1 to 0.
			final ViewPropertyAnimator viewAnimator = anchor.animate();
			viewAnimator.setDuration(animDuration);
			viewAnimator.alpha(0.7f);
			ObjectAnimator animator = ObjectAnimator.ofFloat(llKeyboard, activity.getResources().getString(R.string.YFraction), 1.0f, 0.0f);
			animator.setDuration(400);
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
			animator.start();
			// Restores the anchor's alpha on any dismiss, including the one at the end of
			// hideKeyboard's slide-out.
			this.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					viewAnimator.alpha(1.0f);
				}
			});
		}
	}

	/**
	 * Keypad listeners are bound only for digits 0–9 and delete (13); both the delete icon and its
	 * container delete.
	 */
	private void bindListeners() {
		tvKeyboardNum1.setOnClickListener(new KeypadClickListener(1));
		tvKeyboardNum2.setOnClickListener(new KeypadClickListener(2));
		tvKeyboardNum3.setOnClickListener(new KeypadClickListener(3));
		tvKeyboardNum4.setOnClickListener(new KeypadClickListener(4));
		tvKeyboardNum5.setOnClickListener(new KeypadClickListener(5));
		tvKeyboardNum6.setOnClickListener(new KeypadClickListener(6));
		tvKeyboardNum7.setOnClickListener(new KeypadClickListener(7));
		tvKeyboardNum8.setOnClickListener(new KeypadClickListener(8));
		tvKeyboardNum9.setOnClickListener(new KeypadClickListener(9));
		tvKeyboardNum0.setOnClickListener(new KeypadClickListener(0));
		imgDel.setOnClickListener(new KeypadClickListener(13));
		rlKeyboardDelete.setOnClickListener(new KeypadClickListener(13));

		// Both dismiss controls go through the slide-out in hideKeyboard rather than dismissing
		// directly.
		ivKeyboardDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				hideKeyboard();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		rlKeyboardDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				hideKeyboard();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// After layout, a simulated delete press runs KeypadClickListener with code 13. It removes
		// the last character, leaves an empty field empty, and moves the cursor to the end.
		imgDel.post(new Runnable() {
			@Override public void run() {
				rlKeyboardDelete.performClick();
			}
		});
	}

	/**
	 * 计算加息奖励
	 */
	private double calcAddonInterest(FinanceInfoDetailData financeInfo,
			String moneyInvest) {
		// Picks one of three tiers by the invested amount and returns day-based interest at that
		// tier's rate; a null list or any size other than 3 returns 0.
		double addonInterest = 0;
		String addonRate = "";
		try {
			if (financeInfo != null) {
				List<AddonConfig> addonConfigRate = financeInfo.getAddon_config_rate();
				if (addonConfigRate == null || addonConfigRate.size() != 3) {
					return 0;
				}

				AddonConfig addonConfig1 = addonConfigRate.get( 0 );
				String min1 = addonConfig1.getMinAmount(), rate1 = addonConfig1.getRate(), max1 = addonConfig1.getMaxAmount();

				AddonConfig addonConfig2 = addonConfigRate.get( 1 );
				String min2 = addonConfig2.getMinAmount(), rate2 = addonConfig2.getRate(), max2 = addonConfig2.getMaxAmount();

				AddonConfig addonConfig3 = addonConfigRate.get( 2 );
				String min3 = addonConfig3.getMinAmount(), rate3 = addonConfig3.getRate();

				// The remind text is cleared first, so it stays empty when the amount is empty,
				// falls in the first tier or fits no tier.
				tvIntegralRemind.setText(""); // 加息
				if (!StringUtils.isEmpty(moneyInvest))
				{
					double invest = Double.valueOf(moneyInvest);
					double yearRate1 = Double.valueOf(rate1);
					double yearRate2 = Double.valueOf(rate2);
					double yearRate3 = Double.valueOf(rate3);
					// Tier bounds are divided by 100 before comparing with the typed amount; a min
					// of "100000" becomes 1000.
					double minMoney1 = (Double.valueOf(min1) / 100);
					double maxMoney1 = (Double.valueOf(max1) / 100);
					double minMoney2 = (Double.valueOf(min2) / 100);
					double maxMoney2 = (Double.valueOf(max2) / 100);

					double minMoney3= (Double.valueOf(min3) / 100);
					double addonInterestDe;
					// The first tier excludes its lower bound and sets no rate label, while tiers
					// two and three include theirs. Example: 5000 in a 1000–10000 second tier at
					// rate 0.5 over 30 days gives 30 × 5000 × 0.5 / 100 / 365 = 2.054…, truncated
					// to 2.05, and the remind shows 0.5%.
					if (minMoney1 < invest && invest <= maxMoney1) {
						addonInterestDe = timeLimitDay * invest * yearRate1 / 100.0 / 365.0;
						// This rounding rule is shared across the file. A printed value with a run
						// of nines after the second decimal is rounded half up. Any other value
						// with more than two decimals is truncated. Shorter values are kept as
						// they are.
						if (hasRepeatingNines(addonInterestDe+""))
							addonInterest = roundTo(addonInterestDe, 2, BigDecimal.ROUND_HALF_UP);
						else if ( hasMoreThanTwoDecimals(addonInterestDe + "") )
							addonInterest = roundTo(addonInterestDe, 2, BigDecimal.ROUND_DOWN);
						else
							addonInterest = addonInterestDe;
						addonRate = "";
					}
					else if (minMoney2 <= invest  && invest <= maxMoney2) {
						addonRate = rate2;
						addonInterestDe = timeLimitDay * invest * yearRate2 / 100.0 / 365.0;
						if (hasRepeatingNines(addonInterestDe + ""))
							addonInterest = roundTo(addonInterestDe, 2, BigDecimal.ROUND_HALF_UP);
						else if ( hasMoreThanTwoDecimals(addonInterestDe+""))
							addonInterest = roundTo(addonInterestDe, 2, BigDecimal.ROUND_DOWN);
						else
							addonInterest = addonInterestDe;
					}
					else if (minMoney3 <= invest) {
						addonRate = rate3;
						addonInterestDe = timeLimitDay * invest * yearRate3 / 100.0 / 365.0;
						if (hasRepeatingNines(addonInterestDe+""))
							addonInterest = roundTo(addonInterestDe, 2, BigDecimal.ROUND_HALF_UP);
						else if ( hasMoreThanTwoDecimals(addonInterestDe+""))
							addonInterest = roundTo(addonInterestDe, 2, BigDecimal.ROUND_DOWN);
						else
							addonInterest = addonInterestDe;
					}
					if (!StringUtils.isEmpty(addonRate)) {
						tvIntegralRemind.setText(activity.getResources().getString(R.string.finance_txt_used_smxx) +
										addonRate + "%" + activity.getResources().getString(R.string.finance_txt_used_smxx_reward));
					}
					// The chosen rate is written back into detailInfo so it travels to the confirm
					// activity; it is empty for the first tier.
					if (detailInfo != null) {
						detailInfo.setAddon_rate(addonRate);
					}
				}
			}
		} catch (Exception e) {
		}
		// A parse failure ends in the silent catch, and the method returns whatever interest had
		// been set by then, 0 if none.
		return addonInterest;
	}

	/**
	 * Pads a decimal string to two fractional digits: "62.8" becomes "62.80" and "5.25" stays as
	 * it is. An empty input gives an empty string.
	 */
	private String padDecimal(String str) {
		String tmp = "";
		if (!StringUtils.isEmpty(str)) {
			String[] nums = str.split("\\.");
			String curStrDecimal = nums[1];	//得到小数后的那位数
			if (curStrDecimal.length() == 1)	//代表一个小数点，需在后边加个0
				tmp = str + "0";
			else if ( curStrDecimal.length() == 0)
				tmp = str + "00";
			else
				tmp = str;
		}
		else
			tmp = "";
		return tmp;
	}

	/**
	 * 计算奖励利息
	 */
	private double calcAwardInterest(FinanceInfoDetailData financeInfo,
			String moneyInvest) {
		// Award interest is award_rate × amount × timeLimitDay / 100 / 365. For example, rate 1,
		// 10000 and 30 days give 8.219…, truncated to 8.21. An empty rate or amount gives 0.
		double awardInterest = 0;
		try {
			if (financeInfo != null) {
				String awardRate = financeInfo.getAward_rate();

				if (!StringUtils.isEmpty(awardRate) &&
						!StringUtils.isEmpty(moneyInvest)) {
					double apr = (Double.valueOf(moneyInvest) * Double.valueOf(timeLimitDay));
					double awardInterestDe = Double.valueOf(awardRate) * apr / 100.0 / 365.0;
					if (hasRepeatingNines(awardInterestDe+""))
						awardInterest = roundTo(awardInterestDe, 2, BigDecimal.ROUND_HALF_UP);
					else if ( hasMoreThanTwoDecimals(awardInterestDe + "") )
						awardInterest = roundTo(awardInterestDe, 2, BigDecimal.ROUND_DOWN);
					else
						awardInterest = awardInterestDe;
				}
			}
		} catch (Exception e) {
		}
		return awardInterest;
	}

	/**
	 * Like the award and addon calculations, exact results are kept and longer ones truncated.
	 * Example: 6 × 10000 × 30 / 100 / 365 = 49.315…, truncated to 49.31.
	 */
	private double calcBaseInterest(FinanceInfoDetailData financeInfo,
			String moneyInvest) {
		double baseInterest = 0;
		try {
			if (financeInfo != null) {
				String baseRate = financeInfo.getBase_rate();
				// An empty base rate or amount leaves the result at 0.
				double baseInterestDe = 0;
				if (!StringUtils.isEmpty(baseRate) && !StringUtils.isEmpty(moneyInvest)) {
					double apr = (Double.valueOf(moneyInvest) * Double.valueOf(timeLimitDay));
					baseInterestDe = Double.valueOf(baseRate) * apr / 100.0 / 365.0; // 利息计算方法(金额*(天数)*年利率/365)

					if (hasRepeatingNines(baseInterestDe+""))
						baseInterest = roundTo(baseInterestDe, 2, BigDecimal.ROUND_HALF_UP);
					else if ( hasMoreThanTwoDecimals(baseInterestDe+""))
						baseInterest = roundTo(baseInterestDe, 2, BigDecimal.ROUND_DOWN);
					else
						baseInterest = BigDecimal.valueOf(baseInterestDe).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
				}
			}
		} catch (Exception e) {
		}
		return baseInterest;
	}

	/**
	 * Converts through the exact binary value of the double before scaling. Callers pass precision
	 * 2 with either HALF_UP or DOWN.
	 */
	public double roundTo(double a, int precision, int roundMode) {
		return new BigDecimal(a).setScale(precision, roundMode).doubleValue();
	}

	public void setInvestListener(TextCallback listener) {
		this.investListener = listener;
	}

	/**
	 * Points equal amount × days / 1000, rounded half up, so 10000 for 30 days gives 300. Empty
	 * inputs or a parse failure give an empty string, which is then shown as the points text.
	 */
	private String formatAmount(String tempTimeLimitDay, String amount2Invest) {
		String investIntegral = "";
		try {
				if (!StringUtils.isEmpty(amount2Invest) && (!StringUtils.isEmpty(tempTimeLimitDay))) {
					int dayIntegral = Integer.valueOf(tempTimeLimitDay);
					// The × 100 and / 100.0 cancel out, leaving amount × days / 1000.
					double doubleChargeIntegral = Double.valueOf(amount2Invest) * 100 * dayIntegral / 1000.0 / 100.0;
					BigDecimal bigDecimalChargeIntegral = new BigDecimal(
							doubleChargeIntegral);
					BigDecimal roundIntegralPrice = bigDecimalChargeIntegral.setScale(
							0, BigDecimal.ROUND_HALF_UP);
					Double doubleDataRoundIntegral = roundIntegralPrice.doubleValue();
					investIntegral = (int) Math.floor(doubleDataRoundIntegral) + "";
				}
		} catch (Exception e) {
		}
		return investIntegral;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		// The back controls animate the keypad out rather than dismissing at once.
		if (id == R.id.ivBack || id == R.id.llBack) {
				hideKeyboard();

		} else if (id == R.id.tvBest || id == R.id.llBest) {
				if (financeInfo != null) {
					// Fills in the best amount and shows the precomputed maxYield instead of a
					// computed yield.
					String bestMoney = financeInfo.getMaxBestMoney(); //最优投资金额
					etMoney.setText(bestMoney);
					String couponName = financeInfo.getBestTips();// 最优提示
					String bestHouseStatus = financeInfo.getReward_type();
					// 显示最高收益
					if (!StringUtils.isEmpty(maxYield)) {
						tvYieldRight.setText(maxYield);
						// bestApplied is set only for a non-empty, non-zero best amount when
						// maxYield exists, making the next text change keep maxYield.
						bestApplied = !StringUtils.isEmpty(bestMoney) && !bestMoney.equals("0");
					}
					if (!StringUtils.isEmpty(bestMoney) && !bestMoney.equals("0")) {
						// A non-zero reward type shows the coupon tip and "0" hides it; an empty
						// type leaves the remind as it was.
						if (!StringUtils.isEmpty(bestHouseStatus) && !bestHouseStatus.equals("0")) {
							tvIntegralRemind.setText(activity.getResources().getString(R.string.finance_txt_used) + couponName);
							tvIntegralRemind.setVisibility(View.VISIBLE);
						} else if (!StringUtils.isEmpty(bestHouseStatus) && bestHouseStatus.equals("0")) {
							tvIntegralRemind.setVisibility(View.INVISIBLE);
						}

						// The cursor is moved to the end of the filled amount; errors from
						// setEdtSelection are ignored.
						int editInterestNum = bestMoney.length();
						etMoney.setText(bestMoney);
						if (editInterestNum > 0 && !StringUtils.isEmpty(bestMoney) && !bestMoney.equals("0")) {
							try {
								etMoney.setEdtSelection(editInterestNum); // 设置光标位置
							} catch (Exception e) {
							}
						}
					} else {
						tvIntegralRemind.setVisibility(View.INVISIBLE);
					}
				}

		} else if (id == R.id.rLOk || id == R.id.tvOk) {
				String money = etMoney.getText().toString();
				// An empty amount only shows a toast, in both modes.
				if (StringUtils.isEmpty(money)) {
					ToastUtils.show(activity, "请输入投资金额");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				//超市小小详情确认dialog;
				if (isDetailMode) {
					// Once validateAmount passes, the yield, points and amount currently shown are
					// copied into detailInfo, which goes to the confirm activity under the
					// "finaceInfodetail" key.
					if(validateAmount(money)){
						Intent intentDetail = new Intent( activity, SMXXEntrustConfirmActivity.class );
						String yield = tvYieldRight.getText().toString();
						String integral = tvIntegralRight.getText().toString();
						detailInfo.setYield(yield);
						detailInfo.setIntegral(integral);
						detailInfo.setMoneyInvest(etMoney.getText().toString());
						intentDetail.putExtra("finaceInfodetail", detailInfo);
						activity.startActivity(intentDetail);
					}
				} else {
					dbHelper.onEvent(activity, "click", "pageInvestment_btnImmediateInvestment");

					// 判断是否设置了支付密码
					if( !"1".equals(GlobalState.current.userInfo.is_paypwd_mobile_set) ){
						targetClassName  = ManageFinanceInfoActivity.class.getName();
						tipDialog.setTargetClass(targetClassName, "pwd");
						tipDialog.showTip(activity.getResources().getString(R.string.finance_txt_remind_to_set_pay_password),"0");
						NBSEventTraceEngine.onClickEventExit();
						return;
					}

					if (!StringUtils.isEmpty(money)) {
						// Commas are stripped from the minimum, the typed amount and the remaining
						// amount before parsing, so "1,000.00" compares as 1000.0.
						if ( !StringUtils.isEmpty(minBidAmount) && minBidAmount.contains(",") ) {
							minBidAmount = minBidAmount.replaceAll(",", "");
						}

						String investMoney = money.contains(",") ? money.replaceAll(",", "") : money;

						String sRemainAmount = financeInfo.getRemaining_amount();
						String remainAmountPlain;
						if ( !StringUtils.isEmpty(sRemainAmount) && sRemainAmount.contains(",") ) {
							remainAmountPlain = sRemainAmount.replaceAll(",", "");
						} else {
							remainAmountPlain = sRemainAmount;
						}
						// This local remainAmount shadows the field. An empty remaining amount
						// counts as 0, so any positive amount takes the first branch, and with no
						// text to show there, no toast appears.
						double remainAmount = (StringUtils.isEmpty(remainAmountPlain)) ? 0 : Double.valueOf(remainAmountPlain);
						double minBid = (StringUtils.isEmpty(minBidAmount)) ? 0 : Double.valueOf(minBidAmount);
						double amountInvest = Double.valueOf(investMoney);

						// Checks run in order: over the remaining amount, then under the minimum
						// bid. Only after both pass does the listener receive the typed money and
						// the points shown.
						if (amountInvest > remainAmount) {
							if (!StringUtils.isEmpty(sRemainAmount)) {
								ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_invest_money_large_to_available_money)
										+ sRemainAmount);
							}
						} else if (minBid > amountInvest) {
							// The minimum-bid toast is also gated on the remaining-amount text and
							// uses the raw minimum and step strings.
							if (!StringUtils.isEmpty(sRemainAmount)) {
								ToastUtils.show(activity,
										activity.getResources().getString(R.string.finance_txt_project_start) +
												minBidAmountRaw + activity.getResources().getString(R.string.finance_txt_yuan_from_ketou) +
												stepBidAmount + activity.getResources().getString(R.string.finance_txt_yuan_from_ketou_end));
							}
						} else if (investListener != null) {
							String integral = tvIntegralRight.getText().toString();
							investListener.onInput(money,integral);
						}
					}
				}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Walks the months of an equal-installment loan, adding each month's interest into
	 * totalInterest. It reads monthlyPayment from calcMonthlyPayment and fields that
	 * onTextChanged2 zeroes first, so both steps must come before it.
	 */
	private double calcRepaymentSchedule( int timeLimit, int money, int firstRepayDay, int lastRepayDay ) {
		// 等额本息：逐月计算利息和剩余本金，累计总利息
		for (int i = 1; i < timeLimit + 1; i++) {
			if (i == 1) {
				remainPrincipal = money;
				// Month one's principal share is based on a full month at monthlyRate, but the
				// interest it counts comes from the actual firstRepayDay days at annualRate / 365.
				double firstInterest = money * monthlyRate; //按月利率计算的首月利息
				if ( hasRepeatingNines(firstInterest+"") ) {
					firstInterest = roundTo(firstInterest, 2, BigDecimal.ROUND_HALF_UP);
				}
				else if( hasMoreThanTwoDecimals( firstInterest+"") ){
					firstInterest = roundTo(firstInterest, 2, BigDecimal.ROUND_DOWN);
				}
				principalPart = monthlyPayment - firstInterest; // 当月应还本金
				if ( hasRepeatingNines(principalPart+"") ) {
					principalPart = roundTo(principalPart, 2, BigDecimal.ROUND_HALF_UP);
				}
				else if (hasMoreThanTwoDecimals( principalPart+"") ) {
					principalPart = roundTo(principalPart, 2, BigDecimal.ROUND_DOWN);
				}

				remainPrincipal -= principalPart; // 计算剩余应还款
				if ( hasRepeatingNines(remainPrincipal + "") ) {
					remainPrincipal = roundTo(remainPrincipal, 2, BigDecimal.ROUND_HALF_UP);
				}
				else if ( hasMoreThanTwoDecimals(remainPrincipal + "") ) {
					remainPrincipal = roundTo(remainPrincipal, 2, BigDecimal.ROUND_DOWN);
				}
				monthInterest = money * firstRepayDay * annualRate / 365;
				if ( hasRepeatingNines(monthInterest + "") ) {
					monthInterest = roundTo(monthInterest, 2, BigDecimal.ROUND_HALF_UP);
				}
				else if ( hasMoreThanTwoDecimals(monthInterest + "") ) {
					monthInterest = roundTo(monthInterest, 2, BigDecimal.ROUND_DOWN);
				}

				// Month one records the balance after its principal share, while middle months
				// record it before theirs.
				scheduleText = (scheduleText + "第" + i + "个月：" + monthInterest + "--" + remainPrincipal + "\n");
				// Tiny or negative balances left over from rounding are cut to 0.
				if (remainPrincipal < 0.00000000001)
					remainPrincipal = 0;
			} else if (i == timeLimit) {
				// The last month charges the remaining balance for lastRepayDay days and clears
				// the balance without computing a principal share. With a term of 1 this branch
				// does not run, because month one is matched first.
				monthInterest = remainPrincipal * lastRepayDay * annualRate/ 365;
				if ( hasRepeatingNines(monthInterest + "") ) {
					monthInterest = roundTo(monthInterest, 2, BigDecimal.ROUND_HALF_UP);
				}
				else if ( hasMoreThanTwoDecimals(monthInterest + "") ) {
					monthInterest = roundTo(monthInterest, 2, BigDecimal.ROUND_DOWN);
				}

				scheduleText = (scheduleText + "第" + i + "个月：" + monthInterest + "--" + remainPrincipal + "\n");
				remainPrincipal = 0;
			} else {
				// Middle months charge a full month at monthlyRate on the current balance, then
				// subtract payment minus that interest from the balance.
				monthInterest = remainPrincipal * monthlyRate;
				if ( hasRepeatingNines(monthInterest + "")) {
					monthInterest = roundTo(monthInterest, 2, BigDecimal.ROUND_HALF_UP);
				}
				else if ( hasMoreThanTwoDecimals(monthInterest + "")) {
					monthInterest = roundTo(monthInterest, 2, BigDecimal.ROUND_DOWN);
				}

				scheduleText = scheduleText + "第" + i + "个月：" + monthInterest
						+ "--" + remainPrincipal + "\n";
				principalPart = monthlyPayment - monthInterest;
				if (hasRepeatingNines(principalPart+""))
					principalPart = roundTo(principalPart, 2,BigDecimal.ROUND_HALF_UP);
				else if (hasMoreThanTwoDecimals(principalPart+""))
					principalPart = roundTo(principalPart, 2, BigDecimal.ROUND_DOWN);

				remainPrincipal -= principalPart;
				if ( hasRepeatingNines(remainPrincipal + "") )
					remainPrincipal = roundTo(remainPrincipal, 2, BigDecimal.ROUND_HALF_UP);
				else if ( hasMoreThanTwoDecimals( remainPrincipal + "") )
					remainPrincipal = roundTo(remainPrincipal, 2, BigDecimal.ROUND_DOWN);
				if (remainPrincipal < 0.00000000001)
					remainPrincipal = 0;
			}
			// The running total is rounded with the shared rule after each month, before the next
			// month is added.
			totalInterest = monthInterest + totalInterest;
			if ( hasRepeatingNines(totalInterest+"") )
				totalInterest = roundTo(totalInterest, 2, BigDecimal.ROUND_HALF_UP);
			else if ( hasMoreThanTwoDecimals(totalInterest+"") )
				totalInterest = roundTo(totalInterest, 2, BigDecimal.ROUND_DOWN );
		}
		return totalInterest;
	}

	/**
	 * Works on the printed double: "49.31506849" gives true, while "49.31" gives false. A string
	 * without a point hits the caught index error and returns false.
	 */
	private boolean hasMoreThanTwoDecimals( String decimalVal ){
		boolean hasMoreThanTwoDecimal = false;
		try{
			if( !StringUtils.isEmpty(decimalVal) ){
				String curStrDecimal = decimalVal.split("\\.")[1];
				//得到小数后的位数
				if( curStrDecimal.length() > 2 )
					hasMoreThanTwoDecimal = true;
			}
			return hasMoreThanTwoDecimal;
		}
		catch( ArrayIndexOutOfBoundsException e ){
			return false;
		}
	}

	/**
	 * Takes the fractional digits after the first two, drops the last one, and reports whether at
	 * least eight nines start the rest. For "3333.2299999999996" the fraction "2299999999999996"
	 * leaves "9999999999999", so it returns true.
	 */
	private boolean hasRepeatingNines( String decimalVal ){
		boolean hasRepeatingNinePattern = false;
		try{
			if( !StringUtils.isEmpty(decimalVal) ){
				String curStrDecimal = decimalVal.split("\\.")[1];
				if( curStrDecimal.length() > 2 ){//得到小数后的位数
					String hasRepeatingNines = curStrDecimal.substring(2, curStrDecimal.length() - 1);
					if( hasRepeatingNines.contains("99999999") && hasRepeatingNines.startsWith("99999999") )
						hasRepeatingNinePattern = true;
				}
			}
			return hasRepeatingNinePattern;
		}
		catch( ArrayIndexOutOfBoundsException e ){
			return false;
		}
	}

	/**
	 * 等额本息月还款额 = 本金*月利率*(1+月利率)^期数/((1+月利率)^期数-1)
	 */
	private double calcMonthlyPayment( String money, String time_limit ){
		// The amount is parsed as an integer and combined with the monthlyRate set in show, and
		// the result is also stored in monthlyPayment. Example: 10000 over 3 months at 0.01 gives
		// 103.0301 / 0.030301 = 3400.221…, truncated to 3400.22. An empty term or amount returns
		// 0.0 and leaves monthlyPayment unchanged.
		if ( !StringUtils.isEmpty(time_limit) && !StringUtils.isEmpty(money)) {
			int timeLimit = Integer.valueOf(time_limit);
			double dMonthlyPayment = (Integer.valueOf(money) * monthlyRate * Math.pow(monthlyRate + 1, timeLimit)) /
					(Math.pow(monthlyRate + 1, timeLimit) - 1);
			if ( hasRepeatingNines(dMonthlyPayment+"") )
				monthlyPayment = roundTo(dMonthlyPayment, 2, BigDecimal.ROUND_HALF_UP);
			else
				monthlyPayment = BigDecimal.valueOf(dMonthlyPayment).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
			return monthlyPayment;
		}
		return 0.0;
	}

	/**
	 * Checks a detail-mode amount against minAmount, maxAmount and the investable amount. The
	 * first failing rule shows a toast and makes it return false.
	 */
	private boolean validateAmount(String money){
		boolean flag = true;

		// min and minD are the typed amount and minAmount scaled by 100, and are compared with
		// amount, so amount is on a scale 100 times the typed value. maxBidAmount is divided by
		// 100 to compare with maxAmount.
		double min = 0,minAmountDetail = 0, maxAmountDetail = 0, amountD = 0, maxBidAmountDou = 0, minD = 0,moneyDetail=0;
		if(!StringUtils.isEmpty(money)){
			moneyDetail = Double.valueOf(money);
			min = Double.valueOf(money)*100;
		}
		if(!StringUtils.isEmpty(maxBidAmount)){
			maxBidAmountDou = Double.valueOf(maxBidAmount)/100;
		}
		if(!StringUtils.isEmpty(minAmount)){
			minAmountDetail = Double.valueOf(minAmount);
			minD = Double.valueOf(minAmount)*100;
		}
		if(!StringUtils.isEmpty(maxAmount))
			maxAmountDetail = Double.valueOf(maxAmount);
		if(!StringUtils.isEmpty(amount))
			amountD = Double.valueOf(amount);

		// Within the limits, the amount fails only if the investable amount is below the typed
		// amount × 100. Example: min 100, max 50000, typed 200, amount 15000. Since 15000 < 20000
		// but not below 10000, the balance-lack toast shows.
		if (moneyDetail >= minAmountDetail && moneyDetail <= maxAmountDetail) {
			if (amountD < min && !StringUtils.isEmpty(amount)) {
				if (amountD < minD) {
					ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_min_amount) + minAmountView);
					flag = false;
				}else{
					ToastUtils.show(activity, activity.getResources().getString(R.string.common_txt_account_balance_lack));
					flag = false;
				}
			}
		} else if (moneyDetail < minAmountDetail && !StringUtils.isEmpty(minAmountView)) {
			// Below the minimum, both branches show the same min-amount message.
			if (amountD < min) {
				ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_min_amount) + minAmountView);
				flag = false;
			} else {
				ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_min_amount) + minAmountView);
				flag = false;
			}
		} else if (maxAmountDetail <= moneyDetail && !StringUtils.isEmpty(maxAmountView)) {
			// Amounts equal to the max are taken by the first branch, so this one sees amounts
			// above it. It shows the max message when maxAmount equals maxBidAmount / 100, and the
			// remaining-amount message otherwise.
			if (maxAmountDetail == maxBidAmountDou) {
				ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_max_amount) + maxAmountView);
				flag = false;
			} else {
				ToastUtils.show(activity, activity.getResources().getString(R.string.finance_txt_remain_amount) + remainingAmountView);
				flag = false;
			}
		}

		// When the view text matching a failed range check is empty, no branch fires and the
		// amount passes.
		return flag;
	}

	@Override
	public void onTextChanged2() {
		String money = etMoney.getEdtText();
		String sInvestIntegrals = "";
		if(! StringUtils.isEmpty(money)){
			// A lone "0" is cleared from the field.
			if(money.equals("0")){
				etMoney.setText("");
			}
		}
		// Consumes the best-amount flag, so this change keeps the yield and points set by the best
		// button.
		if (bestApplied) {
			bestApplied = false;
		} else {
			if (!StringUtils.isEmpty(money)) {
				if (isDetailMode) {
					double addonIntrestDe = 0, awardIntrestDe = 0,
							baseIntrestDe = 0, intrestDetail = 0;

					// The detail yield is addon plus award plus base interest, each already
					// rounded to two decimals; the sum is rounded once more with the same rule.
					addonIntrestDe = calcAddonInterest(detailInfo, money);
					awardIntrestDe = calcAwardInterest(detailInfo, money);
					baseIntrestDe = calcBaseInterest(detailInfo, money);

					intrestDetail = addonIntrestDe + awardIntrestDe + baseIntrestDe;
					if ( intrestDetail > 0 ) {
						BigDecimal decimal = new BigDecimal(intrestDetail);
						String strIntrestDetail = String.valueOf(intrestDetail);
						if (hasRepeatingNines(strIntrestDetail))
							intrestDetail = roundTo(intrestDetail, 2, BigDecimal.ROUND_HALF_UP);
						else if (hasMoreThanTwoDecimals(strIntrestDetail))
							intrestDetail = roundTo(intrestDetail, 2, BigDecimal.ROUND_DOWN);
						DecimalFormat df = new DecimalFormat("#####.00");
						String tmpStrIntrestDetail = df.format(0.0);
						// A string starting with "." gets a leading 0. Otherwise padDecimal pads
						// to two decimals, so 8.2 shows as "8.20".
						if (isDecimalFraction(intrestDetail+""))
							tvYieldRight.setText("0" + intrestDetail);
						else
							tvYieldRight.setText(padDecimal(intrestDetail+""));
					}
					else
						tvYieldRight.setText("0.00");
					// Detail-mode points use timeLimitDay as the day count.
					sInvestIntegrals = formatAmount("" + timeLimitDay ,money);
				} else {
					// Points here use the record's time_limit_day, while the yield below uses
					// timeLimit.
					sInvestIntegrals = formatAmount("" + Integer.valueOf(financeInfo.getTime_limit_day()), money);

					String project_business_type = financeInfo.getPrj_business_type();
					String base_rate = financeInfo.getBase_rate();
					String rewardRate = financeInfo.getReward_money_rate();

					// Business types "J" and "I" use equal installments; every other type uses
					// simple day-based interest.
					if ((!StringUtils.isEmpty(project_business_type) && project_business_type.equals("J")) ||
							(!StringUtils.isEmpty(project_business_type) && project_business_type.equals("I"))){
						// 等额本息
						if( !StringUtils.isEmpty(timeLimit) && !StringUtils.isEmpty(yearRate) ) {
							// Zeroing the shared fields keeps totals from the previous amount out
							// of this one; calcMonthlyPayment must then run before
							// calcRepaymentSchedule.
							principalPart = 0;
							remainPrincipal = 0;
							monthInterest = 0;
							monthlyPayment = 0;
							totalInterest = 0;

							calcMonthlyPayment(money, timeLimit);

							double dTotalInterest = calcRepaymentSchedule(Integer.valueOf(timeLimit), Integer.valueOf(money),
									firstRepayDays, lastRepayDays);
							tvYieldRight.setText(padDecimal(dTotalInterest + ""));
						}
					}
					else {
						double moneyDetail = Double.valueOf(money);
						String bidStatus = financeInfo.getBid_status();
						String fundDayLeftNum = financeInfo.getFundraise_day_left_num();
						String fundDayNum = financeInfo.getFundraise_day_num();//融资天数
						String fundDays = null;
						// Fund days come from fundraise_day_num when the bid status is "1", with
						// "0" treated as none. Otherwise a non-zero fundraise_day_left_num is
						// used, and failing that there are none.
						if (!StringUtils.isEmpty(bidStatus) && bidStatus.equals("1") && !StringUtils.isEmpty(fundDayNum)) {
							if (fundDayNum.equals("0"))
								fundDays = "";
							else
								fundDays = fundDayNum;
						} else if ( !StringUtils.isEmpty(fundDayLeftNum) && !fundDayLeftNum.equals("0") ) {
							fundDays = fundDayLeftNum;
						} else {
							fundDays = "";
						}

						int firstInterestDays = 0;
						// Extra base-interest days are fundDays − 1, counted only when the
						// record's biding-income flag is "1"; fundDays "3" gives 2 days.
						if (!StringUtils.isEmpty(fundDays) && !StringUtils.isEmpty(isHaveBidingIncoming) && isHaveBidingIncoming.equals("1"))
							firstInterestDays = Integer.valueOf(fundDays) - 1;

						double baseRateTemp = 0, awardRateTemp = 0, awardIntrestTemp = 0, baseIntrestTemp = 0,
								intrest = 0, totalIntrestTemp = 0;
						double interestDays = 0;

						if (!StringUtils.isEmpty(timeLimit))
							interestDays = Integer.valueOf(timeLimit);

						if (!StringUtils.isEmpty(base_rate))
							baseRateTemp = Double.valueOf(base_rate);

						if (!StringUtils.isEmpty(rewardRate))
							awardRateTemp = Double.valueOf(rewardRate);

						// Example: 10000 at base 6 and reward 1 over 30 days, with 2 extra days.
						// The base part is 49.315…, cut to 49.31. The extra base part is 3.287…,
						// cut to 3.28. The award part is 8.219…, cut to 8.21.
						totalIntrestTemp = moneyDetail * baseRateTemp * interestDays / 100.0 / 365.0;
						baseIntrestTemp = baseRateTemp * moneyDetail * firstInterestDays / 100.0 / 365.0;
						awardIntrestTemp = interestDays * (moneyDetail * awardRateTemp) / 100.0 / 365.0;

						double totalIntrestE = totalIntrestTemp;
						double baseIntrestE = baseIntrestTemp;
						double awardIntrestE = awardIntrestTemp;
						if ( hasRepeatingNines(totalIntrestTemp +"") ){
							totalIntrestE = roundTo(totalIntrestTemp, 2, BigDecimal.ROUND_HALF_UP);
						}
						else if ( hasMoreThanTwoDecimals(totalIntrestTemp+"") ) {
							totalIntrestE = roundTo(totalIntrestTemp, 2, BigDecimal.ROUND_DOWN);
						}

						if ( hasRepeatingNines(baseIntrestTemp+"") ) {
							baseIntrestE = roundTo(baseIntrestTemp, 2, BigDecimal.ROUND_HALF_UP);
						} else if( hasMoreThanTwoDecimals(baseIntrestTemp+"") ){
							baseIntrestE = roundTo(baseIntrestTemp, 2, BigDecimal.ROUND_DOWN);
						}

						if ( hasRepeatingNines(awardIntrestTemp+"") ) {
							awardIntrestE = roundTo(awardIntrestTemp, 2, BigDecimal.ROUND_HALF_UP);
						}
						else if ( hasMoreThanTwoDecimals(awardIntrestTemp+"") ) {
							awardIntrestE = roundTo(awardIntrestTemp, 2, BigDecimal.ROUND_DOWN);
						}

						// The parts are rounded separately, then their sum: 49.31 + 3.28 + 8.21
						// gives 62.8, shown as "62.80".
						intrest = totalIntrestE + baseIntrestE + awardIntrestE;
						if ( hasRepeatingNines(intrest + "") ) {
							double calcInterestByTwoDecimal = roundTo(intrest, 2, BigDecimal.ROUND_HALF_UP);
							tvYieldRight.setText(padDecimal(calcInterestByTwoDecimal+""));
						}
						else if ( hasMoreThanTwoDecimals(intrest+"") ) {
							double calcInterestByTwoDecimal = roundTo(intrest, 2, BigDecimal.ROUND_DOWN);
							tvYieldRight.setText(padDecimal(calcInterestByTwoDecimal + ""));
						} else{
							// When no rounding is needed, the yield updates only if the typed
							// amount has no point or exactly two decimals; an amount like "100.5"
							// leaves the previous yield text.
							if( !StringUtils.isEmpty(intrest+"") ) {
								String[] nums = money.split("\\.");
								if (nums.length == 2) {
									String curStrDecimal = nums[1];
									if (curStrDecimal.length() == 2)
										tvYieldRight.setText(padDecimal(intrest + ""));
								} else if (nums.length == 1 || nums.length == 0) {
									tvYieldRight.setText(padDecimal(intrest + ""));
								}
							}
						}
					}
				}
				// Points text is set for both modes once the yield is done.
				tvIntegralRight.setText(sInvestIntegrals);
			}
			else {
				// Empty input resets yield, points and remind. The hint shows the minimum: the raw
				// minimum bid in the list case and the min amount view in detail mode.
				tvIntegralRemind.setText("");
				tvYieldRight.setText("0.00");
				tvIntegralRight.setText("0");
				if ( !isDetailMode ) { // 我要投资（定期理财）
					etMoney.setHint(activity.getResources().getString(R.string.finance_hint_at_least_invest) + minBidAmountRaw + activity.getResources().getString(R.string.finance_txt_yuan));
					etMoney.setHintTextColor(activity.getResources().getColor(R.color.common_common_gray_two));
				} else {
					etMoney.setHint(activity.getResources().getString(R.string.finance_hint_at_least_invest) + minAmountView);
					etMoney.setHintTextColor(activity.getResources().getColor(R.color.common_common_gray_two));
				}
			}
		}
	}
}
