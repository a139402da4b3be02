// Stand-in for the XDroidMvp library: the network layer (XApi-like).
//
// SETTING "atr.api.base": when the System property atr.api.base is set (e.g.
// -Datr.api.base=http://127.0.0.1:8765/), a(baseUrl, rx) replaces the scheme, host and port of
// every base URL with those of that value and keeps the path, so every API host points at the
// backend stand-in on this machine. The rewrite is also available as g.b(String url).
//
// - g.a(provider) registers the network provider (e.e) the application hands over;
//   g.a(retryHandler) / g.a(successHandler) register the retry hooks used by g.a(view, observable).
// - g.a() is the single instance; g.a().a(baseUrl, useRx) returns a real retrofit2.Retrofit (cached per
//   base URL) built on a real OkHttpClient with the provider's interceptors, cookie jar, converter
//   factory, request hook, timeouts and extra setup, plus the RxJava 1 call adapter when useRx.
// - g.c(): transformer that turns a model reporting no data / auth error / business error into the
//   error d; g.d(): transformer that subscribes on the io scheduler and observes on the main thread.
// - g.a(view, observable): binds the observable to the view's lifecycle (IllegalStateException when
//   the view has none) and, with a retry handler registered, lets a failed connection wait for the
//   handler's signal and try again.
package cn.droidlover.xdroidmvp.e;

import com.trello.rxlifecycle.LifecycleProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;

public class g {

    /** System property naming the backend that replaces every API host (scheme://host:port/). */
    public static final String BASE_PROPERTY = "atr.api.base";

    private static final long DEFAULT_TIMEOUT_MS = 10000L;

    /** Gives the signal on which a request that failed for lack of connection is tried again. */
    public interface b_2 {
        <T> Subject<T, T> a(Throwable t);
    }

    /** Told of every item that a request bound with g.a(view, observable) delivers. */
    public interface a_2 {
        <T> void a(T t);
    }

    private static e provider;
    private static b_2 retryHandler;
    private static a_2 successHandler;
    private static g instance;

    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private final Map<String, OkHttpClient> clients = new HashMap<>();

    private g() {
    }

    /** Registers the network provider used for every client built afterwards. */
    public static void a(e netProvider) {
        synchronized (g.class) {
            provider = netProvider;
            if (instance != null) {
                synchronized (instance) {
                    instance.retrofits.clear();
                    instance.clients.clear();
                }
            }
        }
    }

    public static void a(b_2 handler) {
        retryHandler = handler;
    }

    public static void a(a_2 handler) {
        successHandler = handler;
    }

    /** The registered network provider, or null. */
    public static e b() {
        return provider;
    }

    public static g a() {
        synchronized (g.class) {
            if (instance == null) {
                instance = new g();
            }
            return instance;
        }
    }

