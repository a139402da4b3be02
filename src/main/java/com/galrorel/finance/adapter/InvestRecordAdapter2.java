/*
 * Adapts a list of investment records into rows, each showing the investor name, amount, a date
 * and a time taken from one timestamp, and an icon for the client the bid came from. When the
 * loading flag is on, one extra footer row is counted after the records. Creating that row's view
 * inflates a loading layout and calls the load-more callback's onCancel. The flag is read and
 * written through isShowFooter and setShowFooter, and records is the same list that is passed to
 * the superclass.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.callback.EmptyCallback;
import com.galrorel.finance.model.FinanceItemInvestRecordItem;

import java.util.List;

public class InvestRecordAdapter2 extends ViewHolderAdapter<FinanceItemInvestRecordItem, InvestRecordAdapter2.InvestRecordViewHolder> {
    /**
     * When true, getCount adds one footer row and isShowFooter reports true.
     */
    private boolean loading;
    private EmptyCallback loadMoreListener;
    private List<FinanceItemInvestRecordItem> records;
    private Context context;

    public InvestRecordAdapter2(Context context, List<FinanceItemInvestRecordItem> mData) {
        super(context, mData);
        this.records = mData;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows even while loading; otherwise, with 5 records and loading
        // on, the count is 6.
        int footerCount = loading ? 1 : 0;
        return records == null ? 0 : records.size() + footerCount;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, FinanceItemInvestRecordItem item, int position) {
        View inflateView;
        // Positions below the record count are data rows; the only other position counted is the
        // footer at index records.size().
        if (position < records.size()) {
            inflateView = inflateItemView(R.layout.listitem_smxx_investrecord);

        } else {
            inflateView = inflateItemView(R.layout.listitem_loading);
            // The callback is optional, and the footer layout is inflated whether or not one is
            // set.
            if (loadMoreListener != null) {
                loadMoreListener.onCancel();
            }
        }
        return inflateView;
    }

    @Override
    public InvestRecordViewHolder createHolder(View inflateView, FinanceItemInvestRecordItem model, int position) {
        InvestRecordViewHolder holder = new InvestRecordViewHolder();
        holder.bidder = (TextView) inflateView.findViewById(R.id.tvBidder);
        holder.bidAmount = (TextView) inflateView.findViewById(R.id.tvBidAmount);
        holder.bidDate = (TextView) inflateView.findViewById(R.id.tvBidDate);
        holder.bidTime = (TextView) inflateView.findViewById(R.id.tvBidTime);
        holder.computerLayout = (RelativeLayout) inflateView.findViewById(R.id.rlComputer);
        holder.phoneLayout = (RelativeLayout) inflateView.findViewById(R.id.rlPhone);
        return holder;
    }

    @Override
    public void bindHolder(InvestRecordViewHolder holder, FinanceItemInvestRecordItem model, int position) {
        // Reads the row's data from records by position rather than from the model argument.
        FinanceItemInvestRecordItem record = records.get(position);
        //投资人姓名
        String real_name = record.getReal_name();
        holder.bidder.setText(real_name);
        //投资金额
        String money = record.getMoney();
        holder.bidAmount.setText(money);
        //投资时间，日期和时间需要分开显示
        String ctime = record.ctime;

        // A value with one space, such as "D T", puts "D" in the date view and "T" in the time
        // view, and any text after a second space is dropped. Without a space the whole value goes
        // to the date view and the time view is not set.
        if (!StringUtils.isEmpty(ctime) && ctime.contains(" ")) {
            String[] split = ctime.split(" ");
            holder.bidDate.setText(split[0]);
            holder.bidTime.setText(split[1]);
        } else {
            holder.bidDate.setText(record.ctime);
        }

        String from_client = record.getFrom_client();
        if (!TextUtils.isEmpty(from_client) && from_client.equals("1")) {
            holder.computerLayout.setVisibility(View.VISIBLE);
            holder.phoneLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(from_client) && from_client.equals("2")) {
            holder.phoneLayout.setVisibility(View.VISIBLE);
            holder.computerLayout.setVisibility(View.GONE);
        } else {
            holder.computerLayout.setVisibility(View.GONE);
            holder.phoneLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void setLoadMoreListener(EmptyCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public boolean isShowFooter() {
        return loading;
    }

    @Override
    public void setShowFooter(boolean showFooter) {
        this.loading = showFooter;
    }

    static class InvestRecordViewHolder {
        RelativeLayout phoneLayout;
        RelativeLayout computerLayout;
        TextView bidder, bidAmount, bidDate, bidTime;
    }
}
