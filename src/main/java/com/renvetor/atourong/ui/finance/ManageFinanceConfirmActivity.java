/*
 * Shows the investment confirmation screen for one project and submits the purchase through a
 * confirm dialog. onCreate reads the project detail, recommended reward, reward counts and
 * buy-check data from the launching intent, creates the reward choice holder, and then initViews
 * fills the screen from them. Tapping a reward row opens ManageFinanceSmChooseRewardActivity with
 * request code 103. Its result 101 updates income, payable amount, total rate and the chosen
 * reward id and type, taken from that activity's static selectedRewards list. onInfoResult
 * refreshes the same figures, onPayResult moves on to the bid-success screen, and back (button or
 * key) reopens the invest screen and finishes.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.callback.finance.PageCallback;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.finance.Presenter;
import com.renvetor.atourong.ui.AgreementActivity;
import com.renvetor.atourong.model.finance.FinaceInfoPayPrjDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateData;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateJson;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.RecomRewardModel;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;
import com.renvetor.atourong.model.finance.reward.RewardListItemData;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.SwitchButton_new;
import com.renvetor.atourong.widget.dialog.ConfirmDialog;
import com.renvetor.atourong.widget.dialog.PayPasswordDialog;

/**
 * Confirmation screen that acts as its own click listener and as the presenter's page and data
 * callback, so presenter and dialog results arrive here as method calls.
 */
