/*
 * Hands out a shared AccountApi, creating it through g for the requested base URL and reusing it
 * until a call asks for a different URL; getDefaultApi always uses the fixed site address.
 */
package com.galrorel.account;

import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.account.api.AccountApi;

public class AccountApiProvider {

    public static AccountApi api;
    private static String baseUrl;

    public static AccountApi getDefaultApi() {
        return getApi("https://www.finance-site.example/");
    }

    public static AccountApi getApi(String baseUrl) {
        synchronized (AccountApiProvider.class) {
            if (api == null || !baseUrl.equals(AccountApiProvider.baseUrl)) {
                AccountApiProvider.baseUrl = baseUrl;
                api = g.a().a(baseUrl, true).create(AccountApi.class);
            }
        }
        return api;
    }
}
