package com.galrorel.account.adapter;

import android.view.View;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.model.ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The transfer (fast cash) records of one tab, a row per order: project name, amount, rate, date
 * and state. A tap on a row reports the order through onResult; each bound row is also handed with
 * its holder to onResultPair, where the screen sets the row's action (transfer now or cancel).
 * While more pages are expected a loading row ends the list and asks the listener for the next
 * page.
 */
public class TransferRecordAdapter extends LoadMoreAdapter<ManageFinanceListInfoItem, TransferRecordAdapter.ViewHolder2> {

    /** Pages added since the last clear. */
    public int pageCount;
    private ObjectCallback itemCallback;

    public TransferRecordAdapter(BaseActivity activity) {
        super(activity, new ArrayList<ManageFinanceListInfoItem>());
    }

    public void setItemCallback(ObjectCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Adds one page of orders. Neither addAll nor clear notifies the list.
     */
    public void addAll(List<ManageFinanceListInfoItem> list) {
        dataList.addAll(list);
        pageCount++;
    }

    public void clear() {
        dataList.clear();
        pageCount = 0;
    }

    @Override
    protected int rowLayout() {
        return R.layout.listitem_transfer_record;
    }

    @Override
    protected ViewHolder2 newHolder(View view) {
        ViewHolder2 holder = new ViewHolder2();
        holder.nameView = (TextView) view.findViewById(R.id.tvTransferPrjName);
        holder.statusView = (TextView) view.findViewById(R.id.tvTransferStatus);
        holder.moneyView = (TextView) view.findViewById(R.id.tvTransferMoney);
        holder.rateView = (TextView) view.findViewById(R.id.tvTransferRate);
        holder.timeView = (TextView) view.findViewById(R.id.tvTransferTime);
        holder.actionView = (TextView) view.findViewById(R.id.tvTransferAction);
        holder.tipView = (TextView) view.findViewById(R.id.tvTransferTip);
        holder.failView = (TextView) view.findViewById(R.id.tvTransferFail);
        return holder;
    }

    @Override
    protected void bind(ViewHolder2 holder, View view, final ManageFinanceListInfoItem item, int position) {
        holder.nameView.setText(item.getPrj_name());
        holder.statusView.setText(StringUtils.toDisplayText(item.getStatus_show()));
        String money;
        if ("1".equals(item.getType())) {
            money = item.getCan_money();
        } else if (StringUtils.isNotEmpty(item.getReal_cash_money())) {
            money = item.getReal_cash_money();
        } else {
            money = item.getPlan_cash_money();
        }
        holder.moneyView.setText(StringUtils.toDisplayText(money));
        holder.rateView.setText(StringUtils.toDisplayText(item.getRate_show()));
        String time = StringUtils.isNotEmpty(item.getCtime_show()) ? item.getCtime_show() : item.getExpect_repay_time();
        holder.timeView.setText(StringUtils.toDisplayText(time));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onResult(item);
                }
            }
        });
        if (itemCallback != null) {
            itemCallback.onResultPair(holder, item);
        }
    }

    /**
     * The views of one record row; the screen sets the action, tip and failure views itself.
     */
    public static class ViewHolder2 {
        public TextView nameView;
        public TextView statusView;
        public TextView moneyView;
        public TextView rateView;
        public TextView timeView;
        public TextView actionView;
        public TextView tipView;
        public TextView failView;
    }
}
