/*
 * Hands out one shared FinanceApi, built for a base url and rebuilt only when getService gets a
 * different url. getDefaultService always asks for the lender url, so alternating urls rebuild on
 * each switch.
 */
package com.galrorel.finance;

import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.finance.api.FinanceApi;

public class FinanceApiProvider {
    private static String baseUrl;
    public static FinanceApi instance;

    public static FinanceApi getDefaultService() {
        return getService("https://www.lender.example/");
    }

    /**
     * Returns the cached service, rebuilding it when the base url changes.
     */
    public static FinanceApi getService(String baseUrl) {
        synchronized (FinanceApiProvider.class) {
            // baseUrl must be non-null, since equals is called on it.
            if (instance == null || !baseUrl.equals(FinanceApiProvider.baseUrl)) {
                FinanceApiProvider.baseUrl = baseUrl;
                instance = g.a().a(baseUrl, true).create(FinanceApi.class);
            }
        }
        return instance;
    }
}
