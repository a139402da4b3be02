/*
 * Handles one page of the activity zone from the server. done() first clears the loading flag and
 * the dialog, on success and failure alike. An accepted answer records the total page count,
 * appends parsed MoveZoneItem rows, advances page, marks the zone loaded, sets the adapter on
 * first use, and shows either the list or the empty note. A rejected answer only toasts its
 * message.
 */
package com.renvetor.atourong.ui.more;

import android.view.View;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of one page of the activity zone: appends the activities, keeps the page count, shows
 * the empty note when there are none, and closes the loading dialog.
 */
public class MoveZoneListCallback extends JsonHttpResponseHandler {

    private final MoveZoneActivity activity;

    public MoveZoneListCallback(MoveZoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Clearing loading lets the activity request the next page.
     */
    private void done() {
        activity.loading = false;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Runs before the boolen check, so a rejected answer still ends loading.
        done();
        if (!"1".equals(response.optString("boolen"))) {
            String message = response.optString("message");
            if (message.length() > 0) {
                ToastUtils.show(activity, message);
            }
            return;
        }
        JSONObject data = response.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("list");
        JSONObject page = data == null ? null : data.optJSONObject("page");
        // Takes total_page from data.page, or from data itself, falling back to the current page.
        // With no data it is 0. For example, {"page":{"total_page":3}} gives 3, and data without
        // either key gives activity.page.
        activity.totalPages = page != null ? page.optInt("total_page", activity.page)
                : data == null ? 0 : data.optInt("total_page", activity.page);
        // Rows are only appended here, never cleared, so a reload must empty items itself.
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                MoveZoneItem item = new MoveZoneItem();
                item.id = o.optString("id");
                item.name = o.optString("name");
                item.summary = o.optString("summary");
                // The picture uses the Android-specific URL field, and the page uses the wap URL.
                item.picUrl = o.optString("pic_android_url");
                item.url = o.optString("url_wap");
                item.startTime = o.optString("start_time_display");
                item.endTime = o.optString("end_time_display");
                item.status = o.optString("act_status");
                activity.items.add(item);
            }
        }
        // Advances after every accepted answer, even an empty one.
        activity.page++;
        activity.loaded = true;
        // The adapter is attached on the first accepted answer. Later answers only notify it.
        if (activity.listView.getAdapter() == null) {
            activity.listView.setAdapter(activity.adapter);
        }
        activity.adapter.notifyDataSetChanged();
        // The list and the empty note are shown in turn, so exactly one of them is visible.
        activity.listView.setVisibility(activity.items.isEmpty() ? View.GONE : View.VISIBLE);
        activity.emptyLayout.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        done();
        ToastUtils.show(activity, "网络不给力");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        done();
        ToastUtils.show(activity, "网络不给力");
    }
}
