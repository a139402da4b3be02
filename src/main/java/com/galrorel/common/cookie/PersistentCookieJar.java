/*
 * Connects OkHttp's cookie hooks to a CookieStore: the cookies from each response are handed to
 * the store, and each request gets whatever cookies the store returns for its URL.
 */
package com.galrorel.common.cookie;

import java.util.List;

import com.galrorel.netapi.cookie.CookieStore;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar{

    private CookieStore cookieStore;

    public PersistentCookieJar(CookieStore cookieStore){
        if(cookieStore == null){
            new IllegalArgumentException("cookieStore can not be null.");
        }
        this.cookieStore = cookieStore;
    }


    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookies(url,cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookies(url);
    }
}
