// Stand-in for the XDroidMvp library: the network provider that the application registers with
// g.a(provider); g builds every OkHttp client and Retrofit instance from it.
package cn.droidlover.xdroidmvp.e;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

public interface e {
    /** Interceptors added to every client, in order. */
    Interceptor[] a();

    /** Extra client setup (e.g. TLS). */
    void a(OkHttpClient.Builder builder);

    /** Cookie jar of every client, or null for none. */
    CookieJar b();

    /** Converter factory of every Retrofit instance, or null for plain Gson. */
    Converter.Factory c();

    /** Request/response hook, or null. */
    f d();

    /** Connect timeout in milliseconds (0 or less: default). */
    long e();

    /** Read timeout in milliseconds (0 or less: default). */
    long f();

    /** True to log requests and responses. */
    boolean g();

    /** Common error handling; true when the error was handled and must not reach the subscriber. */
    boolean a(d error);
}
