/*
 * Lets the user bind an email address. The entered address is trimmed and checked against a
 * pattern. If it passes, it is sent through MailAuthPresenter together with authType while a
 * progress view covers the screen. The reply comes back in onSubmitResult, which hides the
 * progress and shows either a success text or the server message. hideProgress is the other way
 * the progress view gets cleared.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.account.UserMailAuthView;
import com.renvetor.atourong.presenter.account.MailAuthPresenter;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.text.CustomEditText;

import java.util.regex.Pattern;

public class UserMailAuthActivity extends BaseActivity2 implements UserMailAuthView {
	
	private Button backButton;
	private TextView titleView,progressText;
	private CustomEditText mailInput;
	private Button submitButton,rightButton;

    /* mailtype 1认证 */
    private int authType = 1;
    private View progressView;
    MailAuthPresenter mailAuthPresenter;
	
	private void initViews() {
		TextView statusView = (TextView) findViewById(R.id.com_title_bar_status_view);
    	TitleBarUtils.initStatusView(statusView);
    	
    	RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.com_title_bar_view);
    	TitleBarUtils.initTitleBar(titleBar);
    	
    	RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.header_layout_back);
    	backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The back layout and the back button both just finish the screen.
		backButton = (Button) findViewById(R.id.header_btn_back);

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		titleView = (TextView) findViewById(R.id.header_title);
		titleView.setText("邮箱绑定");
		rightButton = (Button) findViewById(R.id.header_btn_right);
		rightButton.setVisibility(View.INVISIBLE);

        progressView = findViewById(R.id.com_progress_layout);
        progressView.setVisibility(View.GONE);
        progressText = (TextView) findViewById(R.id.com_progress_tv);
        progressText.setText("发送中……");

		mailInput = (CustomEditText) findViewById(R.id.account_mail_edt);
		mailInput.setHint("输入邮箱");
		
		submitButton = (Button) findViewById(R.id.forget_submit_btn);
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitMail();
			}
		});
	}

    final void submitMail(){
        String email = mailInput.getText().toString().trim();
        // Input that is empty after trimming gets a prompt toast, and no request is sent.
        if ("".equals(email)) {
            ToastUtils.show(this, "请输入邮箱");
        }
        else {
            Pattern pattern = Pattern.compile("^[a-z0-9A-Z_+]+([-|\\.][a-z0-9A-Z_+]+)*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            java.util.regex.Matcher m = pattern.matcher(email);

            if (!m.matches()) {
                ToastUtils.show(this, "邮箱格式不正确");
            } else {
                // Shown before the request so it covers the wait. onSubmitResult or hideProgress
                // removes it.
                progressView.setVisibility(View.VISIBLE);
                mailAuthPresenter.sendMail(email, authType);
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
		setContentView(R.layout.bind_mail_layout);

        // Created before initViews, so the presenter already exists by the time the submit
        // listener can fire.
        mailAuthPresenter = new MailAuthPresenter(this, this);
		initViews();
	}

    @Override
    public void onSubmitResult(BaseJson json) {
        try {
            // Hidden before the null check, so even a null reply clears the progress view.
            progressView.setVisibility(View.GONE);
            if (json != null) {
                String ret = json.getBoolen();

                submitButton.setEnabled(true);
                if (ret.equals("1")) {
                    // authType is never reassigned in this class, so the first message, for an
                    // authentication mail, is the one that appears.
                    ToastUtils.show(this, authType == 1 ? "认证邮件发送成功，请到邮箱查收激活邮件" : "修改邮件发送成功，请到邮箱查收激活邮件");
                }
                else {
                    ToastUtils.show(this, json.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
