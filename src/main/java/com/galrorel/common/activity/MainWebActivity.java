/*
 * Hosts a web page in a WebView and bridges it to native screens. Launch extras read in loadUrl,
 * plus flags worked out from each finished page URL, decide which query parameters are appended,
 * which analytics event a back press records and how back and close behave. The page calls native
 * code through putDataByJs, getDataByJs, goToNativeByJs and doActionByJs, each keyed by an event
 * name with a JSON string, and native code answers by calling window.WAP.trigger through trigger.
 * Other screens are opened through Router with request codes; onActivityResult re-syncs session
 * cookies and then maps those codes to page reloads or to a pending file-upload callback.
 */
package com.galrorel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.droidlover.xdroidmvp.b.c;
import cn.droidlover.xdroidmvp.b.d;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galrorel.baseutilslibary.utils.debug.AppDebug;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.R;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.base.BaseWebActivity;
import com.galrorel.common.bean.WebShareInfoData;
import com.galrorel.common.bean.WebTitleData;
import com.galrorel.common.presenter.BindCardStatePresenter;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.utils.FileChooserUtil;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.OneKeyShareUtil;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.router.routerlib.Router;
import com.galrorel.router.routerlib.route.RouteBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainWebActivity extends BaseWebActivity<BindCardStatePresenter> {
    public static final String TRANSFERMONEY = "https://m.lending-app.example/#/depository/transferMoney";
    String compressPath = "";
    /**
     * Created in initView and shown from onReceivedError with the WebView's error description.
     */
    private ConfirmTipDialog mErrorPopupWindow;
    /**
     * Turns the three share outcomes posted by SharePlatformListener (1110 success, 1111 error,
     * 1112 cancel) into toasts. A Handler built in a field initializer binds to the looper of the
     * thread that constructs the activity, so the toasts run there whatever thread reports the
     * share result.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1110://分享成功
                    showToast(getResources().getString(R.string.common_toast_share_success));
                    break;
                case 1111:
                    showToast(getResources().getString(R.string.common_toast_share_error_retry));
                    break;
                case 1112:
                    showToast(getResources().getString(R.string.common_toast_share_cancelled));
                    break;
            }
        }
    };
    /**
     * Set from JSON by putDataOfTitle. goClose reads its close extra, and the right-hand action
     * bar item reads its extra when tapped; it stays null until the page sends a title.
     */
    private WebTitleData mWebTitleData;
    private boolean showClose;
    private boolean hideBack;
    private WebShareInfoData webShareInfoData;
    private OneKeyShareUtil oneKeyShareUtil;
    /**
     * isRecharge, is_push, isCredit and isVipClub come from intent extras in loadUrl.
     * isBindCardPage and isMyRewardPage are recomputed from each finished URL. isZeroBuy, once set
     * in onPageFinished, stays true for the rest of the activity.
     */
    private boolean isRecharge = false, is_push, isBindCardPage, isMyRewardPage, isZeroBuy = false,isCredit,isVipClub;
    /**
     * Sent to pages as the fromPage query parameter by appendAppInfo, but only when it is not
     * empty.
     */
    private String fromPage;
    private EventPresenter database;
    /**
     * Prefix put between the base page address and any URL that contains no "http", so a bare
     * route name becomes a route inside the wireless index page.
     */
    private String web_url = "wireless/index.html#ac=";
    /**
     * Holds the URL of the page most recently started, or the URL built in loadUrl before that.
     * goToNativeByJs uses it for analytics checks and passes it on as zeroUrl.
     */
    private String finalUrl = "";
    /**
     * Upload callback for the older openFileChooser path. It is answered once in onActivityResult
     * for REQ_CHOOSE and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;//_5.0以下
    /**
     * Upload callback for onShowFileChooser. It is answered once in onActivityResult for
     * REQ_FILE_UPLOAD_5 and then cleared; a null answer tells the WebView nothing was chosen.
     */
    private ValueCallback<Uri[]> mFilePathCallback;//_5.0以上
    /**
     * Path returned by FileChooserUtil.showChooser. It is used as the result when the chooser
     * returns no data URI.
     */
    private String mCameraPhotoPath;
    /**
     * REQ_CHOOSE and REQ_FILE_UPLOAD_5 share one namespace with the Router request codes 12, 22
     * and 26 to 32, so any new code must not reuse these values.
     */
    private static final int REQ_CAMERA = 1, REQ_CHOOSE = 2, REQ_FILE_UPLOAD_5 = 3;

    private static final int HANDLER_MSG_REGISTER = 2;
    /**
     * Only HANDLER_MSG_REGISTER is handled: it is sent by goRegister when the user is already
     * logged in, and shows a thanks toast.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_REGISTER:
                    showToast(getResources().getString(R.string.recommend_toast_thanks_participation));
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * When true, back presses use WebView history and then finish. A title message from the page
     * can set it false, after which every back press is forwarded to the page as a goBack trigger.
     */
    private boolean isAppControlBack = true;
    /**
     * When true, appendAppInfo returns URLs unchanged. loadUrl resets it from the intent; after
     * that, reaching the host checked in onPageFinished or shouldOverrideUrlLoading sets it true,
     * and nothing shown here sets it back to false.
     */
    private boolean isIntegralShop = false;

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.common_txt_app_title_name);
        // context must be assigned before initWebView, which uses it to get the cache and database
        // directories.
        this.context = this;
        mErrorPopupWindow = new ConfirmTipDialog(this, getActionbar(), null);
        oneKeyShareUtil = new OneKeyShareUtil(this);
        getActionbar().setCloseAction(new ActionBarItem(R.mipmap.web_iv_src_close) {
            @Override
            public void onAction(View view) {
                goClose();
            }
        });
        
        initWebView();
    }

    @Override
    public void initEvent() {
        // Both callbacks first answer any upload callback that is still pending with null, so the
        // earlier request is finished before the new one replaces it.
        wvWeb.setWebChromeClient(new WebChromeClient() {

            //这个回调在Android4.0以下被调用
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadMsg;
                mCameraPhotoPath = FileChooserUtil.showChooser(context, REQ_CHOOSE);
            }

            //这个回调在Android4.4以上将被调用, 当WebView处理<input type="file" />标签的点击事件时, 将会触发
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                // Returning true tells the WebView this activity owns filePathCallback and will
                // answer it later in onActivityResult.
                mCameraPhotoPath = FileChooserUtil.showChooser(context, REQ_FILE_UPLOAD_5);
                return true;
            }
        });
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error aborts the load instead of continuing.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mErrorPopupWindow.showError(description, "1");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The URL is recorded before the "interacted" trigger, so later bridge calls
                // during this page see the new address.
                finalUrl = url;
                showProgressDialog(getResources().getString(R.string.common_txt_data_loading));

                trigger("interacted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                trigger("loaded");
                // Disabling the home action on a detail page keeps the user from leaving it
                // through the action bar; onRestart reloads such pages.
                if (url.contains("/Zero/proDetails")) {
                    isZeroBuy = true;
                    getActionbar().setHomeEnabled(false);
                }
                if (url.contains("www.duiba.com.cn")) {
                    isIntegralShop = true;
                }
                // These two flags are recomputed on every finished page, so buryEvent reflects
                // only the last page loaded.
                isBindCardPage = url.contains("addBank");
                isMyRewardPage = url.contains("/myRedEnvelope");
                dismissProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    if (!url.contains("?")) url = url + "?";
                    if (url.contains("www.duiba.com.cn")) {
                        isIntegralShop = true;
                    }
                    view.loadUrl(appendAppInfo(url));
                }
                return true;
            }
        });

    }

    /**
     * 顶部关闭按钮
     */
    private void goClose() {
        JsonObject jsonObject = mWebTitleData == null ? null : mWebTitleData.getCloseExtra();
        if (jsonObject != null) {
            String jsonStr = jsonObject.toString();
            if (!StringUtils.isEmpty(jsonStr)) {
                trigger("closeEvent", jsonStr);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 初始化
     */
    private void initWebView() {
        // Turns on DOM storage, app cache and database storage under private app directories, plus
        // zoom and wide viewport. Remote content debugging is switched on only when AppDebug
        // reports a debug build.
        WebSettings mWebSetting = wvWeb.getSettings();
        wvWeb.setScrollbarFadingEnabled(true); // 滚动条隐藏
        wvWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebSetting.setPluginState(WebSettings.PluginState.ON);// 可以使用插件
        // 设置缓存的模式
        mWebSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM存储
        mWebSetting.setDomStorageEnabled(true);
        mWebSetting.setAppCacheEnabled(true);//开启 Application Caches 功能
        mWebSetting.setAppCachePath(context.getDir("webResourceCache", Context.MODE_PRIVATE).getAbsolutePath());
        mWebSetting.setAllowFileAccess(true);//可以读取文件缓存(manifest生效)
        mWebSetting.setDatabaseEnabled(true);
        mWebSetting.setDatabasePath(context.getApplicationContext().getDir("mDatabase", Context.MODE_PRIVATE).getPath());
        mWebSetting.setUseWideViewPort(true);// 支持<Meta>标签

        //-------------------------打开WebView远程调试--------------------
        if (AppDebug.isDebug()) {//如果是测试环境打开,正式环境关闭
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebSetting.setGeolocationEnabled(true);// 允许网页使用Geolocation API
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSetting.setDefaultTextEncodingName("UTF-8");
        mWebSetting.setSupportZoom(true);
        mWebSetting.setBuiltInZoomControls(true);
        mWebSetting.setDisplayZoomControls(false);
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    protected void setCookieBeforeLoadUrl(final String url) {
        CookieManager.getInstance().acceptCookie();
        Set<String> cookies = BaseAtrApplication.getSessionStore().getCookies();
        for (String cookie : cookies) {
            CookieManager.getInstance().setCookie(COOKIE_USE_URL, cookie);
            CookieManager.getInstance().flush();//此 强制写入cookie
        }
    }

    private static final String COOKIE_USE_URL = ".lending-app.example";

    @Override
    public BindCardStatePresenter newP() {
        return new BindCardStatePresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        database = new EventPresenter(this);
        GlobalState.current.flagM = true;
    }

    /**
     * 用于接收外部参数,进行url组装
     *
     * @param url
     */
    @Override
    protected void loadUrl(String url) {
        fromPage = getIntent().getStringExtra("fromPage");
        isRecharge = getIntent().getBooleanExtra("isRecharge", false);
        isIntegralShop = getIntent().getBooleanExtra("isIntegralShop", false);//积分商城
        isCredit=getIntent().getBooleanExtra("isCredit",false);//我的借款
        isVipClub= getIntent().getBooleanExtra("isVipClub",false);//vip俱乐部提现
        is_push = getIntent().getBooleanExtra("is_push", false);
        if (!GlobalState.current.isLogin){//未登录时,清除cookie
            CookieManager.getInstance().removeAllCookie();
        }
        finalUrl = appendInfoToUrl(url);
        wvWeb.loadUrl(finalUrl);
    }

    @Override
    public void onBackPressed() {
        hideKeyBord();
        buryEvent();
        if (isAppControlBack) {
            callAppGoBack();
        } else {
            callJsGoBack();
        }
    }

    @Override
    protected void callAppGoBack() {
        // Steps back through WebView history first. Only when there is no history left does the
        // activity finish, and when it was opened from a push, "push_url" is passed with an empty
        // value before finishing.
        if (wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            if (is_push) {
                cn.droidlover.xdroidmvp.a.a_2.a(this).a("push_url", "");
            }
            finish();//返回到原生
        }
    }

    @Override
    protected void callJsGoBack() {
        trigger("goBack");
    }

    /**
     * 埋点
     */
    private void buryEvent() {
        if (isMyRewardPage) {
            database.saveEventAsync(this, "click", "pageMyReward_btnComeBack");
        } else if (isRecharge && !isBindCardPage) {
            database.saveEventAsync(this, "click", "pageRecharge_btnComeBack");
        } else if (isRecharge && isBindCardPage) {
            database.saveEventAsync(this, "click", "pageTiedCard_btnComebackfromRecharge");
        } else if (!isRecharge && isBindCardPage) {
            database.saveEventAsync(this, "click", "pageTiedCard_btnComebackfromWithdrawals");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If either global flag is set when this screen returns to the foreground, the user is
        // routed straight to MainActivity.
        if (GlobalState.current.flagE || GlobalState.current.flagO) {
            Router.build("skip://MainActivity").route().go(context, true);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity's views are still in
        // place.
        wvWeb.destroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only zero-buy pages are reloaded after returning to this activity, so their state is
        // fresh.
        if (wvWeb != null && isZeroBuy) {
            wvWeb.reload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cookies are re-synced before any reload, so a page reloaded after login, register or
        // logout in another screen carries the current session.
        setCookieBeforeLoadUrl(wvWeb.getUrl());
        // Login (30 and 12) and register (22) reload only for the matching result codes. Codes 26,
        // 28, 29 and 32 reload for any result, and 31 reloads unless this screen was opened for
        // the VIP club.
        if (requestCode == 30 && resultCode == 20) {//登录
            wvWeb.reload();
        } else if (requestCode == 12 && resultCode == 20) {//登录
            wvWeb.reload();
        } else if (requestCode == 22 && resultCode == 23) {//注册
            wvWeb.reload();
        } else if (requestCode == 26) {//退出登录
            wvWeb.reload();
        } else if (requestCode == 28) {//返回充值绑卡
            wvWeb.reload();
        }else if(requestCode==29){
            //重新加载
            wvWeb.reload();
        }  else if (requestCode==31){
            if (!isVipClub) {
                wvWeb.reload();
            }
        }else if(requestCode==32){
            //重新加载
            wvWeb.reload();
        }
        // android版本5.0以上回调方法
        else if (requestCode == REQ_FILE_UPLOAD_5) {
            if (mFilePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            Uri[] results = null;
            // 点确定
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
        // android版本5.0以下回调方法
        else if (requestCode == REQ_CHOOSE) {
            // The older callback gets the URI resolved by FileChooserUtil, or null when no intent
            // came back.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(intent != null ? FileChooserUtil.getResultUri(context, intent) : null);
            }
            mUploadMessage = null;
        }
    }

    @Override
    protected String appendInfoToUrl(String url) {
        if (url != null) {
            if (!url.contains("http")) {
                url = "https://m.lending-app.example/#/" + web_url + url;
            }
            if (!url.contains("?")) {
                url += "?";
            }
        }
        return appendAppInfo(url);
    }

    /**
     * Adds device=2, the app version and, when present, fromPage as query parameters. A key is
     * skipped if its text already appears anywhere in the URL, which stops duplicates when a page
     * is reloaded. Example: "x?" gives "x?device=2&appVersion=V&"; the final substring then drops
     * the trailing "&". Parameter order follows HashMap iteration. Points-mall URLs and null are
     * returned unchanged.
     */
    private String appendAppInfo(String url) {
        if (!isIntegralShop) {
            if (url == null) {
                return null;
            }

            Map<String, String> map = new HashMap<>();
            map.put("device", "2");
            map.put("appVersion", ChannelUtils.getVersionName(context));
            if (!StringUtils.isEmpty(fromPage)) {
                map.put("fromPage", fromPage);
            }
            if (!url.contains("?")) {
                url += "?";
            }
            // Adds a separator only when parameters already follow the "?". For example, "x?a=1"
            // becomes "x?a=1&" before the new pairs are appended.
            if (!url.endsWith("?")) {
                url += "&";
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!url.contains(key)) {
                    url = url + key + "=";
                    url = url + value + "&";
                }
            }
            //去掉最后一个&
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    /**
     * 触发分享事件
     *
     * @param json
     */
    private void doActionOfShare(final String json) {
        try {
            Gson gson = new Gson();
            webShareInfoData = gson.fromJson(json, WebShareInfoData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                oneKeyShareUtil.showShare(webShareInfoData.getContent(),
                        webShareInfoData.getTitle(),
                        webShareInfoData.getWebUrl(),
                        webShareInfoData.getImgUrl(),
                        new SharePlatformListener());
            }
        });

    }

    /**
     * 设置Title
     *
     * @param json
     */
    private void putDataOfTitle(final String json) {
        if (json != null) {
            try {
                Gson gson = new Gson();
                mWebTitleData = gson.fromJson(json, WebTitleData.class);
                isAppControlBack = mWebTitleData.isAppControlBack();
                hideBack = mWebTitleData.isHideBack();
                showClose = mWebTitleData.isShowClose();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The four branches come down to two independent switches: hideBack hides the
                    // home action, and showClose shows the close action.
                    if (hideBack && showClose) {
                        getActionbar().setHomeActionVisibility(View.GONE);
                        getActionbar().setCloseActionVisibility(View.VISIBLE);
                    } else if (hideBack && !showClose) {
                        getActionbar().setHomeActionVisibility(View.GONE);
                        getActionbar().setCloseActionVisibility(View.GONE);
                    } else if (!hideBack && showClose) {
                        getActionbar().setHomeActionVisibility(View.VISIBLE);
                        getActionbar().setCloseActionVisibility(View.VISIBLE);
                    } else if (!hideBack && !showClose) {
                        getActionbar().setHomeActionVisibility(View.VISIBLE);
                        getActionbar().setCloseActionVisibility(View.GONE);
                    }

                    setTitle(mWebTitleData.getTitle());
                    String subPic = mWebTitleData.getSubPic();
                    // If a sub-picture URL is given, the right action is an image loaded from that
                    // URL. Otherwise it is the sub-title text. In both cases a tap records an
                    // analytics event and, if extra JSON exists, sends it to the page as
                    // subTitleEvent.
                    if (StringUtils.isNotEmpty(subPic)) {//加载图片
                        cn.droidlover.xdroidmvp.b.b_2.a().a(BaseAtrApplication.getAppContext(), subPic, c.a_2.a(), new d() {
                            @Override
                            public void a(Bitmap mBitmap) {
                                // The right action is set only while the activity is not
                                // finishing, so no action bar item is attached to a closing
                                // screen.
                                if (context!=null&&!context.isFinishing()) {
                                    getActionbar().setRightAction(new ActionBarItem(new BitmapDrawable(getResources(), mBitmap)) {
                                        @Override
                                        public void onAction(View view) {
                                            database.saveEventAsync(MainWebActivity.this, "click", "pageRecharge_btnRechargeRecord");//充值记录
                                            JsonObject jsonObject = mWebTitleData.getExtra();
                                            if (jsonObject != null) {
                                                String jsonStr = jsonObject.toString();
                                                trigger("subTitleEvent", jsonStr);
                                            }
                                        }
                                    });

                                }
                            }
                        });
                    } else {
                        String subTitle = mWebTitleData.getSubTitle();
                        getActionbar().setRightAction(new ActionBarItem(subTitle) {
                            @Override
                            public void onAction(View view) {
                                database.saveEventAsync(MainWebActivity.this, "click", "pageRecharge_btnRechargeRecord");//充值记录
                                JsonObject jsonObject = mWebTitleData.getExtra();
                                if (jsonObject != null) {
                                    String jsonStr = jsonObject.toString();
                                    trigger("subTitleEvent", jsonStr);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 触发方法
     * @param eventName
     */
    private void trigger(String eventName) {
        if (wvWeb != null) {
            callJsMethod("window.WAP.trigger", "'" + eventName + "'");
        }
    }

    /**
     * 触发方法
     * @param eventName
     * @param jsonStr
     */
    private void trigger(String eventName, String jsonStr) {
        if (wvWeb != null) {
            callJsMethod("window.WAP.trigger", "'" + eventName + "'," + jsonStr);
        }
    }

    /**
     * 普通充值(绑定卡状态查询成功回调)
     */
    public void gainBindCardStateSuccess(BindCardStateModel data) {
        BindCardStateModel.DataBean dataEntity = data.getData();
        if (dataEntity != null) {
            String isbankck = dataEntity.getIsbankck();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRecharge", true);
            //是否绑定卡
            if ("2".equals(AppUtils.getUserType())) {
                bundle.putString("web_url", "https://m.lending-app.example/#/rechargeToPc");
            } else if (!StringUtils.isEmpty(isbankck) && isbankck.equals("1")) {
                bundle.putString("web_url", "https://m.lending-app.example/#/recharge");
            } else {
                bundle.putString("web_url", "https://m.lending-app.example/#/addBank?fromRecharge=1");
            }
            if (GlobalState.current.isLogin) {
                Router.build("skip://MainWebActivity").route().with(bundle).requestCode(29).go(context);
            } else {
                Bundle bundleLog = new Bundle();
                bundleLog.putInt("main_web_flag", 20);
                bundleLog.putString("goClass", "MainWebActivity");
                Router.build("skip://LoginActivity").route().with(bundleLog).requestCode(30).go(context);
            }
        }
    }

    @Override
    public void getDataByJs(String i, String data, final String additionalContent) {
        if (i != null) {
            if (i.equals("appData")) {
                Map<String, String> map = new HashMap<>();
                map.put("brand",android.os.Build.BRAND);
                map.put("model",android.os.Build.MODEL);
                map.put("deviceId",ChannelUtils.getDeviceId(context));
                Gson gson = new Gson();
                String deviceInfo = gson.toJson(map);
                callJsMethod(additionalContent, deviceInfo);
            }
        }
    }


    /**
     * Web主动调用本地方法
     *
     * @param i                 事件名
     * @param data              数据
     * @param additionalContent 附加内容
     */
    @Override
    public void putDataByJs(String i, String data, String additionalContent) {
        if (i != null) {
            if (i.equals("title")) {//设置Title
                putDataOfTitle(data);
            } else if (i.equals("setPayPwd")) {//编辑提现密码，设置完为1
                GlobalState.current.userInfo.is_paypwd_mobile_set = "1";
            } else if (i.equals("bindingCard")) {
                // Sets result code 102 for the caller without finishing this screen.
                setResult(102);
            }
        }
    }

    /**
     * 跳转到native详情
     *
     * @param i                 事件名
     * @param data              数据
     * @param additionalContent 附加内容
     */
    @Override
    public void goToNativeByJs(String i, String data, String additionalContent) {
        if (i != null) {
            if (i.equals("goFinances")) {//前往理财列表
                // A substring match here counts recharge pages even when query parameters follow,
                // while goAccount further down needs an exact match.
                if (finalUrl != null && finalUrl.contains("https://m.lending-app.example/#/recharge")) {
                    database.saveEventAsync(this, "click", "pageRecharge_btnInvest");
                }
                GlobalState.current.showFinanceTab = true;//跳转理财
                GlobalState.current.needSwitchFinanceTab = true;//更新底部导航栏
                // 101, 102 and 103 choose which finance sub-tab MainActivity shows once it is
                // brought forward.
                GlobalState.current.pageIndex = 101;//选中理财
                Router.build("skip://MainActivity").route().go(context, true);
            } else if (i.equals("goFinanceYYS")) {//前往优资产
                GlobalState.current.showFinanceTab = true;//跳转理财
                GlobalState.current.needSwitchFinanceTab = true;//更新底部导航栏
                GlobalState.current.pageIndex = 102;//选中理财
                Router.build("skip://MainActivity").route().go(context, true);
            } else if (i.equals("goFinanceSDT")) {//前往速贷通
                GlobalState.current.showFinanceTab = true;//跳转理财
                GlobalState.current.needSwitchFinanceTab = true;//更新底部导航栏
                GlobalState.current.pageIndex = 103;//选中理财
                Router.build("skip://MainActivity").route().go(context, true);
            } else if (i.equals("goProjectDetails")) {//前往项目详情页
                // If the data is not valid JSON or has no "id", prj_id stays empty and the
                // presenter is still called.
                String prj_id = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    prj_id = jsonObject.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("prj_id", prj_id);
                // The goClass extra is written onto this activity's own intent before the
                // presenter is called.
                getIntent().putExtra("goClass", "ManageFinanceInfoActivity");
                getP().goProjectDetail(bundle);
            } else if (i.equals("goZeroGoodsAddress")) {//前往零元购维护地址
                String order_id = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    order_id = jsonObject.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("zeroUrl", finalUrl);
                bundle.putString("order_id", order_id);
                Router.build("skip://AddressActivity").route().with(bundle).go(context);
            } else if (i.equals("goZeroGoodsDetails")) {//前往零元购详情页
                // getString throws on the first missing key, so with an id but no money, prj_id is
                // kept and limitMoney stays empty.
                String prj_id = "", limitMoney = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    prj_id = jsonObject.getString("id");
                    limitMoney = jsonObject.getString("money");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("prj_id", prj_id);
                bundle.putString("limitMoney", limitMoney);
                bundle.putString("zeroUrl", finalUrl);
                getIntent().putExtra("goClass", "ManageFinanceInfoActivity");
                getP().goProjectDetail(bundle);
            } else if (i.equals("goRecharge")) {//前往充值
                // Only starts the bind-card state query; which page opens is decided when
                // gainBindCardStateSuccess receives the result.
                getP().getBindCardState();
            } else if (i.equals("goAddBank")) {//前往添加银行卡
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBindCardPage", true);
                bundle.putString("web_url", "https://m.lending-app.example/#/addBank?fromAddBank=1");
                if (GlobalState.current.isLogin) {
                    // Request 28 makes onActivityResult reload this page when the add-bank screen
                    // returns.
                    Router.build("skip://MainWebActivity").route().requestCode(28).with(bundle).go(context);
                } else {
                    Bundle bundleLog = new Bundle();
                    bundleLog.putInt("main_web_flag", 20);
                    bundleLog.putString("goClass", MainWebActivity.class.getSimpleName());
                    Router.build("skip://LoginActivity").route().requestCode(30).with(bundleLog).go(context);
                }
            } else if (i.equals("goDrawCash")) {  //去提现
                // optBoolean treats a missing or non-boolean isOpenCg as false, so bad data routes
                // as not opened. Depository users get withdrawal type 105 when it is opened and
                // 104 when not.
                String isOpenCg = "0";   // 是否开通存管 1表示开通存管 0表示关闭存管
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optBoolean("isOpenCg")) {
                        isOpenCg = "1";
                    } else {
                        isOpenCg = "0";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (AppUtils.isDepositoryUser()) {
                    int type;
                    if ("1".equals(isOpenCg)) {
                        type = 105;
                    } else {
                        type = 104;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    Router.build("skip://CgStartWithdrawalsActivity").route().with(bundle).go(this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("isOpenCg", isOpenCg);
                    Router.build("skip://WithdrawalsActivity").route().with(bundle).go(context, true);
                }

            } else if (i.equals("goQuestions")) {//问答
                String type = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optString returns an empty type when the key is missing.
                    type = jsonObject.optString("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("mCurrentPType", type);
                Router.build("skip://QuestionDetailActivity").route().with(bundle).go(context);
            } else if (i.equals("goRegister")) {//注册优惠券注册
                if (!GlobalState.current.isLogin) {
                    Router.build("skip://UserRegisterFirActivity").route().go(context, true);
                } else {
                    shareHandler.sendEmptyMessage(HANDLER_MSG_REGISTER);
                }
            } else if (i.equals("goAccount")) {// 去账户
                if (finalUrl != null && finalUrl.equals("https://m.lending-app.example/#/recharge")) {
                    database.saveEventAsync(this, "click", "pageRecharge_btnAccount");
                }
                GlobalState.current.showAccountTab = true;
                Router.build("skip://MainActivity").route().go(context, true);
            } else if (i.equals("goUserSetting")) {//用户账户设置
                if (!GlobalState.current.isLogin) {//用户未登录
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_web_flag", 27);
                    bundle.putString("goClass", "InvestRecordActivity");
                    // Both branches use request 26, but unless isCredit is set this activity
                    // finishes right away, so it will not be here to reload.
                    Router.build("skip://LoginActivity").route().with(bundle).requestCode(26).go(context);

                } else {//用户已登录
                    Router.build("skip://UserSettingActivity").route().requestCode(26).go(context);
                }
                if (!isCredit) {
                    finish();
                }

            } else if (i.equals("goFinanceRecord")) {//理财记录
                if (GlobalState.current.isLogin) {//用户已登录
                    Router.build("skip://InvestRecordActivity").route().go(context, true);
                } else {//用户未登录
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_web_flag", 27);
                    bundle.putString("goClass", "InvestRecordActivity");
                    Router.build("skip://LoginActivity").route().with(bundle).go(context, true);
                }
            } else if (i.equals("goRewards")) {//我的红包

                if (!GlobalState.current.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMyReword", true);
                    bundle.putString("web_url", "https://m.lending-app.example/#/myRedEnvelope");
                    bundle.putString("goClass", "MainWebActivity");
                    Router.build("skip://LoginActivity").route().with(bundle).go(context);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMyReword", true);
                    bundle.putString("web_url", "https://m.lending-app.example/#/myRedEnvelope");
                    Router.build("skip://MainWebActivity").route().with(bundle).go(context);
                }
            } else if (i.equals("goLuckDraw")) {//幸运大抽奖

                // This always goes to login, whatever the current login state.
                Bundle bundle = new Bundle();
                bundle.putInt("main_web_flag", 20);
                Router.build("skip://LoginActivity").route().requestCode(12).with(bundle).go(context);
            } else if (i.equals("goPartner")) {// 月入百万合伙人
                String url = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    url = jsonObject.optString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The partner URL is read before the login check, but it is used only when the
                // user is already logged in.
                if (!GlobalState.current.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_web_flag", 20);
                    Router.build("skip://LoginActivity").route().requestCode(12).with(bundle).go(context);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", url);
                    Router.build("skip://MainWebActivity").route().with(bundle).go(context);
                }

            } else if (i.equals("goInvite")) {//月入百万好友
                if (!GlobalState.current.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_web_flag", 20);
                    Router.build("skip://LoginActivity").route().requestCode(12).with(bundle).go(context);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_web_flag", 23);
                    // Request 22 leads to a reload in onActivityResult only when the invite screen
                    // returns result 23.
                    Router.build("skip://InviteActivity").route().requestCode(22).with(bundle).go(context);
                }

            } else if (i.equals("goActivityZone")) {//活动专区
                Router.build("skip://ActivityAreaActivity").route().go(context);
            } else if (i.equals("goFundRecord")) {//快速进入资金记录
                Router.build("skip://FundRecordActivity").route().go(context);
            } else if (i.equals("assignDepositBankCard")) {//银行卡列表页面
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromOutActivity", true);
                Router.build("skip://AccountBankListModifyActivity").route().with(bundle).go(context);
            } else if (i.equals("goRecommend")) {//到推荐好友
                GlobalState.current.showRecommendTab = true;//跳转推荐好友
                Router.build("skip://MainActivity").route().go(context, true);
            } else if (i.equals("goBalanceMove")) {    //金额账户划转
                // getString throws when "money" is missing, leaving the amount empty; the transfer
                // screen is still opened.
                String money = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Log.e("json", jsonObject.toString());
                    money = jsonObject.getString("money");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("commonAmount", money);
                Router.build("skip://AccountBalanceMoveActivity").route().with(bundle).go(context, true);
            }
        }
    }

    @Override
    public void doActionByJs(String i, String data, String additionalContent) {
        // The base class handles the event first. Events not matched here are left to it.
        super.doActionByJs(i, data, additionalContent);
        if (i.equals("share")) {//触发分享事件
            doActionOfShare(data);
        } else if (i.equals("duiba")) {//进入兑吧页面
            String url = "";
            try {
                JSONObject jsonObject = new JSONObject(data);
                url = jsonObject.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // A failed parse leaves the URL empty rather than null, so the credit screen still
            // opens, with request 31.
            if (bundle.getString("url") != null) {
                Router.build("skip://CreditActivity").route().requestCode(31).with(bundle).go(context);
            }

        } else if (i.equals("openWindow")) {
            Boolean backIsRefresh = false;
            String url = "";
            try {
                JSONObject jsonObject = new JSONObject(data);
                url = jsonObject.optString("url");
                backIsRefresh = jsonObject.optBoolean("backIsRefresh");

            } catch (JSONException e) {
                e.printStackTrace();
            }
           Bundle bundle=new Bundle();
            bundle.putString("web_url",url);
            RouteBuilder routeBuilder = Router.build("skip://MainWebActivity").route().with(bundle);
            // backIsRefresh chooses request 32, and onActivityResult reloads this page when the
            // new window returns.
            if(backIsRefresh){
                routeBuilder.requestCode(32).go(context);
            } else {
                routeBuilder.go(context);
            }
        } else if (i.equals("openApp")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String bankType = jsonObject.getString("alias");
                intentBankAppType(bankType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (i.equals("doCopy")) {
            try {
                JSONObject json = new JSONObject(data);
                String copyData = json.getString("data");
                cn.droidlover.xdroidmvp.c.b_2.d.a(context, copyData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a bank alias code to that bank's app package and a fallback web page. An unknown alias
     * does nothing.
     */
    public void intentBankAppType(String bankType) {
        if (bankType.equals("CCB")) {
            intentBankAppMethod("com.chinamworld.main", "http://m.ccb.com/cn/mobile/index.html"); //建行
        } else if (bankType.equals("ICBC")) {
            intentBankAppMethod("com.icbc", "http://m.icbc.com.cn/icbc/default1.htm");//工商
        } else if (bankType.equals("CMB")) {
            intentBankAppMethod("cmb.pb", "http://m.cmbchina.com/");//招行
        } else if (bankType.equals("ABC")) {
            intentBankAppMethod("com.android.bankabc", "http://www.abchina.com/cn/");//农行
        } else if (bankType.equals("BOC")) {
            intentBankAppMethod("com.chinamworld.bocmbci", "http://wap.boc.cn/");//中行
        } else if (bankType.equals("PSBC")) {
            intentBankAppMethod("com.yitong.mbank.psbc", "http://wap.psbc.com/mobilebank/index.jsp");//邮储
        } else if (bankType.equals("BOCOM")) {
            intentBankAppMethod("com.bankcomm.Bankcomm", "http://m.bankcomm.com/wap/index.shtml");//交行
        } else if (bankType.equals("HXBC")) {
            intentBankAppMethod("com.rytong.app.bankhx", "http://www.hxb.com.cn/home/cn/");//华夏
        } else if (bankType.equals("CMBC")) {
            intentBankAppMethod("cn.com.cmbc.newmbank", "http://wap.cmbc.com.cn/");//民生
        } else if (bankType.equals("CGB")) {
            intentBankAppMethod("com.cgbchina.xpt", "http://m.cgbchina.com.cn/");//广发
        } else if (bankType.equals("CIB")) {
            intentBankAppMethod("com.cib.cibmb", "https://mobile.cib.com.cn/netbank/cn/index.html");//兴业
        } else if (bankType.equals("CEB")) {
            intentBankAppMethod("com.cebbank.bankebb", "https://wap.cebbank.com/pwap/WPTopMenu.do?cityname=%E5%8C%97%E4%BA%AC%E5%B8%82&cityId=110000");//光大
        } else if (bankType.equals("SPDB")) {
            intentBankAppMethod("cn.com.spdb.mobilebank.per", "http://www.spdb.com.cn/");//浦发
        } else if (bankType.equals("CITIC")) {
            intentBankAppMethod("com.ecitic.bank.mobile", "https://wap.bank.ecitic.com/CiticMobileBankCS/clientDownload.html");//中信
        } else if (bankType.equals("SZPAB")) {
            intentBankAppMethod("com.pingan.paces.ccms", "http://bank.pingan.com/app/index.html?cid=cbank-sms-kdyh");//平安
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed, so startActivity
     * fails and the catch opens the fallback page in a browser.
     */
    public void intentBankAppMethod(String packageName, String jumpWebUrl) {
        try {
            PackageManager packageManager = getPackageManager();
            Intent mIntent = new Intent();
            mIntent = packageManager.getLaunchIntentForPackage(packageName);
            startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpWebUrl));
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_web;
    }

    /**
     * 分享的接口回调监听
     */
    private class SharePlatformListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            if (!plat.getName().equals("ShortMessage")) {
                Message message = new Message();
                message.what = 1110;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform plat, int action, Throwable t) {
            Message message = new Message();
            message.what = 1111;
            mHandler.sendMessage(message);
        }

        @Override
        public void onCancel(Platform plat, int action) {
            Message message = new Message();
            message.what = 1112;
            mHandler.sendMessage(message);
        }
    }
}
