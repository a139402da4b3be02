/*
 * Wraps a Geetest bind-SDK object to run a captcha check and hand the three geetest result fields
 * to a callback. The constructor builds the SDK object from a context. startVerify feeds it the
 * verify JSON, registers an anonymous listener, then passes the enabled flag. release calls two
 * more SDK methods afterwards. Only the listener's a(boolean, String) path reaches the caller: on
 * a true flag it parses the string as JSON, stores challenge, validate and seccode in fields, and
 * invokes onVerified.
 */
package com.galrorel.common.utils;

import android.content.Context;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeetestVerifier {
    /**
     * Private and assigned only here, so isEnabled and the last step of startVerify see true.
     */
    private boolean enabled = true;
    private com.geetest.gt3unbindsdk.Bind.c bindSdk;
    private String geetestChallenge;
    private String geetestValidate;
    private String geetestSeccode;

    public GeetestVerifier(Context context) {
        bindSdk = new com.geetest.gt3unbindsdk.Bind.c(context);
    }

    public void startVerify(Context context, JSONObject verifyData, final VerifyCallback callback) {
        bindSdk.b(verifyData);
        bindSdk.a(context, null, null, null, new com.geetest.gt3unbindsdk.Bind.b_2() {
            @Override
            public void a(JSONObject jsonObject) {
                if (jsonObject != null) {
                    cn.droidlover.xdroidmvp.d.b_2.a(3, "XDroid_Net", jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString());
                }
            }

            @Override
            public Map<String, String> b() {
                return null;
            }

            @Override
            public boolean c() {
                return true;
            }

            @Override
            public void a(String s) {

            }

            @Override
            public void a(boolean b, String s) {
                cn.droidlover.xdroidmvp.d.b_2.a(3, "XDroid_Net", s);
                // A false flag leaves the stored fields as they were and does not call the
                // callback.
                if (b) {
                    try {
                        JSONObject result = NBSJSONObjectInstrumentation.init(s);
                        geetestChallenge = result.getString("geetest_challenge");
                        geetestValidate = result.getString("geetest_validate");
                        geetestSeccode = result.getString("geetest_seccode");

                        // Runs after all three keys are read and before the callback fires.
                        bindSdk.c();
                        if (callback != null) {
                            callback.onVerified(geetestChallenge, geetestValidate, geetestSeccode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void b(JSONObject jsonObject) {
                Log.e("gt3Json", jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString());
            }

            @Override
            public Map<String, String> d() {
                return null;
            }

            @Override
            public void b(String s) {

            }

            @Override
            public void c(String s) {
                Log.i("dsd", "gt3DialogOnError");
                bindSdk.b();
            }

            @Override
            public void a(int i) {

            }

            @Override
            public void a() {

            }
        });
        bindSdk.a(isEnabled());
    }

    public void release() {
        bindSdk.b();
        bindSdk.f();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static abstract class VerifyCallback {
        public abstract void onVerified(String geetestChallenge, String geetestValidate, String geetestSeccode);
    }
}
