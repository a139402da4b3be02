package com.renvetor.atourong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A tab listing the user's orders of one kind, ten a page, the next page loaded when the list
 * reaches its end: project name and amount, then state and time. Subclasses name the request.
 */
public abstract class OrderListFragment extends BaseFragment {

    private final List<JsonObject> items = new ArrayList<JsonObject>();
    private BaseAdapter adapter;
    private TextView emptyText;
    private int page = 1;
    private int totalPages = 1;
    private boolean loading;

    /** Path of the list request. */
    protected abstract String path();

    /** Parameters of the request for page (from 1). */
    protected abstract Map<String, String> params(int page);

    /** Told of the list's answer before it is shown (counts, login state). */
    protected void onAnswer(JsonObject json) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView list = new ListView(getActivity());
        emptyText = new TextView(getActivity());
        emptyText.setText("暂无记录");
        emptyText.setVisibility(View.GONE);
        root.addView(list);
        root.addView(emptyText);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : LayoutInflater.from(getActivity())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
                JsonObject item = items.get(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(
                        text(item, "prj_name", "name") + "  " + text(item, "money", "money_show"));
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        text(item, "status_show", "status") + "  " + text(item, "ctime", "repay_date"));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total && !loading && page <= totalPages) {
                    load();
                }
            }
        });
        load();
        return root;
    }

    /** Loads the first page again. */
    public void reload() {
        items.clear();
        page = 1;
        totalPages = 1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            load();
        }
    }

    private void load() {
        loading = true;
        OldRequest.post(path(), params(page), JsonObject.class, new OldRequest.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject json) {
                loading = false;
                if (getActivity() == null || json == null) {
                    return;
                }
                onAnswer(json);
                JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
                if ("1".equals(text(json, "boolen", "boolen")) && data != null) {
                    JsonArray list = data.has("list") && data.get("list").isJsonArray() ? data.getAsJsonArray("list") : null;
                    if (list != null) {
                        for (JsonElement e : list) {
                            if (e.isJsonObject()) {
                                items.add(e.getAsJsonObject());
                            }
                        }
                    }
                    totalPages = number(text(data, "total_page", "total_page"), page);
                    page++;
                    adapter.notifyDataSetChanged();
                } else if (json.has("message") && !json.get("message").isJsonNull()) {
                    ToastUtils.show(getActivity(), json.get("message").getAsString());
                }
                emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable error) {
                loading = false;
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), "网络不给力");
                }
            }
        });
    }

    private static String text(JsonObject o, String key, String other) {
        for (String k : new String[]{key, other}) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) {
                return o.get(k).getAsString();
            }
        }
        return "";
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
