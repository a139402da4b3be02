/*
 * Handles one page of the latest news from the server. done() first ends the loading flag, any
 * pull-to-refresh and the loading dialog, on success and on failure alike. A successful answer is
 * parsed into DynamicItem rows appended to the activity's items, the page counter advances, and
 * the adapter and empty note are updated. A server-side failure only toasts its message.
 */
package com.renvetor.atourong.ui.more;

import android.view.View;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of one page of the latest news: a refresh or the first page replaces the rows, the
 * empty note shows when there are none, and the loading and refresh states end.
 */
public class DynamicListCallback extends JsonHttpResponseHandler {

    private final NewDynamicActivity activity;

    public DynamicListCallback(NewDynamicActivity activity) {
        this.activity = activity;
    }

    /**
     * Clearing loading and refreshing lets the activity request again. stopRefresh is only called
     * when a refresh was in progress.
     */
    private void done() {
        activity.loading = false;
        if (activity.refreshing) {
            activity.refreshing = false;
            activity.listView.stopRefresh();
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Called before the boolen check, so a rejected answer still ends the loading states.
        done();
        if (!"1".equals(response.optString("boolen"))) {
            String message = response.optString("message");
            if (message.length() > 0) {
                ToastUtils.show(activity, message);
            }
            return;
        }
        // Only page 1 clears the rows, so a refresh must reset page to 1 before it requests, or
        // the old rows stay and new ones are appended.
        if (activity.page == 1) {
            activity.items.clear();
        }
        JSONObject data = response.optJSONObject("data");
        // A missing data or list still counts as success: nothing is added, but page advances.
        JSONArray list = data == null ? null : data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                // Non-object entries in the array are skipped, not turned into empty rows.
                if (o == null) {
                    continue;
                }
                DynamicItem item = new DynamicItem();
                item.id = o.optString("id");
                item.title = o.optString("title");
                // Uses summary, or content when the summary key is absent. When both are absent,
                // optString gives "".
                item.content = o.optString("summary", o.optString("content"));
                // Uses time_display, or ctime when time_display is absent.
                item.time = o.optString("time_display", o.optString("ctime"));
                activity.items.add(item);
            }
        }
        // Advances after every accepted answer, even an empty one. For example, page 1 becomes 2,
        // and the next request asks for page 2.
        activity.page++;
        activity.adapter.notifyDataSetChanged();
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
