/*
 * Runs the recharge screen. The user types an amount on an in-screen keypad, picks a bank, and
 * gives a real name, ID number and card number when these are needed. The screen then opens a web
 * page that carries out the payment. onCreate builds the views and keypad, then posts two
 * requests. The bank-list request fills bankList, bankNames and the picker. The cashout-info
 * request fills realName, personNo and minAmount, and through refreshRealNameState decides which
 * identity fields show and attaches the recharge button's listener. keyboardShown, the keypad
 * frame's visibility and the amount field's focus are changed together by every open and close
 * path, and onActivityResult reloads the bank list when the web page returns.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.renvetor.atourong.R;
import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppData;
import com.renvetor.atourong.utils.DensityUtil;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.widget.picker.BankPickerDialog;
import com.renvetor.atourong.widget.picker.OnBankSelectListener;
import com.renvetor.atourong.widget.text.CustomEditBank;
import com.renvetor.atourong.widget.text.CustomEditTextLeftIcon;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The class implements OnBankSelectListener so the BankPickerDialog built in loadBankList can
 * report a choice through onBankSelected.
 */
public class RechargeNewActivity extends BaseActivity2 implements OnClickListener, OnBankSelectListener {
	/**
	 * This amount field has its system keyboard switched off (TYPE_NULL), so its text changes only
	 * through OnKeyClickListener.
	 */
	CustomEditTextLeftIcon amountEdit;
	/**
	 * Banks parsed from the bank-list response, index-aligned with bankNames and
	 * selectedBankIndex; loadBankList only appends, so callers clear it before reloading.
	 */
	List<BankInfo2> bankList;
	FrameLayout keyboardFrame;
	private final String bankListPath = "Mobile2/PayAccount/getBankFundList";
	/**
	 * Picker labels, reallocated at the response's length on each successful bank-list load.
	 */
	String[] bankNames;

	Dialog loadingDialog;
	private CustomEditTextLeftIcon nameEdit;
	private CustomEditTextLeftIcon idEdit;
	CustomEditBank bankNoEdit;
	private TextView hintTextOne, hintTextTwo;
	/**
	 * Amount, name and ID fields, styled together in initViews; the card field is a CustomEditBank
	 * and is styled separately.
	 */
	private CustomEditTextLeftIcon[] editFields;
	/**
	 * Placeholders matched to editFields by index; the styling loop reads only the first three.
	 */
	private String[] hintStrings = { "请输入金额", "请输入真实姓名", "请输入身份证号码", "请输入银行卡号" };
	BankPickerDialog bankPicker;
	private LinearLayout bankSelectLayout;
	TextView bankSelectText;
	private LinearLayout nameLayout, idLayout;
	LinearLayout bankNoLayout;

