/*
 * Confirmation screen for investing in a plan. onCreate builds the four request helpers, reads the
 * plan from the "finaceInfodetail" extra and calls initViews, which fills the summary and, when an
 * amount and id exist, starts a rate calculation and a buy check behind one shared loading dialog.
 * Results come back through the callback interfaces this activity implements. The recommend-reward
 * callback fills the shared reward fields (rewardId, rewardType, rewardAmount, jiaxiRate and the
 * three counts). The reward switch, the chooser result in onActivityResult and the pay-password
 * row then read or overwrite those same fields.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.listener.DataCallback;
import com.renvetor.atourong.listener.finance.FinanceCallback;
import com.renvetor.atourong.listener.finance.OrderCallback;
import com.renvetor.atourong.listener.finance.PageCallback;
import com.renvetor.atourong.listener.finance.ProgressCallback;
import com.renvetor.atourong.model.finance.CalculatorRateJson;
import com.renvetor.atourong.model.finance.CalculatorRateXData;
import com.renvetor.atourong.model.finance.CalculatorRateXJson;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateData;
import com.renvetor.atourong.model.finance.FinaceInfoRewardCalculateJson;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.renvetor.atourong.model.finance.FinaceSmxxRecommendRewardData;
import com.renvetor.atourong.model.finance.FinaceSmxxRecommendRewardDetailData;
import com.renvetor.atourong.model.finance.FinaceSmxxRecommendRewardInfoData;
import com.renvetor.atourong.model.finance.FinaceSmxxRecommendRewardJson;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;
import com.renvetor.atourong.model.finance.reward.RewardListItemData;
import com.renvetor.atourong.request.finance.BuyPresenter;
import com.renvetor.atourong.request.finance.PayPresenter;
import com.renvetor.atourong.request.finance.RateXCalculatorRequest;
import com.renvetor.atourong.request.finance.RewardPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.SwitchButton_new;
import com.renvetor.atourong.widget.dialog.ConfirmDialog;
import com.renvetor.atourong.widget.dialog.PayPasswordDialog;
import com.renvetor.atourong.widget.dialog.RewardChooseListener;

@SuppressLint({"HandlerLeak", "ResourceAsColor"})
@SuppressWarnings("deprecation")
public class ManageFinanceSmConfirmActivity_new extends BaseActivity2 implements OnClickListener,FinanceCallback,PageCallback,OrderCallback,ProgressCallback,DataCallback,RewardChooseListener{
	private RewardPresenter rewardPresenter;
	// Created in onCreate before initViews calls calculate on it; RewardSwitchListener also uses
	// it to recalculate with no reward.
	private RateXCalculatorRequest investPresenter;
	private BuyPresenter buyPresenter;
	private PayPresenter payPresenter;
	private TextView tvBonusLabel;
	private TextView tvCouponLabel;
	private TextView tvRateLabel;
	private TextView tvRewardCash;
	private TextView tvRewardVoucher;
	private TextView tvRewardRate;

	// Set by onRecommendRewardResult; recommendReward is also overwritten in onActivityResult when
	// a non-recommended reward is picked.
	FinaceSmxxRecommendRewardInfoData rewardInfo;
	private FinaceSmxxRecommendRewardCountData rewardCount;
	FinaceSmxxRecommendRewardDetailData recommendReward;
	EventTracker dbHelper;
	FinaceInfoDetailData financeInfo;
	CheckBox cbProtocol;

	private TextView tvTitle;
	LinearLayout llRewardContainer;
	TextView tvUnused;
	private RelativeLayout rlVoucherRow;
	private RelativeLayout rlBonusRow;
	private RelativeLayout rlCouponRow;

	private View vDividerBonus;
	private View vDividerCoupon;
	View vDividerTop;
	private RelativeLayout rlPayPassword;
	// Reports a chosen reward back through onRewardChosen, which dismisses it and passes the
	// choice on to rewardChoosePopup.
	private PayPasswordDialog rewardChooseDialog;
	// Opened from the pay-password row with the current reward type and id, or with type "0" and
	// id "-1" when the reward switch is off.
	private ConfirmDialog rewardChoosePopup;
	private SwitchButton_new switchReward;

	private TextView tvTimeLimit;
	private TextView tvDateline;
	private TextView tvBaseRate;
	private TextView tvAwardRate;
	private TextView tvAddonRate;
	private TextView tvMoneyInvest;
	private TextView tvAmountView;
	private TextView tvYield;
	private TextView tvAgreeProtocol;
	private TextView tvTotalRate;
	// Set to this class's name just before the password prompt and passed as the source to
	// dialogPopupWindow.
	private String pendingPopupTag = "";

	private Dialog loadingDialog;
	// Current reward. It is filled from the recommended reward, replaced by the picked reward in
	// onActivityResult, and reset to type "0", amount "0", id "-1" when the switch is turned off.
	String rewardId ;
	String rewardType ;
	String  rewardName ;
	String  rewardAmount ;
	String jiaxiRate ;
	// Count strings from the reward count data, passed to showRewardRows; "0" means that kind of
	// reward has no row.
	String bonusCount,couponCount,voucherCount;
	private View vBack;

	private TextView tvUseMoney;

	// 按各类奖励的数量显示对应的行和分割线
	final void showRewardRows(String bonusCount,String couponCount,String voucherCount){
		// All three counts must be non-null. Rows and dividers are only ever made visible here,
		// never hidden. Example: bonus "2", coupon "0", voucher "1" shows the top divider, the
		// bonus row with its divider and the voucher row, but not the coupon row or coupon
		// divider.
		if(!bonusCount.equals("0")){
			vDividerTop.setVisibility(View.VISIBLE);
			rlBonusRow.setVisibility(View.VISIBLE);
			// The bonus divider separates the bonus row from a row below it, so it shows only if a
			// coupon or voucher row also shows.
			if(!couponCount.equals("0") || !voucherCount.equals("0")){
				vDividerBonus.setVisibility(View.VISIBLE);
			}
		}
		if(!couponCount.equals("0")){
			vDividerTop.setVisibility(View.VISIBLE);
			rlCouponRow.setVisibility(View.VISIBLE);
		}

		if(!voucherCount.equals("0")){
			vDividerTop.setVisibility(View.VISIBLE);
			// The coupon divider sits between the coupon and voucher rows, so it needs both counts
			// to be non-zero.
			if(!couponCount.equals("0")){
				vDividerCoupon.setVisibility(View.VISIBLE);
			}
			rlVoucherRow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRequestStart() {

	}

	@Override
	public void onRequestFailed() {
		// Every request here shares one loading dialog, so a failure closes it if it is open.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onRequestComplete() {
		loadingDialog.dismiss();
	}

	@Override
	public void onNetworkError() {
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onRequestCancel() {

	}

	@Override
	public void onCalculatorRateResult(CalculatorRateJson calculatorRateJson) {

	}

	public class BonusRowClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

		}

	}

	// Turning the switch on only reveals the reward list and the unused note. Turning it off
	// clears the reward to the no-reward values and hides all labels, the container and the
	// dividers. It then recalculates with no reward while the loading dialog shows.
	public class RewardSwitchListener implements SwitchButton_new.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(boolean isChecked) {
			if(isChecked){
				llRewardContainer.setVisibility(View.VISIBLE);
				tvUnused.setVisibility(View.VISIBLE);

			}else{
				tvBonusLabel.setVisibility(View.GONE);
				tvCouponLabel.setVisibility(View.GONE);
				tvRateLabel.setVisibility(View.GONE);
				rewardType = "0";
		        rewardAmount = "0";
			    rewardId = "-1";
				llRewardContainer.setVisibility(View.GONE);
				tvUnused.setVisibility(View.GONE);
				tvBonusLabel.setVisibility(View.GONE);
				tvCouponLabel.setVisibility(View.GONE);
				tvRateLabel.setVisibility(View.GONE);
				// jiaxiRate keeps the value taken from the recommended reward even though the
				// reward itself is cleared.
				investPresenter.calculateReward(jiaxiRate,financeInfo.getId(),financeInfo.getMoneyInvest(),rewardType,rewardAmount);
				loadingDialog.show();
				llRewardContainer.setVisibility(View.GONE);
				vDividerBonus.setVisibility(View.GONE);
				vDividerCoupon.setVisibility(View.GONE);
				vDividerTop.setVisibility(View.GONE);
			}
		}
	}

	// Puts the reward in one of the three amount texts and blanks the other two. Types 1 and 2
	// show "-amount元", so type "2" with amount_show "50" gives "-50元" in the voucher text. Type 3
	// shows the rate text. Any other type leaves all three unchanged.
	private void showRewardAmount(RewardListItemData rewardData){//显示哪个点哪个
		if(rewardData == null){
			return;
		}
		int  rewardTypeInt = 0;
		String reward_type = rewardData.getReward_type();
		// An empty type stays 0 and falls to default; a non-numeric type makes Integer.valueOf
		// throw.
		if (!StringUtils.isEmpty(reward_type)) {
			rewardTypeInt= Integer.valueOf(reward_type);
		}
		switch (rewardTypeInt) {
		case 1://红包
			tvRewardCash.setText("-" + rewardData.getAmount_show() + "元");
			tvRewardVoucher.setText("");
			tvRewardRate.setText("");
			break;
		case 2:// 代金券
			tvRewardCash.setText("");
			tvRewardVoucher.setText("-" + rewardData.getAmount_show() + "元");
			tvRewardRate.setText("");
			break;
		case 3:// 利息券
			tvRewardCash.setText("");
			tvRewardVoucher.setText("");
			tvRewardRate.setText(rewardData.getRate_show());
			break;
		default:
			break;
		}
	}


	public class CouponRowClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
		}
    }

	public class VoucherRowClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
		}
	}

	public class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		}
	}


	public class BonusRowInitClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request 103 with result 101 is handled. The extras carry income, usemoney,
		// total_rate and the count data, and the picked reward comes from
		// ManageFinanceSmChooseRewardActivity.selectedRewards.
		if(requestCode == 103 && resultCode == 101){
			tvBonusLabel.setVisibility(View.GONE);
			tvCouponLabel.setVisibility(View.GONE);
			tvRateLabel.setVisibility(View.GONE);
			String  yield = intent.getStringExtra("income");
			String  usemoney = intent.getStringExtra("usemoney");
			FinaceSmxxRecommendRewardCountData countData = (FinaceSmxxRecommendRewardCountData)intent.getSerializableExtra("countData");
			String  totalRate = intent.getStringExtra("total_rate");
			String  bonusCount = countData.getBonus_count();
			String  couponCount = countData.getCoupon_count();
			String  voucherCount = countData.getVoucher_count();
			showRewardRows(bonusCount, couponCount, voucherCount);
			// Index 0 is read, so the list must hold at least one item; it is cleared at the end
			// so a later result does not reuse this pick.
			RewardListItemData rewardData = ManageFinanceSmChooseRewardActivity.selectedRewards.get(0);
			rewardId = rewardData.getReward_id();//更新红包
			rewardType = rewardData.getReward_type();
			// A non-recommended pick is copied into recommendReward. Types 1 and 2 copy the
			// amount; type 3 copies the rate text into the reward name.
			if(!"1".equals(rewardData.getRecommand())){
				int  rewardTypeInt = 0;
				String reward_type = rewardData.getReward_type();
				if (!StringUtils.isEmpty(reward_type)) {
					rewardTypeInt= Integer.valueOf(reward_type);
				}
				switch (rewardTypeInt) {
				case 1://红包
					recommendReward.setReward_id(rewardData.getReward_id());
					recommendReward.setReward_type(rewardData.getReward_type());
					recommendReward.setAmount(rewardData.getAmount_show());
					break;
				case 2:// 代金券
					recommendReward.setReward_id(rewardData.getReward_id());
					recommendReward.setReward_type(rewardData.getReward_type());
					recommendReward.setAmount(rewardData.getAmount_show());
					break;
				case 3:// 利息券
					recommendReward.setReward_id(rewardData.getReward_id());
					recommendReward.setReward_type(rewardData.getReward_type());
					recommendReward.setReward_name(rewardData.getRate_show());
					break;
				default:
					break;
				}
			}
			showRewardAmount(rewardData);

			// Adds 元 only when missing, so "12.5" becomes "12.5元" while "12.5元" stays; an empty or
			// null yield is set unchanged.
			if(!StringUtils.isEmpty(yield) && !yield.contains("元")){
				tvYield.setText(yield+"元");
			}else{
				tvYield.setText(yield);	//预期收益更新
			}
			this.tvUseMoney.setText(usemoney+"元");
			this.tvTotalRate.setText(totalRate);
			ManageFinanceSmChooseRewardActivity.selectedRewards.clear();
		}

	}

	// Must run after setContentView and after the presenters exist, because it looks up views and
	// may start requests.
	public void initViews(){
		rewardChooseDialog = new PayPasswordDialog(ManageFinanceSmConfirmActivity_new.this, this);
		rewardChooseDialog.setListener(this);
		rewardChoosePopup = new ConfirmDialog(ManageFinanceSmConfirmActivity_new.this,this);

		vBack = findViewById(R.id.fragment_back);
		vBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.fragment_title);
		tvTitle.setText("委托确认");

		this.tvTimeLimit = (TextView) findViewById(R.id.tv_buy_finance_timlimit);
		this.tvDateline = (TextView)findViewById(R.id.tv_buy_finance_deadline);
		this.tvBaseRate = (TextView)findViewById(R.id.tv_buy_finance_rate);
		this.tvAwardRate = (TextView)findViewById(R.id.tv_buy_finance_reward_rate);
		this.tvAddonRate = (TextView)findViewById(R.id.tv_buy_finance_addon_rate);
		this.tvMoneyInvest = (TextView) findViewById(R.id.tv_confirm_amount);
		this.tvAmountView  = (TextView)findViewById(R.id.tv_buy_finance_amount);
		this.tvTotalRate = (TextView)findViewById(R.id.tv_total_rate);
		this.tvYield = (TextView) findViewById(R.id.tv_buy_finance_yield);
		this.tvUseMoney = (TextView)findViewById(R.id.tv_use_money);
		this.tvAgreeProtocol = (TextView) findViewById(R.id.tv_protocol);
		this.cbProtocol = (CheckBox) findViewById(R.id.cb_protocol);
		// The protocol checkbox starts checked.
		this.cbProtocol.setChecked(true);
		this.llRewardContainer = (LinearLayout) findViewById(R.id.rl_reward_list_container);
		this.rlBonusRow = (RelativeLayout) findViewById(R.id.rl_reward_select_class);
		this.rlVoucherRow = (RelativeLayout) findViewById(R.id.rl_reward_select_voucher);
		this.rlCouponRow = (RelativeLayout) findViewById(R.id.rl_reward_select_coupon);
		this.vDividerTop = findViewById(R.id.v_divider_top);
		this.vDividerBonus = findViewById(R.id.v_divider_bonus);
		this.vDividerCoupon = findViewById(R.id.v_divider_coupon);
		this.tvUnused = (TextView) findViewById(R.id.tv_reward_unused_des);
		loadingDialog = createLoadingDialog(ManageFinanceSmConfirmActivity_new.this,"数据加载中",true);//loading框
		 switchReward = (SwitchButton_new) findViewById(R.id.switchbutton_reward_textview);
		 tvBonusLabel = (TextView) findViewById(R.id.tv_reward_label_bonus);
	     tvRateLabel = (TextView) findViewById(R.id.tv_reward_label_rate);
	     tvCouponLabel = (TextView) findViewById(R.id.tv_reward_label_coupon);
	     this.tvRewardCash = (TextView) findViewById(R.id.tv_reward_cash);//红包
	     this.tvRewardVoucher = (TextView) findViewById(R.id.tv_reward_voucher);//代金券
	     this.tvRewardRate = (TextView) findViewById(R.id.tv_reward_rate);//加息券

		// Without financeInfo the summary keeps the layout's text and no request starts.
		if(financeInfo != null){
			this.tvTimeLimit.setText(financeInfo.getTime_limit()+financeInfo.getTime_limit_unit());
			String datelineLimit = financeInfo.getDateline_limit();
			// A dashed value is shown with dots from its first three parts, so "A-B-C" becomes
			// "A.B.C"; it needs at least three parts.
			if(!StringUtils.isEmpty(financeInfo.getDateline_limit()) && financeInfo.getDateline_limit().contains("-")){
				String splitedTime[] = datelineLimit.split("-");
				tvDateline.setText(splitedTime[0]+"."+splitedTime[1]+"."+splitedTime[2]);
			}else{
				tvDateline.setText(datelineLimit);
			}
			tvBaseRate.setText(financeInfo.getBase_rate()+"%");
			String awardRate = financeInfo.getAward_rate();// 奖励利率
			String addonRate = financeInfo.getAddon_rate();
			// The award and addon rates show only when neither empty nor "0"; otherwise their
			// views keep the layout's visibility.
			if(!StringUtils.isEmpty(awardRate) && !awardRate.equals("0")){//有可能为“”
				this.tvAwardRate.setVisibility(View.VISIBLE);
				this.tvAwardRate.setText("演示计划奖励"+awardRate+"%");
			}
			if(!StringUtils.isEmpty(addonRate) && !addonRate.equals("0")){
				this.tvAddonRate.setVisibility(View.VISIBLE);
				this.tvAddonRate.setText("加成奖励"+addonRate+"%");
			}
			if(!StringUtils.isEmpty(financeInfo.getMoneyInvest())){
				this.tvMoneyInvest.setText(StringUtils.formatMoney(financeInfo.getMoneyInvest())+"元");
			}
			this.tvAmountView.setText(financeInfo.getAmount_view()+"元");//起投金额
			String yieald = financeInfo.getYield();
			tvAgreeProtocol.setOnClickListener(this);
			tvAgreeProtocol.setText("同意"+financeInfo.getProtocol_name());

			cbProtocol.setOnCheckedChangeListener(new ProtocolCheckListener());
			String moneyInvest = financeInfo.getMoneyInvest();
			String id = financeInfo.getId();
			// Both requests run only when amount and id are non-empty, sharing the loading dialog
			// shown just before them.
			if(!StringUtils.isEmpty(moneyInvest)&&!StringUtils.isEmpty(id)){
				loadingDialog.show();
				investPresenter.calculate(id,moneyInvest);
				buyPresenter.checkBuy(id, moneyInvest);
			}
		}
		rlPayPassword = (RelativeLayout) findViewById(R.id.rl_pay_password);
		rlPayPassword.setOnClickListener(this);
		// Replaced by BonusRowClickListener once a successful recommend-reward result arrives.
		this.rlBonusRow.setOnClickListener(new BonusRowInitClickListener());
	}

	@Override
	public void onBuyCheckResult(boolean success, FinanceInvestPBuyCheckData data) {

	}

	@Override
	public void onCheckFinished(boolean success) {

	}

	@Override
	public void onRewardChosen(RewardChooseInfo info) {
		// Closes the chooser dialog and reopens rewardChoosePopup for the chosen reward, anchored
		// to the ll_layout view.
		rewardChooseDialog.dismiss();
		rewardChoosePopup.showForReward(info.rewardId, findViewById(R.id.ll_layout), info, false, true);
	}

	@Override
	public void onPaySuccess(FinancePayResultData resultData) {
			// Hands the pay result to the bid success screen with is_pre_sale false and is_x true,
			// then finishes so back does not return here.
			Intent intent = new Intent();
			intent.putExtra("FinancePayResultData", resultData);
			intent.putExtra("is_pre_sale",false);
			intent.putExtra("is_x",true);
			intent.setClass(this,ManageFinanceBidSuccessNewActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onRecommendRewardResult(FinaceSmxxRecommendRewardJson smRewardResult) {// 获取推荐奖励
		// A null result only closes the loading dialog.
		if(smRewardResult == null){
			loadingDialog.dismiss();
			return ;
		}
		// Any exception while reading the result is printed and swallowed; the finally block
		// closes the loading dialog on every path.
		try {
			String booleen = smRewardResult.getBoolen();
			String msg = smRewardResult.getMessage();
			if(smRewardResult != null){
				// Only a boolen of "1" counts as success; otherwise the server message is toasted.
				if(booleen.equals("1")){
					FinaceSmxxRecommendRewardData smRewardData = smRewardResult.getData();
					if(smRewardData != null){
						String useMoney = smRewardData.getUsemoney();
						String totalRate = smRewardData.getTotal_rate();
						this.rewardInfo = smRewardData.getRewardInfo();
						// When rewardInfo or recommendReward is null, the fields below keep their
						// earlier values.
						if(rewardInfo != null){
							rewardCount = rewardInfo.getReward_count();//红包层数
							recommendReward = rewardInfo.getRecommand_reward();
						}
						if(rewardCount != null){
							bonusCount = rewardCount.getBonus_count();
							couponCount = rewardCount.getCoupon_count();
							voucherCount = rewardCount.getVoucher_count();
						}
						if(recommendReward != null){
							rewardId = recommendReward.getReward_id();
							rewardType = recommendReward.getReward_type();
							rewardName = recommendReward.getReward_name();
							rewardAmount = recommendReward.getAmount();
							jiaxiRate = recommendReward.getJiaxi_rate();
						}
						this.tvUseMoney.setText(useMoney+"元");
						this.tvTotalRate.setText(totalRate);
						// Type "1" shows the bonus label, "2" the coupon label, and any other
						// non-zero type the rate label. The amount text shows the reward name,
						// with a minus sign and 元 for the first two.
						if(rewardType !=null && !rewardType.equals("0")){
							if(rewardType.equals("1")){
								this.tvBonusLabel.setVisibility(View.VISIBLE);
								this.tvRewardCash.setText("-"+rewardName+"元");
							}else if(rewardType.equals("2")){
								this.tvCouponLabel.setVisibility(View.VISIBLE);
								this.tvRewardVoucher.setText("-"+rewardName+"元");
							}else{
								this.tvRateLabel.setVisibility(View.VISIBLE);
								this.tvRewardRate.setText(rewardName);
							}
						}
						// The switch is on and the rows show only when a reward with a non-zero
						// type is recommended.
						if(rewardInfo == null || rewardType == null || "0".equals(rewardType)){
							switchReward.setChecked(false);
						}else{
							switchReward.setChecked(true);
							showRewardRows(bonusCount, couponCount, voucherCount);
						}
						// Listeners are attached after setChecked, so the initial state set above
						// does not reach this new RewardSwitchListener.
						switchReward.setOnCheckedChangeListener(new RewardSwitchListener());
						rlCouponRow.setOnClickListener(new CouponRowClickListener());
						rlBonusRow.setOnClickListener(new BonusRowClickListener());
						rlVoucherRow.setOnClickListener(new VoucherRowClickListener());
						// Fetches the reward list for this plan and amount, passing the
						// recommended jiaxiRate.
						rewardPresenter.fetchRewards(financeInfo.getId(), financeInfo.getMoneyInvest(), jiaxiRate);
					}
				}else{
					ToastUtils.show(ManageFinanceSmConfirmActivity_new.this,msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onInvestDetailXResult(FinaceInfoInvestDetailXJson investXJson) {//不用关注红包费率
		// Closes the loading dialog first. Only a boolen of "1" updates the yield, with 元 added
		// when missing; exceptions are printed and swallowed.
		loadingDialog.dismiss();
		if(investXJson != null ){
			try {
				String booleenx = investXJson.getBoolen();
				if(investXJson != null ){
					if(booleenx.equals("1")){
						String incomeX = investXJson.getData().getYield();
						if(!StringUtils.isEmpty(incomeX) && !incomeX.contains("元")){
							tvYield.setText(incomeX+"元");
						}else{
							tvYield.setText(incomeX);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onRewardCalculateResult(FinaceInfoRewardCalculateJson rewardCalculateJson) {
		// Updates yield, usable money and total rate after a reward recalculation. A boolen other
		// than "1" or null data changes nothing.
		if(rewardCalculateJson != null){
			try {
				String booleen = rewardCalculateJson.getBoolen();
				if(rewardCalculateJson != null && booleen.equals("1")){
					FinaceInfoRewardCalculateData rewardCalculateData = rewardCalculateJson.getData();
					if(rewardCalculateData != null){
						String income = rewardCalculateData.getIncome();
						String useMoney = rewardCalculateData.getUsemoney();
						String totalRate = rewardCalculateData.getTotal_rate();
						if(!StringUtils.isEmpty(income) &&!income.contains("元")){
							tvYield.setText(income+"元");
						}else{
							tvYield.setText(income);
						}
						this.tvUseMoney.setText(useMoney+"元");
						this.tvTotalRate.setText(totalRate);
					}
			    }
			} catch (Exception e) {
				e.printStackTrace();
		   }
		}
	}

	@Override
	public void onCalculatorRateXResult(CalculatorRateXJson calculatorRateXJson) {
		// Follows the recommend-reward flow: null only closes the dialog, "1" updates the yield,
		// anything else toasts the message, and finally always closes the dialog.
		if(calculatorRateXJson==null){
			loadingDialog.dismiss();
			return ;
	    }
		try {
			String boolenx = calculatorRateXJson.getBoolen();
			String msgx = calculatorRateXJson.getMessage();
			if(calculatorRateXJson != null ){
				if(boolenx.equals("1")){
					CalculatorRateXData bean = calculatorRateXJson.getData();
					if(bean != null){
						String  incomeX = bean.getYield();
						if(!StringUtils.isEmpty(incomeX) && !incomeX.contains("元")){
							tvYield.setText(incomeX+"元");
						}else{
							tvYield.setText(incomeX);
						}
					}

				}else{
					ToastUtils.show(ManageFinanceSmConfirmActivity_new.this,msgx);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			loadingDialog.dismiss();
		}

	}

	@Override  
	public void onClick(View v) {    
		switch (v.getId()) {
		case R.id.rl_pay_password:
			// When payPasswordSet is not "1", the user is prompted to set a password and no
			// payment popup opens.
			if(!"1".equals(AppConfig.instance.UserInfo.payPasswordSet)){
				pendingPopupTag = ManageFinanceSmConfirmActivity_new.class.getName();
				dialogPopupWindow.setSource(pendingPopupTag, "pwd");
				dialogPopupWindow.showMessage("6位手机支付密码是您在投资或提现时必须要输入的","0");
			}else{
				// Needs financeInfo with a non-empty amount; otherwise a tap does nothing.
				if(financeInfo != null && !StringUtils.isEmpty(financeInfo.getMoneyInvest())){

					// With the switch off the popup gets type "0" and id "-1", the same no-reward
					// values RewardSwitchListener sets.
					if(!switchReward.isChecked()){
						rewardChoosePopup.show(financeInfo.getId(), findViewById(R.id.ll_layout), financeInfo.getMoneyInvest(), false, true,"0","-1");
					} else {
						rewardChoosePopup.show(financeInfo.getId(), findViewById(R.id.ll_layout), financeInfo.getMoneyInvest(), false, true,rewardType,rewardId);
					}

				}
			}
			break;

		case R.id.tv_protocol:
			// Opens the service protocol page for this plan, passing its id as prj_id.
			Intent protocolIntent = new Intent(this, ManageFinanceXServiceProtocolActivity.class);
			protocolIntent.putExtra("prj_id", financeInfo.getId());
			startActivity(protocolIntent);
			break;

		case R.id.fragment_back:
			finish();
			break;
		}
	}  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Presenters are built before initViews because it may call investPresenter and
		// buyPresenter.
		rewardPresenter = new RewardPresenter(this, this);
		investPresenter = new RateXCalculatorRequest(this, this);
		buyPresenter = new BuyPresenter(this, this);
		payPresenter = new PayPresenter(this, this);
		dbHelper = new EventTracker(this);
		Bundle extra = this.getIntent().getExtras();
		if(extra!=null){
			// Without extras financeInfo stays null, and initViews then skips the summary and the
			// requests.
			this.financeInfo=(FinaceInfoDetailData)extra.getSerializable("finaceInfodetail");
		}
		setContentView(R.layout.activity_manage_finance_sm_confirm_new);
		// Below KitKat the status bar spacer view is hidden.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.view_status_bar).setVisibility(View.GONE);
        }
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
