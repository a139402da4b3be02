/*
 * Hosts a web page in an smtt WebView and bridges the page to native screens. The static launch
 * overloads put the URL and title into extras and route to a screen by name. initData reads those
 * extras back to set the title, lets the subclass set cookies, and loads the page through the
 * appendInfoToUrl hook. Page script reaches the activity through the androidApp bridge, whose
 * calls land in the ...ByJs hooks or in goToExtraNative. Back presses go either to page script or
 * to WebView history, and the WebView follows the activity's pause, resume and destroy.
 */
package com.galrorel.common.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galrorel.baseutilslibary.base.BaseApplication;
import com.galrorel.baseutilslibary.utils.ActivityUtils;
import com.galrorel.common.R;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.router.routerlib.Router;
import com.galrorel.router.routerlib.route.RouteBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public abstract class BaseWebActivity<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends BaseActivity<P> {
    /**
     * Extra keys shared by launch, which writes them, and initData, which reads them back.
     */
    protected static final String PARAM_URL = "web_url";
    protected static final String PARAM_TITLE = "title";
    @BindView(R.id.wvWeb)
    protected WebView wvWeb;
    @BindView(R.id.errorBack)
    protected LinearLayout errorBack;
    @BindView(R.id.btnReload)
    protected Button btnReload;
    /**
     * When true, back presses are handed to page script through callJsGoBack instead of WebView
     * history.
     */
    protected boolean isWebControlBack;

    protected static void launch(String clazz, String url, String title) {
        launch(clazz, url, title, new Bundle());
    }

    protected static void launch(String clazz, String url, String title, Bundle extras, int requestCode) {
        // A null extras is replaced so the URL and title always have a Bundle to go into; a
        // requestCode of 0 means none is attached.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(PARAM_URL, url);
        extras.putString(PARAM_TITLE, title);
        RouteBuilder builder = Router.build("skip://" + clazz).withDefaults().withExtras(extras);

        if (requestCode != 0) {
            builder.withRequestCode(requestCode);
        }

        builder.start(BaseApplication.getContext());
    }

    protected static void launch(String clazz, String url, String title, Bundle extras) {
        launch(clazz, url, title, extras, 0);
    }

    public static void launch(String clazz) {
        launch(clazz, null, new Bundle());
    }

    public static void launch(String clazz, String url) {
        launch(clazz, url, new Bundle());
    }

    public static void launch(String url, Bundle extras) {
        // These overloads open MainWebActivity, addressed by its simple class name.
        launch(MainWebActivity.class.getSimpleName(), url, null, extras);
    }

    public static void launch(String url, String title, Bundle extras) {
        launch(MainWebActivity.class.getSimpleName(), url, title, extras);
    }

    public static void launch(String url, String title, Bundle extras, int requestCode) {
        launch(MainWebActivity.class.getSimpleName(), url, title, extras, requestCode);
    }

    public static void launch(String url, String title, int requestCode) {
        launch(MainWebActivity.class.getSimpleName(), url, title, new Bundle(), requestCode);
    }

    @Override
    public void jumpToLogin(String msg) {
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        ActivityUtils.init(this);
        setBackAction();
        WebSettings webSettings = wvWeb.getSettings();
        // Script must be enabled for the page to reach the androidApp bridge; with caching off,
        // every load fetches the page afresh.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page script calls this object as window.androidApp; e.g. androidApp.doAction('close',
        // '') ends in doActionByJs and finishes the screen.
        wvWeb.addJavascriptInterface(new NativeJavaScript(this), "androidApp");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Either extra may be null; a null title leaves the current title in place.
        String url = getIntent().getStringExtra(PARAM_URL);
        String title = getIntent().getStringExtra(PARAM_TITLE);
        if (title != null) {
            setTitle(title);
        }
        // Cookies are set before the first load so that its request already carries them.
        setCookieBeforeLoadUrl(url);
        loadUrl(url);
    }

    protected void loadUrl(String url) {
        // Subclasses may rewrite the URL here; the default hook returns it unchanged.
        url = appendInfoToUrl(url);
        wvWeb.loadUrl(url);
    }

    @Override
    public void initEvent() {
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                // On a load failure the progress dialog is closed, a bundled not_found page
                // replaces the failed one, and the errorBack panel is shown.
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissProgressDialog();
                view.loadUrl("file:///android_asset/not_found.html");
                errorBack.setVisibility(View.VISIBLE);
                // The reload listener is replaced on each error, so it retries the most recent
                // failingUrl and then hides the panel again.
                btnReload.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Enter and exit calls bracket the click for the tracing library.
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        wvWeb.loadUrl(failingUrl);
                        errorBack.setVisibility(View.GONE);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Setting a listener makes the panel clickable, so taps on it are consumed rather
                // than reaching the page underneath.
                errorBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        });

        wvWeb.setWebChromeClient(new WebChromeClient() {
        });
    }

    protected abstract void setCookieBeforeLoadUrl(String url);

    protected String appendInfoToUrl(String url) {
        return url;
    }

    @Override
    public void request() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_web;
    }

    @Override
    public P newP() {
        // The base web screen creates no presenter.
        return null;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before either back path runs.
        hideKeyBord();
        if (isWebControlBack) {
            //通过js控制回退
            callJsGoBack();
        } else {
            //通过app控制回退
            callAppGoBack();
        }
    }

    protected abstract void callJsGoBack();

    protected void callAppGoBack() {
        // Steps back through page history while there is any, and closes the screen only once the
        // first page is reached.
        if (wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover calls made before the view binding fills wvWeb or after it is
        // cleared.
        if (wvWeb != null) {
            wvWeb.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wvWeb != null) {
            wvWeb.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wvWeb != null) {
            // The view is detached from its parent before destroy, so the layout no longer refers
            // to it when its resources are released.
            ViewGroup parent = ((ViewGroup) wvWeb.getParent());
            if (parent != null) {
                parent.removeView(wvWeb);
            }
            wvWeb.removeAllViews();
            wvWeb.destroy();
        }
    }

    protected void callJsMethod(final String methodName, final String json) {
        // A null json becomes an empty argument list, so callJsMethod("onBack", null) runs
        // javascript:onBack().
        final String paramJson = json == null ? "" : json;
        // WebView calls belong on the main thread; bridge callbacks arrive on another thread, so
        // those are posted to the view's queue instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            wvWeb.loadUrl("javascript:" + methodName + "(" + paramJson + ")");
        } else {
            wvWeb.post(new Runnable() {
                @Override
                public void run() {
                    wvWeb.loadUrl("javascript:" + methodName + "(" + paramJson + ")");
                }
            });
        }
    }

    @Override
    public Dialog showProgressDialog(boolean cancelable, String msg) {
        // Closing any previous dialog first keeps at most one progress dialog on screen.
        dismissProgressDialog();
        return super.showProgressDialog(cancelable, msg);
    }

    /**
     * The bridge's getData, putData and goToNative calls land in these hooks, which do nothing
     * unless a subclass overrides them.
     */
    public void getDataByJs(String key, String extraJson, String data) {

    }

    public void putDataByJs(String key, String extraJson, String data) {
    }

    public void goToNativeByJs(String clazz, String extraJson, String dataString) {
    }

    /**
     * 通过Js调用App的固定方法
     *
     * @param actionType 方法类型
     * @param actionData 方法数据
     * @param dataString 传入的JSONString
     */
    public void doActionByJs(String actionType, String actionData, String dataString) {
        // Only the close action is handled here; every other type is ignored unless a subclass
        // overrides this.
        if (actionType != null && actionType.equals("close")) {
            finish();
        }
    }

    /**
     * Turns a page's JSON request into an explicit Intent. Reserved keys are taken out first:
     * Class names the target, and isHandleClose and isClearTop are flags. Every remaining key
     * becomes an extra. For
     * {"Class":"com.galrorel.a.FooActivity","isClearTop":"1","id":5,"name":"x"} it starts
     * FooActivity with FLAG_ACTIVITY_CLEAR_TOP and the extras id=5 and name="x".
     */
    private void goToExtraNative(String extraJson) {
        JsonParser parser = new JsonParser();
        Map<String, JsonElement> params = new HashMap<>();
        // Input that is not a JSON object makes this step throw, and nothing is launched.
        JsonObject object = parser.parse(extraJson).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();//will return members of your object
        for (Map.Entry<String, JsonElement> entry : entries) {
            params.put(entry.getKey(), entry.getValue());
        }
        // Class must be a JSON string; any other value leaves clazz null, which later skips the
        // launch.
        JsonElement clazzElement = params.remove("Class");
        String clazz = null;
        if (clazzElement != null && clazzElement.isJsonPrimitive()) {
            JsonPrimitive clazzPrimitive = clazzElement.getAsJsonPrimitive();
            if (clazzPrimitive.isString()) {
                clazz = clazzPrimitive.getAsString();
            }
        }
        boolean isHandlerFinish = parseJsonElementToBoolean(params.remove("isHandleClose"));
        boolean isClearTop = parseJsonElementToBoolean(params.remove("isClearTop"));

        // The Bundle stays null when only reserved keys were sent, so the Intent then carries no
        // extras.
        Bundle bundle = null;
        if (!params.isEmpty()) {
            bundle = new Bundle();
            for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                String key = entry.getKey();
                JsonElement element = entry.getValue();
                // Numbers are cut to int, so 2.9 becomes 2; null and array values are skipped.
                if (element.isJsonPrimitive()) {
                    JsonPrimitive primitive = element.getAsJsonPrimitive();
                    if (primitive.isString()) {
                        bundle.putString(key, primitive.getAsString());
                    } else if (primitive.isBoolean()) {
                        bundle.putBoolean(key, primitive.getAsBoolean());
                    } else if (primitive.isNumber()) {
                        bundle.putInt(key, primitive.getAsNumber().intValue());
                    }
                } else if (element.isJsonObject()) {
                    // A nested object is rebuilt as a model only when it names its class under a
                    // modelFullName key, matched in any letter case.
                    JsonObject obj = element.getAsJsonObject();
                    String modelFullName = null;
                    for (Map.Entry<String, JsonElement> subEntry : obj.entrySet()) {
                        String subKey = subEntry.getKey();
                        if (subKey.equalsIgnoreCase("modelFullName")) {
                            // The key is removed so Gson does not see it as a field. The loop
                            // breaks at once because the entry set was just changed and iterating
                            // on would fail.
                            JsonElement modelFullNameElement = obj.remove(subKey);
                            if (modelFullNameElement.isJsonPrimitive() && modelFullNameElement.getAsJsonPrimitive().isString()) {
                                modelFullName = modelFullNameElement.getAsString();
                            }
                            break;
                        }
                    }
                    Class<?> modelFullNameClass = null;
                    // Class names outside the app's packages are never loaded; a missing class
                    // only prints its stack trace, and the entry is dropped.
                    if (modelFullName != null && isAppClass(modelFullName)) {
                        try {
                            modelFullNameClass = Class.forName(modelFullName);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    if (modelFullNameClass != null) {
                        Gson gson = new Gson();
                        Object model = NBSGsonInstrumentation.fromJson(gson, obj, modelFullNameClass);
                        // Serializable is tested first; a model that is neither Serializable nor
                        // Parcelable is left out of the Bundle.
                        if (model instanceof Serializable) {
                            bundle.putSerializable(key, (Serializable) model);
                        } else if (model instanceof Parcelable) {
                            bundle.putParcelable(key, (Parcelable) model);
                        }
                    }
                }
            }
        }
        // The launch happens only for a non-empty class inside the app's packages; otherwise the
        // flags and extras are discarded.
        if (!TextUtils.isEmpty(clazz) && isAppClass(clazz)) {
            Intent intent = new Intent();
            intent.setClassName(context, clazz);
            if (isClearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            // With isHandleClose true, the web screen finishes right after starting the target.
            if (isHandlerFinish) {
                finish();
            }
        }
    }

    /** A page may name only the app's own screens and models. */
    private static boolean isAppClass(String name) {
        // A plain prefix test: e.g. com.galrorel.common.activity.MainWebActivity passes and
        // android.app.Activity does not.
        return name.startsWith("com.galrorel.") || name.startsWith("com.renvetor.atourong.");
    }

    private boolean parseJsonElementToBoolean(JsonElement element) {
        // The string "1", any number whose int part is 1 (so 1.5 counts), and JSON true give true.
        // A missing or other value, including the string "true", gives false.
        boolean result = false;
        if (element != null && element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isString()) {
                result = primitive.getAsString().equals("1");
            } else if (primitive.isNumber()) {
                result = primitive.getAsNumber().intValue() == 1;
            } else if (primitive.isBoolean()) {
                result = primitive.getAsBoolean();
            }
        }
        return result;
    }

    /**
     * Object exposed to page script; each call forwards to an activity hook, and the shorter
     * overloads pass null for dataString.
     */
    private class NativeJavaScript {
        /**
         * Points at the same activity as the enclosing instance, which goToExtraNative reaches
         * directly.
         */
        private BaseWebActivity activity;

        NativeJavaScript(BaseWebActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void getData(String key, String extraJson, String data) {
            activity.getDataByJs(key, extraJson, data);
        }

        @JavascriptInterface
        public void putData(String key, String extraJson, String data) {
            activity.putDataByJs(key, extraJson, data);
        }

        @JavascriptInterface
        public void putData(String key, String extraJson) {
            putData(key, extraJson, null);
        }

        @JavascriptInterface
        public void goToNative(String clazz, String extraJson, String dataString) {
            activity.goToNativeByJs(clazz, extraJson, dataString);
        }

        @JavascriptInterface
        public void goToNative(String clazz, String extraJson) {
            goToNative(clazz, extraJson, null);
        }

        @JavascriptInterface
        public void doAction(String actionType, String actionData) {
            doAction(actionType, actionData, null);
        }

        @JavascriptInterface
        public void doAction(String actionType, String actionData, String dataString) {
            activity.doActionByJs(actionType, actionData, dataString);
        }

        @JavascriptInterface
        public void goToExtraNative(String clazz, String extraJson, String dataString) {
            // The target is read from the Class key inside extraJson; a null payload returns
            // without launching anything.
            if (extraJson == null) {
                return;
            }

            BaseWebActivity.this.goToExtraNative(extraJson);
        }
    }
}
