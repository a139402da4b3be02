// Stand-in for the XDroidMvp library: the subscriber base of API calls. It turns any throwable into
// the error type d and hands it on: onError(d) -> (unless the provider's common handler takes it)
// onFail(d) -> a(d), and onNetError(d) when there was no connection. onStart calls a(), each item
// goes through a(T) (subclasses handle onNext), and onCompleted calls b(), onComplete(), then
// onFinish().
package cn.droidlover.xdroidmvp.e;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class a_2<T extends b_2> extends Subscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
        a();
    }

    /** Called when the subscription starts. */
    protected void a() {
    }

    /** Called for each item before the subclass handles it. */
    public void a(T t) {
    }

    /** Called when the request failed. */
    protected abstract void a(d error);

    /** Called when the request completed. */
    protected void b() {
    }

    @Override
    public void onCompleted() {
        b();
        onComplete();
        onFinish();
    }

    /** Called when the request completed, after b(). */
    protected void onComplete() {
    }

    /** Called after a completed request. */
    protected void onFinish() {
    }

    @Override
    public void onError(Throwable t) {
        onError(toError(t));
    }

    /** The error, after conversion; gives the provider's common handler the first say. */
    protected void onError(d error) {
        if (b(error)) {
            e provider = g.b();
            if (provider != null && provider.a(error)) {
                return;
            }
        }
        onFail(error);
    }

    protected void onFail(d error) {
        a(error);
        if (error.a() == d.NO_CONNECT_ERROR) {
            onNetError(error);
        }
    }

    /** Called after a(d) when there was no connection. */
    protected void onNetError(d error) {
    }

    /** Whether the provider's common error handler is asked first. */
    protected boolean b(d error) {
        return true;
    }

    /** Turns a throwable into the error type d. */
    public static d toError(Throwable t) {
        if (t instanceof d) {
            return (d) t;
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException
                || t instanceof SocketTimeoutException) {
            return new d(t, d.NO_CONNECT_ERROR);
        }
        if (t instanceof JSONException || t instanceof JsonParseException) {
            return new d(t, d.PARSE_ERROR);
        }
        return new d(t, d.OTHER_ERROR);
    }
}
