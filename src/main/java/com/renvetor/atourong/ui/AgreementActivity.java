/*
 * Shows an agreement page in a WebView. onCreate reads the intent extras and then calls initViews
 * and loadContent in that order, with the presenter created before both. An empty title means the
 * text must be fetched: the presenter receives the id, plus function code, name and type when
 * intent_flag is 1. onAgreementLoaded then shows either a PDF viewer link or HTML content. A
 * non-empty title means the given url is resolved and opened directly.
 */
package com.renvetor.atourong.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.finance.Fadada_urlData;
import com.renvetor.atourong.model.pub.AgreementData;
import com.renvetor.atourong.model.pub.AgreementJson;
import com.renvetor.atourong.presenter.AgreementPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.view.AgreementView;
import com.renvetor.atourong.common.UrlUtils;

public class AgreementActivity extends BaseActivity2 implements AgreementView {

    private WebView webView;
    
    private String id;
    private String functionCode;
    private String itemName;
    private String itemType;

    private TextView titleText;
    private String url;
    private String resolvedUrl = "";
    String title;
    View loadingView;
    String content;
    
    private RelativeLayout titleBar;
    private Button rightButton;

    boolean fromRegister;
    
    private int intentFlag = 0;
    
    AgreementPresenter presenter;
    
    EventTracker tracker;

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        TitleBarUtils.setupTitleText((TextView) findViewById(R.id.title_text));
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        TitleBarUtils.setupTitleBar(titleBar);
        
        webView = (WebView) findViewById(R.id.wv);
        webView.setBackgroundColor(getResources().getColor(R.color.default_white));
        // JavaScript is enabled for the loaded pages, which is why the lint warning on this method
        // is suppressed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setWebViewClient(new AgreementWebViewClient(this));
        
        ((RelativeLayout) findViewById(R.id.layout_close2))
                .setOnClickListener(new AgreementBackClickListener(this));
        titleText = (TextView) findViewById(R.id.button_title);
        // On the fetch path the title is empty here and is replaced once onAgreementLoaded
        // receives the data.
        titleText.setText(title);
        
        rightButton = (Button) findViewById(R.id.button_right);
        rightButton.setVisibility(View.INVISIBLE);
        
        loadingView = findViewById(R.id.loading);
        
        webView.setOnClickListener(new AgreementWebClickListener(this));
    }
    
    // 无标题时按 id 请求协议内容，否则直接打开链接
    private void loadContent() {
    	// Called from onCreate after initViews, because the direct branch uses webView; the fetch
    	// branch passes the fields that onCreate read from the intent.
    	if(title.equals("")) {
    		presenter.loadAgreement(intentFlag, id, functionCode, itemName, itemType);
    	}
    	else {
    		webView.loadUrl(resolvedUrl);
    	}
    }
    
    @Override public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }
    
    @Override public void onAgreementLoaded(AgreementJson json) {
        loadingView.setVisibility(View.GONE);
        
        if (json != null) {
	        // Only a response with boolen "1" is displayed; otherwise the page stays blank with
	        // the loading view hidden.
	        if (json.getBoolen().equals("1")) {
		        AgreementData data = json.getData();
		        title = data.getTitle();
		        Fadada_urlData fadadaData = data.getFadadaUrl();
		
		        titleText.setText(title);
		        // A non-empty viewpdf_url takes priority and is loaded as a page. Otherwise the
		        // content field is rendered as HTML in utf-8 with no base URL.
		        if(fadadaData != null && !StringUtils.isEmpty(fadadaData.getViewpdf_url())) {
		        	String url = fadadaData.getViewpdf_url();
		        	webView.loadUrl(url);
		        } else  {
		        	content = data.getContent();
		        	webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		        }
	        }
        }
    }
    
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	fromRegister = extras.getBoolean("isFromReg", false);
            intentFlag = extras.getInt("intent_flag", 0);
            title = extras.getString("title");
            // The title extra selects the mode: an empty title means fetch by id, otherwise open
            // the url extra.
            if(title.equals("")) {
            	id = extras.getString("id");
            	// The function, name and type extras are read only for intent_flag 1; for other
            	// flags those fields stay null when passed to the presenter.
            	if (intentFlag == 1) {
		            functionCode = extras.getString("fun");
		            itemName = extras.getString("name");
		            itemType = extras.getString("type");
		        }
            }
            else {
            	url = extras.getString("url");
            	// resolvedUrl keeps its empty default on the fetch path and is used by loadContent
            	// only on the direct path.
            	resolvedUrl = UrlUtils.resolve(this.url, this);
            }
        }
        
        tracker = new EventTracker(this);
        presenter = new AgreementPresenter(this, this);
        
        initViews();
        loadContent();
    }

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets result code 20 for the caller, records a register-page back click only when
		// opened with isFromReg, and still lets the superclass handle the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fromRegister) {
				tracker.track(this, "click", "pageReg_btnBack1");
			}
			setResult(20);
		}

        return super.onKeyDown(keyCode, event);
    }
}
