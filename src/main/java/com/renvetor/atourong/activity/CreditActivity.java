/*
 * Hosts a web page in a WebView and turns special URLs and page JavaScript calls into app
 * navigation. Each instance pushes itself onto a static stack shared by all instances. URL markers
 * open a new instance for result, close this one, or unwind the stack down to its oldest entry.
 * Result codes 100 and 101 tell the opener to reload its page or to load a returned URL. Login,
 * copy and refresh requests from the page reach the static creditsListener on the view's thread
 * when a listener is set.
 */
package com.renvetor.atourong.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;

import java.util.Locale;
import java.util.Stack;

public class CreditActivity extends BaseActivity {

    /**
     * Appended after a fixed suffix to the WebView user agent in initData.
     */
    public static final String VERSION = "1.0.8";
    @BindView(R.id.wvWeb)
    WebView wvWeb;
    /**
     * Static flag read in onResume: when it is set and curUrl contains INDEX_URI, the page reloads
     * once and the flag is cleared.
     */
    public static boolean IS_WAKEUP_LOGIN = false;
    public static String INDEX_URI = "/chome/index";
    /**
     * Shared by all instances; when null, the login path and the page's copyCode and localRefresh
     * calls are consumed with no effect.
     */
    public static CreditsListener creditsListener;
    /**
     * Set on the bottom stack entry by the dbbackrootrefresh marker, so that entry's next onResume
     * reloads the URL from its launch intent.
     */
    protected Boolean ifRefresh = false;
    private int RequestCode = 100;
    /**
     * Every live instance in launch order, with index 0 the oldest; created lazily by the first
     * instance.
     */
    private static Stack<CreditActivity> activityStack;
    private static String ua;
    public interface CreditsListener {
        void onDbLogin(WebView view, String url);
        void onCopyCode(WebView view, String code);
        void onLocalRefresh(WebView view, String classNames);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_main_web;
    }


