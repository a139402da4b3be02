/*
 * Adapts RechargeListActivity's items list to a ListView, reading the list from the activity on
 * every call, so new data shows once the adapter is notified. Rows use the platform's two-line
 * layout.
 */
package com.renvetor.atourong.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the recharge history: amount and card, then time and state.
 */
public class RechargeListAdapter extends BaseAdapter {

    private final RechargeListActivity activity;

    public RechargeListAdapter(RechargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows before any data arrives.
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
        // Reuses the recycled row when one is given; otherwise inflates simple_list_item_2, whose
        // text1 and text2 are filled below.
        View row = convertView != null ? convertView : LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        // For example, amount "100", subBank "B" and card "6222" give "100元  B 6222"; a null field
        // becomes empty text.
        RechargeItem item = activity.items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(text(item.amount) + "元  "
                + text(item.subBank) + " " + text(item.outAccountNo));
        ((TextView) row.findViewById(android.R.id.text2)).setText(text(item.ctime) + "  " + text(item.status));
        return row;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
