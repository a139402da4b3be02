/*
 * Posts a verification-code request through the BaseActivity's post and reports to the
 * SendCodeListener. It passes on the parsed BaseJson when the answer reads, and reports a failure
 * otherwise.
 */
package com.renvetor.atourong.request.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.renvetor.atourong.listener.SendCodeListener;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.ui.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

/**
 * Asks the server to text a verification code to a mobile (params: mobile, sys_version and,
 * after the slide captcha, its values). flag 0 is the code for resetting the login password,
 * flag 1 the code for registering.
 */
public class SendCodeRequest {

    private final BaseActivity activity;
    private final SendCodeListener listener;

    public SendCodeRequest(BaseActivity activity, SendCodeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void sendCode(RequestParams params, int flag) {
        // Any flag other than 1 picks the password path, not only 0. For example, flag 2 also
        // posts to Mobile2/Password/getMobileCode.
        String path = flag == 1 ? "Mobile2/Auth/getMobileCodeRegister" : "Mobile2/Password/getMobileCode";
        activity.post(path, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                BaseJson json;
                // Gson returns null for an empty body and throws JsonParseException for malformed
                // text. Both cases end in the fail call below.
                try {
                    json = new Gson().fromJson(responseString, BaseJson.class);
                } catch (JsonParseException e) {
                    json = null;
                }
                // A parsed json is passed on whatever its boolen says, so the listener has to tell
                // server refusals apart from success itself.
                if (json == null) {
                    listener.gainUserRegisterSendcodefail();
                } else {
                    listener.gainUserRegisterSendcodesuccess(json);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // HTTP and transport failures land here and reach the listener with no json.
                listener.gainUserRegisterSendcodefail();
            }
        });
    }
}
