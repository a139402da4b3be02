/*
 * Fills the three figures above the activity zone list from the server's data. Each figure reads
 * its stat key, falling back to an older key. A rejected answer, a missing data object or any
 * failure leaves the texts unchanged.
 */
package com.renvetor.atourong.ui.more;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * Answer of the activity zone's figures: the three numbers over the list. Without an answer the
 * figures stay as they are.
 */
public class MoveZoneStatsCallback extends JsonHttpResponseHandler {

    private final MoveZoneActivity activity;

    public MoveZoneStatsCallback(MoveZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (!"1".equals(response.optString("boolen"))) {
            return;
        }
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return;
        }
        // optString uses the fallback only when the key is absent. If both keys are absent, the
        // figure becomes "".
        activity.statTextOne.setText(data.optString("stat_one", data.optString("total")));
        activity.statTextTwo.setText(data.optString("stat_two", data.optString("running")));
        activity.statTextThree.setText(data.optString("stat_three", data.optString("bonus")));
    }

    /**
     * Both failure overloads are left empty, so network errors show no toast and the figures keep
     * their text.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }
}
