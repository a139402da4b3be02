package com.renvetor.atourong.ui.account;

import android.content.Context;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * JSON answer handler of the money screens' requests (BaseActivity2.post): the screen overrides
 * onSuccess and onFailure with the headers as org.apache.http headers; a failure says the network
 * let the request down, an ended session says so.
 */
public class ResponseUtils extends JsonHttpResponseHandler {

    protected final Context context;

    public ResponseUtils(Context context) {
        this.context = context;
    }

    private static Header[] headers(cz.msebera.android.httpclient.Header[] headers) {
        if (headers == null) {
            return new Header[0];
        }
        Header[] result = new Header[headers.length];
        for (int i = 0; i < headers.length; i++) {
            result[i] = new BasicHeader(headers[i].getName(), headers[i].getValue());
        }
        return result;
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
        onSuccess(statusCode, headers(headers), response);
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString,
                          Throwable throwable) {
        onFailure(statusCode, headers(headers), responseString, throwable);
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        onFailure(statusCode, headers(headers), errorResponse == null ? null : errorResponse.toString(), throwable);
    }

    /** The answer as JSON; a "logined" of "0" means the session has ended. */
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (response != null && "0".equals(response.optString("logined"))) {
            ToastUtils.show(context, "登录已失效，请重新登录");
        }
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.show(context, "网络不给力");
    }
}
