/*
 * Runs a bank-card withdrawal screen. On creation it asks BankCardService for withdrawal info, and
 * onDataLoaded turns the returned cards into bankList and shows either the selected card with its
 * limits or a bind-card state. The user picks a card in CardPickerPopup (selectCard), may pick a
 * branch in another activity (request code 20), and enters an amount. submitWithdrawal checks that
 * amount and opens AmountInputDialog, whose confirmation (onConfirmWithdraw) passes the card and
 * branch details to WithdrawSubmitDialog. bankList, selectedCardIndex and the picked-branch fields
 * are shared by these steps, and selectCard resets the branch fields.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.account.BankInfo;
import com.galrorel.account.model.WithdrawalsCard;
import com.galrorel.account.model.WithdrawalsModel.WithdrawalsData;
import com.renvetor.atourong.model.account.WithdrawalsJson;
import com.galrorel.account.model.WithdrawalsList;
import com.renvetor.atourong.model.finance.FinancePayResultData;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckData;
import com.renvetor.atourong.widget.text.CustomEditTextExtra;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.callback.account.WithdrawalCallback;
import com.renvetor.atourong.callback.DataCallback;
import com.renvetor.atourong.request.account.BankCardService;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.widget.dialog.AmountInputDialog;
import com.renvetor.atourong.widget.dialog.WithdrawSubmitDialog;
import com.renvetor.atourong.widget.dialog.PasswordDialog;
import com.renvetor.atourong.widget.dialog.PasswordDialogListener;
import com.renvetor.atourong.widget.dialog.BankPopup;
import com.renvetor.atourong.widget.dialog.CardPickerPopup;
import com.renvetor.atourong.widget.dialog.CardPickerListener;
import com.renvetor.atourong.widget.dialog.CardPickerDismissListener;
import com.renvetor.atourong.widget.dialog.CardSelectListener;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;
import com.renvetor.atourong.widget.text.TextChangedListener;
import com.renvetor.atourong.widget.text.FocusChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the service, the dialogs, the card picker and the amount
 * field, so every callback below reads and writes the same fields.
 */
