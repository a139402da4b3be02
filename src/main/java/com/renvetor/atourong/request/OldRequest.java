package com.renvetor.atourong.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import cn.droidlover.xdroidmvp.e.g;
import okhttp3.ResponseBody;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sends the old screens' requests through the app's network layer (same client, cookies and
 * backend as the new version) and hands the answer, mapped onto the model class, to the callback
 * on the main thread.
 */
public class OldRequest {

    /** Host of the old version's API. */
    public static final String BASE_URL = "https://www.lender.example/";

    private static final Gson GSON = new GsonBuilder().create();

    /** What a request reports back. */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Throwable error);
    }

    private static OldApi api;

    private static OldApi api() {
        synchronized (OldRequest.class) {
            if (api == null) {
                api = g.a().a(BASE_URL, true).create(OldApi.class);
            }
        }
        return api;
    }

    /** A parameter map built from name/value pairs; null values are sent as "". */
    public static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    public static <T> Subscription post(String path, Map<String, String> params,
                                        final Class<T> type, final Callback<T> callback) {
        return api().post(path, params)
                .subscribeOn(Schedulers.io())
                .map(new rx.functions.Func1<ResponseBody, T>() {
                    @Override
                    public T call(ResponseBody body) {
                        try {
                            return GSON.fromJson(body.string(), type);
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(e);
                        } finally {
                            body.close();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T result) {
                        callback.onSuccess(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        callback.onFailure(error);
                    }
                });
    }
}
