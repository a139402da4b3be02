/*
 * Builds and posts system notifications for pushed NotificationData. A singleton, created on first
 * use, holds the context only through a static weak reference and is rebuilt when that context has
 * been collected. showNotification drops null input. For logged-in users of type "2" it also drops
 * messages of type "1004". Taps on type "1004" go to a broadcast receiver carrying the data; all
 * other taps open the loading activity.
 */
package com.renvetor.atourong.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.galrorel.common.utils.GlobalState;
import com.renvetor.atourong.activity.LoadingActivity;
import com.renvetor.atourong.bean.NotificationData;
import com.renvetor.atourong.receiver.GeTuiIntentReceiver;

import java.lang.ref.WeakReference;

public class NotificationHelper {

	private static NotificationHelper instance;
    /**
     * A weak reference, so the singleton does not keep the context alive; getInstance builds a new
     * instance once the referent is gone.
     */
    private static WeakReference<Context> contextRef;
    private SharedPreferences preferences;
    /**
     * 初始化
     */
    private NotificationHelper(Context context) {
        contextRef = new WeakReference<>(context);
        preferences = contextRef.get().getSharedPreferences("config_setting", Context.MODE_PRIVATE);
    }

    /**
     * 获取NotificationHelper实例
     */
    public static synchronized NotificationHelper getInstance(Context context) {
        // Synchronized, so concurrent first calls build one instance. While an instance exists and
        // its context is alive, the context passed in is ignored.
        if (instance == null || contextRef.get() == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }
    
    /**
     * 显示通知
     */
    public void showNotification(int iResId, NotificationData notify) {
        if (notify == null) {
            return;
        }
        
        // Set to 1 only for message type "1004", the only type routed to the receiver.
        int isHasContent = 0;
        if (notify.getMessage_type() != null && "1004".equals(notify.getMessage_type())) {
        	isHasContent = 1;
        }
        
        // 已登录且用户类型为2时，1004类型的消息不显示通知
        if (GlobalState.current.isLogin && GlobalState.current.userInfo != null && "2".equals(GlobalState.current.userInfo.user_type) && isHasContent == 1) {
        	return;
        }
        
        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(contextRef.get());

        long when = System.currentTimeMillis();        
        
        Intent targetIntent = null;
        PendingIntent pendingIntent = null;
        if (isHasContent == 1) {
        	targetIntent = new Intent();
        	targetIntent.setClass(contextRef.get(), GeTuiIntentReceiver.class);
        	targetIntent.setAction("com.renvetor.atourong.receiver.geTuiIntentAction");
        	targetIntent.putExtra("notifyData", notify);
        	// Each notification uses its own request code taken from the post time, so every one
        	// keeps a separate PendingIntent that carries its own notifyData.
        	pendingIntent = PendingIntent.getBroadcast(contextRef.get(), (int) when, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
        	targetIntent = new Intent();
        	targetIntent.setClass(contextRef.get(), LoadingActivity.class);
        	targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	// All other notifications share request code 1001 with FLAG_UPDATE_CURRENT, so they
        	// resolve to one PendingIntent opening LoadingActivity. NEW_TASK is needed because the
        	// start can come from outside an activity.
        	pendingIntent = PendingIntent.getActivity(contextRef.get(), 1001, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        
        // Auto cancel removes the notification when tapped. The defaults add sound and vibration.
        nBuilder
                .setSmallIcon(iResId)
                .setContentTitle(notify.getTitle())
                .setContentText(notify.getContent())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setWhen(notify.getCtime() == -1 ? when : notify.getCtime() * 1000)
                .setContentIntent(pendingIntent);
        
        Notification notification = nBuilder.build();
        NotificationManager notificationManager = (NotificationManager) contextRef.get().getSystemService(Context.NOTIFICATION_SERVICE);
        String timeStr = String.valueOf(when);
        // The notification id is the last four digits of the post time in milliseconds, so it
        // falls between 0 and 9999. For example, a time ending in 0427 gives id 427.
        notificationManager.notify(Integer.valueOf(timeStr.substring(timeStr.length() - 4, timeStr.length())), notification);
    }
}
