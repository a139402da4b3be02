package com.galrorel.netapi.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Where a cookie jar keeps its cookies.
 */
public interface CookieStore {

    /** Keeps the cookies a response to url set (a cookie replaces one of the same name, domain and path). */
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that go with a request to url. */
    List<Cookie> loadCookies(HttpUrl url);

    /** Forgets every cookie. */
    void clear();
}
