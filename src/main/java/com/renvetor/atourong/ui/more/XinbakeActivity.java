/*
 * Shows a web page in a WebView. onCreate calls initViews, which sets up the title bar, shows a
 * loading dialog and configures the WebView with JavaScript, DOM storage and its own WebViewClient
 * and WebChromeClient. It then asks XinbakePresenter for the page. The presenter's answer reaches
 * showPage, which loads the returned URL, and dismissLoading closes the dialog. onActivityResult
 * turns a picked image into a file Uri for the pending file-chooser callback. The back key walks
 * the web history before leaving.
 */
package com.renvetor.atourong.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.more.XinBakeJson;
import com.renvetor.atourong.presenter.more.XinbakePresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.more.XinbakeView;

import java.io.File;

public class XinbakeActivity extends BaseActivity2 implements OnClickListener, XinbakeView {
	// 页面属性
	private Button backButton, rightButton;
	private RelativeLayout headerLayout;
	private TextView titleText;
	
	// 加载框
	Dialog loadingDialog;
	private Context context;
	
	/**
	 * This is a pending file-chooser callback; onActivityResult answers it with a file Uri or
	 * null.
	 */
	ValueCallback<Uri> filePathCallback;

	XinbakePresenter presenter;
	
	/**
	 * The WebView is public, and both web clients are given this activity.
	 */
	public WebView webView;

	
	private void initViews() {
		context = this;
		setContentView(R.layout.activity_xinbake);
		/* 设置titlebar */
		TitleBarUtils.initTitleText((TextView) findViewById(R.id.title_textView_statusbar));
		headerLayout = (RelativeLayout) findViewById(R.id.title_relativeLayout_header);
		TitleBarUtils.initHeader(headerLayout);
		
		RelativeLayout backLayout = (RelativeLayout)findViewById(R.id.title_relativeLayout_back);
		backLayout.setOnClickListener(new XinbakeBackListener(this));
		backButton = (Button) findViewById(R.id.title_button_back);
		backButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.title_button_rightbutton);
		rightButton.setVisibility(View.INVISIBLE);
		titleText  = (TextView) findViewById(R.id.title_textView_title);
		titleText.setText(getResources().getString(R.string.xinbake_title));
		
		// The dialog stays up until the presenter calls dismissLoading.
		loadingDialog = createLoadingDialog(context,getResources().getString( R.string.dialog_muilogin_wating), true);
		loadingDialog.show();
		
		webView = (WebView) findViewById(R.id.activity_xinbake_webview);
		webView.setScrollbarFadingEnabled(true);
		// LOAD_NO_CACHE makes every load come from the network instead of the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings settings = webView.getSettings();

		// 设置WebView是否支持使用JavaScript
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(false);
		// Passwords and form data entered in the page are not stored.
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
        
        // 设置Web视图       
        webView.setWebViewClient(new XinbakeWebViewClient(this));    
   
        XinbakeChromeClient wvcc = new XinbakeChromeClient(this);
        webView.setWebChromeClient(wvcc);   
        
	}

	
	@Override
	public void dismissLoading() {
		// The isShowing check lets repeated dismiss calls do nothing.
		if(loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	@Override
	public void showPage(XinBakeJson json) {
		try {
			// "1".equals also handles a null flag; only a success response loads a page.
			if(json != null && "1".equals(json.getBoolen())){
				String url = json.getData();
				// The data string is loaded as the URL unchanged.
				webView.loadUrl(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled or failed pick hands null to the callback, so the page's chooser finishes
		// without a file.
		if (resultCode != RESULT_OK) {  //此处一定要判断结果码
			if (filePathCallback != null) {
				filePathCallback.onReceiveValue(null);
			}
			return;
		}
		if (filePathCallback != null) {
			Uri filePath ;
			// Only request code 102 is resolved to a path; for any other code the callback is
			// cleared without a value.
			if(requestCode == 102){
				Uri data = intent.getData();
				// The MediaStore DATA column gives the file path behind the returned content Uri.
				String[] column = { Media.DATA };
			    Cursor cursor = this.getContentResolver().query(data, column, null, null, null);
			    String newPath = null;
			    if (cursor != null) {
			        try {
			            int index = cursor.getColumnIndex(column[0]);
			            // A missing column or an empty cursor leaves newPath null, so the callback
			            // gets null.
			            if (index >= 0 && cursor.moveToFirst()) {
			                newPath = cursor.getString(index);
			            }
			        } finally {
			            cursor.close();
			        }
			    }
				filePath = newPath != null ? Uri.fromFile(new File(newPath)) : null;
				filePathCallback.onReceiveValue(filePath);
			}
			filePathCallback = null;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_button_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle ){
		super.onCreate(bundle);
		// initViews must run before loadPage, because showPage uses webView and dismissLoading
		// uses loadingDialog.
		initViews();
		presenter = new XinbakePresenter(this, this);
		presenter.loadPage();
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy tears down the rest of the activity.
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has history, back goes to the previous page; only without history does
		// the default handling close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { 
			webView.goBack(); 
			return true; 
		} else
		return super.onKeyDown(keyCode, event);}

}
