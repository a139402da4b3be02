/*
 * Shows a project's service protocol in a WebView. onCreate reads prj_id, and initWebView builds
 * the page address from it, reads the device brand and id, and configures the WebView. Each
 * onResume clears cache and history, writes the stored cookie and two fixed client cookies for the
 * site root, and then reloads the page.
 */
package com.renvetor.atourong.ui.finance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.CookieUtil;
import com.renvetor.atourong.utils.OneKeyShareUtil;
import com.renvetor.atourong.utils.StringUtils;

public class ManageFinanceXServiceProtocolActivity extends BaseActivity2 implements OnClickListener {

    public WebView webView;

    private String protocolUrl = "";
    String projectId;
    /**
     * Path appended to the site root; the project id goes in the x_prj_id query parameter.
     */
    String protocolPath="Index/Protocol/xjhProtocolMobile";
    private String deviceBrand;
    private String deviceId = "";

    private String tokenValue = "";
    private String channelName = "";
    private CookieUtil commonUtil;
    private OneKeyShareUtil deviceUtil;
    boolean pageLoaded = false,pageError = false,pageFinished = false;
    private boolean isSyncing = false;
    private String lastUrl = "",lastError = "";

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);
        // Built once from projectId, so a missing prj_id puts the text "null" in the query.
        protocolUrl="https://www.finance-site.example/"+protocolPath+"?x_prj_id="+projectId;
        findViewById(R.id.fragment_back).setOnClickListener(new ProtocolBackClickListener(this));
        ((TextView) findViewById(R.id.fragment_title)).setText("服务协议");
        commonUtil = new CookieUtil(this);
        deviceUtil = new OneKeyShareUtil(this);
        // getDeviceId needs phone-state permission; if that is refused, the SecurityException
        // leaves deviceId empty.
        try {
            deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            deviceId = "";
        }
        deviceBrand = android.os.Build.BRAND;


        webView.setScrollbarFadingEnabled(true);
        // No caching, together with clearCache in onResume, so each visit fetches the page again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSavePassword(false);
        mWebSettings.setSaveFormData(false);

        webView.setWebViewClient(new ProtocolWebViewClient(this));
        webView.setWebChromeClient(new ProtocolWebChromeClient(this));

    }


    @SuppressWarnings("deprecation")
    public void syncCookies(Context context) {
        String[] urlPaths = {"https://www.finance-site.example/"};
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        cookieManager.removeSessionCookie();
        String cook = "";
        try {
            cook = commonUtil.getCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!StringUtils.isEmpty(cook)){
            for (String urlPath : urlPaths) {
                cookieManager.setCookie(urlPath, cook);
            }
        }

        for (String urlPath : urlPaths) {
            cookieManager.setCookie(urlPath, "TRPApp=tourongjia");
        }
        for (String urlPath : urlPaths) {
            cookieManager.setCookie(urlPath, "TRPClient=android");
        }

        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.clearCache(true);
        webView.clearHistory();
        syncCookies(getBaseContext());
        webView.loadUrl(protocolUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		// The saved state is not passed on, so the base class always starts fresh.
		super.onCreate(null);
		setContentView(R.layout.activity_xh_web_share);
		 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
	            findViewById(R.id.view_status_bar).setVisibility(View.GONE);
	        }
		 // Read before initWebView because the page address is built from it.
		 projectId = getIntent().getStringExtra("prj_id");
		 initWebView();
	}
}
