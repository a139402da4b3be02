package com.renvetor.atourong.ui.fragment.more;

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
import com.renvetor.atourong.model.more.QuestionTabDataItem;
import com.renvetor.atourong.model.more.QuestionTabListJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the help questions: the questions of one type with their answers, ten a page, the
 * next page loaded when the list reaches its end.
 */
public class QuestionFragment extends BaseFragment {

    /** Question type the tab lists (the server's type value). */
    public String type;

    private final List<QuestionTabDataItem> items = new ArrayList<QuestionTabDataItem>();
    private BaseAdapter adapter;
    private TextView emptyText;
    private int page = 1;
    private int totalPages = 1;
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView list = new ListView(getActivity());
        emptyText = new TextView(getActivity());
        emptyText.setText("暂无相关问题");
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
                QuestionTabDataItem item = items.get(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.getQ());
                ((TextView) row.findViewById(android.R.id.text2)).setText(item.getA());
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

    private void load() {
        loading = true;
        OldRequest.post("Mobile2/Public/helpQuestion", OldRequest.params("type", type,
                "p", String.valueOf(page), "pagesize", "10"), QuestionTabListJson.class,
                new OldRequest.Callback<QuestionTabListJson>() {
                    @Override
                    public void onSuccess(QuestionTabListJson json) {
                        loading = false;
                        if (getActivity() == null) {
                            return;
                        }
                        if (json != null && "1".equals(json.getBoolen()) && json.getData() != null) {
                            if (json.getData().getList() != null) {
                                items.addAll(json.getData().getList());
                            }
                            totalPages = json.getData().getPage() == null ? page
                                    : parse(json.getData().getPage().getTotal_page(), page);
                            page++;
                            adapter.notifyDataSetChanged();
                        } else if (json != null && json.getMessage() != null) {
                            ToastUtils.show(getActivity(), json.getMessage());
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

    private static int parse(String number, int fallback) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
