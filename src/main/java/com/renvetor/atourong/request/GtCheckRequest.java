/*
 * Posts an empty parameter set to the captcha start endpoint through the activity's own post
 * method and reports the parsed GtFirstJson to GtCheckListener. Every outcome other than a parsed,
 * non-null object ends in gainGtCheckFail, whether it is an HTTP failure, malformed JSON or an
 * empty body.
 */
package com.renvetor.atourong.request;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.renvetor.atourong.listener.api.GtCheckListener;
import com.renvetor.atourong.model.GtFirstJson;
import com.renvetor.atourong.ui.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

/**
 * The captcha's first step: asks the server whether the slide captcha is on and for its gt id
 * and challenge (Mobile2/Auth/startCaptchaServlet).
 */
public class GtCheckRequest {

    private final BaseActivity activity;
    private final GtCheckListener listener;

    public GtCheckRequest(BaseActivity activity, GtCheckListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void request() {
        activity.post("Mobile2/Auth/startCaptchaServlet", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                GtFirstJson json;
                // Gson returns null for an empty body, and a JsonParseException, which covers
                // malformed text, is caught and turned into null too, so both reach the failure
                // branch below.
                try {
                    json = new Gson().fromJson(responseString, GtFirstJson.class);
                } catch (JsonParseException e) {
                    json = null;
                }
                if (json == null) {
                    listener.gainGtCheckFail();
                } else {
                    listener.gainGtCheckSuccess(json);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.gainGtCheckFail();
            }
        });
    }
}
