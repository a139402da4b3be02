/*
 * Feeds a ListView from the activity's menuItems list, reading it on every call rather than
 * copying it, so the activity must call notifyDataSetChanged after changing that list. Each row
 * reuses the platform's two-line layout, with the title on top and the note line below only when
 * the item carries a note.
 */
package com.renvetor.atourong.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the account menu: title, and the ad text of the welfare row.
 */
public class AccountListAdapter extends BaseAdapter {

    private final AccountNewActivity activity;

    public AccountListAdapter(AccountNewActivity activity, Object owner) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, because every field is set again below and no
        // stale text can remain.
        View row = convertView != null ? convertView : LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        MenuItem item = activity.menuItems.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.title);
        TextView note = (TextView) row.findViewById(android.R.id.text2);
        note.setText(item.note == null ? "" : item.note);
        // A null note hides the second line so rows without ad text look single-line, while an
        // empty-string note still shows an empty line.
        note.setVisibility(item.note == null ? View.GONE : View.VISIBLE);
        return row;
    }
}
