/*
 * Handles the reply to one page request of the red packet list. Every outcome first runs done(),
 * clearing the screen's loading flag and dialog. A reply whose boolen is "1" appends data.list to
 * activity.items, advances currentPage and refreshes the list; any other reply or a failure only
 * shows a toast. Items build up across pages; nothing here clears them.
 */
package com.renvetor.atourong.ui.more;

import android.view.View;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of one page of the red packet list: appends the packets, keeps the page count, shows the
 * empty text when there are none, and closes the loading dialog.
 */
public class ZoneListCallback extends JsonHttpResponseHandler {

    private final MoveZoneDetailActivity activity;

    public ZoneListCallback(MoveZoneDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs before any other handling, so the loading flag is cleared and a later page request can
     * start even when the reply is rejected or fails.
     */
    private void done() {
        activity.loading = false;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        done();
        // A rejected reply toasts its message only when the message is non-empty; it leaves items,
        // totalPages and currentPage unchanged.
        if (!"1".equals(response.optString("boolen"))) {
            String message = response.optString("message");
            if (message.length() > 0) {
                ToastUtils.show(activity, message);
            }
            return;
        }
        JSONObject data = response.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("list");
        if (data != null) {
            // A missing total_page reads as 0.
            activity.totalPages = data.optInt("total_page", 0);
        }
        if (list != null) {
            // Entries that are not JSON objects are skipped, so three entries with one bad one add
            // two rows.
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                ZoneItem item = new ZoneItem();
                item.title = o.optString("title");
                item.money = o.optString("money");
                item.time = o.optString("ctime");
                item.status = o.optString("status_view");
                activity.items.add(item);
            }
        }
        // Counts the page as loaded even when list is missing or empty.
        activity.currentPage++;
        // The adapter is attached on the first successful reply, so the list stays unbound until
        // data has arrived.
        if (activity.listView.getAdapter() == null) {
            activity.listView.setAdapter(activity.adapter);
        }
        activity.adapter.notifyDataSetChanged();
        // The list and the empty text swap visibility: with no items at all the list is hidden and
        // the empty text shows.
        activity.listView.setVisibility(activity.items.isEmpty() ? View.GONE : View.VISIBLE);
        activity.findViewById(com.renvetor.atourong.R.id.active_list_empty_textview)
                .setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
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
