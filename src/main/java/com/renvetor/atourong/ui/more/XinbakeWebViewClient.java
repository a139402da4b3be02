package com.renvetor.atourong.ui.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the Xinbake page's links in the page and closes the loading dialog when a page is done.
 */
public class XinbakeWebViewClient extends WebViewClient {

    private final XinbakeActivity activity;

    public XinbakeWebViewClient(XinbakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissLoading();
    }
}