@SuppressLint({"HandlerLeak", "ResourceAsColor"})
public class ManageFinanceConfirmActivity extends BaseActivity2 implements View.OnClickListener, PageCallback,
		DataCallback {
	private View backButton, divider1, divider2;
	View rewardTopDivider;
	private TextView titleText, agreeText, rewardMinusHint,
			rewardDiscountHint, rewardPlusHint;
	TextView rewardHintText;

	private TextView projectNameText, rewardRateText, baseRateText;
	private TextView timeLimitText, remainingAmountText, topAmountText,
			protocolNameText, totalRateText, incomeText,
			investAmountText, projectTypeText;
	// Checked by default in initViews; its change listener is attached only when project detail is
	// present.
	CheckBox agreeCheckBox;
	TextView useMoneyText, rewardMinusText, rewardPlusText, rewardDiscountText;
	private RelativeLayout pageNumber0Layout, pageNumber2Layout, pageNumber1Layout;
	RelativeLayout submitLayout;
	LinearLayout rewardDetailLayout, rewardContainer;
	private SwitchButton_new rewardSwitch;
	Presenter presenter;
	private PayPasswordDialog payPasswordDialog;
	private ConfirmDialog confirmDialog;
	// Per-kind reward counts; they stay 0 when no rewardCount extra was passed, which hides all
	// three reward rows.
	private int couponCount;
	private int bonusCount;
	private int voucherCount;
	
	// Collects invest money, reward and access id for the confirm dialog; updateRewardDisplay
	// writes reward amounts into it, so it must exist before initViews runs.
	private RewardChooseInfo chooseInfo;
	EventTracker dbHelper;
	// Cleared when a reward result or calculation reports isInvest "0"; submit then only shows the
	// balance toast.
	boolean canInvest;
	RecomRewardModel rewardInfo;
	FinaceInfoPayPrjDetailData payPrjDetail;
	private String prjId;

	String protocolName;
	String investMoney;
	String protocolUrl;
	public String zeroUrl;
	// Id of the recommended reward whose hint label is shown; it is compared with the id passed to
	// updateRewardDisplay.
	String selectedRewardId;
	// Reward id and type sent on submit and to the chooser; seeded from rewardInfo in onCreate and
	// replaced after each chooser result.
	String rewardId;
	String rewardType;
	private String xprjId;
	public String limitMoney;
	String topAmount;
	private boolean isPreSale;
	// False when the recommended reward type is "0"; submit then sends "0" for both reward type
	// and id.
	boolean rewardEnabled;
	private FinaceSmxxRecommendRewardCountData rewardCount;
	private FinanceInvestPBuyCheckData checkData;

	// Shows a reward row only when its count is positive: bonus drives page1, coupon drives page0
	// and voucher drives page2. Separators sit between visible rows. For bonus=2, coupon=0,
	// voucher=1, rows 1 and 2 show, divider1 shows and divider2 is hidden.
	private void updateRewardVisibility(int bonus, int coupon, int voucher) {
		if (bonus > 0) {
			pageNumber1Layout.setVisibility(View.VISIBLE);
		} else {
			pageNumber1Layout.setVisibility(View.GONE);
		}

		if (coupon > 0) {
			pageNumber0Layout.setVisibility(View.VISIBLE);
		} else {
			pageNumber0Layout.setVisibility(View.GONE);
		}

		if (voucher > 0) {
			pageNumber2Layout.setVisibility(View.VISIBLE);
		} else {
			pageNumber2Layout.setVisibility(View.GONE);
		}

		if (bonus > 0 && voucher > 0) {
			divider1.setVisibility(View.VISIBLE);
		} else {
			divider1.setVisibility(View.GONE);
		}

		if (coupon > 0 && voucher > 0) {
			divider2.setVisibility(View.VISIBLE);
		} else {
			divider2.setVisibility(View.GONE);
		}

		// Runs after the bonus/voucher check so it can only add divider1, never hide it; bonus and
		// coupon together also need that separator.
		if (coupon > 0 && bonus > 0) {
			divider1.setVisibility(View.VISIBLE);
		}
	}

	// Writes the reward into exactly one of the three value labels and clears the other two. Type
	// 1 shows a minus amount, type 2 a discount amount, and type 3 a plus rate. Any other type
	// changes nothing.
	final void updateRewardDisplay(int rewardType, String rewardRate,
			String rewardAmount, String rewardId) {
		switch (rewardType) {
		case 1:
			rewardMinusText.setText("-" + rewardAmount + "元");
			rewardDiscountText.setText("");
			rewardPlusText.setText("");

			// The hint shows only when the given id matches selectedRewardId; the concatenation
			// turns a null id into the text "null", so a null never matches a real id.
			if (!StringUtils.isEmpty(selectedRewardId)
					&& selectedRewardId.equals(rewardId + "")) {
				rewardMinusHint.setVisibility(View.VISIBLE);
			} else {
				rewardMinusHint.setVisibility(View.GONE);
			}
			rewardDiscountHint.setVisibility(View.GONE);
			rewardPlusHint.setVisibility(View.GONE);
			// Types 1 and 2 record the amount in chooseInfo; type 3 carries a rate, so chooseInfo
			// is left untouched.
			chooseInfo.setReward_amount(rewardAmount);
			break;
		case 2:
			rewardMinusText.setText("");
			rewardDiscountText.setText("-" + rewardAmount + "元");
			rewardPlusText.setText("");

			rewardMinusHint.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(selectedRewardId)
					&& selectedRewardId.equals(rewardId + "")) {
				rewardDiscountHint.setVisibility(View.VISIBLE);
			} else {
				rewardDiscountHint.setVisibility(View.GONE);
			}
			rewardPlusHint.setVisibility(View.GONE);
			chooseInfo.setReward_amount(rewardAmount);
			break;
		case 3:
			rewardMinusText.setText("");
			rewardDiscountText.setText("");
			rewardPlusText.setText("+" + rewardRate);

			rewardMinusHint.setVisibility(View.GONE);
			rewardDiscountHint.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(selectedRewardId)
					&& selectedRewardId.equals(rewardId + "")) {
				rewardPlusHint.setVisibility(View.VISIBLE);
			} else {
				rewardPlusHint.setVisibility(View.GONE);
			}

			break;
		}
	}

	// Needs the content view, chooseInfo and the intent extras set first, which is the order
	// onCreate uses. It fills the reward section, then the project figures and agreement, and
	// finally wires submit.
	public void initViews() {
		canInvest = true;
		rewardMinusText = (TextView) findViewById(R.id.pay_confirm_rewardMinusText);
		rewardPlusText = (TextView) findViewById(R.id.pay_confirm_rewardPlusText);
		rewardDiscountText = (TextView) findViewById(R.id.pay_confirm_rewardDiscountText);
		rewardMinusHint = (TextView) findViewById(R.id.pay_confirm_rewardMinusHint);
		rewardDiscountHint = (TextView) findViewById(R.id.pay_confirm_rewardDiscountHint);
		rewardPlusHint = (TextView) findViewById(R.id.pay_confirm_rewardPlusHint);

		rewardDetailLayout = (LinearLayout) findViewById(R.id.pay_confirm_rewardDetailLayout);
		rewardContainer = (LinearLayout) findViewById(R.id.pay_confirm_rewardLayout);

		pageNumber1Layout = (RelativeLayout) findViewById(R.id.pay_confirm_page1_layout);
		pageNumber2Layout = (RelativeLayout) findViewById(R.id.pay_confirm_page2_layout);
		pageNumber0Layout = (RelativeLayout) findViewById(R.id.pay_confirm_page0_layout);
		pageNumber1Layout.setOnClickListener(this);
		pageNumber2Layout.setOnClickListener(this);
		pageNumber0Layout.setOnClickListener(this);

		rewardTopDivider = findViewById(R.id.pay_confirm_rewardTopDivider);
		divider1 = findViewById(R.id.pay_confirm_divider1);
		divider2 = findViewById(R.id.pay_confirm_divider2);
		rewardHintText = (TextView) findViewById(R.id.pay_confirm_rewardHintText);
		rewardSwitch = (SwitchButton_new) findViewById(R.id.smsxx_layout_reward_switch);

		// The switch state must be decided before the isChecked branch below, which chooses what
		// the reward section shows.
		if (rewardInfo != null
				&& "0".equals(rewardInfo.getReward_type())) {
			// 奖励类型为0时关闭奖励开关
			rewardSwitch.setChecked(false);
			rewardEnabled = false;
		} else {
			rewardSwitch.setChecked(true);
			rewardEnabled = true;
		}

		if (rewardInfo != null) {
			String rt = rewardInfo.getReward_type();

			if (!StringUtils.isEmpty(rt)) {
				// Throws NumberFormatException if the type text is not an integer. In this path
				// selectedRewardId equals the id passed, so a non-empty id shows the hint.
				int rewardType = Integer.valueOf(rt);
				selectedRewardId = rewardInfo
						.getReward_id();
				// The reward name goes in as the rate text, which only type 3 displays.
				updateRewardDisplay(rewardType, rewardInfo
								.getReward_name(), rewardInfo.getAmount(),
						selectedRewardId);
			}

		}

		// When on, a recommended reward of type other than "0" shows the detail rows. Otherwise
		// only the available-rewards hint shows. When off, all reward parts are hidden and the
		// background is white.
		if (rewardSwitch.isChecked()) {
			rewardContainer.setBackgroundColor(Color.parseColor("#f5f9fe"));
			if (rewardInfo != null
					&& !"0".equals(rewardInfo.getReward_type())) {
				rewardTopDivider.setVisibility(View.VISIBLE);
				rewardDetailLayout.setVisibility(View.VISIBLE);
			} else {
				// 非推荐奖励，在开关打开的情况下，显示可用奖励共x个
				rewardTopDivider.setVisibility(View.VISIBLE);
				rewardHintText.setVisibility(View.VISIBLE);
			}

		} else {
			rewardContainer.setBackgroundColor(Color.parseColor("#ffffff"));
			rewardTopDivider.setVisibility(View.GONE);
			rewardDetailLayout.setVisibility(View.GONE);
			rewardHintText.setVisibility(View.GONE);
		}

		// The counts arrive as text; parseInt throws if any is null or not a number.
		if (rewardCount != null) {
			bonusCount = Integer.parseInt(rewardCount
					.getBonus_count());
			couponCount = Integer.parseInt(rewardCount
					.getCoupon_count());
			voucherCount = Integer.parseInt(rewardCount
					.getVoucher_count());
		}

		updateRewardVisibility(bonusCount, couponCount, voucherCount);

		rewardSwitch
				.setOnCheckedChangeListener(new RewardSwitchChangeListener(this));


		// Both dialogs call back into this activity.
		payPasswordDialog = new PayPasswordDialog(this, this);
		confirmDialog = new ConfirmDialog(this, this);
		backButton = findViewById(R.id.pay_confirm_head_backbtn);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.pay_confirm_head_title);
		titleText.setText("投资确认");
		
		projectTypeText = (TextView) findViewById(R.id.pay_confirm_projectTypeText);
		projectNameText = (TextView) findViewById(R.id.pay_confirm_projectNameText);
		baseRateText = (TextView) findViewById(R.id.pay_confirm_baseRateText);
		remainingAmountText = (TextView) findViewById(R.id.pay_confirm_remainingAmountText);
		topAmountText = (TextView) findViewById(R.id.pay_confirm_topAmountText);
		totalRateText = (TextView) findViewById(R.id.pay_confirm_totalRateText);
		investAmountText = (TextView) findViewById(R.id.pay_confirm_investAmountText);

		
		timeLimitText = (TextView) findViewById(R.id.pay_confirm_timeLimitText);
		rewardRateText = (TextView) findViewById(R.id.pay_confirm_rewardRateText);
		incomeText = (TextView) findViewById(R.id.pay_confirm_incomeText);
		useMoneyText = (TextView) findViewById(R.id.pay_confirm_useMoneyText);
		agreeText = (TextView) findViewById(R.id.pay_confirm_agree_text);
		protocolNameText = (TextView) findViewById(R.id.pay_confirm_agree_protocolNameText);
		agreeCheckBox = (CheckBox) findViewById(R.id.pay_confirm_agree_checkbox);
		// 默认同意协议
		agreeCheckBox.setChecked(true);

		// Everything up to the agreement listener fills only when project detail exists; checkData
		// is read here too, and protocol name, URL and balance come from it rather than from the
		// detail.
		if (payPrjDetail != null) {
			String name = payPrjDetail.getPrj_name();
			String projectTypeString = payPrjDetail.getPrj_type_display();

			projectTypeText.setText(projectTypeString);
			projectNameText.setText(name);
			String timeLimit = payPrjDetail.getTime_limit();
			timeLimitText.setText(timeLimit);
			String baseRate = payPrjDetail.getBase_rate();
			baseRateText.setText(baseRate + "%");
			String rewardRate = payPrjDetail.getReward_money_rate();
			// The reward rate label stays as laid out when the rate is empty; otherwise "1.5"
			// shows as "+1.5%".
			if (!StringUtils.isEmpty(rewardRate)){
				rewardRateText.setText("+" + rewardRate + "%");
			}
			
			topAmount = payPrjDetail.getTop_amount_view();
			
			String remainingAmount = payPrjDetail.getRemaining_amount();
			remainingAmountText.setText(remainingAmount + "元");
			
			topAmountText.setText(topAmount + "元");
			
			String protocolId = payPrjDetail.getProtocol_id();
			protocolName = checkData.getProtocol_name();

		
			String possible_yield = payPrjDetail.getPossible_yield();
		
			// Appends the currency unit only when missing: "120.5" becomes "120.5元", "120.5元"
			// stays as is, and an empty value is set unchanged.
			if (!StringUtils.isEmpty(possible_yield) && !possible_yield.contains("元")){
				incomeText.setText(possible_yield + "元");
			} else {
				incomeText.setText(possible_yield);
			}
			
			totalRateText.setText(checkData.getTotal_rate());
			investMoney = payPrjDetail.getInvestMoney();
			// The invest amount label is filled only for a non-empty amount, formatted by
			// StringUtils.formatMoney.
			if (!StringUtils.isEmpty(investMoney)){
				investAmountText.setText(StringUtils.formatMoney(investMoney) + "元");
			}
			
			protocolNameText.setOnClickListener(this);
			agreeText.setText("同意");
			protocolNameText.setText(protocolName);
			protocolUrl = checkData.getServer_protocol();

			useMoneyText.setText(checkData.getUsemoney());
			agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckChangeListener(this));
		}

		submitLayout = (RelativeLayout) findViewById(R.id.pay_confirm_submitLayout);

		submitLayout.setOnClickListener(this);
	}

	// Handles the reward chooser's return. Only request 103 with result 101 carries the new
	// figures and the chosen reward.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 103 && resultCode == 101) {
			String income = data.getStringExtra("income");
			String usemoney = data.getStringExtra("usemoney");
			String isInvest = data.getStringExtra("isInvest");
			// Only the exact text "0" blocks investing; empty or any other value allows it.
			if (!StringUtils.isEmpty(isInvest) && isInvest.equals("0")) {
				canInvest = false;
			} else {
				canInvest = true;
			}
			FinaceSmxxRecommendRewardCountData countData = (FinaceSmxxRecommendRewardCountData) data
					.getSerializableExtra("countData");

			String total_rate = data.getStringExtra("total_rate");

			// Rows are refreshed from the counts the chooser returns, so they may appear or vanish
			// after a choice.
			updateRewardVisibility(Integer.parseInt(countData.getBonus_count()),
						Integer.parseInt(countData.getCoupon_count()),
						Integer.parseInt(countData.getVoucher_count()));

			// The chooser leaves its choice in a static list; the first entry is taken and the
			// list is cleared below.
			RewardListItemData reward = ManageFinanceSmChooseRewardActivity.selectedRewards.get(0);
			// A recommended reward ("1") reuses updateRewardDisplay with hint and chooseInfo
			// amount. A self-chosen one resets chooseInfo's amount to "0", shows the value without
			// a hint, and stores it in rewardInfo, which is created if absent.
			if ("1".equals(reward
					.getRecommand())) {
				// 推荐奖励
				String rt = reward
						.getReward_type();

				if (!StringUtils.isEmpty(rt)) {
					int rewardType = Integer.valueOf(rt);
					selectedRewardId = reward.getReward_id();
					updateRewardDisplay(rewardType, reward
							.getRate_show(), reward.getAmount_show(),

					selectedRewardId);
				}
			} else {
				if (rewardInfo == null) {
					rewardInfo = new RecomRewardModel();
				}
				chooseInfo.setReward_amount("0");
				// 自选奖励
				String rt = reward
						.getReward_type();
				// An empty type stays 0, so none of the cases match and the value labels keep
				// their previous text.
				int rewardType = 0;
				if (!StringUtils.isEmpty(rt)) {
					rewardType = Integer.valueOf(rt);
				}
				switch (rewardType) {
				case 1:
					rewardMinusText.setText("-" + reward
							.getAmount_show() + "元");
					rewardDiscountText.setText("");
					rewardPlusText.setText("");
					rewardInfo.setAmount(reward
							.getAmount_show());
					break;
				case 2:
					rewardMinusText.setText("");
					rewardDiscountText.setText("-" + reward
							.getAmount_show() + "元");
					rewardPlusText.setText("");
					rewardInfo.setAmount(reward
							.getAmount_show());
					break;
				case 3:
					rewardMinusText.setText("");
					rewardDiscountText.setText("");
					rewardPlusText.setText("+" + reward
							.getRate_show()
							);
					rewardInfo.setReward_name(reward
							.getRate_show());
					break;
				}

				rewardMinusHint.setVisibility(View.GONE);
				rewardDiscountHint.setVisibility(View.GONE);
				rewardPlusHint.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmpty(income) && !income.contains("元")) {
				incomeText.setText(income + "元");
			} else {
				incomeText.setText(income);
			}

			useMoneyText.setText(usemoney);
			totalRateText.setText(total_rate);

			// These become the reward sent on submit and passed back to the chooser next time.
			rewardId = reward.getReward_id();
			rewardType = reward.getReward_type();

			// Clearing keeps a later return from reusing this selection.
			ManageFinanceSmChooseRewardActivity.selectedRewards.clear();
		}
		// This runs for every result, including cancels, when rewardInfo is set. It then always
		// ends up holding the current rewardId and rewardType.
		if (rewardInfo != null) {
			rewardInfo.setReward_id(rewardId);
			rewardInfo.setReward_type(rewardType);
		}
	}

	// Dispatches on the clicked view's id.
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Reopens the invest screen for the same project, carrying prj_id, limit, zeroUrl and
		// pre-sale flag, then finishes with result 222. The back key does the same in onKeyDown.
		case R.id.pay_confirm_head_backbtn:
			Intent intent = new Intent(this,
					ManageFinanceInfoInvestActivity.class);
			if ("1".equals(checkData.getIs_pre_sale())) {
				isPreSale = true;
			} else {
				isPreSale = false;
			}
			intent.putExtra("isRepay", false);
			intent.putExtra("prj_id", prjId);
			intent.putExtra("limitMoney", limitMoney);
			intent.putExtra("zeroUrl", zeroUrl);
			intent.putExtra("is_pre_sale", isPreSale);
			startActivity(intent);
			setResult(222, intent);
			finish();
			break;
		case R.id.pay_confirm_submitLayout:
			// Submit goes through three gates in order: enough balance, pay password enabled, then
			// invest money present before the confirm dialog opens.
			if (!canInvest) {
				ToastUtils.show(this, "账户余额小于实付金额");
			} else {
				// 如果支付密码未启用
				if (!"1".equals(AppConfig.session.userInfo.payPasswordStatus)) {
					// The tag tells the popup which page asked for a password, with mode "pwd".
					payTag = ManageFinanceConfirmActivity.class.getName();
					dialogPopupWindow.setPageTag(payTag, "pwd");
					dialogPopupWindow.showMessage("6位手机支付密码是您在投资或提现时必须要输入的",
							"0");
				} else {

					if (payPrjDetail != null
							&& !StringUtils
									.isEmpty(payPrjDetail.getInvestMoney())) {
						chooseInfo
								.setInvest_money(payPrjDetail
										.getInvestMoney());

						String yearRate = payPrjDetail
								.getYear_rate();

						// With the switch off the choice is overridden with "0" for both fields,
						// whatever was picked.
						if (rewardEnabled) {
							chooseInfo.setRewardType(rewardType);
							chooseInfo.setRewardId(rewardId);
						} else {
							chooseInfo.setRewardType("0");
							chooseInfo.setRewardId("0");
						}
						if ("1".equals(checkData.getIs_pre_sale())) {
							isPreSale = true;
						} else {
							isPreSale = false;
						}
						// The access id comes from the buy-check data, not from the project
						// detail.
						xprjId = checkData.getXprjIdAccess();
						chooseInfo
								.setXprjIdAccess(xprjId);
						// The dialog gets the project id, the content layout as its anchor, the
						// filled chooseInfo and the pre-sale flag.
						confirmDialog.show(payPrjDetail.getPrj_id(),
								findViewById(R.id.pictureHistory_content_layout), chooseInfo, isPreSale, false);
					}
				}
			}
			break;
		// Each reward row opens the same chooser with its page number (1, 2 or 0) plus the current
		// reward and project. The result returns through onActivityResult with request 103.
		case R.id.pay_confirm_page1_layout:
			Intent intent1 = new Intent();
			intent1.putExtra("pageNumber", 1);
			intent1.putExtra("isConfirm", true);
			intent1.putExtra("prj_id", payPrjDetail.getPrj_id());
			intent1.putExtra("invest_money", payPrjDetail.getInvestMoney());
			intent1.putExtra("reward_id", rewardId);
			intent1.putExtra("reward_type", rewardType);
			intent1.putExtra("rewardInfo", rewardInfo);
			intent1.setClass(this,
					ManageFinanceSmChooseRewardActivity.class);
			startActivityForResult(intent1, 103);
			break;
		case R.id.pay_confirm_page2_layout:
			Intent intent2 = new Intent();
			intent2.putExtra("pageNumber", 2);
			intent2.putExtra("isConfirm", true);
			intent2.putExtra("prj_id", payPrjDetail.getPrj_id());
			intent2.putExtra("invest_money", payPrjDetail.getInvestMoney());
			intent2.putExtra("reward_id", rewardId);
			intent2.putExtra("reward_type", rewardType);
			intent2.putExtra("rewardInfo", rewardInfo);
			intent2.setClass(this,
					ManageFinanceSmChooseRewardActivity.class);
			startActivityForResult(intent2, 103);
			break;
		case R.id.pay_confirm_page0_layout:
			Intent intent0 = new Intent();
			intent0.putExtra("pageNumber", 0);
			intent0.putExtra("isConfirm", true);
			intent0.putExtra("prj_id", payPrjDetail.getPrj_id());
			intent0.putExtra("invest_money", payPrjDetail.getInvestMoney());
			intent0.putExtra("reward_id", rewardId);
			intent0.putExtra("reward_type", rewardType);
			intent0.putExtra("rewardInfo", rewardInfo);
			intent0.setClass(this,
					ManageFinanceSmChooseRewardActivity.class);
			startActivityForResult(intent0, 103);
			break;
		// Opens the agreement page; the URL path is relative and built from the protocol id and
		// prjId.
		case R.id.pay_confirm_agree_protocolNameText:
			Intent intentP = new Intent(this, AgreementActivity.class);
			intentP.putExtra("title", protocolName);
			intentP.putExtra("url", "Index/Protocol/view?id=" + payPrjDetail.getProtocol_id() + "&prj_id=" + prjId);
			startActivity(intentP);
			break;
		default:
			break;
		}
	}

	// Extras are read before the layout and the views are built, because initViews depends on
	// them.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbHelper = new EventTracker(this);
		Bundle data = getIntent().getExtras();

		if (data != null) {
			payPrjDetail = (FinaceInfoPayPrjDetailData) data
					.getSerializable("finaceInfodetail");
			rewardInfo = (RecomRewardModel) data
					.getSerializable("rewardInfo");
			rewardCount = (FinaceSmxxRecommendRewardCountData) data
					.getSerializable("rewardCount");
			checkData = (FinanceInvestPBuyCheckData) data
					.getSerializable("FinanceInvestPBuyCheckData");

			// Seeds the reward to submit from the recommended reward; both stay null without one.
			if (rewardInfo != null) {
				rewardId = rewardInfo.getReward_id();
				rewardType = rewardInfo.getReward_type();
			}
			prjId = data.getString("prj_id");
			limitMoney = data.getString("limitMoney");
			zeroUrl = data.getString("zeroUrl");
		}
		setContentView(R.layout.activity_pay_confirm);
		// The header layout is hidden below KitKat.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			findViewById(R.id.pictureHistory_head_layout).setVisibility(
					View.GONE);
		}
		// chooseInfo must be created before initViews, which writes reward amounts into it.
		presenter = new Presenter(this, this);
		chooseInfo = new RewardChooseInfo();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// Set on submit when no pay password is enabled and handed to the popup.
	private String payTag = "";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = false;
		// Back is fully handled here and returns true; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this,
					ManageFinanceInfoInvestActivity.class);
			if ("1".equals(checkData.getIs_pre_sale())) {
				isPreSale = true;
			} else {
				isPreSale = false;
			}
			intent.putExtra("isRepay", false);
			intent.putExtra("prj_id", prjId);
			intent.putExtra("limitMoney", limitMoney);
			intent.putExtra("zeroUrl", zeroUrl);
			intent.putExtra("is_pre_sale", isPreSale);
			startActivity(intent);
			setResult(222, intent);
			finish();
		} else {
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}

	// Applies a reward calculation from the presenter. Nothing changes unless the flag is "1" and
	// data is present, and then income, payable amount, total rate and the invest gate update as
	// after a chooser result.
	@Override
	public void onInfoResult(FinaceInfoRewardCalculateJson json) {

		if ("1".equals(json.getBoolen())) {
			FinaceInfoRewardCalculateData data = json.getData();

			if (data != null) {
				String income = data.getIncome();
				if (!StringUtils.isEmpty(income) && !income.contains("元")) {
					incomeText.setText(income + "元");
				} else {
					incomeText.setText(income);
				}

				useMoneyText.setText(data.getUsemoney());
				totalRateText.setText(data.getTotal_rate());

				String isInvest = data.getIsInvest();
				if (!StringUtils.isEmpty(isInvest) && isInvest.equals("0")) {
					canInvest = false;
				} else {
					canInvest = true;
				}
			}
		}
	}

	// After payment, opens the bid-success screen with the pay result and project extras, and
	// finishes so back does not return here.
	@Override
	public void onPayResult(FinancePayResultData result) {
		Intent intent = new Intent();
		intent.putExtra("FinancePayResultData", result);
		intent.putExtra("is_pre_sale", isPreSale);
		intent.putExtra("prj_id", prjId);
		intent.putExtra("limitMoney", limitMoney);
		intent.putExtra("zeroUrl", zeroUrl);
		intent.setClass(ManageFinanceConfirmActivity.this,
				ManageFinanceBidSuccessNewActivity.class);
		startActivity(intent);
		finish();
	}
	// No-data, toggle and buy-check callbacks are accepted and ignored on this screen.
	@Override
	public void onNoData() {
		
	}

	@Override
	public void onToggle(boolean on) {
		
	}

	@Override
	public void onBuyCheckResult(boolean status,
			FinanceInvestPBuyCheckData ret) {
		
	}
}
