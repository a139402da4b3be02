package com.galrorel.account.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galrorel.account.R;
import com.galrorel.account.callback.LoadMoreListener;

import java.util.List;

/**
 * Items T, a row each with its views held in an H. While more pages are expected a loading row
 * ends the list, and showing it asks the listener for the next page.
 */
public abstract class LoadMoreAdapter<T, H> extends BaseAdapter {

    protected final Activity activity;
    /** The items shown, in page order. */
    public final List<T> dataList;
    private boolean hasMore;
    private LoadMoreListener loadMoreListener;

    protected LoadMoreAdapter(Activity activity, List<T> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** Layout of an item's row. */
    protected abstract int rowLayout();

    /** The views of a new row. */
    protected abstract H newHolder(View row);

    /** Shows the item at position in its row. */
    protected abstract void bind(H holder, View row, T item, int position);

    @Override
    public int getCount() {
        return dataList.size() + (hasMore ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataList.size() ? 0 : 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= dataList.size()) {
            View footer = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.listitem_loading, parent, false);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
            return footer;
        }
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(rowLayout(), parent, false);
            view.setTag(newHolder(view));
        }
        bind((H) view.getTag(), view, dataList.get(position), position);
        return view;
    }
}
