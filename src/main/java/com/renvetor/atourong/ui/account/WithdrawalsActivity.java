/*
 * Runs a bank withdrawal screen, from loading the user's cards through to the final confirm
 * dialog. onCreate builds the views and dialogs, shows a loading dialog and asks BankCardService
 * for withdrawal data, which comes back in onWithdrawalsLoaded. That callback fills bankCards,
 * rebuilds the card picker and shows either the selected card or a bind-card state. Picking a card
 * goes through selectCard, picking a branch goes through CityListActivity and onActivityResult,
 * and the confirm button runs validateAndWithdraw before the amount dialog. submitWithdrawal then
 * combines selectedCardIndex with the selected* branch overrides into the submit dialog.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.callback.account.WithdrawalCallback;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.service.account.BankCardService;
import com.renvetor.atourong.model.account.BankInfo;
import com.renvetor.atourong.model.account.WithdrawalsCard;
import com.renvetor.atourong.model.account.WithdrawalsData;
import com.renvetor.atourong.model.account.WithdrawalsJson;
import com.renvetor.atourong.model.account.WithdrawalsList;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.dialog.AmountInputDialog;
import com.renvetor.atourong.widget.dialog.BankPopup;
import com.renvetor.atourong.widget.dialog.CardPickerDismissListener;
import com.renvetor.atourong.widget.dialog.CardPickerListener;
import com.renvetor.atourong.widget.dialog.CardPickerPopup;
import com.renvetor.atourong.widget.dialog.CardSelectListener;
import com.renvetor.atourong.widget.dialog.PasswordDialog;
import com.renvetor.atourong.widget.dialog.PasswordDialogListener;
import com.renvetor.atourong.widget.dialog.WithdrawSubmitDialog;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;
import com.renvetor.atourong.widget.text.CustomEditTextExtra;
import com.renvetor.atourong.widget.text.FocusChangedListener;
import com.renvetor.atourong.widget.text.TextChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces itself so that the service, the amount, submit and password
 * dialogs, the card picker and the amount field can all call back into this one instance, sharing
 * its fields.
 */
