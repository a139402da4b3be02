/*
 * Receives push broadcasts whose integer action extra selects the case. For a notification it
 * turns the byte payload into a NotificationData and hands it to NotificationHelper for display.
 * For a client id it only logs the value. Any other action is ignored.
 */
package com.renvetor.atourong.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renvetor.atourong.R;
import com.renvetor.atourong.bean.NotificationData;
import com.renvetor.atourong.notification.NotificationHelper;

@NBSInstrumented
public class GeTuiPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001:// 通知接收
                bundle.getString("taskid");
                bundle.getString("messageid");
                byte[] payload = bundle.getByteArray("payload");// 通知内容
                if (payload != null) {
                    // Decodes with the platform default charset, which is UTF-8 on Android.
                    String data = new String(payload);
                    NotificationData notificationData = null;
                    try {
                        Gson gson = new Gson();
                        // Parses the JSON text into NotificationData through the instrumentation
                        // helper; malformed text raises JsonSyntaxException.
                        notificationData = (!(gson instanceof Gson) ? gson.fromJson(data, NotificationData.class) : NBSGsonInstrumentation.fromJson(gson, data, NotificationData.class));
                    } catch (JsonSyntaxException exception) {
                        // On malformed JSON a notification is still shown, built from the app name
                        // and an empty string, instead of dropping the push.
                        notificationData = new NotificationData(context.getResources().getString(R.string.app_name), "");
                    }
                    // Reached for both parsed and fallback data; a null payload skips display
                    // entirely.
                    NotificationHelper.getInstance(context).showNotification(R.mipmap.icon, notificationData);
                }
                break;
            case 10002:// 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                // The client id is only logged; it is not stored or sent anywhere.
                Log.d("GeTuiPushReceiver", "cid = " + cid);
                break;
            default:
                break;
        }
    }

}
