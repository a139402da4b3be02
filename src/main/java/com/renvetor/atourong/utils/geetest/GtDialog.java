package com.renvetor.atourong.utils.geetest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The slide captcha's second step: the captcha page (gt id, challenge, server state) in a web
 * view. The dialog shows itself once the page is ready; the page's answer (geetest_challenge,
 * geetest_validate, geetest_seccode as JSON) goes to the GtListener.
 */
public class GtDialog extends Dialog {

    /** Hears the captcha page. */
    public interface GtListener {
        /** The user finished the captcha: success, and the page's result JSON. */
        void gtResult(boolean success, String result);

        /** The user closed the captcha. */
        void gtCallClose();

        /** The page loaded (true) or failed to load (false). */
        void gtCallReady(Boolean status);
    }

    private static final String PAGE = "https://static.geetest.com/static/appweb/app-index.html";

    private final String id;
    private final String challenge;
    private final boolean success;
    private final WebView webView;
    private boolean debug;
    private boolean ready;
    private GtListener listener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public GtDialog(Context context, String id, String challenge, boolean success) {
        super(context);
        this.id = id;
        this.challenge = challenge;
        this.success = success;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSInterface(), "JSInterface");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onReady(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onReady(false);
            }
        });
        setContentView(webView);
        // Loaded after the caller has set the debug flag and the listener.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(pageUrl());
            }
        });
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setGtListener(GtListener listener) {
        this.listener = listener;
    }

    private String pageUrl() {
        return Uri.parse(PAGE).buildUpon()
                .appendQueryParameter("gt", id)
                .appendQueryParameter("challenge", challenge)
                .appendQueryParameter("success", success ? "1" : "0")
                .appendQueryParameter("mobileInfo", "Android " + Build.VERSION.RELEASE + " " + Build.MODEL)
                .appendQueryParameter("debug", String.valueOf(debug))
                .build().toString();
    }

    private void onReady(boolean status) {
        if (ready) {
            return;
        }
        ready = true;
        Context context = getContext();
        if (status && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            show();
        }
        if (listener != null) {
            listener.gtCallReady(status);
        }
    }

    /** What the captcha page calls. */
    private class JSInterface {
        @JavascriptInterface
        public void gtCallBack(final String code, final String result, String message) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    if (listener != null) {
                        listener.gtResult("1".equals(code), result);
                    }
                }
            });
        }

        @JavascriptInterface
        public void gtCloseWindow() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    if (listener != null) {
                        listener.gtCallClose();
                    }
                }
            });
        }
    }
}
