/*
 * Builds a vertical list of news rows from the server's news request, redrawing it each time
 * refresh runs; each row shows title and time and opens the item's url in the shared web screen.
 * The list view exists only after onCreateView, which also triggers the first load.
 */
package com.renvetor.atourong.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.common.activity.MainWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseFragment;

/**
 * The lower part of the home tab: the platform's latest news, each opening its page.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Created in onCreateView; it is null before that, which refresh checks.
     */
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        refresh();
        return list;
    }

    /** Loads the news again. */
    public void refresh() {
        // A refresh before the view exists has nowhere to draw, so it is dropped; onCreateView
        // loads anyway.
        if (list == null) {
            return;
        }
        // Requests page 1 with page_size 3; the reply decides how many rows actually appear.
        OldRequest.post("Mobile2/Public/getNews", OldRequest.params("news_type", "1", "p", "1",
                "page_size", "3"), JsonObject.class, new OldRequest.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject json) {
                // The fragment may have been detached while the request ran; getActivity() is null
                // then and no views are built.
                if (getActivity() == null || json == null) {
                    return;
                }
                JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
                JsonArray items = data != null && data.has("list") && data.get("list").isJsonArray()
                        ? data.getAsJsonArray("list") : null;
                // Old rows are removed before the null check, so a reply without a list array
                // empties the section instead of leaving stale news.
                list.removeAllViews();
                if (items == null) {
                    return;
                }
                for (JsonElement e : items) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    final JsonObject o = e.getAsJsonObject();
                    TextView row = new TextView(getActivity());
                    // 12dp padding converted to pixels; at density 2.0 this gives 24px.
                    int pad = (int) (12 * getResources().getDisplayMetrics().density);
                    row.setPadding(pad, pad, pad, pad);
                    row.setText(text(o, "title") + "  " + text(o, "time_display"));
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MainWebActivity.class);
                            intent.putExtra("title", text(o, "title"));
                            intent.putExtra("web_url", text(o, "url"));
                            startActivity(intent);
                        }
                    });
                    list.addView(row);
                }
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /**
     * Returns a key's value as text when it is a JSON primitive, so a number 5 becomes "5";
     * absent, null or nested values give an empty string.
     */
    private static String text(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }
}
