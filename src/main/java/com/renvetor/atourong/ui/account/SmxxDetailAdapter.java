/*
 * ArrayAdapter that draws ManageFinanceSmxxListInfoItem entries into rows of
 * old_contract_list_item, reusing recycled rows. It starts with no items, so the detail screen has
 * to add them. Every text passes through StringUtils.safeText.
 */
package com.renvetor.atourong.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListInfoItem;
import com.renvetor.atourong.utils.StringUtils;

/**
 * Rows of the projects a savings-plan order is invested in: name, expected yield, amount, time.
 */
public class SmxxDetailAdapter extends ArrayAdapter<ManageFinanceSmxxListInfoItem> {

    /**
     * Both arguments are the detail screen; only the first is used, as the context. Resource 0 is
     * passed because getView inflates its own layout.
     */
    public SmxxDetailAdapter(ManageFinanceSmxxListDetailActivity activity,
                             ManageFinanceSmxxListDetailActivity view) {
        super(activity, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext())
                .inflate(R.layout.old_contract_list_item, parent, false);
        ManageFinanceSmxxListInfoItem item = getItem(position);
        // The project name is used unless StringUtils.isEmpty reports it empty; then the item's
        // name is shown. The layout's ids are reused: the "no" view gets the name and the "name"
        // view the yield.
        String name = StringUtils.isEmpty(item.getPrj_name()) ? item.getName() : item.getPrj_name();
        ((TextView) row.findViewById(R.id.contract_item_no)).setText(StringUtils.safeText(name));
        ((TextView) row.findViewById(R.id.contract_item_name)).setText(StringUtils.safeText(item.getPossible_yield()));
        ((TextView) row.findViewById(R.id.contract_item_money)).setText(StringUtils.safeText(item.getMoney()));
        ((TextView) row.findViewById(R.id.contract_item_time)).setText(StringUtils.safeText(item.getCtime()));
        return row;
    }
}
