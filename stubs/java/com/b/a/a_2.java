// Thin adapter under the shortened name the old screens use for Umeng's MobclickAgent:
// a(page) page start, b(page) page end, b(context) resume, a(context) pause.
package com.b.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class a_2 {

    public static void a(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void b(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }
}
