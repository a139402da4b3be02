/*
 * Shows a fixed "联系我们" contact page in a WebView with the title bar's right controls hidden.
 * initViews sets up the bar and the WebView, starts loading the page, then shows a loading dialog
 * that the WebViewClient closes when the page finishes.
 */
package com.renvetor.atourong.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;

public class LinkUsActivity extends BaseActivity2 {
	
	private Button backButton;//返回按钮
	private TextView titleText;//标题文字
	private TextView rightText;
	private Button rightButton;
	/**
	 * Set to this activity in onCreate before initViews runs, because the loading dialog is
	 * created from it.
	 */
	private Context context;
	
	WebView webView;
	Dialog loadingDialog;
	
	private void initViews(){
		
		backButton = (Button)findViewById(R.id.viewButtonLeft);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		
		titleText = (TextView)findViewById(R.id.viewTitleBarTextView);
		titleText.setText("联系我们");
		
		rightText = (TextView)findViewById(R.id.viewTextViewRight);
		rightText.setVisibility(View.GONE);
		
		rightButton = (Button)findViewById(R.id.viewButtonRight);
		rightButton.setVisibility(View.INVISIBLE);
		webView=(WebView)findViewById(R.id.title_web_url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Dismisses the dialog and clears it, so later page-finish events for the same WebView,
		// such as redirects, skip the dismiss.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				try {
					if (loadingDialog!=null) {
						loadingDialog.dismiss();
						loadingDialog=null;
					}
				} catch (Exception e) {
				}
			}
		});
		webView.setWebChromeClient(new WebChromeClient());
		
		webView.loadUrl("https://www.platform.example/Index/Index/contact");
		// The dialog is created right after loadUrl; onPageFinished runs on the UI thread only
		// after onCreate returns, so it finds the dialog already assigned.
		loadingDialog=createLoadingDialog(context,"加载中", true);
		loadingDialog.show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_linkuslayout);
		context=this;
		//初始化View
		initViews();
		
	}
}
