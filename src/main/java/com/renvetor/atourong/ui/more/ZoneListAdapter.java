/*
 * Adapter that shows the detail screen's items list, read live at each call. Whoever changes that
 * list must call notifyDataSetChanged so the count and rows stay in step; ZoneListCallback does
 * this after appending a page.
 */
package com.renvetor.atourong.ui.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvetor.atourong.R;

/**
 * Rows of the red packet list: title and time on the left, amount and state on the right.
 */
public class ZoneListAdapter extends BaseAdapter {

    private final MoveZoneDetailActivity activity;

    public ZoneListAdapter(MoveZoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one and inflates a new row only
        // otherwise. All four texts are set on every call, so no stale text is left from the row's
        // earlier item.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.old_zone_list_item, parent, false);
        ZoneItem item = activity.items.get(position);
        ((TextView) row.findViewById(R.id.zone_item_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.zone_item_time)).setText(item.time);
        ((TextView) row.findViewById(R.id.zone_item_money)).setText(item.money);
        ((TextView) row.findViewById(R.id.zone_item_status)).setText(item.status);
        return row;
    }
}
