/*
 * Loads a project-specific web page into the imported WebView. onCreate restores the project id
 * from saved state, and initView builds the page address from that id and configures the view.
 * Each onResume clears the cache and history, copies the stored session cookies into the cookie
 * manager and reloads the page behind a progress dialog that onPageFinished dismisses. Nothing
 * loads while the project id is null or empty.
 */
package com.galrorel.finance.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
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

/**
 * 常见问题
 */

public class CommonQuestionFragment extends BaseFragment {
    private Context context;
    private String prjId;
    @BindView(R.id.wvMain)
    WebView wvMain;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    /**
     * Relative path appended to the site root; the project id follows as the x_prj_id query
     * parameter.
     */
    private String urlPath = "Mobile2/Xjh/commonQuestion";
    /**
     * Empty until initView builds it; onResume loads it and syncCookies sets cookies for it.
     */
    private String url = "";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The return value is discarded. prjId is set through setPrjId and restored from saved state.
        getArguments();
        // Falls back to the saved value only when setPrjId has not already supplied one, so an
        // explicitly set id wins over restored state.
        if (savedInstanceState != null && prjId == null) {
            prjId = savedInstanceState.getString("prjId");
        }

        context = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("prjId", prjId);
    }

    @Override
    public void initView() {
        GlobalState.current.flagM = true;
        // The id is read at this moment, so a later setPrjId does not change the loaded address.
        url = "https://www.galrorel.com/"+urlPath + "?x_prj_id=" + getPrjId();
        wvMain.setScrollbarFadingEnabled(true);
        // No caching here, together with clearCache in onResume, means each visit fetches the page
        // afresh.
        wvMain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvMain.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvMain.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = wvMain.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setDomStorageEnabled(true);//允许使用DomStorage
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setBuiltInZoomControls(false);//不使用内置缩放控件
        webSettings.setSavePassword(false);//不保存密码
        webSettings.setSaveFormData(false);//不保存表单数据
        wvMain.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Both branches return true, so default navigation never runs; with a project id
                // the link is loaded in this same view, otherwise the click is swallowed.
                if (!StringUtils.isEmpty(prjId)) {
                    webView.loadUrl(s);
                } else {
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                // Closes the dialog opened in onResume once the page finishes loading.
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
        //清空缓存
        wvMain.clearCache(true);
        wvMain.clearHistory();
        //同步cookie
        syncCookies(context);
        // Without a project id nothing is loaded and no progress dialog appears.
        if (!StringUtils.isEmpty(prjId)) {
            showProgressDialog(getString(R.string.common_txt_data_loading));
            wvMain.loadUrl(url);
        }
    }

    /**
     * 同步cookie
     *
     * @param context
     */
    private void syncCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        CookieSyncManager.getInstance().startSync();
        // Session cookies are dropped before the stored ones are added back, so the view holds
        // only the current session's set.
        cookieManager.removeSessionCookie();

        // Each stored cookie string is attached to the page address built in initView.
        for (String cookie : BaseAtrApplication.getSessionStore().getCookies()) {
            cookieManager.setCookie(url, cookie);
        }
        // Two fixed cookies are also set on the site root, then sync pushes them to the web view's
        // store.
        cookieManager.setCookie("https://www.galrorel.com/", "TRPApp=tourongjia");
        cookieManager.setCookie("https://www.galrorel.com/", "TRPClient=android");
        CookieSyncManager.getInstance().sync();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection sets the support Fragment's private child fragment manager field to null
            // after detaching; a missing or inaccessible field is rethrown as RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
