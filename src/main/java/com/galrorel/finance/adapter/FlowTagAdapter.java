/*
 * Supplies tag views to a flow-tag widget from a list it owns, filled through addAll and
 * replaceAll, which both notify observers. Each call to getView inflates a fresh tag and shows
 * getV() only for FinancePrjListItem entries. accept returns false for every position.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrorel.common.bean.FinancePrjListItem;
import com.galrorel.common.widget.flowtag.TagFilter;
import com.galrorel.finance.R;

import java.util.ArrayList;
import java.util.List;

public class FlowTagAdapter<T> extends BaseAdapter implements TagFilter {

    private final Context context;

    private final List<T> items;

    public FlowTagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is ignored, so every call inflates a new tag view.
        view = LayoutInflater.from(context).inflate(R.layout.listitem_flow_tag,  null);
        TextView tagView = (TextView) view.findViewById(R.id.tvTag);
        T item = items.get(i);
        // Items of any other type leave the tag text as inflated.
        if(item instanceof FinancePrjListItem) {
            tagView.setText(((FinancePrjListItem)item).getV());
        }
        return view;
    }

    public void addAll(List<T> source) {
        this.items.addAll(source);
        notifyDataSetChanged();
    }

    /**
     * Clears first, then reuses addAll, so observers are notified once.
     */
    public void replaceAll(List<T> source) {
        this.items.clear();
        addAll(source);
    }

    @Override
    public boolean accept(int position) {
        return false;
    }
}