	LinearLayout bankInfoLayout;
	private Button backButton;
	private TextView rechargeTitle;
	private TextView rightTitle;
	private Button detailButton;
	private TextView maskedNameText;
	private Button rechargeButton;
	private Button keyOneButton, keyTwoButton, keyThreeButton, keyFourButton, keyFiveButton, keySixButton,
			keySevenButton, keyEightButton, keyNineButton, keyDotButton, keyZeroButton, keyDoubleZeroButton;
	private ImageButton keyDeleteButton, keyHideButton;
	private LinearLayout keyboardLeftLayout, keyboardRightLayout;
	/**
	 * True while the custom keypad frame is visible. Each close path resets it, clears the amount
	 * field's focus and hides the frame, so a later focus gain on the amount field opens the
	 * keypad again.
	 */
	boolean keyboardShown = false;
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// fromRegGuest is read in onActivityResult to decide whether a missing pay password
			// sends the user to set one.
			fromRegGuest = extras.getBoolean("mRegGest", false);
		}
		// initViews must run before the posts, because it sets the content view and creates
		// loadingDialog, which the bank-list callbacks dismiss.
		initViews();
		initKeyboard();
		loadBankList();
		requestCashoutInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean status = false;
		// Back first closes an open keypad and does not reach super, so the screen stays; only a
		// Back press with the keypad closed gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyboardShown) {
				keyboardShown = false;
				amountEdit.getET().clearFocus();
				keyboardFrame.setVisibility(View.GONE);
			} else {
				status = super.onKeyDown(keyCode, event);
			}
		} else {
			status = super.onKeyDown(keyCode, event);
		}
		return status;
	}

	private void initViews() {
		context = this;
		setContentView(R.layout.activity_user_new_recharge);
		backButton = (Button) findViewById(R.id.title_back);
		backButton.setOnClickListener(this);

		rechargeTitle = (TextView) findViewById(R.id.title_text);
		rechargeTitle.setText("充值");

		rightTitle = (TextView) findViewById(R.id.title_right_text);
		rightTitle.setVisibility(View.GONE);
		detailButton = (Button) findViewById(R.id.title_right_button);
		detailButton.setBackgroundColor(Color.TRANSPARENT);
		detailButton.setPadding(0, 0, DensityUtil.dip2px(context, 10.0F), 0);
		detailButton.setText("明细");

		detailButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent recordIntent = new Intent();
				recordIntent.setClass(context, BalancePaymentsActivity.class);
				startActivity(recordIntent);
			}
		});
		// The dialog is shown before any request is posted; only loadBankList's success and
		// failure callbacks dismiss it.
		loadingDialog = createLoadingDialog(context, "加载中", true);
		loadingDialog.show();
		bankList = new ArrayList<BankInfo2>();
		bankSelectText = (TextView) findViewById(R.id.text_bank_select);
		bankSelectLayout = (LinearLayout) findViewById(R.id.layout_bank_select);
		nameLayout = (LinearLayout) findViewById(R.id.name_layout);
		idLayout = (LinearLayout) findViewById(R.id.id_layout);
		bankNoLayout = (LinearLayout) findViewById(R.id.bank_no_layout);
		bankInfoLayout = (LinearLayout) findViewById(R.id.bank_info_layout);
		maskedNameText = (TextView) findViewById(R.id.text_name);
		rechargeButton = (Button) findViewById(R.id.button_recharge_done);
		bankSelectLayout.setOnClickListener(this);
		amountEdit = (CustomEditTextLeftIcon) findViewById(R.id.edt_amount);
		nameEdit = (CustomEditTextLeftIcon) findViewById(R.id.edt_real_name);
		idEdit = (CustomEditTextLeftIcon) findViewById(R.id.edt_id_number);
		bankNoEdit = (CustomEditBank) findViewById(R.id.edt_bank_no);
		editFields = new CustomEditTextLeftIcon[] { amountEdit, nameEdit, idEdit };
		keyboardFrame = (FrameLayout) findViewById(R.id.layout_keyboard_wrapper);
		for (int i = 0; i < editFields.length; i++) {
			editFields[i].setBackgroundColor(Color.TRANSPARENT);
			editFields[i].setLayoutPadding(0, 0, 0, 0);
			editFields[i].setIconPadding(0, 0, 0, 0);
			// Right padding leaves room for the delete button, whose size comes from the same
			// dimension, plus 5dp of gap.
			editFields[i].setEditPadding(0, 0, (int) getResources().getDimension(R.dimen.indicator_corner_radius)
					+ DensityUtil.dip2px(context, 5.0F), 0);
			editFields[i].getET().setBackgroundColor(Color.TRANSPARENT);
			editFields[i].setDeleteButtonSize((int) getResources().getDimension(R.dimen.indicator_corner_radius));
			// The size is stored as an integer resource but read as a string and parsed.
			editFields[i].setTextSize(Integer.parseInt(getResources().getString(R.integer.text_size_normal)));
			SpannableString spannableString = new SpannableString(hintStrings[i]);
			// The AbsoluteSizeSpan (in dip) makes only the hint render at the small size, while
			// typed text keeps the normal size set above.
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(Integer.parseInt(getResources().getString(
					R.integer.text_size_small)), true);
			spannableString.setSpan(ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			editFields[i].getET().setHint(new SpannableString(spannableString));
			editFields[i].getET().setHintTextColor(Color.parseColor("#C0C0C0"));
			editFields[i].getET().setTextColor(Color.parseColor("#8E8E8E"));
			editFields[i].getET().setSingleLine(true);
			// Name and ID fields (i != 0) close the custom keypad when they gain focus, so it
			// never covers a field that uses the system keyboard.
			if (i != 0) {
				editFields[i].getET().setOnFocusChangeListener(new OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							if (keyboardShown) {
								keyboardShown = false;
								amountEdit.getET().clearFocus();
								keyboardFrame.setVisibility(View.GONE);
							}
						}
					}
				});
			}
		}
		bankNoEdit.setBackgroundColor(Color.TRANSPARENT);
		bankNoEdit.setLayoutPadding(0, 0, 0, 0);
		bankNoEdit.setIconPadding(0, 0, 0, 0);
		bankNoEdit.setEditPadding(0, 0, (int) getResources().getDimension(R.dimen.indicator_corner_radius)
				+ DensityUtil.dip2px(context, 5.0F), 0);
		bankNoEdit.getET().setBackgroundColor(Color.TRANSPARENT);
		bankNoEdit.setDeleteButtonSize((int) getResources().getDimension(R.dimen.indicator_corner_radius));
		bankNoEdit.setTextSize(Integer.parseInt(getResources().getString(R.integer.text_size_normal)));
		SpannableString spannableString = new SpannableString("请输入银行卡号");
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(Integer.parseInt(getResources()
				.getString(R.integer.text_size_small)), true);
		spannableString.setSpan(ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		bankNoEdit.getET().setHint(new SpannableString(spannableString));
		bankNoEdit.getET().setHintTextColor(Color.parseColor("#C0C0C0"));
		bankNoEdit.getET().setTextColor(Color.parseColor("#8E8E8E"));
		bankNoEdit.getET().setSingleLine(true);

		// The card field closes the custom keypad on focus gain for the same reason as the name
		// and ID fields.
		bankNoEdit.getET().setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean arg1) {
				if (arg1) {
					if (keyboardShown) {
						keyboardShown = false;
						amountEdit.getET().clearFocus();
						keyboardFrame.setVisibility(View.GONE);
					}
				}
			}
		});
		// The keypad opens only on focus gain; losing focus does nothing here and leaves closing
		// to the explicit close paths.
		OnFocusChangeListener focusListener = new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean arg1) {
				if (arg1) {
					keyboardShown = true;
					keyboardFrame.setVisibility(View.VISIBLE);
				}
			}
		};
		// Focus is cleared before the listener is attached, so this call cannot open the keypad.
		amountEdit.getET().clearFocus();
		amountEdit.getET().setInputType(InputType.TYPE_NULL);
		amountEdit.getET().setOnFocusChangeListener(focusListener);
		// This replaces the delete button's click handler with one that only closes the keypad;
		// characters are removed by the keypad's delete key (code -3).
		amountEdit.getDeleteBT().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (keyboardShown) {
					keyboardShown = false;
					amountEdit.getET().clearFocus();
					keyboardFrame.setVisibility(View.GONE);
				}
			}
		});
		bankNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		hintTextOne = (TextView) findViewById(R.id.hint_text_one);
		hintTextTwo = (TextView) findViewById(R.id.hint_text_two);
		SpannableString sp1 = new SpannableString(hintTextOne.getText());
		// Colours fixed character ranges of the layout's hint text (5–9 and 17–21, and 4–8 below),
		// so that text must be at least 21 and 8 characters long or setSpan throws.
		sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7042")), 5, 9,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7042")), 17, 21,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintTextOne.setText(sp1);

		SpannableString sp2 = new SpannableString(hintTextTwo.getText());
		sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7042")), 4, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintTextTwo.setText(sp2);
		bankNoEdit.setFocusable(false);
		bankNoEdit.setFocusableInTouchMode(false);
		bankSelectText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}

	/**
	 * 判断是否设置过真实姓名
	 */
	final void refreshRealNameState() {
		// hasRealName can only turn true here; a later empty realName does not reset it.
		if (!TextUtils.isEmpty(realName)) {
			hasRealName = true;
		}
		// With a real name on file, the cached user info is marked verified once, and the name and
		// ID inputs are hidden in favour of the masked name.
		if (hasRealName) {// 已经设置过真实姓名

			if (AppData.instance.userInfo != null) {
				if (!"1".equals(AppData.instance.userInfo.realNameStatus)){
					AppData.instance.userInfo.realNameStatus = "1";
					AppData.instance.userInfo.realName = realName;
					AppData.instance.userInfo.personNo = personNo;
				}
			}
			nameLayout.setVisibility(View.GONE);
			idLayout.setVisibility(View.GONE);
			nameEdit.setVisibility(View.GONE);
			maskedNameText.setVisibility(View.VISIBLE);
			// Replaces the first character with '*', for example "ABC" becomes "*BC".
			String maskedName = '*' + realName.substring(1, realName.length());
			maskedNameText.setText(maskedName);
		} else {
			nameLayout.setVisibility(View.VISIBLE);
			idLayout.setVisibility(View.VISIBLE);
			maskedNameText.setVisibility(View.GONE);
			nameEdit.setVisibility(View.VISIBLE);
			// Only this branch forces the card layouts visible; in the other branch their
			// visibility stays as the bank selection set it.
			bankNoLayout.setVisibility(View.VISIBLE);
			bankInfoLayout.setVisibility(View.VISIBLE);
		}
		// The recharge listener is attached only after the cashout info arrives, so submitRecharge
		// sees hasRealName already decided.
		rechargeButton.setOnClickListener(this);
	}

	/**
	 * 提交充值记录
	 */
	private void submitRecharge() {
		// Checks run in a fixed order and stop at the first failure, and each failure re-enables
		// the button that onClick disabled. The order is: amount, then name and ID (only without a
		// real name), bank chosen, card number when its field is shown, and minimum amount.
		amount = amountEdit.getEdtText();
		// "0." from the keypad parses to 0 and is rejected in the same way as an empty field.
		if (TextUtils.isEmpty(amount) || Float.parseFloat(amount) == 0) {
			showToast("请输入金额");
			rechargeButton.setClickable(true);
			return;
		}
		// 验证对应信息是否填写
		if (!hasRealName && TextUtils.isEmpty(nameEdit.getEdtText())) {
			showToast("请输入真实姓名");
			rechargeButton.setClickable(true);
			return;
		} else if (!hasRealName && TextUtils.isEmpty(idEdit.getEdtText())) {
			showToast("请输入身份证号码");
			rechargeButton.setClickable(true);
			return;
		} else if ("请选择银行卡".equals(bankSelectText.getText().toString())) {
			showToast("请选择充值的银行卡");
			rechargeButton.setClickable(true);
			return;
		} else if (bankNoLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(bankNoEdit.getEdtText())) {
			showToast("请输入银行卡号");
			rechargeButton.setClickable(true);
			return;
		} else if (!TextUtils.isEmpty(minAmount) && Float.parseFloat(minAmount) > 0
				&& Float.parseFloat(amount) < Float.parseFloat(minAmount)) {
			showToast("充值金额必须大于" + minAmount + "元");
			rechargeButton.setClickable(true);
			return;
		} else {
			Intent intent = new Intent(context, MainWebActivity.class);

			String cmCardNo = AppData.instance.userInfo.cmCardNo;
			// cmCardNo equal to "0" selects the first web address and any other value selects the
			// second.
			if (!StringUtils.isEmpty(cmCardNo) && cmCardNo.equals("0")) {
				intent.putExtra("web_url", "https://m.lender.example/#!/addBank?fromRecharge=1");
			} else {
				intent.putExtra("web_url", "https://m.lender.example/#!/recharge");
			}

			intent.putExtra("amount", amount);
			// Bank details come from the entry at selectedBankIndex, so bankList must still hold
			// that index.
			intent.putExtra("bankCode", bankList.get(selectedBankIndex).payCode);
			intent.putExtra("bankName", bankList.get(selectedBankIndex).bankName);
			intent.putExtra("bank_no_id",
					TextUtils.isEmpty(bankList.get(selectedBankIndex).bankNoId) ? "" : bankList.get(selectedBankIndex).bankNoId);
			if (bankNoLayout.getVisibility() == View.VISIBLE) {
				// Spaces are removed before checking, so only digits count; 16 to 19 digits pass
				// and a 15-digit entry is rejected before the page opens.
				String bankNoString = bankNoEdit.getEdtText().trim().replace(" ", "");
				if (!bankNoString.matches("[0-9]+") || bankNoString.length() < 16 || bankNoString.length() > 19) {
					showToast("请输入正确银行卡号");
					rechargeButton.setClickable(true);
					return;
				}
				intent.putExtra("bank_no", bankNoString);
			} else {
				// When the card entry is hidden, the bank's own bankNo from the list is sent
				// instead.
				intent.putExtra("bank_no", bankList.get(selectedBankIndex).bankNo);
			}
			if (!hasRealName) {
				intent.putExtra("realName", nameEdit.getEdtText());
				intent.putExtra("personNo", idEdit.getEdtText());
			} else {
				intent.putExtra("realName", realName);
				intent.putExtra("personNo", personNo);
			}

			intent.putExtra("payType", bankList.get(selectedBankIndex).payType);
			// Request code 16; onActivityResult does not check the code and reloads on any return.
			startActivityForResult(intent, 16);

			// The button is re-enabled after launching, so another attempt is possible on return.
			rechargeButton.setClickable(true);
		}
	}

	private boolean hasRealName = false;
	private boolean fromRegGuest;
	String realName, personNo;// 真实姓名, 身份证号码

	String minAmount;// 最小充值金额

	String amount = "";// 充值金额

	private final String cashoutPath = "Mobile2/PayAccount/getApplyCashout";

	private void requestCashoutInfo() {
		RequestParams requestParams = new RequestParams();
		post(cashoutPath, requestParams, new ResponseUtils(this) {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					// Only a "boolen" of "1" counts as success; otherwise refreshRealNameState is
					// not called here.
					if ("1".equals(response.getString("boolen"))) {
						JSONObject data = response.getJSONObject("data");
						realName = data.getString("fuyou_realname");
						personNo = data.getString("fuyou_person_no");
						// An againRealName of "1" blanks the stored name and ID, so the form asks
						// for them again.
						boolean againRealName = "1".equals(data.getString("againRealName")) ? true : false;
						if (againRealName) {
							realName = "";
							personNo = "";
						}
						refreshRealNameState();
						// minAmount is read after the refresh, so a JSONException on this key
						// leaves it null and the minimum check is skipped.
						minAmount = data.getString("min_amount");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
			}
		});
	}

	private void loadBankList() {
		post(bankListPath, new RequestParams(), new ResponseUtils(RechargeNewActivity.this) {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// The dialog is dismissed before parsing, here and in onFailure, so a parse error
				// cannot leave it showing.
				loadingDialog.dismiss();
				try {
					if ("1".equals(response.getString("boolen"))) {
						JSONObject data = response.getJSONObject("data");
						JSONArray banks = data.getJSONArray("data");
						bankNames = new String[banks.length()];
						for (int i = 0; i < banks.length(); i++) {
							JSONObject bankJsonObject = banks.getJSONObject(i);
							BankInfo2 b = new BankInfo2();
							b.isCashout = bankJsonObject.getInt("isCashout");
							b.bankNoId = bankJsonObject.getString("bank_no_id");
							b.bankNo = bankJsonObject.getString("bank_no");
							b.bankArrive = bankJsonObject.getString("bank_arrive");
							b.bankName = bankJsonObject.getString("bank_name");
							b.bankType = bankJsonObject.getString("bank_type");
							b.payCode = bankJsonObject.getString("pay_code");
							b.categoryCode = bankJsonObject.getString("categorycode");
							b.payType = bankJsonObject.getString("payType");
							bankList.add(b);
							bankNames[i] = b.bankName;
						}
						// A previous picker is dismissed and replaced, because it was built with
						// the old names array.
						if (bankPicker != null) {
							bankPicker.dismiss();
						}

						bankPicker = new BankPickerDialog(context, bankNames);
						bankPicker.setOnBankSelectedListener(RechargeNewActivity.this);
						bankPicker.init();
						// Shows the bank at selectedBankIndex. isCashout 1 clears and hides the
						// card entry so submitRecharge sends the bank's bankNo; any other value
						// shows the entry.
						bankSelectText.setText(bankNames[selectedBankIndex]);
						if (bankList.get(selectedBankIndex).isCashout == 1) {
							bankNoEdit.setEdtText("");
							bankInfoLayout.setVisibility(View.GONE);
							bankNoLayout.setVisibility(View.GONE);
						} else {
							bankInfoLayout.setVisibility(View.VISIBLE);
							bankNoLayout.setVisibility(View.VISIBLE);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				loadingDialog.dismiss();

				super.onFailure(statusCode, headers, responseString, throwable);
			}
		});
	}

	private void initKeyboard() {
		keyOneButton = (Button) findViewById(R.id.key_1);
		keyTwoButton = (Button) findViewById(R.id.key_2);
		keyThreeButton = (Button) findViewById(R.id.key_3);
		keyFourButton = (Button) findViewById(R.id.key_4);
		keyFiveButton = (Button) findViewById(R.id.key_5);
		keySixButton = (Button) findViewById(R.id.key_6);
		keySevenButton = (Button) findViewById(R.id.key_7);
		keyEightButton = (Button) findViewById(R.id.key_8);
		keyNineButton = (Button) findViewById(R.id.key_9);
		keyZeroButton = (Button) findViewById(R.id.key_0);
		keyDotButton = (Button) findViewById(R.id.key_d);
		keyDoubleZeroButton = (Button) findViewById(R.id.key_00);
		keyDeleteButton = (ImageButton) findViewById(R.id.key_del);
		keyHideButton = (ImageButton) findViewById(R.id.key_hide);
		keyboardLeftLayout = (LinearLayout) findViewById(R.id.layout_keyboard_left);
		keyboardRightLayout = (LinearLayout) findViewById(R.id.layout_keyboard_right);
		// Key codes are 0–9 for the digits, -1 for the dot, -2 for double zero, -3 for delete and
		// -4 for hide. The two side layouts get 1000 and -1000, which do nothing, so taps between
		// keys are absorbed.
		keyOneButton.setOnClickListener(new OnKeyClickListener(1));
		keyTwoButton.setOnClickListener(new OnKeyClickListener(2));
		keyThreeButton.setOnClickListener(new OnKeyClickListener(3));
		keyFourButton.setOnClickListener(new OnKeyClickListener(4));
		keyFiveButton.setOnClickListener(new OnKeyClickListener(5));
		keySixButton.setOnClickListener(new OnKeyClickListener(6));
		keySevenButton.setOnClickListener(new OnKeyClickListener(7));
		keyEightButton.setOnClickListener(new OnKeyClickListener(8));
		keyNineButton.setOnClickListener(new OnKeyClickListener(9));
		keyZeroButton.setOnClickListener(new OnKeyClickListener(0));
		keyDotButton.setOnClickListener(new OnKeyClickListener(-1));
		keyDoubleZeroButton.setOnClickListener(new OnKeyClickListener(-2));
		keyDeleteButton.setOnClickListener(new OnKeyClickListener(-3));
		keyHideButton.setOnClickListener(new OnKeyClickListener(-4));
		keyboardLeftLayout.setOnClickListener(new OnKeyClickListener(1000));
		keyboardRightLayout.setOnClickListener(new OnKeyClickListener(-1000));
	}

	/**
	 * Applies one key to the amount text, read fresh on each click, and writes any change back
	 * with setEdtText.
	 */
	private class OnKeyClickListener implements OnClickListener {
		int number = 0;

		public OnKeyClickListener(int number2) {
			this.number = number2;
		}

		@Override
		public void onClick(View target) {
			String content = amountEdit.getEdtText();
			switch (number) {
			case -4:
				keyboardShown = false;
				amountEdit.getET().clearFocus();
				keyboardFrame.setVisibility(View.GONE);
				break;
			// Removes the last character, for example "12.5" becomes "12."; nothing happens on
			// empty text.
			case -3:
				if (!TextUtils.isEmpty(content)) {
					amountEdit.setEdtText(content.substring(0, content.length() - 1));
				}
				break;
			case -2:
				// Without a dot the middle test reduces to length < 6, so "00" is added only to a
				// non-zero integer of at most 5 digits: "12" becomes "1200", while "123456" stays
				// as it is.
				if (content.length() > 0 && !content.contains(".")
						&& !(content.length() >= 6 && !content.substring(0, content.length() - 6).contains("."))
						&& !(content.length() == 1 && content.equals("0"))) {
					amountEdit.setEdtText(content + "00");
				}
				break;
			case -1:
				// "" becomes "0." and "12" becomes "12."; a second dot is ignored.
				if (!content.contains(".")) {
					if (content.length() > 0) {
						amountEdit.setEdtText(content + ".");
					} else {
						amountEdit.setEdtText("0.");
					}
				}
				break;
			case 0:
				// The zero key turns empty text into "0" and leaves a lone "0" as it is, so
				// leading zeros cannot build up; otherwise it follows the same limits as the digit
				// keys.
				if (content.length() > 0) {
					if (content.length() == 1 && content.equals("0")) {
						amountEdit.setEdtText("0");
					} else if (content.contains(".")
							|| !content.contains(".") && !content.substring(0, 1).equals("0")) {
						if (content.contains(".")) {
							if ((content.indexOf(".") < content.length() - 2 || content.indexOf(".") == content
									.length() - 1)
									&& !(content.length() < 6
											&& content.length() - content.indexOf(".") != 1
											&& content.length() - content.indexOf(".") != 3 && content.charAt(content
											.length() - 3) != '.')
									&& !(content.length() >= 6
											&& !content.substring(content.length() - 6, content.indexOf(".")).contains(
													".")
											&& !content.substring(content.length() - 6, content.indexOf(".")).contains(
													content.subSequence(0, 6))
											&& content.length() - content.indexOf(".") != 1
											&& content.length() - content.indexOf(".") != 3 && content.charAt(content
											.length() - 3) != '.')) {
								amountEdit.setEdtText(content + number);
							}
						} else {
							// The integer part is capped at 5 digits: "1234" becomes "12340",
							// while "12345" ignores the key.
							if (!(content.length() >= 5
									&& !content.substring(content.length() - 5, content.length()).contains(".") && !content
									.contains("."))) {
								amountEdit.setEdtText(content + number);
							}
						}
					}
				} else {
					amountEdit.setEdtText("0");
				}
				break;
			// Side-layout taps only absorb the click.
			case 1000:
				break;
			case -1000:
				break;
			default:
				if (content.length() > 0) {
					// A lone "0" is replaced by the digit, for example "0" then 7 gives "7".
					if (content.length() == 1 && content.equals("0")) {
						amountEdit.setEdtText(number + "");
					} else if (content.contains(".")
							|| !content.contains(".") && !content.substring(0, 1).equals("0")) {
						if (content.contains(".")) {
							// With a dot present, the digit is appended only when the chained
							// tests pass; for example "1." plus 5 gives "1.5".
							if ((content.indexOf(".") < content.length() - 2 || content.indexOf(".") == content
									.length() - 1)
									&& !(content.length() < 6
											&& content.length() - content.indexOf(".") != 1
											&& content.length() - content.indexOf(".") != 3 && content.charAt(content
											.length() - 3) != '.')
									&& !(content.length() >= 6
											&& !content.substring(content.length() - 6, content.indexOf(".")).contains(
													".")
											&& !content.substring(content.length() - 6, content.indexOf(".")).contains(
													content.subSequence(0, 6))
											&& content.length() - content.indexOf(".") != 1
											&& content.length() - content.indexOf(".") != 3 && content.charAt(content
											.length() - 3) != '.')) {
								amountEdit.setEdtText(content + number);
							}
						} else {
							// The same 5-digit cap on the integer part as the zero key: "12345"
							// ignores the key.
							if (!(content.length() >= 5
									&& !content.substring(content.length() - 5, content.length()).contains(".") && !content
									.contains("."))) {
								amountEdit.setEdtText(content + number);
							}
						}
					}
				} else {
					amountEdit.setEdtText(number + "");
				}
				break;
			}
		}
	}

	/**
	 * Index into bankList and bankNames; the picker sets it, and onActivityResult resets it to 0
	 * when it reloads.
	 */
	private int selectedBankIndex = 0;

	@Override
	public void onBankSelected(int position) {
		selectedBankIndex = position;
		// Uses the same isCashout rule as loadBankList to show or hide the card entry.
		bankSelectText.setText(bankNames[position]);
		if (bankList.get(position).isCashout == 1) {
			bankNoEdit.setEdtText("");
			bankInfoLayout.setVisibility(View.GONE);
			bankNoLayout.setVisibility(View.GONE);
		} else {
			bankInfoLayout.setVisibility(View.VISIBLE);
			bankNoLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For result codes 21 and -16, the list reloads if payPwdStatus is "1" or the screen was
		// not opened as a registering guest. Otherwise the pay-password screen opens and this one
		// finishes. Every other result code reloads.
		if (resultCode == 21 || resultCode == -16) {
			if(AppData.instance.userInfo.payPwdStatus.equals("1")||!fromRegGuest){
				// Cleared first because loadBankList appends to bankList.
				bankList.clear();
				loadBankList();
				selectedBankIndex = 0;
				bankNoEdit.setEdtText("");
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				Intent recordIntent = new Intent();
				recordIntent.setClassName(RechargeNewActivity.this, "com.galrorel.account.activity.UserPayPwdSetNewActivity");
				startActivity(recordIntent);
				finish();
			}

		}else {
			bankList.clear();
			loadBankList();
			selectedBankIndex = 0;
			bankNoEdit.setEdtText("");
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.button_recharge_done:
			// The button is disabled while submitRecharge runs; every return path there, and this
			// catch, re-enable it.
			rechargeButton.setClickable(false);
			try {
				submitRecharge();
			} catch (Exception e) {
				e.printStackTrace();
				rechargeButton.setClickable(true);
			}
			break;
		case R.id.layout_bank_select:
			// Does nothing until the first bank list has loaded; the system keyboard and custom
			// keypad are both closed so the picker is not covered.
			if (bankPicker != null) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				if (keyboardShown) {
					keyboardShown = false;
					amountEdit.getET().clearFocus();
					keyboardFrame.setVisibility(View.GONE);
				}
				bankPicker.show(view, selectedBankIndex);
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		// Closing the picker and keypad here means the screen returns with neither open.
		if (bankPicker != null) {
			bankPicker.dismiss();
		}
		if (keyboardShown) {
			keyboardShown = false;
			amountEdit.getET().clearFocus();
			keyboardFrame.setVisibility(View.GONE);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
