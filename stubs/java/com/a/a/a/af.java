// Thin adapter under the shortened name the code uses for android-async-http's RequestParams:
// a(key, value) puts a parameter.
package com.a.a.a;

import com.loopj.android.http.RequestParams;

public class af extends RequestParams {

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, int value) {
        put(key, value);
    }

    public void a(String key, long value) {
        put(key, value);
    }

    public void a(String key, Object value) {
        put(key, value);
    }
}
