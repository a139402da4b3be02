package com.galrorel.account.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.common.utils.StringUtils;
import com.renvetor.atourong.model.account.ManageFinanceSmxxZqzrContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rights transfers of one plan order, a row per transfer: the order number, who took it over,
 * the amount and the time. With the loading footer on, the list ends in a loading row whose
 * showing asks the listener for the next page.
 */
public class ManageFinanceSmxxZqzrContactAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ManageFinanceSmxxZqzrContactItem> items = new ArrayList<>();
    private boolean showLoadingFooter;
    private LoadMoreListener loadMoreListener;

    public ManageFinanceSmxxZqzrContactAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setShowLoadingFooter(boolean showLoadingFooter) {
        this.showLoadingFooter = showLoadingFooter;
    }

    /**
     * Neither addAll nor clear notifies the list; the caller calls notifyDataSetChanged.
     */
    public void addAll(List<ManageFinanceSmxxZqzrContactItem> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size() + (showLoadingFooter ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= items.size()) {
            View footer = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.listitem_loading, parent, false);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
            return footer;
        }
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.listitem_smxx_zqzr_contact, parent, false);
            holder = new ViewHolder();
            holder.orderNoView = (TextView) view.findViewById(R.id.tvContactOrderNo);
            holder.nameView = (TextView) view.findViewById(R.id.tvContactName);
            holder.moneyView = (TextView) view.findViewById(R.id.tvContactMoney);
            holder.timeView = (TextView) view.findViewById(R.id.tvContactTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ManageFinanceSmxxZqzrContactItem item = items.get(position);
        holder.orderNoView.setText(StringUtils.toDisplayText(item.getOrder_no()));
        holder.nameView.setText(StringUtils.toDisplayText(item.getReal_name()));
        holder.moneyView.setText(StringUtils.toDisplayText(item.getMoney()));
        holder.timeView.setText(StringUtils.toDisplayText(item.getCtime()));
        return view;
    }

    static class ViewHolder {
        TextView orderNoView;
        TextView nameView;
        TextView moneyView;
        TextView timeView;
    }
}
