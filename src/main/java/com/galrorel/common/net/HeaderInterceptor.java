/*
 * OkHttp interceptor that passes each request and response through unchanged. It reports two
 * situations to RetryDialogManager on the main thread: the device being offline before the request
 * is sent, and an unsuccessful response whose Server header is not nginx. In the offline case it
 * hands over the request's headers, and in the failed-response case the response's headers.
 */
package com.galrorel.common.net;

import android.os.Handler;
import android.os.Looper;

import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;
import com.galrorel.common.utils.RetryDialogManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        if (AppContext.getInstance().getContext() != null
                && !NetworkUtils.isNetworkConnected(AppContext.getInstance().getContext())) {
            // The Handler only schedules the report on the main looper; the request is still sent
            // below and is not stopped here.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RetryDialogManager.getInstance(AppContext.getInstance().getContext()).handleServerHeaders(request.headers());
                }
            });
        }

        final Response response = chain.proceed(request);
        // isSuccessful is false for codes outside 200-299. For example, a 503 with a missing or
        // non-nginx Server header is reported, while a 503 from nginx is not.
        if (!response.isSuccessful()) {
            if (!"nginx".equals(response.header("Server")) && AppContext.getInstance().getContext() != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RetryDialogManager.getInstance(AppContext.getInstance().getContext()).handleServerHeaders(response.headers());
                    }
                });
            }
        }
        // The response is returned unchanged whether or not a report was posted.
        return response;
    }
}
