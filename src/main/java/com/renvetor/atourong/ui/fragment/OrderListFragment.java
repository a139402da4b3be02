/*
 * Reads the answer shape shared by order screens: a "boolen" flag that must be "1", and a data
 * object holding a list array and total_page. Rows show name and amount over status and date, and
 * each field falls back to a second key when the first is absent.
 */
package com.renvetor.atourong.ui.fragment;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A tab listing the user's orders of one kind: project name and amount, then state and time.
 * Subclasses name the request.
 */
public abstract class OrderListFragment extends PagedListFragment<JsonObject, JsonObject> {

    public OrderListFragment() {
        super(JsonObject.class, "暂无记录");
    }

    /** Told of the list's answer before it is shown (counts, login state). */
    protected void onAnswer(JsonObject json) {
    }

    @Override
    protected int addPage(JsonObject json, int page) {
        // The subclass hook runs first, even for an answer that then counts as failed.
        onAnswer(json);
        JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
        // A flag other than "1" or a missing data object counts as failed, and the -1 makes the
        // base class show the message instead of advancing the page.
        if (!"1".equals(text(json, "boolen", "boolen")) || data == null) {
            return -1;
        }
        JsonArray list = data.has("list") && data.get("list").isJsonArray() ? data.getAsJsonArray("list") : null;
        if (list != null) {
            for (JsonElement e : list) {
                if (e.isJsonObject()) {
                    items.add(e.getAsJsonObject());
                }
            }
        }
        // A total_page that does not parse falls back to the current page, so loading stops after
        // it; e.g. page 2 with total_page "abc" returns 2.
        return number(text(data, "total_page", "total_page"), page);
    }

    @Override
    protected String message(JsonObject json) {
        return json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : null;
    }

    @Override
    protected void bind(JsonObject item, TextView first, TextView second) {
        first.setText(text(item, "prj_name", "name") + "  " + text(item, "money", "money_show"));
        second.setText(text(item, "status_show", "status") + "  " + text(item, "ctime", "repay_date"));
    }

    private static String text(JsonObject o, String key, String other) {
        for (String k : new String[]{key, other}) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) {
                return o.get(k).getAsString();
            }
        }
        return "";
    }
}
