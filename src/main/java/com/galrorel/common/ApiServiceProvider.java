package com.galrorel.common;

import com.galrorel.common.net.ApiService;

/**
 * Hands out the app's default API service (the one ApiClient keeps).
 */
public class ApiServiceProvider {

    private ApiServiceProvider() {
    }

    public static ApiService getApiService() {
        return ApiClient.getDefaultService();
    }
}
