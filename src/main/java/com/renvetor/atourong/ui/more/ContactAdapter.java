/*
 * Adapts the activity's contacts list to single-choice rows. Each row shows the name and number,
 * and the row whose position equals the activity's selectedIndex is checked.
 */
package com.renvetor.atourong.ui.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the feedback form's contact list; the chosen one is checked.
 */
public class ContactAdapter extends BaseAdapter {

    private final FeedbackActivity activity;

    public ContactAdapter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list on every call, so contacts must be non-null whenever the list
        // is shown.
        return activity.contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Otherwise the platform single-choice layout is
        // inflated.
        View row = convertView != null ? convertView : LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        ContactItem item = activity.contacts.get(position);
        TextView text = (TextView) row.findViewById(android.R.id.text1);
        // A null name or number becomes empty. For example, a missing name with number 123 shows "
        // 123".
        text.setText((item.name == null ? "" : item.name) + " " + (item.number == null ? "" : item.number));
        // In this layout text1 is a checkable view. The check is set on every bind, so a recycled
        // row does not keep the state of its previous position.
        if (text instanceof android.widget.Checkable) {
            ((android.widget.Checkable) text).setChecked(position == activity.selectedIndex);
        }
        return row;
    }
}
