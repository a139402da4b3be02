/*
 * An Android list-adapter base that keeps a List<T> and uses each position as its id. When
 * showExtra is set and the data is non-null, it can count one extra row after the data. getItem
 * returns null for that extra position, so a subclass's getView must handle a position equal to
 * data.size().
 */
package com.galrorel.common.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;
    LayoutInflater inflater;
    private boolean showExtra;

    BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows and never gets the extra row. For example, three items
        // with showExtra on give a count of 4.
        int count = data == null ? 0 : data.size();
        if (data != null && showExtra) {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        if (data != null) {
            // The extra position, and any position at or past the list size, yields null instead
            // of throwing.
            if (position < data.size()) {
                item = data.get(position);
            }else if (data != null){
                item = null;
            }
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return data;
    }

    protected View inflateView(int layoutId) {
        return inflater.inflate(layoutId,null);
    }

    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }
}
