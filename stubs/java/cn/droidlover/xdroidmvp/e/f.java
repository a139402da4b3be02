// Stand-in for the XDroidMvp library: a hook the network provider may give to see or replace each
// request before it is sent and each response after it arrives.
package cn.droidlover.xdroidmvp.e;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface f {
    Request a(Request request, Interceptor.Chain chain);

    Response a(Response response, Interceptor.Chain chain);
}