    @Override
    public void initView() {
        super.initView();
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                onBackClick();
            }
        });

    }

    /**
     * Starts as the intent's url extra and is updated after each finished load. It is compared in
     * shouldOverrideUrlByDuiba to catch navigation to the page already shown.
     */
    protected String curUrl;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        curUrl = getIntent().getStringExtra("url");
        // A missing url extra is fatal, but an empty string still passes this check.
        if (curUrl == null) {
            throw new RuntimeException("url can't be blank");
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.push(this);
        initWebView();
        // Exposes these methods to page scripts; listener calls are posted through wvWeb.post so
        // they run on the view's thread.
        wvWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void login(){
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_web_flag", 20);
                    bundle.putInt("tagFromLogin", 2);
                    bundle.putString("currentUrl",curUrl);
                    Router.build("skip://LoginActivity").create().with(bundle).requestCode(100).go(CreditActivity.this);
            }
            @JavascriptInterface
            public void copyCode(final String value) {
                if (creditsListener != null) {
                    wvWeb.post(new Runnable() {
                        @Override
                        public void run() {
                            creditsListener.onCopyCode(wvWeb, value);
                        }
                    });
                }
            }

            @JavascriptInterface
            public void localRefresh(final String value) {
                if (creditsListener != null) {
                    wvWeb.post(new Runnable() {
                        @Override
                        public void run() {
                            creditsListener.onLocalRefresh(wvWeb, value);
                        }
                    });
                }
            }
        }, "duiba_app");
        // Built once from the first WebView's default agent and reused by every later instance.
        if (ua == null) {
            ua = wvWeb.getSettings().getUserAgentString() + " Duiba/" + VERSION;
        }
        wvWeb.getSettings().setUserAgentString(ua);
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                CreditActivity.this.onReceivedTitle(view, title);
            }
        });
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlByDuiba(view, url);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                // Tracks the last finished URL, so the same-page check uses the page actually
                // shown rather than the launch URL.
                curUrl=s;
                super.onPageFinished(webView, s);
            }
        });
        wvWeb.loadUrl(curUrl);
    }

    protected void onBackClick() {
        // Result 100 makes the opener's onActivityResult reload its page.
        setResult(100,new Intent());
        finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only one branch runs per resume. A root-refresh request reloads the launch URL.
        // Otherwise a pending wake-up login reloads index pages. Otherwise the page's
        // onDBNewOpenBack hook is called if the page defines it.
        if (ifRefresh) {
            curUrl = getIntent().getStringExtra("url");
            wvWeb.loadUrl(curUrl);
            ifRefresh = false;
        }
        else if(IS_WAKEUP_LOGIN&&curUrl.indexOf(INDEX_URI)>0){
            wvWeb.reload();
            IS_WAKEUP_LOGIN=false;
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            wvWeb.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    handleResult((String) value);
                }

                public void handleResult(String value) {}
            });
        }else {
            wvWeb.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void initWebView() {
        WebSettings webSettings = wvWeb.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flag = getApplicationInfo().flags;
            // The &= keeps only the debuggable bit in flag, so WebView content debugging turns on
            // only for debuggable builds.
            if((flag&= ApplicationInfo.FLAG_DEBUGGABLE) !=0){
                wvWeb.setWebContentsDebuggingEnabled(true);
            }
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);
        // Pages are always fetched from the network, while app cache, database and DOM storage
        // stay enabled for page-side state.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        webSettings.setSupportMultipleWindows(true);
        wvWeb.setLongClickable(true);
        wvWeb.setScrollbarFadingEnabled(true);
        wvWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvWeb.setDrawingCacheEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    protected void onReceivedTitle(WebView view, String title) {
        setTitle(title);
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it itself. Checks
     * run in this order: the URL already in curUrl is reloaded in place, tel: opens the dialer,
     * http and https go through the login path, the domain check and the markers, and any other
     * scheme goes to an external app only if one can open it.
     */
    protected boolean shouldOverrideUrlByDuiba(WebView view, String url) {
        boolean isHandleTherein = false;
        Uri uri = Uri.parse(url);
        if (curUrl.equals(url)) {
            view.loadUrl(url);
            isHandleTherein = true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            isHandleTherein = true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // The login path counts as handled even with no listener, so the page never navigates
            // to it.
            if ("/client/dblogin".equals(uri.getPath())) {
                if (creditsListener != null) {
                    wvWeb.post(new Runnable() {
                        @Override
                        public void run() {
                            creditsListener.onDbLogin(wvWeb, wvWeb.getUrl());
                        }
                    });
                }
                isHandleTherein = true;
            }else {
                String host = uri.getHost();
                // Hosts ending in this fixed suffix are compared case-insensitively and open in
                // MainWebActivity. Because of the leading dot, only subdomains match, not the bare
                // domain.
                if(host != null && host.toLowerCase(Locale.ROOT).endsWith(".sample-lender.example")){
                    MainWebActivity.launch(url);
                }else {
                    // Markers are tested longest-first where they overlap, because dbback is a
                    // substring of dbbackrefresh and of dbbackroot. Testing dbback earlier would
                    // send those URLs down the wrong branch.
                    if (url.contains("dbnewopen")){
                        // Opens a new instance of this same class with the marker replaced by
                        // none; its result codes come back to onActivityResult.
                        Intent intent=new Intent();
                        intent.setClass(this,this.getClass());
                        url=url.replace("dbnewopen","none");
                        intent.putExtra("url",url);
                        startActivityForResult(intent, RequestCode);
                    }else if(url.contains("dbbackrefresh")) {
                        // Result 101 carries the cleaned URL, which the opener loads in
                        // onActivityResult.
                        url=url.replace("dbbackrefresh","none");
                        Intent intent=new Intent();
                        intent.putExtra("url",url);
                        setResult(101,intent);
                        finishActivity(this);
                    }else if(url.contains("dbbackrootrefresh")){
                        url=url.replace("dbbackrootrefresh","none");
                        // With only this instance on the stack there is nothing to unwind, so it
                        // just closes.
                        if(activityStack.size()==1){
                            finishActivity(this);
                        }else {
                            // Flags the oldest instance so its onResume reloads its launch URL,
                            // then closes all the others.
                            activityStack.get(0).ifRefresh=true;
                            finishUpActivity();
                        }
                    }else if(url.contains("dbbackroot")){
                        url=url.replace("dbbackroot","none");
                        if(activityStack.size()==1){
                            finishActivity(this);
                        }else {
                            finishUpActivity();
                        }
                    }else if(url.contains("dbback")){
                        url=url.replace("dbback","none");
                        finishActivity(this);
                    }else {
                        // Links to .apk files, with or without a query string, go to the system
                        // viewer and are reported as handled.
                        if (url.endsWith(".apk") || url.contains(".apk?")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            return true;
                        }
                        // Any other URL outside the matched domain is loaded inside this WebView.
                        view.loadUrl(url);
                    }
                }
                isHandleTherein = true;
            }
        } else {
            PackageManager pm = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // Launches only when some activity can handle the URI, which avoids
            // ActivityNotFoundException. Otherwise it returns false and the WebView handles the
            // URL.
            if (pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(intent);
                isHandleTherein = true;
            }
        }
        return isHandleTherein;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts on the result code only, not the request code. Result 101 loads the URL a child
        // returned and clears ifRefresh, result 100, which a child's onBackClick sends, reloads
        // the page, and any other code is ignored.
        if(resultCode == 101){
            if(data!=null&&data.getStringExtra("url")!=null){
                curUrl = data.getStringExtra("url");
                wvWeb.loadUrl(curUrl);
                ifRefresh = false;
            }
        }else if(resultCode==100){
            wvWeb.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always closes this instance through onBackClick instead of going back in
        // the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pops and finishes size minus one instances from the top, leaving index 0; with 3 on the
     * stack it finishes 2. The count is read once, since each pop shrinks the stack.
     */
    public void finishUpActivity() {
        int num = activityStack.size();
        for (int i = 0; i < num - 1; i++) {
            CreditActivity activity=activityStack.pop();
            activity.finish();
        }
    }

    /**
     * Removes the activity from the shared stack before finishing it, so later size checks see
     * only live instances; null is ignored.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
