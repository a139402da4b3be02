/*
 * Lets the user ask to unbind an email address. The entered address is trimmed, checked against
 * the same pattern as the bind screen, and sent through MailUnbindPresenter while a progress view
 * is shown. Messages appear in dialogs made by createDialog instead of toasts. onUnbindResult
 * hides the progress and shows either a success dialog or the server message.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.UserMailUnbindView;
import com.renvetor.atourong.presenter.account.MailUnbindPresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.widget.text.CustomEditTextLeftIcon;

import java.util.regex.Pattern;

public class UserMailUnbindActivity extends BaseActivity2 implements UserMailUnbindView {
	
	private Button backButton;
	private TextView titleView, hintView, progressText;
	private CustomEditTextLeftIcon mailInput;
	private Button submitButton,rightButton;

    private View progressView;
	
	/**
	 * Holds the most recently created dialog. Each new message replaces it with a fresh one.
	 */
	private Dialog dialog;
	
	private void initViews() {
		backButton = (Button) findViewById(R.id.header_btn_back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		titleView = (TextView) findViewById(R.id.header_title);
		hintView = (TextView) findViewById(R.id.hint_tv);
		hintView.setVisibility(View.GONE);
		
		rightButton = (Button) findViewById(R.id.header_btn_right);
		rightButton.setVisibility(View.INVISIBLE);

        progressView = findViewById(R.id.com_progress_layout);
        progressView.setVisibility(View.GONE);
        progressText = (TextView) findViewById(R.id.com_progress_tv);
        progressText.setText("发送中……");

		mailInput = (CustomEditTextLeftIcon) findViewById(R.id.account_mail_edt);
		getResources().getDrawable(R.drawable.mail_icon);
		
        titleView.setText("邮箱解绑");
		mailInput.setHint("当前邮箱");
		
		submitButton = (Button) findViewById(R.id.forget_submit_btn);
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitUnbind();
			}
		});
	}

    MailUnbindPresenter unbindPresenter;

    final void submitUnbind() {
        // Trimmed text from the icon edit field. Empty input opens a prompt dialog and sends
        // nothing.
        String axion = mailInput.getEdtText().toString().trim();
        if ("".equals(axion)) {
            dialog = createDialog("请输入邮箱!");
            dialog.show();
        } else {
            Pattern pattern = Pattern.compile("^[a-z0-9A-Z_+]+([-|\\.][a-z0-9A-Z_+]+)*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            java.util.regex.Matcher m = pattern.matcher(mailInput.getEdtText().toString().trim());

            if (!m.matches()) {
                dialog = createDialog("邮箱格式不正确");
                dialog.show();
            } else {
                // The progress view stays up until onUnbindResult or hideProgress runs.
                progressView.setVisibility(View.VISIBLE);
                unbindPresenter.unbind(axion);
            }
        }
    }

	@Override
	public void hideProgress() {
        progressView.setVisibility(View.GONE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unbind_mail_layout);

        // Created before initViews, so a submit click always has a presenter to call.
        unbindPresenter = new MailUnbindPresenter(this, this);
		initViews();
	}

    @Override
    public void onUnbindResult(BaseJson json) {
        try {
            // Hidden before the null check, so a null reply still clears the progress view but
            // shows no dialog.
            progressView.setVisibility(View.GONE);
            if (json != null) {
                String ret = json.getBoolen();
                String message = json.getMessage();
                submitButton.setEnabled(true);
                if (ret.equals("1")) {
                    // The success dialog uses the two-argument createDialog with this activity,
                    // while failures use the one-argument form with the server message.
                    dialog = createDialog("解绑邮件发送成功，请到邮箱查收激活邮件", this);
                } else {
                    dialog = createDialog(message);
                }
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
