package com.galrorel.common.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrorel.netapi.cookie.CookieStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The session's cookies, kept in memory and in shared preferences so they outlive the process.
 * Besides serving the HTTP client it hands the cookies to web views (getCookies) and to image
 * requests as a Cookie header (getSession).
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "session_cookies";
    private static final String KEY_PREFIX = "cookie_";

    private final SharedPreferences prefs;
    /** Key: name|domain|path. */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (!e.getKey().startsWith(KEY_PREFIX) || !(e.getValue() instanceof String)) {
                continue;
            }
            Cookie cookie = decode((String) e.getValue());
            if (cookie != null && !isExpired(cookie)) {
                cookies.put(key(cookie), cookie);
            }
        }
    }

    private static String key(Cookie c) {
        return c.name() + "|" + c.domain() + "|" + c.path();
    }

    private static boolean isExpired(Cookie c) {
        return c.persistent() && c.expiresAt() < System.currentTimeMillis();
    }

    /** Stored as "https://domain/path" + newline + the Set-Cookie text. */
    private static String encode(Cookie c) {
        return (c.secure() ? "https://" : "http://") + c.domain() + c.path() + "\n" + c.toString();
    }

    private static Cookie decode(String text) {
        int nl = text.indexOf('\n');
        if (nl < 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(text.substring(0, nl));
        return url == null ? null : Cookie.parse(url, text.substring(nl + 1));
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> list) {
        if (list == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : list) {
            String k = key(c);
            if (isExpired(c)) {
                cookies.remove(k);
                editor.remove(KEY_PREFIX + k);
            } else {
                cookies.put(k, c);
                // Session cookies are kept too: the session lasts until logout clears it.
                editor.putString(KEY_PREFIX + k, encode(c));
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Cookie c = it.next().getValue();
            if (isExpired(c)) {
                it.remove();
                prefs.edit().remove(KEY_PREFIX + key(c)).apply();
            } else if (c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }

    /** Every kept cookie as "name=value; domain=...; path=..." text, for a web view's CookieManager. */
    public synchronized Set<String> getCookies() {
        Set<String> set = new LinkedHashSet<>();
        for (Cookie c : cookies.values()) {
            if (!isExpired(c)) {
                set.add(c.toString());
            }
        }
        return set;
    }

    /** The kept cookies as one Cookie header value ("a=1; b=2"), "" when there are none. */
    public synchronized String getSession() {
        StringBuilder sb = new StringBuilder();
        for (Cookie c : cookies.values()) {
            if (isExpired(c)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(c.name()).append('=').append(c.value());
        }
        return sb.toString();
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
        SharedPreferences.Editor editor = prefs.edit();
        for (String k : prefs.getAll().keySet()) {
            if (k.startsWith(KEY_PREFIX)) {
                editor.remove(k);
            }
        }
        editor.apply();
    }
}
