/*
 * Shows the user's current mobile number, passed in as the "mobile" extra, and moves on to
 * UserMobileUpdaterActivity in mode 1 when that number is not empty. It also renders a notice
 * whose tail is coloured and clickable, and prepares a confirmation dialog for calling the service
 * line. Listener classes that receive this activity drive the dialog and the navigation. Back
 * presses are logged through EventTracker before the default behaviour runs.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;

public class UserMobileCurrentActivity extends BaseActivity2 {

	/**
	 * Static, so one dialog is shared by every instance of this screen; each initViews replaces it
	 * and onDestroy dismisses and clears it.
	 */
	static Dialog callDialog;

	/**
	 * Stays empty when the activity starts without extras.
	 */
	private String currentMobile = "";
	private TextView titleText, mobileText;
	private Button hiddenButton, nextButton;
	private TextView contactText;
	String servicePhone = "400-555-0100";
	EventTracker eventTracker;

	private void initViews() {
		TextView titlebutton = (TextView) findViewById(R.id.title_service);
		TitleBarUtils.setupTitleText(titlebutton);
		RelativeLayout titlelayout = (RelativeLayout) findViewById(R.id.service_one);
		TitleBarUtils.setupTitleLayout(titlelayout);
		RelativeLayout lineService1 = (RelativeLayout) findViewById(R.id.line_service1);
		lineService1.setOnClickListener(new ServiceBackClickListener(this));

		titleText = (TextView) findViewById(R.id.textview_title);
		titleText.setText("当前手机号");
		hiddenButton = (Button) findViewById(R.id.button_right);
		hiddenButton.setVisibility(View.INVISIBLE);

		mobileText = (TextView) findViewById(R.id.edit_input_mobile);
		mobileText.setText(currentMobile);
		contactText = (TextView) findViewById(R.id.textview_contact);
		nextButton = (Button) findViewById(R.id.button_next);
		nextButton.setOnClickListener(new NextClickListener(this));
		contactText.setClickable(true);
		contactText.setMovementMethod(LinkMovementMethod.getInstance());
		// The resource text must be at least 106 characters long, or setSpan below throws
		// IndexOutOfBoundsException.
		String text = getResources().getString(R.string.re_phone);

		contactText.setText(text);
		CharSequence charSequence = contactText.getText();
		ContactLinkSpan clickableSpan = new ContactLinkSpan(this);
		// The contact part of the notice runs from offset 106 to the end
		int start = 106;
		int end = text.length();
		// Three spans cover the same range: a fixed colour, ContactColorSpan and the clickable
		// ContactLinkSpan; the click only fires because contactText uses LinkMovementMethod.
		SpannableString spannableString = new SpannableString(charSequence);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				Color.parseColor("#10A0EB"));
		spannableString.setSpan(colorSpan, start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ContactColorSpan color = new ContactColorSpan(this);
		spannableString.setSpan(color, start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// INCLUSIVE_EXCLUSIVE lets text inserted at the start join the clickable span, unlike the
		// two colour spans.
		spannableString.setSpan(clickableSpan, start, end,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		contactText.setText(spannableString);
		callDialog = createDialog("拨打" + servicePhone + "？", "拨打",
				"取消", new CallConfirmListener(this),
				new CallCancelListener(this));

	}

	final void goToUpdate() {
		// The check reads the displayed text rather than currentMobile, so a missing extra shows
		// the prompt toast instead of navigating.
		if (mobileText.getText().toString().equals("")) {
			ToastUtils.showToast(this, "请输入当前手机号");
		} else {
			Intent intent = new Intent(this, UserMobileUpdaterActivity.class);
			intent.putExtra("mode", 1);
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		eventTracker.logEvent(this, "click", "pageCurrentPhone_btnComeBack1");
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_mobile_current);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
			currentMobile = bundle.getString("mobile");
		// Created before any back press can occur, since onBackPressed uses it without a null
		// check.
		eventTracker = new EventTracker(this);
		initViews();
	}

	@Override
	public void onDestroy() {
		// Dismissing before super.onDestroy keeps the dialog from outliving its window; clearing
		// the static field drops its reference to this activity.
		if (callDialog != null) {
			callDialog.dismiss();
			callDialog = null;
		}
		super.onDestroy();
	}

}
