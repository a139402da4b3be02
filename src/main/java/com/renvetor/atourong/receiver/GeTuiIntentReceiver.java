/*
 * Handles a tap on a shown push notification by reading the NotificationData extra and routing its
 * URL. It first drops type 1004 messages for logged-in users of type 2. When both startup checks
 * pass, it opens MainWebActivity directly, or only stores the URL with an about_login marker if a
 * login, gesture or guide screen is on top. Otherwise it starts LoadingActivity and stores the URL
 * with is_from_bg_push. The stored values go through a_2.a(context) under keys that later code
 * reads back.
 */
package com.renvetor.atourong.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.droidlover.xdroidmvp.a.a_2;
import cn.droidlover.xdroidmvp.c.b_2;

import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.login.activity.GestureLoginActivity;
import com.galrorel.login.activity.LoginActivity;
import com.galrorel.login.activity.SetGestureActivity;
import com.renvetor.atourong.activity.GuideActivity;
import com.renvetor.atourong.activity.LoadingActivity;
import com.renvetor.atourong.activity.MainActivity;
import com.renvetor.atourong.bean.NotificationData;

public class GeTuiIntentReceiver extends BroadcastReceiver {

    /**
     * Starts empty and is overwritten by each broadcast that passes the early return.
     */
    private String pushUrl = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationData notificationData = (NotificationData) intent.getSerializableExtra("notifyData");
        // True only when the message type equals 1004 exactly; a null type gives false.
        boolean checkMessageType = (notificationData.getMessage_type() != null && "1004".equals(notificationData.getMessage_type()));
        // 1004 messages are not opened for logged-in users of type "2"
        if (GlobalState.current.isLogin && GlobalState.current.userInfo != null && "2"
                .equals(GlobalState.current.userInfo.user_type) && checkMessageType) {
            // Returns before pushUrl changes, so nothing is stored or launched for these messages.
            return;
        }
        pushUrl = notificationData.getUrl();
        Intent showIntent = new Intent();
        // Needed because a receiver's Context is not an Activity; starting an activity from it
        // without FLAG_ACTIVITY_NEW_TASK throws an exception.
        showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both conditions must hold for the in-app route; if either fails, control goes to the
        // LoadingActivity branch below.
        if (!b_2.d.g(context) && a_2.a(context).b("first_start_flag", 0) != 0) {
            Activity topActivity = AppContext.getInstance().getTopActivity();
            if ((topActivity instanceof GestureLoginActivity) || (topActivity instanceof  LoginActivity) || (topActivity instanceof  SetGestureActivity) || (topActivity instanceof GuideActivity)) {
                // The URL is only saved here, not opened, so the login, gesture or guide screen on
                // top stays in place.
                a_2.a(context).a("push_url", pushUrl);
                a_2.a(context).a("about_login", true);
            } else if(topActivity instanceof MainActivity) {
                // Same launch as the general branch below, plus pushFromMain set in GlobalState to
                // record that the web page was opened over MainActivity.
                GlobalState.current.pushFromMain = true;
                showIntent.setClass(context, MainWebActivity.class);
                showIntent.putExtra("web_url", pushUrl);
                a_2.a(context).a("is_from_push", true);
                context.startActivity(showIntent);
            } else {
                showIntent.setClass(context, MainWebActivity.class);
                showIntent.putExtra("web_url", pushUrl);
                a_2.a(context).a("is_from_push", true);
                context.startActivity(showIntent);
            }
		/*app 未启动*/
        } else {
            // LoadingActivity is started without a web_url extra; the URL reaches it only through
            // the stored push_url value, with is_from_bg_push set.
            showIntent.setClass(context, LoadingActivity.class);
            a_2.a(context).a("push_url", pushUrl);
            a_2.a(context).a("is_from_bg_push", true);
            context.startActivity(showIntent);
        }
    }
}
