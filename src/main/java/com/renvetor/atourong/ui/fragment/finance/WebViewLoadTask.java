/*
 * Prepares the fragment's WebView on the main thread, then hands the fragment's final_url back to
 * the main thread to sync cookies for it. onPreExecute turns on JavaScript and DOM storage,
 * registers a bridge object under "local_obj", and installs a client for finished pages. Each time
 * a page finishes, the client dismisses the fragment's loading dialog if it is showing, then runs
 * script that sends the page's markup to the bridge. doInBackground only reads a field, so the
 * cookie sync in onPostExecute follows the setup directly.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvetor.atourong.utils.StringUtils;

/**
 * Prepares the product page's WebView: scripts on, the session cookies for the page, the
 * "local_obj" bridge that reads the answer of a page that needs sign-in, and the end of loading.
 */
public class WebViewLoadTask extends AsyncTask<Void, Void, String> {

    private final ProductsShowFragment fragment;

    public WebViewLoadTask(ProductsShowFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void onPreExecute() {
        WebView webView = fragment.mWebView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The injected script calls window.local_obj.showSource, so this name must match the
        // string used in that script.
        webView.addJavascriptInterface(new ProductsShowFragment.InJavaScriptLocalObj(fragment), "local_obj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (fragment.loading != null && fragment.loading.isShowing()) {
                    fragment.loading.dismiss();
                }
                // Runs on every finished page and sends the html element's inner markup, wrapped
                // in a head tag, to the bridge's showSource.
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
                        + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });
    }

    @Override
    protected String doInBackground(Void... params) {
        return fragment.final_url;
    }

    @Override
    protected void onPostExecute(String url) {
        // The sync is skipped when the task was cancelled, the URL is empty, or the fragment has
        // no cookie helper.
        if (!isCancelled() && !StringUtils.isEmpty(url) && fragment.cookieUtil != null) {
            fragment.cookieUtil.syncCookies(url);
        }
    }
}
