// Stand-in for the Baidu (Frontia) push receiver base: a BroadcastReceiver that turns the push
// service's broadcasts into the callbacks subclasses override. MESSAGE -> onMessage(message
// string, custom content); RECEIVE with method "method_bind" / "method_unbind" / "method_set_tags" /
// "method_del_tags" / "method_listtags" -> onBind / onUnbind / onSetTags / onDelTags / onListTags
// (the result JSON in the "content" bytes); notification CLICK -> onNotificationClicked.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    public abstract void onBind(Context context, int errorCode, String appId, String userId,
                                String channelId, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra("message_string"),
                    intent.getStringExtra("extra_extra_custom_content"));
        } else if (ACTION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra("notification_title"),
                    intent.getStringExtra("notification_content"),
                    intent.getStringExtra("extra_extra_custom_content"));
        } else if (ACTION_RECEIVE.equals(action)) {
            String method = intent.getStringExtra("method");
            int errorCode = intent.getIntExtra("error_msg", 0);
            byte[] bytes = intent.getByteArrayExtra("content");
            JSONObject content;
            try {
                content = new JSONObject(bytes != null ? new String(bytes) : "{}");
            } catch (JSONException e) {
                content = new JSONObject();
            }
            String requestId = content.optString("request_id", null);
            JSONObject params = content.optJSONObject("response_params");
            if (params == null) {
                params = new JSONObject();
            }
            if ("method_bind".equals(method)) {
                onBind(context, errorCode, params.optString("appid", null), params.optString("user_id", null),
                        params.optString("channel_id", null), requestId);
            } else if ("method_unbind".equals(method)) {
                onUnbind(context, errorCode, requestId);
            } else if ("method_set_tags".equals(method)) {
                onSetTags(context, errorCode, list(params.optJSONArray("success_tags")),
                        list(params.optJSONArray("fail_tags")), requestId);
            } else if ("method_del_tags".equals(method)) {
                onDelTags(context, errorCode, list(params.optJSONArray("success_tags")),
                        list(params.optJSONArray("fail_tags")), requestId);
            } else if ("method_listtags".equals(method)) {
                onListTags(context, errorCode, list(params.optJSONArray("tags")), requestId);
            }
        }
    }

    private static List<String> list(JSONArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                out.add(array.optString(i));
            }
        }
        return out;
    }
}
