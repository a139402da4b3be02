/*
 * Opens share sheets or single-platform shares for one Activity by filling a b_2 with the text,
 * title, links and listener a screen supplies and then handing it the activity. Each sheet method
 * first copies the UID entry of the config_setting preferences into last_UID when the two differ.
 * Two methods also pass b_2 an icon, a title string and a click listener that puts a link on the
 * clipboard and shows a toast through ToastUtils when the clipboard reads back the same text. The
 * remaining public methods forward to these under other names.
 */
package com.galrorel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.common.R;
import onekeyshare.b_2;
import onekeyshare.f;

/**
 * 封装分享
 */
@NBSInstrumented
public class OneKeyShareUtil {
    /**
     * Used for resources, preferences, the clipboard and as the argument that opens the share, so
     * it must still be live when a share method or a copy click runs.
     */
    private Activity activity;

    public OneKeyShareUtil(Activity mContext) {
        this.activity = mContext;
    }

    /**
     * 一键分享，附加复制
     *
     * @param url      连接地址
     * @param listener 回调监听
     */
    public void shareWithCopyLink(String url, PlatformActionListener listener) {
        // Removes every space from the link; a null url throws before anything is built.
        String text = url.replaceAll(" ", "");
        // App-private preferences; this sync runs on every share, and apply writes asynchronously.
        SharedPreferences mSharedPrfrnces = activity.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        String lastUid = mSharedPrfrnces.getString("last_UID", "");
        String uid = mSharedPrfrnces.getString("UID", "");
        // Writes only when the values differ, so repeated shares by the same user cause no write.
        if (!lastUid.equals(uid)) {
            mSharedPrfrnces.edit().putString("last_UID", uid).apply();
        }
        b_2 shareBuilder = new b_2();
        // The empty string goes where shareToPlatform passes a platform name.
        shareBuilder.a("");
        shareBuilder.d(text);
        shareBuilder.a(false);
        shareBuilder.a(listener);// 分享回调
        ViewGroup decorView = (ViewGroup) this.activity.findViewById(android.R.id.content);
        View child = decorView.getChildAt(0);
        // The bitmap is decoded from icon_copy_share through the NBS wrapper, and the title comes
        // from txt_copy_title.
        shareBuilder.a(NBSBitmapFactoryInstrumentation.decodeResource(this.activity.getResources(), R.drawable.icon_copy_share), this.activity.getResources().getString(R.string.txt_copy_title),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enter and exit calls bracket the whole handler body for the NBS
                        // tracer.
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is this fixed link, not the url argument.
                        cmb.setText("https://www.share-site.example");
                        // Reads the clipboard back and shows the toast only on an exact match.
                        if (cmb.getText().toString().equals("https://www.share-site.example")) {
                            ToastUtils.showToast(activity, activity.getResources().getString(R.string.txt_copy_toast));
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
        //  打开分享面板
        shareBuilder.a(activity);
    }

    /**
     * 一键分享，附参数
     *
     * @param url      连接地址
     * @param text     文本
     * @param listener 回调监听
     */
    public void shareWithCopyLinkAndListener(String url, String title, String content, String imgUrl, String text, PlatformActionListener listener) {
        // Only content has its spaces removed; title, url, imgUrl and text go in unchanged, and a
        // null content throws.
        String text_update = content.replaceAll(" ", "");
        SharedPreferences mSharedPrfrnces = activity.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        String lastUid = mSharedPrfrnces.getString("last_UID", "");
        String uid = mSharedPrfrnces.getString("UID", "");
        if (!lastUid.equals(uid)) {
            mSharedPrfrnces.edit().putString("last_UID", uid).apply();
        }
        b_2 shareBuilder = new b_2();
        shareBuilder.a("");
        shareBuilder.b(title);
        // imgUrl is passed to both c and f, and url only to g.
        shareBuilder.c(imgUrl);
        shareBuilder.d(text_update);
        shareBuilder.f(imgUrl);
        shareBuilder.g(url);
        shareBuilder.e(text);
        shareBuilder.a(false);
        shareBuilder.a(listener);// 分享回调
        ViewGroup decorView = (ViewGroup) this.activity.findViewById(android.R.id.content);
        View child = decorView.getChildAt(0);
        //  打开分享面板
        shareBuilder.a( activity);
    }

    /**
     * 一键分享，附参数，复制url
     */
    public void shareWithParams(String content, String title, final String imgUrl, String text, PlatformActionListener listener) {
        // Only content is stripped of spaces; a null content throws before the preferences are
        // touched.
        String text_update = content.replaceAll(" ", "");
        SharedPreferences mSharedPrfrnces = activity.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
        String lastUid = mSharedPrfrnces.getString("last_UID", "");
        String uid = mSharedPrfrnces.getString("UID", "");
        if (!lastUid.equals(uid)) {
            mSharedPrfrnces.edit().putString("last_UID", uid).apply();
        }

        b_2 shareBuilder = new b_2();
        shareBuilder.a("");
        shareBuilder.b(title);
        shareBuilder.c(imgUrl);
        shareBuilder.d(text_update);
        shareBuilder.f(imgUrl);
        shareBuilder.e(text);
        shareBuilder.a(false);
        shareBuilder.a(listener);// 分享回调
        ViewGroup decorView = (ViewGroup) this.activity.findViewById(android.R.id.content);
        View child = decorView.getChildAt(0);
        shareBuilder.a(NBSBitmapFactoryInstrumentation.decodeResource(this.activity.getResources(), R.drawable.icon_copy_share), this.activity.getResources().getString(R.string.txt_copy_title),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Here the copy item copies imgUrl, which is final so the listener can
                        // capture it.
                        cmb.setText(imgUrl);
                        if (cmb.getText().toString().equals(imgUrl)) {
                            ToastUtils.showToast(activity, activity.getResources().getString(R.string.txt_copy_toast));
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
        // An f with an empty body is passed, so that hook does nothing here.
        shareBuilder.a(new f() {
            @Override
            public void a(Platform platform, Platform.ShareParams shareParams) {

            }
        });
        //  打开分享面板
        shareBuilder.a(this.activity);
    }

    // The shares under the names the screens call them by: the sheet for a link, or one platform.

    public void share(String url, PlatformActionListener listener) {
        shareWithCopyLink(url, listener);
    }

    public void share(String platform, String text, String title, String url, String imgUrl, PlatformActionListener listener) {
        shareToPlatform(platform, text, title, url, imgUrl, listener);
    }

    public void showShare(String platform, String text, String title, String url, String imgUrl, PlatformActionListener listener) {
        shareToPlatform(platform, text, title, url, imgUrl, listener);
    }

    /** Shares at once to the named platform (no sheet): the screen's text, title, link and picture. */
    private void shareToPlatform(String platform, String text, String title, String url, String imgUrl, PlatformActionListener listener) {
        // Unlike the sheet methods, no config_setting sync and no copy item are set up here.
        b_2 shareBuilder = new b_2();
        // The platform name goes where the sheet methods pass ""; url goes to both c and g.
        shareBuilder.a(platform);
        shareBuilder.b(title);
        shareBuilder.c(url);
        shareBuilder.d(text);
        shareBuilder.f(imgUrl);
        shareBuilder.g(url);
        shareBuilder.a(false);
        shareBuilder.a(listener);// 分享回调
        shareBuilder.a(activity);
    }

    public void showShare(String content, String title, String imgUrl, String text, PlatformActionListener listener) {
        shareWithParams(content, title, imgUrl, text, listener);
    }
}
