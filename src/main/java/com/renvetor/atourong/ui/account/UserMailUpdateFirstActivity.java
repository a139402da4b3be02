/*
 * Runs the first step of changing the account mailbox. The screen collects the current mailbox and
 * a dynamic code, and asks a presenter to send the code. Results come back through the
 * MailVerifyView and SendCodeView callbacks, and both read a BaseJson whose getBoolen value "1"
 * marks success. A successful send disables the send button and starts a two-minute countdown. A
 * successful verification opens UserMailAuthActivity and closes this screen. Click handling is
 * delegated to listener classes that are given this activity.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.MailVerifyView;
import com.renvetor.atourong.view.account.SendCodeView;
import com.renvetor.atourong.presenter.account.MailCodePresenter;
import com.renvetor.atourong.presenter.account.MailUpdatePresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppActivityManager;
import com.renvetor.atourong.widget.text.CustomEditTextLeftIcon;

public class UserMailUpdateFirstActivity extends BaseActivity2 implements MailVerifyView, SendCodeView {

	Dialog errorDialog;
	MailCodePresenter mailPresenter;
	MailUpdatePresenter mailUpdatePresenter;
	CustomEditTextLeftIcon currentMailInput, codeInput;
	Button sendCodeButton;
	private Button backButton, rightButton;
	private TextView titleText, subtitleText, sendingText, forgotCodeText;
	private View loadingView;
	private RelativeLayout submitLayout;
	private CodeCountDownTimer countDownTimer;

	/**
	 * Must run after setContentView, because every lookup here reads the layout set in onCreate;
	 * each listener gets this activity so its clicks can call back into it.
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(new BackButtonListener(this));
		titleText = (TextView) findViewById(R.id.textview_title);
		titleText.setText("邮箱更换");
		subtitleText = (TextView) findViewById(R.id.textview_subtitle);
		subtitleText.setVisibility(View.GONE);

		rightButton = (Button) findViewById(R.id.button_right);
		rightButton.setVisibility(View.INVISIBLE);

		loadingView = findViewById(R.id.layout_loading);
		loadingView.setVisibility(View.GONE);

		sendingText = (TextView) findViewById(R.id.sending_text);
		sendingText.setText("发送中……");

		currentMailInput = (CustomEditTextLeftIcon) findViewById(R.id.edit_input_current_mail);
		codeInput = (CustomEditTextLeftIcon) findViewById(R.id.edit_input_code);
		sendCodeButton = (Button) findViewById(R.id.button_send_code);
		currentMailInput.setHint("当前邮箱");
		codeInput.setHint("动态码");
		submitLayout = (RelativeLayout) findViewById(R.id.button_submit);
		// 120 s countdown ticking every second
		countDownTimer = new CodeCountDownTimer(this, 120000L, 1000L);
		submitLayout.setOnClickListener(new SubmitLayoutListener(this));
		sendCodeButton.setOnClickListener(new SendCodeListener(this));
		forgotCodeText = (TextView) findViewById(R.id.textview_forgot_code);
		forgotCodeText.setOnClickListener(new ForgotCodeListener(this));
	}

	/**
	 * Package-visible entry point for the send-code click; the result arrives later in
	 * onSendCodeResult.
	 */
	final void sendCode() {
		mailUpdatePresenter.sendCode();
	}

	@Override
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onVerifyResult(BaseJson baseJson) {
		// Any exception, such as a null status from getBoolen, is caught and printed, so a
		// malformed response shows no message and leaves this screen in place.
		try {
			loadingView.setVisibility(View.GONE);
			if (baseJson != null) {
				String result = baseJson.getBoolen();
				String message = baseJson.getMessage();
				// Submit is re-enabled whatever the outcome, so the user can retry after a
				// rejected code.
				submitLayout.setEnabled(true);
				if (result.equals("1")) {
					Intent intent = new Intent(this, UserMailAuthActivity.class);
					// The next screen receives the extra "mode" set to 2; finish() means going
					// back from it does not return here.
					intent.putExtra("mode", 2);
					startActivity(intent);
					this.finish();
				} else {
					// Each failure builds a new dialog from the server message and keeps it in
					// errorDialog.
					errorDialog = createDialog(message);
					errorDialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSendStart() {
	}

	@Override
	public void onSendCodeResult(BaseJson baseJson) {
		try {
			if (baseJson != null) {
				String message;
				if (baseJson.getBoolen().equals("1")) {
					message = "发送成功";
					sendCodeButton.setEnabled(false);
					// The send button is disabled here and the countdown started; re-enabling it
					// is left to CodeCountDownTimer.
					countDownTimer.start();
				} else {
					message = baseJson.getMessage();
				}
				showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_mail_update_frist);
		// Both presenters receive this activity for both constructor arguments and exist before
		// initViews wires listeners that use them.
		mailPresenter = new MailCodePresenter(this, this);
		mailUpdatePresenter = new MailUpdatePresenter(this, this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		try {
			// The activity is removed from the app-wide list and the timer cancelled so it cannot
			// tick after destruction; errors are printed and super.onDestroy still runs.
			AppActivityManager.getInstance().removeActivity(this);
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();

	}
}
