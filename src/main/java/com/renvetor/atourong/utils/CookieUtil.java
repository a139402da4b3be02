package com.renvetor.atourong.utils;

import android.content.Context;
import android.webkit.CookieManager;

import com.galrorel.common.base.BaseAtrApplication;

/**
 * Hands the app's session cookies to the WebView, so pages opened in the old screens see the
 * signed-in user.
 */
public class CookieUtil {

    private final Context context;

    public CookieUtil(Context context) {
        this.context = context;
    }

    /** Sets every session cookie for url. */
    public void syncCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (BaseAtrApplication.getSessionStore() != null) {
            for (String cookie : BaseAtrApplication.getSessionStore().getCookies()) {
                cookieManager.setCookie(url, cookie);
            }
        }
        cookieManager.setCookie(url, "TRPClient=android");
        cookieManager.flush();
    }

    /** The session cookies as one Cookie header value ("a=1; b=2"), "" when there are none. */
    public String getCookie() {
        StringBuilder sb = new StringBuilder();
        if (BaseAtrApplication.getSessionStore() != null) {
            for (String cookie : BaseAtrApplication.getSessionStore().getCookies()) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(cookie);
            }
        }
        return sb.toString();
    }
}
