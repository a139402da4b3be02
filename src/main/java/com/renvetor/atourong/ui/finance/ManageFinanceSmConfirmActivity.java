/*
 * Shows the confirmation screen for one investment described by the FinaceInfoDetailData in the
 * "finaceInfodetail" extra, requests its expected yield, and leads into the reward and
 * pay-password dialogs. onCreate builds the presenters before initViews, because initViews may
 * start calculateRate at once. onRateXCalculated then fills the yield view and dismisses the
 * loading dialog. Tapping the password row either prompts the user to set a pay password or opens
 * the ConfirmDialog with the amount. A reward chosen in the pay dialog closes it and reopens the
 * ConfirmDialog with that reward. onPaySuccess opens the bid-success screen and finishes.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.callback.finance.FinanceCallback;
import com.renvetor.atourong.callback.finance.RateCallback;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.request.finance.DataPresenter;
import com.renvetor.atourong.request.finance.RateXCalculatorRequest;
import com.renvetor.atourong.model.finance.CalculatorRateJson;
import com.renvetor.atourong.model.finance.CalculatorRateXData;
import com.renvetor.atourong.model.finance.CalculatorRateXJson;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.dialog.ConfirmDialog;
import com.renvetor.atourong.widget.dialog.PayPasswordDialog;
import com.renvetor.atourong.widget.dialog.RewardChooseListener;

@SuppressLint({ "HandlerLeak", "ResourceAsColor" })
public class ManageFinanceSmConfirmActivity extends BaseActivity2 implements View.OnClickListener, FinanceCallback,
		RateCallback, DataCallback, RewardChooseListener {

	// Rate calculator whose reply arrives in onRateXCalculated and fills yieldView.
	RateXCalculatorRequest investPresenter;
	DataPresenter dataPresenter;
	EventTracker dbHelper;

	RelativeLayout passwordLayout;
	CheckBox agreeCheck;

	private Dialog loadingDialog;

	private PayPasswordDialog investDialog;
	private ConfirmDialog rewardDialog;

	private View backButton;

	/** 标题栏 */
	private TextView titleView;

	private TextView timeLimitView;

	private TextView dateLimitView;

	private TextView baseRateView;

	private TextView awardRateView;

	private TextView addonRateView;

	private TextView moneyInvestView;

	private TextView amountView;

	private TextView totalRateView;

	private TextView yieldView;

	private TextView protocolView;
	/** 金额 */
	private TextView moneyView;

	// Set to this class's name just before the pay-password prompt, so the popup is told which
	// activity raised it.
	private String popupTag = "";

	// Null when the intent has no extras or no such key; initViews then leaves the detail fields
	// unfilled and starts no calculation.
	FinaceInfoDetailData detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both presenters must exist before initViews, which may call
		// investPresenter.calculateRate.
		dataPresenter = new DataPresenter(this, this);
		investPresenter = new RateXCalculatorRequest(this, this);
		dbHelper = new EventTracker(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			detail = (FinaceInfoDetailData) bundle.getSerializable("finaceInfodetail");
		}

		setContentView(R.layout.activity_cm_finance_confirm);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

		} else {
			View statusBarView = findViewById(R.id.activity_splash_status_bar_background);
			statusBarView.setVisibility(View.GONE);
		}

		initViews();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("ResourceAsColor")
	public void initViews() {
		// Registering this activity as the reward listener makes the pay dialog's reward choice
		// arrive in onRewardChosen.
		investDialog = new PayPasswordDialog(this, this);
		investDialog.setRewardChooseListener(this);
		rewardDialog = new ConfirmDialog(this, this);

		backButton = findViewById(R.id.layout_system_title_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.layout_system_title_text);
		titleView.setText("委托确认");
		// 期限
		timeLimitView = (TextView) findViewById(R.id.fragment_finance_sm_dt_time_limit);
		// 到期日
		dateLimitView = (TextView) findViewById(R.id.fragment_finance_sm_dt_date_limit);

		// 基准利率值
		baseRateView = (TextView) findViewById(R.id.fragment_finance_sm_dt_base_rate);

		// 奖励利率
		awardRateView = (TextView) findViewById(R.id.fragment_finance_sm_dt_award_rate);

		// 加成奖励
		addonRateView = (TextView) findViewById(R.id.fragment_finance_sm_dt_addon_rate);

		// 投资金额
		moneyInvestView = (TextView) findViewById(R.id.finance_confirm_invest_money);

		// 出借金额
		amountView = (TextView) findViewById(R.id.fragment_finance_sm_dt_amount);

		// 总收益率
		totalRateView = (TextView) findViewById(R.id.fragment_finance_sm_dt_total_rate);

		// 预期收益
		yieldView = (TextView) findViewById(R.id.est_income_money);

		// 协议
		protocolView = (TextView) findViewById(R.id.financ_confirm_protocol);

		// 金额
		moneyView = (TextView) findViewById(R.id.finance_confirm_money);

		// 同意协议
		agreeCheck = (CheckBox) findViewById(R.id.sm_agree_protocol);
		// The agreement box starts checked, but its change listener is attached only when detail
		// is present.
		agreeCheck.setChecked(true);
		// Created for every screen, but shown only when a rate calculation actually starts.
		loadingDialog = createLoadingDialog(this, "数据加载中", true);

		if (detail != null) {
			timeLimitView.setText(detail.getTime_limit() + detail.getTime_limit_unit());
			String dateline_limit = detail.getDateline_limit();

			// Only the first three dash-separated parts are joined with dots, so "x-y-z" shows as
			// "x.y.z" and "a-b-c-d" as "a.b.c"; values without a dash are shown as they are.
			if (!StringUtils.isEmpty(detail.getDateline_limit()) && detail.getDateline_limit().contains("-")) {
				String[] dates = dateline_limit.split("-");

				dateLimitView.setText(dates[0] + "." + dates[1] + "." + dates[2]);

			} else {
				dateLimitView.setText(dateline_limit);
			}

			baseRateView.setText(detail.getBase_rate() + "%");

			String awardRate = detail.getAward_rate();
			String addonRate = detail.getAddon_rate();

			// The award and add-on rows are shown only for a non-empty value other than "0";
			// otherwise they keep their layout visibility.
			if (!StringUtils.isEmpty(awardRate) && !awardRate.equals("0")) {
				awardRateView.setVisibility(View.VISIBLE);
				awardRateView.setText("司马小鑫奖励" + awardRate + "%");

			}
			if (!StringUtils.isEmpty(addonRate) && !addonRate.equals("0")) {
				addonRateView.setVisibility(View.VISIBLE);
				addonRateView.setText("加成奖励" + addonRate + "%");
			}

			if (!StringUtils.isEmpty(detail.getMoneyInvest())) {
				moneyInvestView.setText(StringUtils.formatMoney(detail.getMoneyInvest()) + "元");
			}
			amountView.setText(detail.getAmount_view() + "元");
			totalRateView.setText(detail.getTotal_rate() + "%");

			String yield = detail.getYield();

			// 协议
			protocolView.setOnClickListener(this);
			protocolView.setText("同意" + detail.getProtocol_name());

			moneyView.setText(StringUtils.formatMoney(detail.getMoneyInvest()) + "元");

			agreeCheck.setOnCheckedChangeListener(new AgreeCheckListener(this));

			String moneyInvest = detail.getMoneyInvest();
			String financeID = detail.getId();

			// Starts the yield calculation only when both the amount and the project id are
			// present; otherwise the loading dialog never appears.
			if (!StringUtils.isEmpty(moneyInvest) && !StringUtils.isEmpty(financeID)) {
				loadingDialog.show();
				investPresenter.calculateRate(financeID, moneyInvest);
			}
		}

		passwordLayout = (RelativeLayout) findViewById(R.id.finance_confirm_layout_password);
		passwordLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.finance_confirm_layout_password:
			// Any value other than "1", including null, is treated as no pay password, and a
			// prompt to set one is shown instead of the dialog.
			if (!"1".equals(AppConfig.session.UserInfo.isSetPayPassword)) {
				popupTag = ManageFinanceSmConfirmActivity.class.getName();
				dialogPopupWindow.setSourceActivity(popupTag, "pwd");
				dialogPopupWindow.showPrompt("6位手机支付密码是您在投资或提现时必须要输入的", "0");
			} else {

				// Opens the confirm dialog anchored on the title view with the project id and
				// amount; nothing opens when detail or its amount is missing.
				if (detail != null && !StringUtils.isEmpty(detail.getMoneyInvest())) {
					rewardDialog.showWithMoney(detail.getId(), findViewById(R.id.sm_confirm_title),
							detail.getMoneyInvest(), false, true);
				}
			}
			break;

		case R.id.financ_confirm_protocol:
			Intent protocolIntent = new Intent(this, ManageFinanceXServiceProtocolActivity.class);
			protocolIntent.putExtra("prj_id", detail.getId());
			startActivity(protocolIntent);
			break;

		case R.id.layout_system_title_back:

			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFinish() {
		// Guarded so that finishing a request whose dialog was never shown or is already dismissed
		// does nothing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onRequestError() {
		loadingDialog.dismiss();
	}

	@Override
	public void onRequestStart() {

	}

	@Override
	public void onInvestCheck(boolean isInvest) {

	}

	@Override
	public void onBuyCheck(boolean isPass, FinanceInvestPBuyCheckData checkData) {

	}

	// Passes the payment result on with is_pre_sale false and is_x true, then finishes so Back
	// does not return to this screen.
	@Override
	public void onPaySuccess(FinancePayResultData resultData) {
		Intent intent = new Intent();
		intent.putExtra("FinancePayResultData", resultData);
		intent.putExtra("is_pre_sale", false);
		intent.putExtra("is_x", true);
		intent.setClass(this, ManageFinanceBidSuccessNewActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onInvestDetail(FinaceInfoInvestDetailXJson investJson) {
		// Dismisses the loading dialog first. The pay dialog opens only when getBoolen() returns
		// "1"; exceptions are printed and ignored.
		loadingDialog.dismiss();

		if (investJson != null) {

			try {

				String boolen = investJson.getBoolen();

				if (investJson != null && boolen.equals("1")) {

					investDialog.showAt(findViewById(R.id.sm_confirm_title), detail);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onRateCalculated(CalculatorRateJson investJson) {

	}

	@Override
	public void onRateXCalculated(CalculatorRateXJson investJson) {
		try {

			if (investJson != null) {

				String boolen = investJson.getBoolen();
				String message = investJson.getMessage();
				if (investJson != null) {

					// On success the yield gets a "元" suffix unless it already has one: "12.5"
					// becomes "12.5元", while "12.5元" and empty values are shown unchanged.
					if (boolen.equals("1")) {
						CalculatorRateXData data = investJson.getData();
						if (data != null) {
							String income = data.getYield();

							if (!StringUtils.isEmpty(income) && !income.contains("元")) {
								yieldView.setText(income + "元");
							} else {
								yieldView.setText(income);
							}

						}
					} else {

						// Any status other than "1" shows the server message as a toast.
						ToastUtils.show(this, message);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// In the finally block, so the loading dialog closes after success, a failure status
			// or an exception.
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onRewardChosen(RewardChooseInfo rewardInfo) {
		investDialog.dismiss();
		rewardDialog.showWithReward(rewardInfo.rewardId, findViewById(R.id.sm_confirm_title), rewardInfo, false,
				true);
	}
}