public class WithdrawalsActivity extends BaseActivity2 implements
		android.view.View.OnClickListener, WithdrawalCallback, DataCallback,
		CardSelectListener, PasswordDialogListener, CardPickerListener,
		CardPickerDismissListener, TextChangedListener, FocusChangedListener {

	private Context appContext;
	private Button recordButton;
	private TextView titleText;
	private View anchorView, submitAnchorView;
	private AmountInputDialog amountInputDialog;
	private WithdrawSubmitDialog withdrawSubmitDialog;

	BankCardService cardService;
	Dialog confirmDialog;

	private TextView availableAmountText;
	private CustomEditTextExtra amountInput;
	private ScrollView scrollView;
	private FrameLayout popupContainer;
	private View overlayView, popupMask;
	private LinearLayout bankCardLayout;
	private LinearLayout subBankLayout;
	private TextView bankNameText;
	private TextView accountNoText;
	private TextView limitText;
	private TextView freeMoneyText;
	private TextView freeTimesText;
	private TextView subBankNameText;
	BankPopup bankPopup;
	private PasswordDialog passwordDialog;
	private CardPickerPopup cardPicker;
	private View subBankHintView;
	private Button confirmButton;
	private ImageView bankLogoView;
	private Dialog loadingDialog;

	/**
	 * Each time it is cleared, popupContainer and popupMask are hidden with it, so all three must
	 * change together.
	 */
	private boolean cardPickerShowing = false;
	/**
	 * requestId is what the password dialog receives; availableBalance is the server's
	 * amount_use_view text and can hold thousands separators, which validateAndWithdraw strips.
	 */
	private String requestId, availableBalance;
	String extraText;
	private String amountInputValue;
	/**
	 * Is 1 once a branch has been chosen in onActivityResult and goes back to 0 in selectCard;
	 * submitWithdrawal passes it both as an int and as the string "1" or "0".
	 */
	private int subBankModified = 0;
	/**
	 * "1" means the server reported a bound card; this picks the card layout over the bind-card
	 * layout and turns on the branch and amount checks in refreshConfirmButton.
	 */
	private String hasBankCard = "0";
	private String selectedSubBankId; // 选择的开户行id，为空时使用卡片自带的sub_bank_id
	private String selectedSubBankName; // 选择的开户行名称，为空时使用卡片自带的sub_bank
	/**
	 * Index into bankCards used by every card lookup; it starts at 0, so the first loaded card is
	 * the one shown after a load.
	 */
	private int selectedCardIndex = 0;
	private String selectedCityCode; // 选择的开户行城市，为空时使用卡片自带的bank_city
	private String selectedProvinceCode; // 选择的开户行省份，为空时使用卡片自带的bank_province
	/**
	 * Replaced by an empty list in loadBankCards and filled by onWithdrawalsLoaded; every entry it
	 * adds has type 1.
	 */
	private List<BankInfo> bankCards;

	private final Handler handler = new ActivityHandler(this);
	View.OnClickListener clickListener = new CardClickListener(this);

	/**
	 * Upper limit used in the hint when there is no card, and in validateAndWithdraw when the
	 * selected card's cashoutAmount is empty.
	 */
	private String freeCashoutAmount = "";
	EventTracker eventTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);

		// The service is created before the views, but it is only called at the end, once
		// initViews has made the views and loading dialog that the callback writes to and
		// dismisses.
		cardService = new BankCardService(this, this);
		eventTracker = new EventTracker(this);
		initViews();
		loadBankCards();
	}

	private void initViews() {
		appContext = this;
		TitleBarUtils.initLeftText((TextView) findViewById(R.id.txt_left));
		TitleBarUtils.initBackButton((RelativeLayout) findViewById(R.id.backBtn));
		((RelativeLayout) findViewById(R.id.leftParent))
				.setOnClickListener(new BackClickListener3(this));
		recordButton = (Button) findViewById(R.id.other_btn);
		// A background colour of 0 is fully transparent, and the 10dp right padding is turned into
		// pixels by DensityUtil for the current screen.
		recordButton.setBackgroundColor(0);
		recordButton.setPadding(0, 0, DensityUtil.dip2px(appContext, 10.0F), 0);
		recordButton.setText("提现记录");
		recordButton.setOnClickListener(new RecordClickListener(this));

		titleText = (TextView) findViewById(R.id.txt_cen);
		titleText.setText("提现");
		amountInputDialog = new AmountInputDialog(this, this);
		amountInputDialog.setListener(this);
		withdrawSubmitDialog = new WithdrawSubmitDialog(this, this);
		passwordDialog = new PasswordDialog(this, this);
		// Shown further down in initViews; it is dismissed by hideLoading or at the end of
		// onWithdrawalsLoaded, whichever runs.
		loadingDialog = createLoadingDialog(appContext, "加载中", true);

		scrollView = (ScrollView) findViewById(R.id.wd_scrollview);
		popupMask = findViewById(R.id.wd_popup_mask);
		popupContainer = (FrameLayout) findViewById(R.id.wd_card_picker_popup);
		overlayView = findViewById(R.id.wd_overlay);

		bankCardLayout = (LinearLayout) findViewById(R.id.deposit_bank_card_show_layout);
		subBankLayout = (LinearLayout) findViewById(R.id.deposit_sub_bank_card_layout);
		subBankHintView = findViewById(R.id.withdraw_first_charge_border_view);
		subBankNameText = (TextView) findViewById(R.id.withdraw_first_charge_show_txt);
		bankNameText = (TextView) findViewById(R.id.deposit_bank_card_txt);
		accountNoText = (TextView) findViewById(R.id.deposit_bank_card2_txt);
		limitText = (TextView) findViewById(R.id.withdraw_bank_limit_txt);
		freeMoneyText = (TextView) findViewById(R.id.withdraw_quota_text);
		freeTimesText = (TextView) findViewById(R.id.withdraw_have_time_text);
		confirmButton = (Button) findViewById(R.id.wd_confirm_button);
		bankLogoView = (ImageView) findViewById(R.id.deposit_bank_tp);
		availableAmountText = (TextView) findViewById(R.id.withdraw_can_take_text);
		amountInput = (CustomEditTextExtra) findViewById(R.id.withdraw_take_cash_text);

		// The decimal flag lets a lone "." be typed, and validateAndWithdraw treats that as zero.
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountInput.setAddWVPWTextChangedListener(this);
		amountInput.setOnEditTextFocusChangedListener(this);

		loadingDialog.show();

		anchorView = findViewById(R.id.title_relate_ll);
		// The bank popup is anchored to the title bar view found just above it.
		bankPopup = new BankPopup(WithdrawalsActivity.this, anchorView, this);

		confirmButton.setOnClickListener(this);
		bankCardLayout.setOnClickListener(this);
		subBankLayout.setOnClickListener(this);
	}

	/**
	 * Starts each load with a new empty list, because onWithdrawalsLoaded only appends; the
	 * service then answers through onWithdrawalsLoaded.
	 */
	private void loadBankCards() {
		bankCards = new ArrayList<BankInfo>();
		cardService.loadWithdrawals();
	}

	/**
	 * With a card bound, the button stops being clickable while the branch placeholder text is
	 * shown or the amount is empty. For example, amount "" gives not clickable, and typing "5"
	 * leads through onInputChanged to clickable. With no card it stays clickable so it can act as
	 * the bind-card button. The shape_button_enabled drawable goes with the non-clickable state.
	 */
	private void refreshConfirmButton() {

		if ("1".equals(hasBankCard)) {
			String firstChargeBankName = subBankNameText.getText().toString();
			String takeCash = amountInput.getText().toString();
			if ("该卡首次提现需完善分支行信息".equals(firstChargeBankName)
					|| takeCash.length() == 0) {
				confirmButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.shape_button_enabled));
				confirmButton.setClickable(false);
			} else {
				confirmButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.shape_button_default));
				confirmButton.setClickable(true);

			}
		} else {
			confirmButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.shape_button_default));
			confirmButton.setClickable(true);
		}
	}
	

	@Override
	public void hideLoading() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void selectCard(int index) {
		selectedCardIndex = index;
		subBankModified = 0;
		eventTracker.trackEvent(this, "click", "pageWithDrawal_btnConfirmCard");
		selectedSubBankName = "";
		selectedSubBankId = "";
		selectedCityCode = "";
		selectedProvinceCode = "";
		if (1 == bankCards.get(index).type) {
			// Commas are removed so that parseFloat accepts values like "1,000.50", giving 1000.5;
			// onWithdrawalsLoaded has already made empty values "0".
			String mcashoutAmount = bankCards.get(index).mcashoutAmount
					.replaceAll(",", "");
			String freeze_cashout_amount = bankCards.get(index).freeze_cashout_amount
					.replaceAll(",", "");
			
			if (Float.parseFloat(mcashoutAmount) <= 0 && "0".equals(freeze_cashout_amount)) {
				
				bankNameText.setText(bankCards.get(index).name);
				accountNoText.setText(bankCards.get(index).short_account_no);
				// An empty or "0" sub_bank_id means no branch is on record, so the placeholder is
				// shown and the branch row is made visible for picking. refreshConfirmButton and
				// validateAndWithdraw compare against this exact placeholder text, so every copy
				// of it must stay identical.
				if (TextUtils.isEmpty(bankCards.get(index).sub_bank_id)
						|| "0".equals(bankCards.get(index).sub_bank_id)) {
					subBankNameText.setText("该卡首次提现需完善分支行信息");
					subBankHintView.setVisibility(View.VISIBLE);
					subBankLayout.setVisibility(View.VISIBLE);
				} else {
					subBankNameText.setText(bankCards.get(index).sub_bank);
					subBankHintView.setVisibility(View.GONE);
					subBankLayout.setVisibility(View.GONE);
				}
			} else {
				bankNameText.setText(bankCards.get(index).name);
				accountNoText
						.setText(bankCards.get(index).short_account_no);
				if (TextUtils.isEmpty(bankCards.get(index).sub_bank_id)
						|| "0".equals(bankCards.get(index).sub_bank_id)) {
					subBankNameText.setText("该卡首次提现需完善分支行信息");
					subBankHintView.setVisibility(View.VISIBLE);
					subBankLayout.setVisibility(View.VISIBLE);
				} else {
					subBankNameText.setText(bankCards.get(index).sub_bank);
					subBankHintView.setVisibility(View.GONE);
					subBankLayout.setVisibility(View.GONE);
				}
			}
			refreshConfirmButton();
			
			// The limit line uses cashoutAmountTotal, while the hint below shows cashoutAmount,
			// the per-withdrawal maximum that validateAndWithdraw checks against.
			limitText.setText("限额：" + bankCards.get(index).cashoutAmountTotal
					+ "元");
			
			String amountTip = "此次最多可提现" + bankCards.get(index).cashoutAmount
					+ "元";
			SpannableString ss = new SpannableString(amountTip);
			// A 15dip absolute size covering the whole hint text keeps the hint at that size
			// whatever the input text size is.
			AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(15, true);
			ss.setSpan(textSizeSpan, 0, ss.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			amountInput.setHint(new SpannedString(ss));
			
			// Loads the logo into bankLogoView with bank_tp as the default drawable; with no URL,
			// bank_tp is set directly as the background.
			if(null!=bankCards.get(index).logo_url){
				ImageLoader.getInstance().displayImage(bankCards.get(index).logo_url, bankLogoView, R.drawable.bank_tp);
			}
			else{
				bankLogoView.setBackgroundResource(R.drawable.bank_tp);
			}
		}
	}

	@Override
	public void onInputFocusChanged(View view, boolean hasFocus) {
		String tag = hasFocus ? "focus" : "leave";
		eventTracker.trackEvent(this, tag, "pageWithDrawal_textInputWithdrawalMoney");
	}

	@Override
	public void onWithdrawalsLoaded(WithdrawalsJson data) {

		try {
			if (data != null
					&& "1".equals(data.getBoolen())) {

				WithdrawalsData wd = data.getData();
				hasBankCard = wd.getIs_has_bank();
				availableBalance = wd.getAmount_use_view();
				freeCashoutAmount = wd.getFreeCashout();
				String freeMoney = wd.getFree_money();
				String freeTimes = wd.getFree_tixian_times();
				List<WithdrawalsList> wdlist = wd.getData();

				for (int i = 0; i < wdlist.size(); i++) {
					BankInfo bi = new BankInfo();
					WithdrawalsList wl = wdlist.get(i);
					bi.type = 1;

					WithdrawalsCard wc = wl.getCardObjdata();
					bi.bank_card_id = wc.getBank_card_id();
					bi.account_no = wc.getAccount_no();
					bi.channel = wc.getChannel();
					bi.code = wc.getCode();
					bi.name = wc.getName();

					bi.sub_bank = wc.getSub_bank();
					bi.sub_bank_id = wc.getSub_bank_id();
					bi.bank_province = wc.getBank_province();
					bi.bank_city = wc.getBank_city();
					bi.cashoutAmount = wc.getCashoutAmount();
					bi.cashoutAmountTotal = wc.getCashoutAmountTotal();

					bi.bankCashoutAmountTotal = wc.getBankCashoutAmountTotal();
					bi.short_account_no = wc.getShort_account_no();
					bi.logo_url = wc.getLogo_url();

					// Empty or missing amounts become "0", so that the comma stripping and
					// parseFloat in selectCard get a number and not a null.
					if(wc.getMcashoutAmount()==null || "".equals(wc.getMcashoutAmount())){
						bi.mcashoutAmount = "0";
					}
					else{
						bi.mcashoutAmount = wc.getMcashoutAmount();
					}
					if(wc.getFreeze_cashout_amount()==null || "".equals(wc.getFreeze_cashout_amount())){
						bi.freeze_cashout_amount = "0";
					}
					else{
						bi.freeze_cashout_amount = wc.getFreeze_cashout_amount();
					}
					
					
					bankCards.add(bi);
				}

				// The picker is rebuilt on each load so that it holds the current list and marks
				// selectedCardIndex.
				cardPicker = new CardPickerPopup(this, bankCards, false,
						selectedCardIndex);
				cardPicker.setOnCardDismissListener(this);
				cardPicker.setOnCardPickListener(this);

				String avaStr = availableBalance + "元";
				freeMoneyText.setText("￥"+freeMoney);
				freeTimesText.setText(freeTimes + "次");
				availableAmountText.setText(avaStr);

				// Bound-card state: it shows the card at selectedCardIndex, sets the branch row
				// the same way as selectCard, and labels the button "确定" (confirm).
				if ("1".equals(hasBankCard)) {
					
					String mcashoutAmount = bankCards.get(selectedCardIndex).mcashoutAmount
							.replaceAll(",", "");
					String freeze_cashout_amount = bankCards.get(selectedCardIndex).freeze_cashout_amount
							.replaceAll(",", "");
					
					bankNameText.setText(bankCards.get(selectedCardIndex).name);
					accountNoText
							.setText(bankCards.get(selectedCardIndex).short_account_no);
					if(null!=bankCards.get(selectedCardIndex).logo_url){
						ImageLoader.getInstance().displayImage(bankCards.get(selectedCardIndex).logo_url, bankLogoView, R.drawable.bank_tp);
					}
					else{
						bankLogoView.setBackgroundResource(R.drawable.bank_tp);
					}
					
					bankCardLayout.setVisibility(View.VISIBLE);

					if (TextUtils.isEmpty(bankCards.get(selectedCardIndex).sub_bank_id)
							|| "0".equals(bankCards.get(selectedCardIndex).sub_bank_id)) {
						subBankNameText.setText("该卡首次提现需完善分支行信息");
						subBankHintView.setVisibility(View.VISIBLE);
						subBankLayout.setVisibility(View.VISIBLE);
					} else {
						subBankNameText
								.setText(bankCards.get(selectedCardIndex).sub_bank);
						subBankHintView.setVisibility(View.GONE);
						subBankLayout.setVisibility(View.GONE);
					}
					
					
					refreshConfirmButton();

					String amountTip = "此次最多可提现"
							+ bankCards.get(selectedCardIndex).cashoutAmount + "元";
					SpannableString ss = new SpannableString(amountTip);
					AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(15, true);
					ss.setSpan(textSizeSpan, 0, ss.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					amountInput.setHint(new SpannedString(ss));
					limitText.setText("限额：" + bankCards.get(selectedCardIndex).cashoutAmountTotal
							+ "元");
					confirmButton.setText("确定");
				} else {

					// No-card state: the hint uses freeCashoutAmount, the card and branch rows are
					// hidden and the button reads "绑定银行卡" (bind bank card). With bankCards empty,
					// pressing it goes to the else branch of validateAndWithdraw.
					String amountTip = "此次最多可提现" + freeCashoutAmount + "元";
					SpannableString ss = new SpannableString(amountTip);
					AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(15, true);
					ss.setSpan(textSizeSpan, 0, ss.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					amountInput.setHint(new SpannedString(ss));
					
					subBankHintView.setVisibility(View.GONE);
					subBankLayout.setVisibility(View.GONE);
					
					bankCardLayout.setVisibility(View.GONE);
					confirmButton.setText("绑定银行卡");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

	}

	@Override
	public void onPayResult(FinancePayResultData data) {

	}

	@Override
	public void onInputReset(boolean succ) {
		amountInput.setText("");
		loadBankCards();
	}

	@Override
	public void onBuyCheckResult(boolean succ, FinanceInvestPBuyCheckData data) {

	}

	@Override
	public void finishWithResult() {
		// Result code 8 goes back to the activity that started this one.
		setResult(8);
		finish();

	}

	@Override
	public void onDialogButtonClick(int buttonIndex) {

		switch (buttonIndex) {
		case 0:

			passwordDialog.showAt(requestId,
					findViewById(R.id.title_relate_ll),
					2, "", false);
			break;
		default:
			break;
		}
	}

	@Override
	public void submitWithdrawal() {
		amountInputDialog.dismiss();

		String subBankName = TextUtils.isEmpty(selectedSubBankName) ? bankCards
				.get(selectedCardIndex).sub_bank : selectedSubBankName;
		String accountNo = bankCards.get(selectedCardIndex).account_no;
		String cityCode = TextUtils.isEmpty(selectedCityCode) ? bankCards
				.get(selectedCardIndex).bank_city : selectedCityCode;
		String provinceCode = TextUtils.isEmpty(selectedProvinceCode) ? bankCards
				.get(selectedCardIndex).bank_province : selectedProvinceCode;
		String bankCardId = TextUtils.isEmpty(selectedSubBankId) ? bankCards
				.get(selectedCardIndex).sub_bank_id : selectedSubBankId;

		String modifiedFlag = subBankModified == 1 ? "1" : "0";

		withdrawSubmitDialog.setWithdrawInfo(subBankModified, amountInputValue,
				bankCards.get(selectedCardIndex).code, subBankName, accountNo,
				bankCards.get(selectedCardIndex).bank_card_id, cityCode,
				provinceCode, bankCards.get(selectedCardIndex).name, bankCardId,
				modifiedFlag);

		// submitAnchorView was stored by the confirm click in onClick, so that click must come
		// before this dialog is shown.
		withdrawSubmitDialog.showAt(amountInputValue, submitAnchorView,
				2, "", false);
	}

	@Override
	public void onInputChanged() {

		refreshConfirmButton();
	}

	@Override
	public void onCardWindowClosed() {
		eventTracker.trackEvent(this, "click", "pageWithDrawal_btnCloseCardWindow");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 20
				&& resultCode == 25) {

			selectedSubBankId = data.getStringExtra("sid");
			selectedSubBankName = data.getStringExtra("khh_name");
			selectedCityCode = data.getStringExtra("city_code");
			selectedProvinceCode = data.getStringExtra("province_code");

			subBankNameText.setText(selectedSubBankName);
			subBankModified = 1;
			refreshConfirmButton();
		}
		if (requestCode == 101
				&& resultCode == 102) {
			ToastUtils.show(this, "绑卡成功");
			bankCards.clear();
			loadBankCards();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		eventTracker.trackEvent(this, "click", "pageWithDrawal_btnComeBack1");
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Tapping the card row records the event, hides any shown popup, closes the keyboard and
		// opens the picker at the current index; nothing happens before the first load has built
		// cardPicker.
		case R.id.deposit_bank_card_show_layout: {
			if (cardPicker != null) {
				eventTracker.trackEvent(this, "click", "pageWithDrawal_btnChooseCard");
				if (cardPickerShowing) {
					cardPickerShowing = false;
					popupContainer.setVisibility(View.GONE);
					popupMask.setVisibility(View.GONE);
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);


				cardPicker.showAt(v, selectedCardIndex);
				
				
			}
			break;
		}
		case R.id.wd_confirm_button: {

			// Any exception from hiding the keyboard or validating is printed and the click is
			// dropped.
			eventTracker.trackEvent(this, "click", "pageWithDrawal_btnDetermine");

			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				// Kept so that submitWithdrawal can anchor the submit dialog to the button that
				// was pressed.
				submitAnchorView = v;
				validateAndWithdraw(v);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case R.id.deposit_sub_bank_card_layout: {
			// The bank name text is only filled once a card is shown, so an empty value means no
			// card yet. The card's code is passed as "mCode" with intent_flag -1, and the result
			// comes back through onActivityResult as request 20.
			String bankName = bankNameText.getText().toString();
			if (!bankName.equals("")) {
				if (!TextUtils.isEmpty(bankCards.get(selectedCardIndex).code)) {
					Intent intent = new Intent();
					intent.setClass(appContext,
							CityListActivity.class);
					intent.putExtra("intent_flag", -1);
					intent.putExtra("mCode", bankCards.get(selectedCardIndex).code);
					startActivityForResult(intent, 20);
				}
			} else {
				ToastUtils.show(this, "请先选择开户银行");
			}
			break;
		}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && cardPickerShowing) {
			cardPickerShowing = false;
			popupContainer.setVisibility(View.GONE);
			popupMask.setVisibility(View.GONE);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		if (cardPicker != null) {
			cardPicker.dismiss();
		}
		if (cardPickerShowing) {
			cardPickerShowing = false;
			popupContainer.setVisibility(View.GONE);
			popupMask.setVisibility(View.GONE);
		}
		super.onPause();
	}

	/**
	 * With cards loaded, the checks run in this order: balance empty or zero, then branch
	 * placeholder or empty, then amount zero or unparsable, then amount above the card limit; each
	 * failure shows a toast and stops. For example, with cashoutAmount "500.00", an input of "600"
	 * gives 600 > 500, shows a toast and stops, while "300" opens the amount dialog. With no cards
	 * it opens the picker instead, if it exists.
	 */
	private void validateAndWithdraw(View submitButton) {
		amountInputValue = amountInput.getText().toString().trim();
		if (bankCards.size() > 0) {
			float inputValue = 0;
			// The balance "1,000.00" becomes "1000.00" before the zero test.
			String balanceStr = !TextUtils.isEmpty(availableBalance) ? availableBalance
					.replaceAll(",", "") : "";

			if (TextUtils.isEmpty(availableBalance)
					|| Float.parseFloat(balanceStr) == 0) {

				ToastUtils.show(this, "账户资金不足");
				return;
			}

			if ("该卡首次提现需完善分支行信息"
					.equals(subBankNameText.getText().toString())
					|| TextUtils.isEmpty(subBankNameText.getText().toString())) {

				ToastUtils.show(this, "请选择开户行");
				return;
			}

			// Input that does not parse, such as ".", is treated as zero so the same toast is
			// shown.
			float parsedAmount;
			try {
				parsedAmount = TextUtils.isEmpty(amountInputValue) ? 0
						: Float.parseFloat(amountInputValue);
			} catch (NumberFormatException e) {
				parsedAmount = 0;
			}
			if (parsedAmount == 0) {
				ToastUtils.show(this, "请输入正确的金额");
				return;
			}

			
				
				// The selected card's cashoutAmount is the limit; when it is empty,
				// freeCashoutAmount is used instead, with its commas stripped as well.
				String aaStr = TextUtils.isEmpty(bankCards
						.get(selectedCardIndex).cashoutAmount) ? freeCashoutAmount
						: bankCards.get(selectedCardIndex).cashoutAmount;
				aaStr = aaStr.replaceAll(",", "");
						inputValue = Float.parseFloat(amountInputValue);
				if (inputValue > Float.parseFloat(aaStr)) {
					ToastUtils.show(this, "您输入的金额大于该卡可提现的最大额度");
					return;
				}
			
			amountInputDialog.showAt(amountInputValue, submitButton,
					2, "", false);

		} else {
			// Same popup reset and keyboard hiding as the card-row click, then the picker opens at
			// the current index.
			if (cardPicker != null) {
				if (cardPickerShowing) {
					cardPickerShowing = false;
					popupContainer.setVisibility(View.GONE);
					popupMask.setVisibility(View.GONE);
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				cardPicker.showAt(submitButton, selectedCardIndex);
			}
		}
	}
}
