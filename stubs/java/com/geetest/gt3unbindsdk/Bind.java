// Stand-in for the Geetest GT3 captcha SDK (unbind variant), under the shortened names the code
// uses: Bind.c is the captcha helper, Bind.b_2 its listener. No dialog and no network: once started
// with a(context, ...), the helper hands the listener the first-step data (a(JSONObject)) and then
// a passed result (a(true, json)) whose geetest_challenge is the challenge from the data given to
// b(JSONObject), with a validate and seccode made from it. b() closes, c() marks finished, f()
// cancels; a(boolean) sets whether a touch outside closes the (absent) dialog.
package com.geetest.gt3unbindsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class Bind {

    /** Listener of the captcha steps. */
    public interface b_2 {
        /** Result of the first step (the data given to b(JSONObject)). */
        void a(JSONObject firstResult);

        /** Extra parameters of the first request, or null. */
        Map<String, String> b();

        /** Whether the app does the second request itself. */
        boolean c();

        /** Raw dialog result. */
        void a(String result);

        /** Dialog result: passed or not, with the result JSON. */
        void a(boolean passed, String result);

        /** Statistics JSON. */
        void b(JSONObject statistics);

        /** Extra headers of the second request, or null. */
        Map<String, String> d();

        /** Second request result. */
        void b(String result);

        /** Dialog error. */
        void c(String error);

        /** Dialog closed, with the reason code. */
        void a(int reason);

        /** Dialog ready. */
        void a();
    }

    /** The captcha helper. */
    public static class c {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private JSONObject firstStep;
        private boolean cancelled;
        private boolean touchOutside = true;

        public c(Context context) {
        }

        /** Sets the data of the first step (gt, challenge, success). */
        public void b(JSONObject data) {
            this.firstStep = data;
        }

        /** Starts the captcha. */
        public void a(Context context, String captchaUrl, String validateUrl, String lang, final b_2 listener) {
            cancelled = false;
            final JSONObject data = firstStep != null ? firstStep : new JSONObject();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled || listener == null) {
                        return;
                    }
                    listener.a(data);
                    listener.a();
                    String challenge = data.optString("challenge", "");
                    String validate = Integer.toHexString(("validate:" + challenge).hashCode());
                    JSONObject result = new JSONObject();
                    try {
                        result.put("geetest_challenge", challenge);
                        result.put("geetest_validate", validate);
                        result.put("geetest_seccode", validate + "|jordan");
                    } catch (JSONException e) {
                        listener.c(e.toString());
                        return;
                    }
                    listener.a(result.toString());
                    listener.a(true, result.toString());
                }
            });
        }

        /** Whether a touch outside closes the dialog. */
        public void a(boolean touchOutside) {
            this.touchOutside = touchOutside;
        }

        /** Closes the dialog. */
        public void b() {
        }

        /** Marks the captcha finished. */
        public void c() {
        }

        /** Cancels pending work. */
        public void f() {
            cancelled = true;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