public class WithdrawalsActivity_new extends BaseActivity2 implements
		OnClickListener, WithdrawalCallback, DataCallback, CardSelectListener,
		PasswordDialogListener, CardPickerListener, CardPickerDismissListener,
		TextChangedListener, FocusChangedListener {
	private LinearLayout branchLayout, cardChooseLayout;
	private FrameLayout cardListContainer;
	private TextView bankNameView, cardNumberView, branchNameView, limitView,
			hintView, freeMoneyView, freeTimesView;
	/**
	 * Tracks whether the inline card list container is visible; onClick, onKeyDown, onPause and
	 * submitWithdrawal clear it and hide the container together.
	 */
	private boolean cardListShowing = false;
	private Button submitButton;
	private ImageView bankLogoView;
	private TextView titleView;
	private TextView addCardLink;
	private View popupAnchor;
	/**
	 * Holds one BankInfo per card from the last onDataLoaded, in server order; selectedCardIndex
	 * indexes into it.
	 */
	List<BankInfo> bankList;
	BankPopup bankCardPopup;
	private View branchDivider;
	private TextView amountUseView;
	/**
	 * Branch details picked in the branch activity; while empty, onConfirmWithdraw falls back to
	 * the selected card's own values.
	 */
	private String branchId, branchName, cityCode, provinceCode;
	private Button feeButton;
	private ScrollView scrollView;
	CustomEditTextExtra amountInput;
	/**
	 * Set to the trimmed amount text by submitWithdrawal, then passed to both confirmation
	 * dialogs.
	 */
	String pendingValue;
	private AmountInputDialog amountConfirmPopup;
	private String withdrawAmount;
	private Context appContext;
	/**
	 * The submit button that was pressed, kept so that onConfirmWithdraw can anchor the submit
	 * dialog to it later.
	 */
	private View confirmAnchorView;
	private WithdrawSubmitDialog withdrawSubmitter;
	private Dialog loadingDialog;
	private CardPickerPopup cardListPopup;
	Dialog tipDialog;
	BankCardService presenter;
	EventTracker eventTracker;
	private String popupMessage;
	private PasswordDialog verifyPopup;
	private String usableAmount;
	/**
	 * 1 only after a branch was picked for the current card; selectCard sets it back to 0.
	 */
	private int branchSelected = 0;
	/**
	 * Stays "0" until the server reports "1", meaning the user has a bound card; updateSubmitState
	 * and onDataLoaded branch on it.
	 */
	private String hasBankFlag = "0";
	/**
	 * Not reset when data reloads, so the card at the same position is shown again after a
	 * withdrawal or after binding a card.
	 */
	int selectedCardIndex = 0;
	/******************** View Initialization ********************/

	private void initViews() {
		appContext = this;
		TitleBarUtils.setTitleTextStyle((TextView) findViewById(R.id.button_activity_title));
		TitleBarUtils.setTitleBarStyle((RelativeLayout) findViewById(R.id.titleView));
		((RelativeLayout) findViewById(R.id.leftView))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						eventTracker.onEvent(WithdrawalsActivity_new.this,
                                "click", "pageWithDrawal_btnComeBack");
						finish();
					}
				});
		feeButton = (Button) findViewById(R.id.RightTextButton);
		// Color 0 makes the title-bar button background transparent, so only the text shows.
		feeButton.setBackgroundColor(0);
		// Converts 10dp to pixels for the current screen density and uses it as right padding.
		feeButton.setPadding(0, 0, DensityUtil.dip2px(appContext, 10), 0);
		feeButton.setText("资费说明");
		feeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WithdrawalsActivity_new.this,
						com.galrorel.common.activity.MainWebActivity.class).putExtra("web_url", "https://m.lending-app.example/#/withdrawFee");
				startActivity(intent);
			}
		});

		titleView = (TextView) findViewById(R.id.textTitle);
		titleView.setText("提现");

		amountConfirmPopup = new AmountInputDialog(this, this);
		amountConfirmPopup.setListener(this);
		withdrawSubmitter = new WithdrawSubmitDialog(this, this);
		verifyPopup = new PasswordDialog(this, this);

		// Shown at the end of initViews before the first request, and dismissed by hideLoading or
		// at the end of onDataLoaded.
		loadingDialog = createLoadingDialog(appContext, "加载中", true);

		scrollView = (ScrollView) findViewById(R.id.content_layout);
		cardListContainer = (FrameLayout) findViewById(R.id.card_list_frame);
		cardChooseLayout = (LinearLayout) findViewById(R.id.card_choose_layout);
		branchLayout = (LinearLayout) findViewById(R.id.branch_layout);
		branchDivider = findViewById(R.id.branch_divider);
		branchNameView = (TextView) findViewById(R.id.branch_name);
		bankNameView = (TextView) findViewById(R.id.bank_name);
		cardNumberView = (TextView) findViewById(R.id.bank_card_num);
		limitView = (TextView) findViewById(R.id.limit);
		freeMoneyView = (TextView) findViewById(R.id.free_money);
		freeTimesView = (TextView) findViewById(R.id.free_times);
		submitButton = (Button) findViewById(R.id.btn_get_code);
		bankLogoView = (ImageView) findViewById(R.id.bank_logo);
		amountUseView = (TextView) findViewById(R.id.amount_can_use);
		addCardLink = (TextView) findViewById(R.id.add_bank_card_link);
		amountInput = (CustomEditTextExtra) findViewById(R.id.withdraw_amount_input);
		// A decimal numeric keyboard keeps most input parseable, but submitWithdrawal still checks
		// the text with isNumber.
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountInput.setAddWVPWTextChangedListener(this);
		amountInput.setOnEditTextFocusChangedListener(this);
		loadingDialog.show();
		popupAnchor = findViewById(R.id.activity_anchor);
		bankCardPopup = new BankPopup(this, popupAnchor,
				this);
		submitButton.setOnClickListener(this);
		cardChooseLayout.setOnClickListener(this);
		branchLayout.setOnClickListener(this);

		hintView = (TextView) findViewById(R.id.limit_text);
	}

	/**
	 * A fresh list is needed because onDataLoaded appends to bankList; reusing the old one would
	 * show each card twice after a reload.
	 */
	private void loadData() {
		bankList = new ArrayList();
		presenter.requestWithdrawInfo();
	}

	/**
	 * With a bound card, the button is enabled only when a branch is known and an amount is
	 * entered. Without a bound card it stays enabled so the press can lead to binding a card.
	 */
	private void updateSubmitState() {
		if ("1".equals(hasBankFlag)) {
			String branch = branchNameView.getText().toString();
			String amount = amountInput.getText().toString();
			// The branch label holding this prompt text marks that no branch is known yet; the
			// same check is repeated in submitWithdrawal.
			if (!"该卡首次提现需完善分支行信息".equals(branch) && amount.length() != 0) {
				submitButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_button));
				submitButton.setClickable(true);

			} else {
				submitButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_button_alpha));
				submitButton.setClickable(false);
			}
		} else {
			submitButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_button));
			submitButton.setClickable(true);
		}
	}

	private String freeCashout = "";

	/******************** Data Handling ********************/

	private final Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(final Message message) {
			switch (message.what) {
			case 0:
				verifyPopup.show(popupMessage,
						WithdrawalsActivity_new.this
								.findViewById(R.id.activity_anchor),
						2, "", false);
			}
		}
	};

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	@Override
	public void onWithdrawDone() {
		// The activity that started this one receives result code 8 when the withdrawal flow
		// completes.
		setResult(8);
		finish();
	}

	@Override
	public void onVerifyResult(int resultCode) {
		switch (resultCode) {
		// Result 0 shows the password dialog again with the stored message.
		case 0:
			verifyPopup.show(popupMessage,
					findViewById(R.id.activity_anchor), 2, "",
					false);
			return;
		}

	}

	@Override
	public void hideLoading() {
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	@Override
	public void onDataLoaded(WithdrawalsJson json) {
		try {

			// Nothing is updated unless the response reports "1"; the loading dialog is still
			// dismissed below.
			if (json != null && "1".equals(json.getBoolen())) {
				WithdrawalsData data = json.getData();
				hasBankFlag = data.getIs_has_bank();

				usableAmount = data.getAmount_use_view();
				freeCashout = data.getFreeCashout();
				String free_money = data.getFree_money();
				String free_tixian_times = data.getFree_tixian_times();

				List<WithdrawalsList> list = data.getData();
				// Copies each server card into a BankInfo with type 1, which is the only type
				// selectCard handles.
				for (int i = 0; i < list.size(); i++) {
					BankInfo info = new BankInfo();
					WithdrawalsList item = list.get(i);
					info.type = 1;
					WithdrawalsCard card = item.getCardObjdata();

					info.bank_card_id = card.getBank_card_id();
					info.account_no = card.getAccount_no();
					info.channel = card.getChannel();
					info.code = card.getCode();
					info.name = card.getName();
					info.sub_bank = card.getSub_bank();
					info.sub_bank_id = card.getSub_bank_id();
					info.bank_province = card.getBank_province();
					info.bank_city = card.getBank_city();
					info.cashoutAmount = card.getCashoutAmount();
					info.cashoutAmountTotal = card.getCashoutAmountTotal();
					info.bankCashoutAmountTotal = card
							.getBankCashoutAmountTotal();
					info.short_account_no = card.getShort_account_no();
					info.logo_url = card.getLogo_url();
					// A null or empty amount becomes "0", so the later Float.parseFloat in
					// selectCard gets a number instead of throwing.
					if (card.getMcashoutAmount() != null
							&& !"".equals(card.getMcashoutAmount())) {
						info.mcashoutAmount = card.getMcashoutAmount();
					} else {
						info.mcashoutAmount = "0";
					}
					if (card.getFreeze_cashout_amount() != null
							&& !"".equals(card.getFreeze_cashout_amount())) {
						info.freeze_cashout_amount = card
								.getFreeze_cashout_amount();
					} else {
						info.freeze_cashout_amount = "0";
					}
					bankList.add(info);
				}

				// A new picker is built on every load, so it always lists the current bankList and
				// marks selectedCardIndex.
				cardListPopup = new CardPickerPopup(this, bankList,
						false, selectedCardIndex);
				cardListPopup.setDismissListener((CardPickerDismissListener) this);
				cardListPopup.setCardPickerListener((CardPickerListener) this);
				String amount_use_view = usableAmount;
				freeMoneyView.setText(free_money + "元");
				freeTimesView.setText(free_tixian_times + "次");

				amountUseView.setText(amount_use_view);

				// With a bound card, the selected card's name, number, logo, branch state and
				// limits are shown and the button reads 下一步. Otherwise the card and branch rows
				// are hidden and the button reads 绑定银行卡.
				if ("1".equals(hasBankFlag)) {
					addCardLink.setVisibility(View.VISIBLE);
					String cashoutAmount = bankList.get(selectedCardIndex).mcashoutAmount
							.replaceAll(",", "");
					String freeze_cashout_amount = bankList
							.get(selectedCardIndex).freeze_cashout_amount
							.replaceAll(",", "");
					bankNameView
							.setText(bankList.get(selectedCardIndex).name);
					cardNumberView
							.setText(bankList.get(selectedCardIndex).short_account_no);
					if (bankList.get(selectedCardIndex).logo_url != null) {
						ImageLoader.getInstance().displayImage(
								bankList.get(selectedCardIndex).logo_url,
								bankLogoView, R.drawable.icon_default);
					} else {
						bankLogoView
								.setBackgroundResource(R.drawable.icon_default);
					}
					cardChooseLayout.setVisibility(View.VISIBLE);
					// A missing or "0" branch id means the card has no branch on record, so the
					// branch row is shown for the user to pick one.
					if (TextUtils.isEmpty(bankList.get(selectedCardIndex).sub_bank_id)
							|| "0".equals(bankList.get(selectedCardIndex).sub_bank_id)) {
						branchNameView.setText("该卡首次提现需完善分支行信息");
						branchDivider.setVisibility(View.VISIBLE);
						branchLayout.setVisibility(View.VISIBLE);
					} else {
						branchNameView
								.setText(bankList.get(selectedCardIndex).sub_bank);

						branchDivider.setVisibility(View.GONE);
						branchLayout.setVisibility(View.GONE);
					}

					// Runs after the branch label is set, because the button state depends on that
					// label.
					updateSubmitState();

					String freeCashout = "此次最多可提现"
							+ bankList.get(selectedCardIndex).cashoutAmount
							+ "元";
					SpannableString amountText = new SpannableString(freeCashout);
					amountText.setSpan(new AbsoluteSizeSpan(15, true), 0,
							amountText.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					amountInput.setHint("输入提现金额");
					amountInput
							.setHintTextColor(getResources().getColor(R.color.black_48));

					// For a total of "5000", the limit line reads 限额：5000元.
					limitView.setText("限额：" + bankList.get(selectedCardIndex).cashoutAmountTotal + "元");
					// The fixed prefix is 26 characters long. Span 11 to 15 colors 同卡进出, and span
					// 26 to the end colors the appended total, e.g. "5000" at positions 26 to 30.
					String hinttext = "为确保您的账户安全，按同卡进出原则，此卡本次最多提现"
							+ bankList.get(selectedCardIndex).cashoutAmountTotal;
					SpannableString spannableString = new SpannableString(
							hinttext);
					spannableString.setSpan(new ForegroundColorSpan(Color
							.parseColor("#FF7D15")), 11, 15,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new ForegroundColorSpan(Color
							.parseColor("#FF7D15")), 26, hinttext.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					hintView.setText(spannableString);
					hintView.setVisibility(View.VISIBLE);
					submitButton.setText("下一步");

					addCardLink
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(appContext,
											com.galrorel.common.activity.MainWebActivity.class).putExtra("web_url", "https://m.lending-app.example/#/addBank?fromAddBank=1");
									intent.putExtra("intent_flag", 2);
									// Request code 101 is matched with result 102 in
									// onActivityResult, which then reloads the cards.
									startActivityForResult(intent, 101);
								}

							});
				} else {

					addCardLink.setVisibility(View.GONE);
					String freeCashout = "此次最多可提现"
							+ WithdrawalsActivity_new.this.freeCashout + "元";
					SpannableString amountText = new SpannableString(freeCashout);
					amountText.setSpan(new AbsoluteSizeSpan(15, true), 0,
							amountText.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					amountInput.setHint("输入提现金额");
					amountInput
							.setHintTextColor(getResources().getColor(R.color.black_48));

					branchDivider.setVisibility(View.GONE);
					branchLayout.setVisibility(View.GONE);
					hintView.setVisibility(View.GONE);
					cardChooseLayout.setVisibility(View.GONE);
					submitButton.setText("绑定银行卡");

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
	public void onPayResult(FinancePayResultData resultData) {
		// Not used
	}

	@Override
	public void onWithdrawSuccess(boolean success) {
		// Clearing the amount and reloading shows the balances as they are after the withdrawal.
		this.amountInput.setText("");
		loadData();
	}

	@Override
	public void onBuyCheckResult(boolean verified,
			FinanceInvestPBuyCheckData userAccount) {
		// Not used
	}

	/******************** Action Handling ********************/

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// Branch picker result: stores the chosen branch, shows its name (replacing the prompt
		// text) and rechecks the button.
		if ((requestCode == 20) && (resultCode == 25)) {
			branchId = data.getStringExtra("sid");
			branchName = data.getStringExtra("khh_name");
			cityCode = data.getStringExtra("city_code");
			provinceCode = data.getStringExtra("province_code");
			branchNameView.setText(branchName);
			branchSelected = 1;

			updateSubmitState();
		}
		// After a card is bound on the web page, the list is emptied and requested again.
		if ((requestCode == 101) && (resultCode == 102)) {
			ToastUtils.show(this,"绑卡成功");
			bankList.clear();
			loadData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		eventTracker.onEvent(this, "click", "pageWithDrawal_btnComeBack1");
		super.onBackPressed();
		return;

	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.btn_get_code:
			eventTracker.onEvent(WithdrawalsActivity_new.this, "click",
					"pageWithDrawal_btnDetermine");
			try {
				hideSoftKeyboard();
				// Stored before submitWithdrawal so that onConfirmWithdraw can anchor its dialog
				// to this button.
				confirmAnchorView = view;
				// Number-format errors from the balance or limit parse inside submitWithdrawal end
				// up in the catch below.
				submitWithdrawal(view);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

		case R.id.branch_layout:
			// The branch picker needs the card's code to list branches, so it opens only when a
			// bank name is shown and the card has a code.
			if (!bankNameView.getText().toString().equals("")) {
				if (!TextUtils.isEmpty(bankList.get(selectedCardIndex).code)) {
					Intent intent = new Intent();
					intent.setClassName(appContext, "com.galrorel.account.activity.AccountBankListCityListActivity");
					intent.putExtra("intent_flag", -1);
					intent.putExtra("mCode",
							bankList.get(selectedCardIndex).code);
					// Request code 20 pairs with result code 25 in onActivityResult.
					startActivityForResult(intent, 20);
					return;
				}
			} else {
				ToastUtils.show(WithdrawalsActivity_new.this, "请先选择开户银行");
				return;
			}

			return;

		case R.id.card_choose_layout:
			// If the picker hasn't been built yet, the case falls through to default and does
			// nothing.
			if (cardListPopup != null) {
				eventTracker.onEvent(WithdrawalsActivity_new.this, "click",
						"pageWithDrawal_btnChooseCard");

				if (cardListShowing) {
					cardListShowing = false;
					cardListContainer.setVisibility(View.GONE);
				}
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				// Opens the picker anchored to the tapped row with the current card marked; the
				// choice comes back through selectCard.
				cardListPopup.show(view, selectedCardIndex);
				return;
			}
		default:
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals);
		// presenter and eventTracker must exist before initViews and loadData, which use them.
		presenter = new BankCardService(this, this);
		eventTracker = new EventTracker(this);
		initViews();
		loadData();
	}

	@Override
	public void onFocusChanged(View view, boolean hasFocus) {
		eventTracker.onEvent(WithdrawalsActivity_new.this, hasFocus ? "focus"
				: "leave", "pageWithDrawal_textInputWithdrawalMoney");
	}

	@Override
	public void onConfirmWithdraw() {
		amountConfirmPopup.dismiss();

		String branch = TextUtils.isEmpty(branchName) ? bankList
				.get(selectedCardIndex).sub_bank : branchName;
		String bankAccNo = bankList.get(selectedCardIndex).account_no;
		String city = TextUtils.isEmpty(cityCode) ? bankList
				.get(selectedCardIndex).bank_city : cityCode;
		String province = TextUtils.isEmpty(provinceCode) ? bankList
				.get(selectedCardIndex).bank_province : provinceCode;
		String branchIdNo = TextUtils.isEmpty(branchId) ? bankList
				.get(selectedCardIndex).sub_bank_id : branchId;
		// branchSelected is 1 only while a branch picked for the current card is in use;
		// selectCard sets it back to 0.
		String flag = branchSelected == 1 ? "1" : "0";
		// The submit dialog receives everything the withdrawal needs, and flag mirrors
		// branchSelected as "1" or "0".
		withdrawSubmitter.setWithdrawInfo(branchSelected, withdrawAmount,
				bankList.get(selectedCardIndex).code, branch, bankAccNo,
				bankList.get(selectedCardIndex).bank_card_id, city, province,
				bankList.get(selectedCardIndex).name, branchIdNo, flag);

		withdrawSubmitter.show(withdrawAmount, confirmAnchorView,
				2, "", false);
	}

	@Override
	public void onCardTipChanged() {
		// Re-evaluates the button whenever the amount field reports a change, so clearing the
		// amount disables it again.
		updateSubmitState();
	}

	@Override
	public void onCloseCardWindow() {
		eventTracker.onEvent(WithdrawalsActivity_new.this, "click",
				"pageWithDrawal_btnCloseCardWindow");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the inline card list is showing, back closes it and is not passed to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (cardListShowing)) {
			cardListShowing = false;
			cardListContainer.setVisibility(View.GONE);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Closes the picker and the inline list so they are not still open when the screen comes
		// back.
		if (cardListPopup != null)
			cardListPopup.dismiss();
		if (cardListShowing) {
			cardListShowing = false;
			cardListContainer.setVisibility(View.GONE);
		}

		super.onPause();
	}

	@Override
	public void selectCard(int index) {
		// The amount is cleared only when a different card is chosen; picking the same card keeps
		// it.
		if (selectedCardIndex != index)
			this.amountInput.setText("");
		selectedCardIndex = index;
		eventTracker.onEvent(WithdrawalsActivity_new.this, "click",
				"pageWithDrawal_btnConfirmCard");
		// A branch picked for the previous card must not be sent with the new one, so all
		// picked-branch fields are cleared.
		branchName = "";
		branchId = "";
		cityCode = "";
		provinceCode = "";
		branchSelected = 0;

		if (1 == this.bankList.get(index).type) {

			// Commas are stripped before parsing, e.g. "1,234.50" becomes 1234.5; the "0" defaults
			// from onDataLoaded keep this parse from failing.
			String cashoutAmount = bankList.get(index).mcashoutAmount
					.replaceAll(",", "");
			String freeze_cashout_amount = bankList.get(index).freeze_cashout_amount
					.replaceAll(",", "");
			// Both outcomes update the same views the same way: name, short number and branch
			// state, followed by a button recheck.
			if (Float.parseFloat(cashoutAmount) <= 0
					&& "0".equals(freeze_cashout_amount)) {
				bankNameView.setText(bankList.get(index).name);
				cardNumberView
						.setText(bankList.get(index).short_account_no);

				if (!TextUtils.isEmpty(bankList.get(index).sub_bank_id)
						&& !"0".equals(bankList.get(index).sub_bank_id)) {
					branchNameView.setText(this.bankList.get(index).sub_bank);
					branchDivider.setVisibility(View.GONE);
					branchLayout.setVisibility(View.GONE);
				} else {
					branchNameView.setText("该卡首次提现需完善分支行信息");
					branchDivider.setVisibility(View.VISIBLE);
					branchLayout.setVisibility(View.VISIBLE);

				}

				updateSubmitState();
			} else {
				bankNameView.setText(bankList.get(index).name);
				cardNumberView
						.setText(bankList.get(index).short_account_no);

				if (!TextUtils.isEmpty(bankList.get(index).sub_bank_id)
						&& !"0".equals(bankList.get(index).sub_bank_id)) {
					branchNameView.setText(this.bankList.get(index).sub_bank);
					branchDivider.setVisibility(View.GONE);
					branchLayout.setVisibility(View.GONE);
				} else {
					branchNameView.setText("该卡首次提现需完善分支行信息");
					branchDivider.setVisibility(View.VISIBLE);
					branchLayout.setVisibility(View.VISIBLE);

				}

				updateSubmitState();
			}

			// Uses the same 26-character prefix and color spans as onDataLoaded, so the chosen
			// card's total is highlighted.
			limitView.setText("限额：" + bankList.get(index).cashoutAmountTotal + "元");
			String hinttext = "为确保您的账户安全，按同卡进出原则，此卡本次最多提现"
					+ bankList.get(index).cashoutAmountTotal;
			SpannableString spannableString = new SpannableString(hinttext);
			spannableString
					.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7D15")),
							11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString
					.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7D15")),
							26, hinttext.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			hintView.setText(spannableString);

			amountInput.setHint("输入提现金额");
			amountInput.setHintTextColor(getResources().getColor(
					R.color.black_48));
			if (bankList.get(index).logo_url != null) {
				ImageLoader.getInstance().displayImage(bankList.get(index).logo_url,
						bankLogoView, R.drawable.icon_default);
			} else {
				bankLogoView.setBackgroundResource(R.drawable.icon_default);
			}
		}
	}

	/**
	 * Checks run in a fixed order, and the first one that fails shows a toast and stops: account
	 * balance, branch, entered amount, balance against amount, then card limit. Amounts arrive
	 * with thousands separators, so commas are stripped before parsing, e.g. "1,000.00" becomes
	 * 1000.0, and entering 1200 then shows 账户余额不足. A non-numeric entry such as "." is
	 * treated like an empty one and shows 请输入正确的金额.
	 */
	private void submitWithdrawal(View view) {
		withdrawAmount = amountInput.getText().toString().trim();

		// With no cards, validation is skipped and the card picker opens instead, if it exists.
		if (bankList.size() > 0) {

			String usablecashout = "";
			if (!TextUtils.isEmpty(usableAmount)) {
				usablecashout = usableAmount.replaceAll(",", "");
			}

			if (TextUtils.isEmpty(usableAmount)
					|| Float.parseFloat(usablecashout) == 0) {
				ToastUtils.show(this,"账户资金不足");
				return;
			}
			// 支行
			if ("该卡首次提现需完善分支行信息".equals(branchNameView.getText().toString())
					|| TextUtils.isEmpty(branchNameView.getText().toString())) {
				ToastUtils.show(this,"请选择开户行");
				return;
			}

			// isNumber runs before the parse here, so non-numeric text shows a toast instead of
			// throwing.
			if (TextUtils.isEmpty(withdrawAmount) || !isNumber(withdrawAmount)
					|| Float.parseFloat(withdrawAmount) == 0) {
				ToastUtils.show(this, "请输入正确的金额");
				return;
			}

			// When the card has no per-card maximum, the account-wide freeCashout from the last
			// load is used as the limit.
			String cashoutAmount = TextUtils.isEmpty(bankList
					.get(selectedCardIndex).cashoutAmount) ? this.freeCashout
					: bankList.get(selectedCardIndex).cashoutAmount;

			cashoutAmount = cashoutAmount.replaceAll(",", "");

			if (Float.parseFloat(withdrawAmount) > Float
					.parseFloat(usablecashout)) {
				ToastUtils.show(this,"账户余额不足");
				return;
			}
			if (Float.parseFloat(withdrawAmount) > Float
					.parseFloat(cashoutAmount)) {
				ToastUtils.show(this,"您输入的金额大于该卡可提现的最大额度");
				return;
			}
			// Passing every check opens the amount confirmation; its confirm button leads to
			// onConfirmWithdraw.
			amountConfirmPopup.show(withdrawAmount, view,
					2, "", false);
			return;
		}
		if (cardListPopup != null) {
			if (cardListShowing) {
				cardListShowing = false;
				cardListContainer.setVisibility(View.GONE);
			}
			hideSoftKeyboard();
			cardListPopup.show(view, selectedCardIndex);
			return;

		}
	}

	/** Without a focused view there is no window token, so nothing is hidden. */
	private void hideSoftKeyboard() {
		View focused = getCurrentFocus();
		if (focused != null)
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focused.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Accepts any text Float.parseFloat accepts, e.g. "12.5" or "1e3", and rejects "." or "abc".
	 */
	private static boolean isNumber(String s) {
		try {
			Float.parseFloat(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
