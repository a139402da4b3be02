/*
 * Keeps three load flags on the activity in step with the WebView: a start clears all of them, a
 * finish sets loaded and finished, and an error sets the error flag; every followed link loads in
 * this same view.
 */
package com.renvetor.atourong.ui.finance;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the protocol's links in the same page and keeps the screen's load state.
 */
public class ProtocolWebViewClient extends WebViewClient {

    private final ManageFinanceXServiceProtocolActivity activity;

    public ProtocolWebViewClient(ManageFinanceXServiceProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The activity's cookie sync runs before every followed link is loaded.
        activity.syncCookies(activity);
        view.loadUrl(url);
        // Returning true tells the WebView the load was handled here, so it does not start one of
        // its own.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.pageLoaded = false;
        activity.pageFinished = false;
        activity.pageError = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // pageError is left as it is, so an error seen during this load stays set until the next
        // onPageStarted.
        super.onPageFinished(view, url);
        activity.pageLoaded = true;
        activity.pageFinished = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.pageError = true;
    }
}
