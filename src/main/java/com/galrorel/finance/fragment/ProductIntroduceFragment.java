/*
 * Shows an entrusted plan's introduction web page for one project id. initView builds the page
 * address from SITE, the path and the id, and configures the web view. onResume copies the app's
 * session cookies into the web view's cookie store, then loads that address behind a progress
 * dialog. The web view client dismisses the dialog when a page finishes and keeps link clicks
 * inside this web view. setPrjId must be called before the view is created, because both the
 * address and the load check read the field.
 */
package com.galrorel.finance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;

/**
 * 产品介绍: an entrusted plan's introduction page, shown in a web view with the app session's
 * cookies, like the plan's common questions (CommonQuestionFragment).
 */
public class ProductIntroduceFragment extends BaseFragment {
    @BindView(R.id.wvMain)
    WebView wvMain;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    /**
     * Also the domain of the client marker cookie set in syncCookies.
     */
    private static final String SITE = "https://www.galrorel.com/";
    private String urlPath = "Mobile2/Xjh/productIntroduce";
    private String url = "";
    /**
     * Set from outside through setPrjId, not from fragment arguments; while it is null or empty
     * nothing is loaded and links are not followed.
     */
    private String prjId;

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView() {
        // Built once, so setPrjId must come before the view is created.
        url = SITE + urlPath + "?x_prj_id=" + prjId;
        wvMain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings webSettings = wvMain.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        wvMain.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (!StringUtils.isEmpty(prjId)) {
                    webView.loadUrl(s);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                // Runs for each finished page, including pages reached through links, so a dismiss
                // can arrive without a matching show.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the cookies are refreshed and the page is reloaded every time
        // the fragment returns to view.
        syncCookies(getActivity());
        // Without a project id nothing is loaded.
        if (!StringUtils.isEmpty(prjId)) {
            showProgressDialog(getString(R.string.common_txt_data_loading));
            wvMain.loadUrl(url);
        }
    }

    /**
     * Leftover session cookies are removed first. Each cookie from the app's session store is then
     * set for the page address, and a client marker cookie is set for SITE. The final sync is
     * called before onResume loads the page.
     */
    private void syncCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        cookieManager.removeSessionCookie();
        for (String cookie : BaseAtrApplication.getSessionStore().getCookies()) {
            cookieManager.setCookie(url, cookie);
        }
        cookieManager.setCookie(SITE, "TRPClient=android");
        CookieSyncManager.getInstance().sync();
    }
}
