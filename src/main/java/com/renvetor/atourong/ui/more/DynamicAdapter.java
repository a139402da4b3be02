/*
 * Adapts the activity's news items to two-line platform rows. The title goes on the first line,
 * and the time and text, separated by two spaces, go on the second.
 */
package com.renvetor.atourong.ui.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the latest news: title, then time and text.
 */
public class DynamicAdapter extends BaseAdapter {

    private final NewDynamicActivity activity;

    public DynamicAdapter(NewDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index the list directly, so they
        // assume it is non-null.
        return activity.items == null ? 0 : activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. New ones come from the platform two-line layout.
        View row = convertView != null ? convertView : LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        // Null fields show as empty. For example, a null time with content "abc" gives "  abc".
        DynamicItem item = activity.items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.title == null ? "" : item.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText((item.time == null ? "" : item.time)
                + "  " + (item.content == null ? "" : item.content));
        return row;
    }
}
