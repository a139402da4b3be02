/*
 * Keeps one shared LoginApi and rebuilds it only when a different base URL is requested; the
 * no-argument getApi always asks for the same fixed default URL.
 */
package com.galrorel.login;

import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.login.api.LoginApi;

public class LoginApiFactory {

    public static LoginApi api;
    private static String baseUrl;

    public static LoginApi getApi() {
        return getApi("https://www.finance-app.example/");
    }

    public static LoginApi getApi(String baseUrl) {
        synchronized (LoginApiFactory.class) {
            // A null baseUrl throws here, and a repeated call with the same URL reuses the cached
            // instance.
            if (api == null || !baseUrl.equals(LoginApiFactory.baseUrl)) {
                LoginApiFactory.baseUrl = baseUrl;
                api = g.a().a(baseUrl, true).create(LoginApi.class);
            }
        }
        return api;
    }
}
