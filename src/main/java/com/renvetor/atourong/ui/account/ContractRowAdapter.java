/*
 * An ArrayAdapter that starts empty and is filled through the ArrayAdapter item methods. getView
 * inflates the contract row layout itself, so the resource id 0 given to the superclass is never
 * used for inflation. Every field is passed through StringUtils.safeText before it is shown.
 */
package com.renvetor.atourong.ui.account;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactItem;
import com.renvetor.atourong.utils.StringUtils;

/**
 * Rows of a debt-transfer contract list: contract number, buyer, amount and time.
 */
class ContractRowAdapter extends ArrayAdapter<ManageFinanceSmxxZqzrContactItem> {

    ContractRowAdapter(Activity activity) {
        super(activity, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with attachToRoot false because the ListView adds the row itself; recycled rows
        // have all four fields overwritten.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext())
                .inflate(R.layout.old_contract_list_item, parent, false);
        ManageFinanceSmxxZqzrContactItem item = getItem(position);
        ((TextView) row.findViewById(R.id.contract_item_no)).setText(StringUtils.safeText(item.getOrder_no()));
        ((TextView) row.findViewById(R.id.contract_item_name)).setText(StringUtils.safeText(item.getReal_name()));
        ((TextView) row.findViewById(R.id.contract_item_money)).setText(StringUtils.safeText(item.getMoney()));
        ((TextView) row.findViewById(R.id.contract_item_time)).setText(StringUtils.safeText(item.getCtime()));
        return row;
    }
}
