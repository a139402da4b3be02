/*
 * Displays a project's security-protection page in a WebView and copies the app's session cookies
 * into it, so the page sees the same session. setPrjId must be called before initView, which
 * builds the page address from the id once and stores it in url. initView also configures the
 * WebView with a client that keeps navigations inside it and hides the progress dialog when a page
 * finishes. Each onResume then clears cache and history, copies the cookies for that address and
 * loads it when an id is set.
 */
package com.galrorel.finance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;

import java.lang.reflect.Field;

public class SecurityEnsureFragment extends BaseFragment
{
    @BindView(R.id.wvMain)
    WebView wvMain;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    private Context context;
    private String prjId;
    /**
     * Empty until initView runs; syncCookies and onResume both read this value.
     */
    private String url = "";

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String projectId) {
        this.prjId = projectId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView() {
        context = getActivity();
        // A null prjId is concatenated as the text null. onResume still skips loading in that
        // case, because it checks prjId rather than url.
        url = "https://www.lending-site.example/Mobile2/Xjh/safeProtect?x_prj_id=" + getPrjId();

        // Sets a flag on shared global state; nothing in this class resets it.
        GlobalState.current.webPageOpened = true;
        wvMain.setScrollbarFadingEnabled(true);
        wvMain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvMain.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvMain.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings ws = wvMain.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(false);
        ws.setSavePassword(false);
        ws.setSaveFormData(false);
        wvMain.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every case means the WebView never navigates on its own. Links
                // are loaded through loadUrl only while a project id is set, and are dropped
                // otherwise.
                if (!StringUtils.isEmpty(prjId)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Pairs with showProgressDialog in onResume; it runs for every finished page,
                // including pages opened from links.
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
        // Together with LOAD_NO_CACHE, clearing cache and history before each load makes every
        // resume fetch the page fresh.
        wvMain.clearCache(true);
        wvMain.clearHistory();
        syncCookies(context);
        if (!StringUtils.isEmpty(prjId)) {
            showProgressDialog(getString(R.string.common_txt_data_loading));
            wvMain.loadUrl(url);
        }
    }

    private void syncCookies(Context context) {
        // createInstance must come before getInstance on CookieSyncManager. removeSessionCookie
        // then drops cookies that have no expiry, before the stored ones are set.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        cookieManager.removeSessionCookie();
        if (BaseAtrApplication.getSessionStore().getCookies() != null) {
            for (String cookie : BaseAtrApplication.getSessionStore().getCookies()) {
                // Each stored cookie string is attached to the page address, so url must already
                // have been set by initView.
                cookieManager.setCookie(url, cookie);
            }
        }
        CookieManager.getInstance().flush();
    }

    @RequiresApi(api = 19)
    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the support library's child fragment manager so a fresh one is created on the next attach
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // If the field is not found, the error is rethrown unchecked and detach then fails.
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
