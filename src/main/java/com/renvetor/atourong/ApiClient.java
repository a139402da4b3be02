/*
 * Keeps one shared ApiService for the most recent base URL and rebuilds it only when a different
 * URL is requested. A call with another URL replaces the instance for every caller.
 */
package com.renvetor.atourong;

import cn.droidlover.xdroidmvp.e.g;

import com.galrorel.login.LoginApiFactory;
import com.renvetor.atourong.api.ApiService;

public class ApiClient {
    private static String baseUrl;
    public static ApiService apiService;

    public static ApiService getDefaultService() {
        return getService("https://www.sample-lender.example/");
    }

    public static ApiService getService(String url) {
        // Locking on LoginApiFactory's class object serializes rebuilds with any other code that
        // locks on that same class.
        synchronized (LoginApiFactory.class) {
            if(apiService == null || !url.equals(baseUrl)) {
                baseUrl = url;
                apiService = g.a().a(baseUrl, true).create(ApiService.class);
            }
        }
        
        return apiService;
    }
}
