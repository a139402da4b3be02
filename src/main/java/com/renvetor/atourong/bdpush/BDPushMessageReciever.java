package com.renvetor.atourong.bdpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.renvetor.atourong.R;
import com.renvetor.atourong.utils.AppConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles Baidu push callbacks. Only onBind and onMessage act; the other callbacks do nothing.
 */
public class BDPushMessageReciever extends FrontiaPushMessageReceiver {
    private SharedPreferences preferences;
    private final String clickAction = "com.renvetor.atourong.action.PushNotificationClickAction";

    @Override
    public void onBind(Context context, int errorCode, String appId, String userId,
                       String channelId, String requestId) {
        // The ids are stored on every bind, whatever errorCode says. Registration runs only when
        // AppConfig.settings.registerPush is set.
        PushInfoHolder pushInfoHolder = PushInfoHolder.getInstance();
        pushInfoHolder.setUserId(userId);
        pushInfoHolder.setChannelId(channelId);
        if(AppConfig.settings.registerPush){
            new PushRegistrar(context).register();
        }
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {

    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        // Bad JSON, or a missing title, content or ctime, throws here and is caught below. The
        // message is then dropped with no notification and no mark flag.
        try {
            // "kk" gives the hour in the range 1-24, so half past midnight shows as "24:30".
            String nowTime = DateFormat.format("kk:mm", System.currentTimeMillis()).toString();
            // The expected payload shape is {"custom_content":{"key":{...}}}.
            JSONObject jsonObject = new JSONObject(message).getJSONObject("custom_content").getJSONObject("key");
            String pTitle = jsonObject.getString("title");
            String pContent = jsonObject.getString("content");
            String ctime = jsonObject.getString("ctime");
            // Optional fields fall back to "" when they are absent or JSON null.
            String notice_type = "";
            if (!jsonObject.isNull("notice_type")) {
                notice_type = jsonObject.getString("notice_type");
            }
            String noticeId = "";
            if (!jsonObject.isNull("id")) {
                noticeId = jsonObject.getString("id");
            }
            String prjId = "";
            if (!jsonObject.isNull("prj_id")) {
                prjId = jsonObject.getString("prj_id");
            }
            if (!jsonObject.isNull("now_time")) {
                jsonObject.getString("now_time");
            }
            // Alarm types get neither a notification nor a mark flag. "activity" gets no
            // notification but still sets its flag below.
            if (!"system_alarm_push".equals(notice_type) && !"alarm".equals(notice_type)) {
                if(!"activity".equals(notice_type)){
                    Intent intent = new Intent(clickAction);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("noticetype", notice_type);
                    mBundle.putString("content", pContent);
                    mBundle.putString("title", pTitle);
                    mBundle.putString("datetime", ctime);
                    mBundle.putString("notice_id", noticeId);
                    mBundle.putString("prj_id", prjId);
                    intent.putExtras(mBundle);
                    // Using the time as the request code gives each notification its own
                    // PendingIntent. Under FLAG_UPDATE_CURRENT, a shared code would overwrite the
                    // extras of earlier notifications.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                    RemoteViews remoteViews = new RemoteViews(
                            context.getPackageName(), R.layout.notifacition_item);
                    remoteViews.setImageViewBitmap(R.id.notice_icon,
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                    remoteViews.setTextViewText(R.id.notice_title, pTitle);
                    remoteViews.setTextViewText(R.id.notice_description,pContent);
                    remoteViews.setTextViewText(R.id.pushTime,nowTime);
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                        Notification notification = new Notification();
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        notification.defaults = Notification.DEFAULT_ALL;
                        notification.icon = R.drawable.ic_launcher;
                        notification.when = System.currentTimeMillis();
                        notification.contentView = remoteViews;
                        notification.tickerText = pTitle;
                        notification.contentIntent = pendingIntent;
                        // The time-based id makes each push add a new notification instead of
                        // replacing the last one.
                        notificationManager.notify((int)System.currentTimeMillis(),notification);
                    }else {
                        @SuppressWarnings("deprecation")
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                        mBuilder.setSmallIcon(R.drawable.ic_launcher);// 设置小图标
                        mBuilder.setContentTitle(pTitle);// 设置标题
                        mBuilder.setDefaults(Notification.DEFAULT_ALL);
                        mBuilder.setAutoCancel(true);// 设置设置点击/触发后是否消失
                        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);// 设置设置优先级
                        mBuilder.setContent(remoteViews);// 设置 自定义 视图
                        mBuilder.setContentIntent(pendingIntent);// 设置 触发事件
                        notificationManager.notify((int)System.currentTimeMillis(), mBuilder.build());
                    }
                }
                preferences = context.getSharedPreferences("push_status",Context.MODE_PRIVATE);
                if ("notice".equals(notice_type)) {
                    // commit() writes synchronously, so the flag is saved before the broadcast
                    // below reaches its listeners.
                    preferences.edit().putInt("is_mark", 1).commit();
                } else if("new_bid".equals(notice_type)){
                    preferences.edit().putInt("is_mark_finance", 1).commit();
                }else if("activity".equals(notice_type)){
                    preferences.edit().putInt("activity_is_mark", 1).commit();
                }
                // This is sent for every non-alarm type, including types that set no flag.
                Intent i = new Intent();
                i.setAction("MARK_HOOK_MARK_ACTION");
                context.sendBroadcast(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {

    }

    @Override
    public void onNotificationClicked(Context context, String title, String description,
                                      String customContentString) {
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }

}
