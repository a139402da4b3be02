/*
 * Shows an agreement page in an X5 WebView. If the intent extras carry a title, it loads the given
 * url after passing it through UrlBuilder. Otherwise it asks AgreementPresenter for the agreement,
 * and the result comes back through applyAgreementData, which shows either a PDF viewer URL or
 * HTML content. loadAgreement is called at the end of initData and uses webView, which only
 * initView assigns, so initView must have run first. When the page is opened from registration,
 * back presses and taps on the content are logged as events.
 */
package com.galrorel.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.R;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.AgreementJsonModel;
import com.galrorel.common.presenter.AgreementPresenter;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.UrlBuilder;

@NBSInstrumented
public class AgreementActivity extends BaseActivity<AgreementPresenter> implements TraceFieldInterface {

    /**
     * Stays "" unless a title extra was passed, in which case initData builds it from the url
     * extra.
     */
    private String loadedUrl = "";
    private String url;
    private String title;
    private String sid;
    private String memberId;
    /**
     * Holds the HTML last shown by applyAgreementData, so shouldOverrideUrlLoading can render it
     * again.
     */
    private String content;

    WebView webView;
    private boolean isFromReg;
    private EventPresenter eventLogger;

    private String function;
    private String name;
    private String type;
    /**
     * Picks the presenter call: 1 uses fun, name and type, 2 asks for the detail by sid, 3 asks
     * for the summary, and any other value, including the default 0, asks for the HTML version.
     */
    private int intentFlag = 0;


    @Override
    public AgreementPresenter newP() {
        return new AgreementPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        eventLogger = new EventPresenter(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromReg = extras.getBoolean("isFromReg", false);
            intentFlag = extras.getInt("intent_flag", 0);
            title = extras.getString("title");
            // A null or empty title selects the presenter path. sid and mId are read for every
            // flag, but fun, name and type are read only when intent_flag is 1.
            if (title == null || "".equals(title)) {
                sid = extras.getString("sid");
                memberId = extras.getString("mId");
                if (intentFlag == 1) {
                    function = extras.getString("fun");
                    name = extras.getString("name");
                    type=extras.getString("type");
                }
            } else {
                url = extras.getString("url");
                loadedUrl = UrlBuilder.buildUrl(url, this);
            }
        }
        // On the presenter path the title is still null or empty here, and applyAgreementData
        // replaces it once data arrives.
        setTitle(title);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void performAction(View view) {
                // The event is logged only when the page was opened from registration, but the
                // activity finishes either way.
                if (isFromReg) {
                    eventLogger.saveEvent(AgreementActivity.this, "click", "pageReg_btnBack");
                }
                finish();
            }
        });
        // Runs last so that every field read from the extras is already set.
        loadAgreement();

    }

    @Override
    public void initView() {

        webView = (WebView) this.findViewById(R.id.wvAgreement);
        // 获得网页的加载设置
        WebSettings ws = webView.getSettings();
        // 设置支持js脚本解释功能
        ws.setJavaScriptEnabled(true);
        // 设置焦点
        webView.requestFocus();
        // 利用WebView打开连接
        WebViewClient client = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // For a page that came from the presenter with an empty title, a tapped link
                // re-renders the stored HTML instead of navigating; otherwise the link opens in
                // this same WebView. Returning true tells the WebView that the load was handled
                // here.
                if (title.equals("")) {
                    view.loadDataWithBaseURL(null, content,
                            "text/html", "utf-8", null);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };


        webView.setWebViewClient(client);
        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the handler body so the tracing engine can record
                // this click.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (isFromReg) {
                    eventLogger.saveEvent(AgreementActivity.this, "click", "pageReg_btnConTent");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });


    }

    private void loadAgreement() {
        // Uses the same test as initData, so the direct URL is loaded exactly when loadedUrl was
        // built.
        if (title != null && !"".equals(title)) {
            webView.loadUrl(loadedUrl);
        } else {
            if (intentFlag == 1) {
                getP().loadAgreement(function, name,type,memberId);
            } else if(intentFlag==2){
                getP().loadAgreementDetail(sid, memberId);
            }else if(intentFlag==3){
                getP().loadAgreementSummary(memberId);
            }else{
                getP().loadAgreementHtml(memberId);
            }
        }

    }

    /**
     * Sets the title from the response. It then loads the electronic-seal PDF viewer URL if that
     * URL is present and non-empty; otherwise it renders data content as UTF-8 HTML with no base
     * URL and keeps it in content for later link taps.
     */
    public void applyAgreementData(AgreementJsonModel jsonModel) {
        AgreementJsonModel.AgreementData data = jsonModel.getData();
        title = data.getTitle();
        AgreementJsonModel.AgreementData.ElectronicSealData sealData = data.getFadadaUrl();
        setTitle(title);
        if (sealData != null && !StringUtils.isEmptyOrNull(sealData.getViewpdf_url())) {
            // 法大大，展示pdf
            String url = sealData.getViewpdf_url();
            webView.loadUrl(url);
        } else {
            // 展示普通HTML格式协议
            content = data.getContent();
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromReg) {
                eventLogger.saveEvent(AgreementActivity.this, "click", "pageReg_btnBack1");
            }
            // Result code 20 is set only for the hardware back key, while the action bar home
            // button finishes without setting a result.
            setResult(20);
        }
        // The key still goes to super, so the activity closes as usual.
        return super.onKeyDown(keyCode, event);
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement1;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Reports this lifecycle step to the monitoring engine, by class name, before the normal
        // handling runs.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Reports start and stop by class name, so the monitor can tell whether the app is in the
        // foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }



}