    /** A Retrofit for baseUrl (after the atr.api.base rewrite), with the RxJava adapter when useRx. */
    public Retrofit a(String baseUrl, boolean useRx) {
        String url = b(baseUrl);
        String key = url + "|" + useRx;
        synchronized (this) {
            Retrofit retrofit = retrofits.get(key);
            if (retrofit != null) {
                return retrofit;
            }
            e p = provider;
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(c(url))
                    .addConverterFactory(p != null && p.c() != null ? p.c() : GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofits.put(key, retrofit);
            return retrofit;
        }
    }

    /** The OkHttp client used for baseUrl (already rewritten). */
    public OkHttpClient c(String baseUrl) {
        synchronized (this) {
            OkHttpClient client = clients.get(baseUrl);
            if (client != null) {
                return client;
            }
            final e p = provider;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            long connect = p != null && p.e() > 0 ? p.e() : DEFAULT_TIMEOUT_MS;
            long read = p != null && p.f() > 0 ? p.f() : DEFAULT_TIMEOUT_MS;
            builder.connectTimeout(connect, TimeUnit.MILLISECONDS);
            builder.readTimeout(read, TimeUnit.MILLISECONDS);
            builder.writeTimeout(read, TimeUnit.MILLISECONDS);
            if (p != null) {
                if (p.b() != null) {
                    builder.cookieJar(p.b());
                }
                final f hook = p.d();
                if (hook != null) {
                    builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = hook.a(chain.request(), chain);
                            Response response = chain.proceed(request != null ? request : chain.request());
                            Response replaced = hook.a(response, chain);
                            return replaced != null ? replaced : response;
                        }
                    });
                }
                Interceptor[] interceptors = p.a();
                if (interceptors != null) {
                    for (Interceptor interceptor : interceptors) {
                        if (interceptor != null) {
                            builder.addInterceptor(interceptor);
                        }
                    }
                }
                if (p.g()) {
                    builder.addInterceptor(new LogInterceptor());
                }
                p.a(builder);
            }
            client = builder.build();
            clients.put(baseUrl, client);
            return client;
        }
    }

    /**
     * Applies the atr.api.base setting: scheme, host and port of url are replaced by those of the
     * property when it is set; the path, query and fragment are kept. Returns url unchanged otherwise.
     */
    public static String b(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.trim().isEmpty() || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(base.trim());
        HttpUrl source = HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        return source.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    /**
     * Turns a model that reports no data, an auth error or a business error into the error d;
     * other items pass unchanged.
     */
    public static <T> Observable.Transformer<T, T> c() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T model) {
                        if (model == null) {
                            return Observable.error(new d("no data", d.NO_DATA_ERROR));
                        }
                        if (model instanceof cn.droidlover.xdroidmvp.e.b_2) {
                            cn.droidlover.xdroidmvp.e.b_2 m = (cn.droidlover.xdroidmvp.e.b_2) model;
                            if (m.isNull()) {
                                return Observable.error(new d(m.getMessage(), d.NO_DATA_ERROR));
                            }
                            if (m.isAuthError()) {
                                return Observable.error(new d(m.getMessage(), d.AUTH_ERROR));
                            }
                            if (m.isBizError()) {
                                return Observable.error(new d(m.getMessage(), d.BUSINESS_ERROR));
                            }
                        }
                        return Observable.just(model);
                    }
                });
            }
        };
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> Observable.Transformer<T, T> d() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Binds observable to the lifecycle of view (a screen or fragment); throws
     * IllegalStateException when view has no lifecycle. With a retry handler registered, a request
     * that failed for lack of connection (or a server error) waits for the handler's signal and is
     * sent again; the success handler is told of every item.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> a(Object view, Observable<T> observable) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalStateException("view has no lifecycle: " + view);
        }
        Observable<T> result = observable.compose(((LifecycleProvider<?>) view).<T>bindToLifecycle());
        final b_2 retry = retryHandler;
        if (retry != null) {
            result = result.retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                @Override
                public Observable<?> call(Observable<? extends Throwable> errors) {
                    return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                        @Override
                        public Observable<?> call(Throwable t) {
                            if (isRetryable(t)) {
                                Subject<Object, Object> signal = retry.a(t);
                                if (signal != null) {
                                    return signal;
                                }
                            }
                            return Observable.error(t);
                        }
                    });
                }
            });
        }
        final a_2 success = successHandler;
        if (success != null) {
            result = result.doOnNext(new Action1<T>() {
                @Override
                public void call(T t) {
                    success.a(t);
                }
            });
        }
        return result;
    }

    private static boolean isRetryable(Throwable t) {
        if (t instanceof d) {
            return ((d) t).a() == d.NO_CONNECT_ERROR;
        }
        return t instanceof IOException || t instanceof HttpException;
    }

    /** Logs each request line and the response code and body through the library log. */
    private static final class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            cn.droidlover.xdroidmvp.d.b_2.a(3, "XDroid_Net", "--> " + request.method() + " " + request.url());
            Response response = chain.proceed(request);
            String body;
            try {
                body = response.peekBody(64 * 1024).string();
            } catch (IOException | IllegalStateException ex) {
                body = "(" + ex + ")";
            }
            cn.droidlover.xdroidmvp.d.b_2.a(3, "XDroid_Net", "<-- " + response.code() + " " + request.url() + " " + body);
            return response;
        }
    }
}
