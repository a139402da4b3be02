/*
 * Handles the server's answer to deleting one news entry. On success it removes the row at the
 * captured position and refreshes the list and empty note. Otherwise it toasts the server's
 * message, or a default text.
 */
package com.renvetor.atourong.ui.more;

import android.view.View;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * Answer of deleting one news entry: the row at position goes on success, otherwise the server's
 * message shows.
 */
public class DynamicDeleteCallback extends JsonHttpResponseHandler {

    private final NewDynamicActivity activity;
    private final int position;

    public DynamicDeleteCallback(NewDynamicActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if ("1".equals(response.optString("boolen"))) {
            // The position was captured when the delete was asked. The removal is skipped if the
            // position no longer lies within items.
            if (position >= 0 && position < activity.items.size()) {
                activity.items.remove(position);
                activity.adapter.notifyDataSetChanged();
            }
            // Updated even when nothing was removed, so the empty note always matches the current
            // list.
            activity.emptyLayout.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            String message = response.optString("message");
            // An absent message gives "", so the fallback text is shown.
            ToastUtils.show(activity, message.length() > 0 ? message : "删除失败");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Both failure overloads show the same network toast and leave the list untouched.
        ToastUtils.show(activity, "网络不给力");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.show(activity, "网络不给力");
    }
}
