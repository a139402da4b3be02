package com.galrorel.account.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.common.utils.StringUtils;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rights transfers of one plan order, a row per transfer: the order number, who took it over,
 * the amount and the time. With the loading footer on, the list ends in a loading row whose
 * showing asks the listener for the next page.
 */
public class ManageFinanceSmxxZqzrContactAdapter extends LoadMoreAdapter<ManageFinanceSmxxZqzrContactItem, TextView[]> {

    public ManageFinanceSmxxZqzrContactAdapter(Activity activity) {
        super(activity, new ArrayList<ManageFinanceSmxxZqzrContactItem>());
    }

    public void setShowLoadingFooter(boolean showLoadingFooter) {
        setHasMore(showLoadingFooter);
    }

    /**
     * Neither addAll nor clear notifies the list; the caller calls notifyDataSetChanged.
     */
    public void addAll(List<ManageFinanceSmxxZqzrContactItem> list) {
        dataList.addAll(list);
    }

    public void clear() {
        dataList.clear();
    }

    @Override
    protected int rowLayout() {
        return R.layout.listitem_smxx_zqzr_contact;
    }

    @Override
    protected TextView[] newHolder(View row) {
        return new TextView[]{(TextView) row.findViewById(R.id.tvContactOrderNo),
                (TextView) row.findViewById(R.id.tvContactName),
                (TextView) row.findViewById(R.id.tvContactMoney),
                (TextView) row.findViewById(R.id.tvContactTime)};
    }

    @Override
    protected void bind(TextView[] views, View row, ManageFinanceSmxxZqzrContactItem item, int position) {
        views[0].setText(StringUtils.toDisplayText(item.getOrder_no()));
        views[1].setText(StringUtils.toDisplayText(item.getReal_name()));
        views[2].setText(StringUtils.toDisplayText(item.getMoney()));
        views[3].setText(StringUtils.toDisplayText(item.getCtime()));
    }
}
