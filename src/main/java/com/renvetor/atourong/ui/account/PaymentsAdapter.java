/*
 * Shows BalancePaymentsActivity's items list, read on each call rather than copied, in the
 * platform two-line layout. The activity must call notifyDataSetChanged after changing that list.
 */
package com.renvetor.atourong.ui.account;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the fund records: the change (project or remark) with its amount, then the time and
 * the state.
 */
public class PaymentsAdapter extends BaseAdapter {

    private final BalancePaymentsActivity activity;

    public PaymentsAdapter(BalancePaymentsActivity activity) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, since both lines are overwritten below.
        View row = convertView != null ? convertView : LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        PaymentsItem item = activity.items.get(position);
        // A non-empty project name wins over the remark: prjName "" with remark "充值" and
        // moneyChange "+100" gives "充值  +100". The second line joins ctime and status the same
        // way, and each null is shown as empty.
        String title = !TextUtils.isEmpty(item.prjName) ? item.prjName : (item.remark == null ? "" : item.remark);
        ((TextView) row.findViewById(android.R.id.text1)).setText(title + "  "
                + (item.moneyChange == null ? "" : item.moneyChange));
        ((TextView) row.findViewById(android.R.id.text2)).setText((item.ctime == null ? "" : item.ctime)
                + "  " + (item.status == null ? "" : item.status));
        return row;
    }
}
