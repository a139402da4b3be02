/*
 * Generic paged list: onCreateView builds a ListView over items plus an empty-state text and loads
 * page 1, and scrolling to the bottom loads the next page while page does not exceed totalPages.
 * Each answer goes through the subclass's addPage, which appends to items and returns the page
 * count, or -1 so the server message is shown. reload bumps a generation counter so replies to
 * earlier loads are ignored.
 */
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
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A list of items T, two lines a row, ten a page, the next page loaded when the list reaches its
 * end; each page is an answer J of the request that the subclass names.
 */
public abstract class PagedListFragment<T, J> extends BaseFragment {

    /**
     * Filled by subclasses in addPage and read directly by the adapter; reload is the only place
     * it is cleared.
     */
    protected final List<T> items = new ArrayList<T>();
    private final Class<J> answerType;
    private final String emptyMessage;
    private BaseAdapter adapter;
    private TextView emptyText;
    /**
     * Next page to request, starting at 1; it advances only after a successful answer.
     */
    private int page = 1;
    /**
     * Page count from the last successful answer; scrolling loads more while page <= totalPages.
     */
    private int totalPages = 1;
    /**
     * Set while a request is out, so repeated scroll events do not send the same page twice.
     */
    private boolean loading;
    /**
     * Incremented by reload; each load remembers it, and a reply carrying a different value is
     * dropped.
     */
    private int generation;

    protected PagedListFragment(Class<J> answerType, String emptyMessage) {
        this.answerType = answerType;
        this.emptyMessage = emptyMessage;
    }

    /** Path of the list request. */
    protected abstract String path();

    /** Parameters of the request for page (from 1). */
    protected abstract Map<String, String> params(int page);

    /** Adds the items of a successful answer and returns the page count; -1 for a failed answer. */
    protected abstract int addPage(J answer, int page);

    /** The server's message of a failed answer, or null. */
    protected abstract String message(J answer);

    /** Shows item on the row's two lines. */
    protected abstract void bind(T item, TextView first, TextView second);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView list = new ListView(getActivity());
        emptyText = new TextView(getActivity());
        emptyText.setText(emptyMessage);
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
                bind(items.get(position), (TextView) row.findViewById(android.R.id.text1),
                        (TextView) row.findViewById(android.R.id.text2));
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
                // Fires when the last row is visible: total 10, first 4, visible 6 gives 10 >= 10.
                // total > 0 keeps an empty list from loading here; the first page comes from
                // onCreateView.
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
        generation++;
        items.clear();
        page = 1;
        totalPages = 1;
        // Before onCreateView there is no adapter; the state is still reset, and the first load
        // happens when the view is created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            load();
        }
    }

    private void load() {
        final int requested = generation;
        loading = true;
        OldRequest.post(path(), params(page), answerType, new OldRequest.Callback<J>() {
            @Override
            public void onSuccess(J answer) {
                // A reply from before a reload returns without touching loading, since the newer
                // load owns that flag.
                if (requested != generation) {
                    return;
                }
                loading = false;
                // loading is cleared even for a detached fragment or a null answer; page stays
                // unchanged then, so the next scroll to the end asks again.
                if (getActivity() == null || answer == null) {
                    return;
                }
                int pages = addPage(answer, page);
                if (pages >= 0) {
                    totalPages = pages;
                    // page advances only here, so a failed answer or a network error retries the
                    // same page on the next scroll.
                    page++;
                    adapter.notifyDataSetChanged();
                } else if (message(answer) != null) {
                    ToastUtils.show(getActivity(), message(answer));
                }
                emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable error) {
                if (requested != generation) {
                    return;
                }
                loading = false;
                if (getActivity() != null) {
                    // A network failure only shows a toast; the empty text keeps its previous
                    // state.
                    ToastUtils.show(getActivity(), "网络不给力");
                }
            }
        });
    }

    /** The page count in text, or fallback where it is no number. */
    protected static int number(String text, int fallback) {
        // Integer.parseInt throws NumberFormatException for null as well as for non-digits, so a
        // missing value also yields fallback.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
