package com.galrorel.common;

import cn.droidlover.xdroidmvp.e.g;
import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one API service, rebuilt whenever a different base URL is requested.
 */
public class ApiClient {

    private static String baseUrl;
    public static com.galrorel.common.net.ApiService service;

    public static com.galrorel.common.net.ApiService getDefaultService() {
        return getService("https://www.lending-platform.example/");
    }

    public static com.galrorel.common.net.ApiService getService(String baseUrl) {
        synchronized (ApiClient.class) {
            // Rebuilds only when no service exists or the URL changed; once a service exists,
            // baseUrl must be non-null or equals throws.
            if (service == null || !baseUrl.equals(ApiClient.baseUrl)) {
                ApiClient.baseUrl = baseUrl;
                Retrofit retrofit = g.a().a(baseUrl, true);

                service = retrofit.create(com.galrorel.common.net.ApiService.class);
            }
        }
        return service;
    }

    private static final Map<String, com.galrorel.common.net.ApiService> servicesByUrl = new HashMap<>();

    /**
     * A service for baseUrl, built once per URL and kept apart from the default one, so a call to
     * another host does not replace it.
     */
    public static com.galrorel.common.net.ApiService getServiceFor(String baseUrl) {
        synchronized (ApiClient.class) {
            com.galrorel.common.net.ApiService s = servicesByUrl.get(baseUrl);
            if (s == null) {
                s = g.a().a(baseUrl, true).create(com.galrorel.common.net.ApiService.class);
                servicesByUrl.put(baseUrl, s);
            }
            return s;
        }
    }
}
