package com.renvetor.atourong.request.api;

import com.galrorel.common.utils.CryptoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.renvetor.atourong.listener.api.LoginListener;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.account.BaseLoginJson;
import com.renvetor.atourong.model.account.BaseLoginStrJson;
import com.renvetor.atourong.ui.base.BaseActivity;

import cn.fraudmetrix.android.FMAgent;
import cz.msebera.android.httpclient.Header;

/**
 * Signs the user in (Mobile2/Auth/login), with or without the slide captcha's values, and hands
 * the answer to the LoginListener: a BaseLoginJson on success, a BaseLoginStrJson otherwise.
 */
public class LoginRequest {

    private static final String PATH = "Mobile2/Auth/login";

    private final BaseActivity activity;
    private final LoginListener listener;

    public LoginRequest(BaseActivity activity, LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Login without the captcha. The password goes encrypted; code is an SMS code when the
     * server asked for one, else null; isAuto marks a login from saved credentials (is_hand 1).
     */
    public void login(String account, String pwd, String code, boolean isAuto, int version) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("password", CryptoUtils.getInstance().encrypt(pwd));
        if (code != null) {
            params.put("code", code);
        }
        params.put("blackbox", FMAgent.a());
        if (isAuto) {
            params.put("is_hand", "1");
        }
        params.put("sys_version", version);
        post(params);
    }

    /** Login with the params GtFirstCheck built after the captcha (account, password, captcha). */
    public void loginWithGeetest(RequestParams params) {
        post(params);
    }

    private void post(RequestParams params) {
        activity.post(PATH, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                BaseJson json = parse(responseString);
                if (json == null) {
                    listener.gainBaseLoginfail();
                } else {
                    listener.gainBaseLoginsuccess(json);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.gainBaseLoginfail();
            }
        });
    }

    /** The answer as BaseLoginJson (boolen "1") or BaseLoginStrJson; null when unreadable. */
    private static BaseJson parse(String answer) {
        try {
            JsonElement root = new JsonParser().parse(answer);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject o = root.getAsJsonObject();
            Gson gson = new Gson();
            if (o.has("boolen") && "1".equals(o.get("boolen").getAsString())) {
                return gson.fromJson(o, BaseLoginJson.class);
            }
            JsonElement data = o.remove("data");
            BaseLoginStrJson json = gson.fromJson(o, BaseLoginStrJson.class);
            if (data != null && data.isJsonPrimitive()) {
                json.setData(data.getAsString());
            }
            return json;
        } catch (JsonParseException e) {
            return null;
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
