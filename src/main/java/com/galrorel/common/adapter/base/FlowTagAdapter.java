/*
 * Renders a list of items it owns as fixed-size tags. The list is filled through setItems or
 * addItems, and each call refreshes the adapter. Text is shown only for FinancePrjListItem
 * elements. Other element types get an empty tag. accept returns false for every position, so this
 * filter never marks a tag.
 */
package com.galrorel.common.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.common.R;
import com.galrorel.common.bean.FinancePrjListItem;
import com.galrorel.common.widget.flowtag.TagFilter;

import java.util.ArrayList;
import java.util.List;

public class FlowTagAdapter<T> extends BaseAdapter implements TagFilter {

    private final Context context;
    private final List<T> items;

    public FlowTagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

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
        T t = items.get(position);
        // Inflates against the parent without attaching, so the row layout's root parameters are
        // resolved but the parent is not changed here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.listitem_flow_tag, parent,false);
        TextView textView = itemView.findViewById(R.id.tvTag);
        // Replaces the inflated sizing with a fixed width and height plus spacing. These depend on
        // the position among all items.
        applyLayoutParams(parent, textView, position);
        if (t instanceof FinancePrjListItem) {
            textView.setText(((FinancePrjListItem) t).getV());
        }
        return itemView;
    }

    private void applyLayoutParams(ViewGroup parent, TextView textView, int position) {
        // With a null parent or a missing tvTag view, the inflated layout's own sizing is kept.
        if (parent == null || textView == null)
            return;
        int itemSpace = cn.droidlover.xdroidmvp.c.b_2.a_2.c(context, 8.0F);
        int width = cn.droidlover.xdroidmvp.c.b_2.a_2.c(context, 68.0F);
        int height = cn.droidlover.xdroidmvp.c.b_2.a_2.c(context, 25.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        // Every tag except the last gets right spacing. For example, with 3 items, positions 0 and
        // 1 get itemSpace and position 2 gets 0.
        lp.rightMargin = position >= getCount() - 1 ? 0 : itemSpace;
        lp.topMargin = cn.droidlover.xdroidmvp.c.b_2.a_2.c(context, 10.0F);
        lp.leftMargin = 0;
        lp.bottomMargin = 0;
        textView.setLayoutParams(lp);
        //设置下字体
        textView.setTextSize(10);
    }

    @Override
    public boolean accept(int position) {
        return false;
    }

    public void addItems(List<T> tempItems) {
        // Appends to any existing items, then refreshes once. A null list would fail inside
        // addAll.
        items.addAll(tempItems);
        notifyDataSetChanged();
    }

    public void setItems(List<T> tempItems) {
        // Clears first and then reuses addItems, so replacing the contents triggers a single
        // refresh.
        items.clear();
        addItems(tempItems);
    }
}
