/*
 * Sets up the qualified-investor agreement screen. It hides the back button, the right button and
 * the tip, sets the title, and sends clicks from the agree and close buttons to one handler. Each
 * URLSpan in the layout's agreement text is replaced by an AgreementLinkSpan over the same range,
 * so link taps go through that span. Close finishes the activity.
 */
package com.renvetor.atourong.ui.newfinan;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;

/**
 * 合格投资者认证页面
 *
 */
public class InvestorAuthenticationActivity extends BaseActivity2 implements View.OnClickListener {

    /** 上下文 */
    private Context context;

    private Button backButton;
    private Button rightButton;
    private Button agreeButton;
    private Button closeButton;
    private TextView titleView;
    private TextView hintView;
    private TextView agreementText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	initViews();
    }

    /** 初始化控件 */
    private void initViews() {
	context = this;
	setContentView(R.layout.phone_authentication2);
	backButton = (Button) findViewById(R.id.back);
	backButton.setVisibility(View.INVISIBLE);
	rightButton = (Button) findViewById(R.id.operate);
	rightButton.setVisibility(View.INVISIBLE);
	titleView = (TextView) findViewById(R.id.text);
	titleView.setText("合格投资者认证");
	hintView = (TextView) findViewById(R.id.tip);
	hintView.setVisibility(View.GONE);
	agreeButton = (Button) findViewById(R.id.btn_agree);
	closeButton = (Button) findViewById(R.id.btn_close);
	agreeButton.setOnClickListener(this);
	closeButton.setOnClickListener(this);
	agreementText = (TextView) findViewById(R.id.text_agreement);
	// Without LinkMovementMethod the TextView does not route taps to its clickable spans, so the
	// replaced links would not respond.
	agreementText.setMovementMethod(LinkMovementMethod.getInstance());

	// 用自定义的链接样式替换文本中的 URLSpan
	CharSequence text = agreementText.getText();
	// The text is only rewritten when the layout gave a Spannable; plain text without spans is
	// left as it is.
	if (text instanceof Spannable) {
	    int end = text.length();
	    Spannable sp = (Spannable) agreementText.getText();
	    // The URLSpans are collected from the original before the copy is cleared, because
	    // clearSpans would otherwise remove them first.
	    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
	    SpannableStringBuilder style = new SpannableStringBuilder(text);
	    // clearSpans removes every span copied from the original, styling included, so the copy
	    // keeps only the link spans added in the loop.
	    style.clearSpans();
	    for (URLSpan url : urls) {
		AgreementLinkSpan span = new AgreementLinkSpan(this, url.getURL());
		// Start and end are read from the original Spannable, since the cleared copy no longer
		// holds the URLSpan.
		style.setSpan(span, sp.getSpanStart(url), sp.getSpanEnd(url),
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    }
	    agreementText.setText(style);
	}
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.btn_close:
	    finish();
	    break;
	default:
	    break;
	}
    }

}
