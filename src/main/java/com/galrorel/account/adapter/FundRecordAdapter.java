/*
 * Lists account fund records, each row showing the kind of change, the date, the time and the
 * amount changed. createView inflates the row layout, createHolder looks up the four text views
 * once into a FundRecordViewHolder, and bindHolder writes the record at that position into them as
 * plain text with no formatting.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.bean.AccountFundRecordData;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;

import java.util.List;

public class FundRecordAdapter extends ViewHolderListAdapter<AccountFundRecordData, FundRecordAdapter.FundRecordViewHolder> {

    private Context context5;
    /**
     * The same list reference the base class receives; bindHolder reads from it by position
     * instead of using its fund argument.
     */
    private List<AccountFundRecordData> records;

    public FundRecordAdapter(Context cxt, List<AccountFundRecordData> data) {
        super(cxt, data);
        context5 = cxt;
        records = data;
    }

    @Override
    public View createView(LayoutInflater inflater, AccountFundRecordData fund, int position) {
        return inflateView(R.layout.listitem_fund_record);
    }

    @Override
    public FundRecordViewHolder createHolder(View convertView, AccountFundRecordData fund, int position) {
        FundRecordViewHolder holder = new FundRecordViewHolder();
        holder.timeDetailView = (TextView) convertView.findViewById(R.id.tvTimeDetail);
        holder.timeDateView = (TextView) convertView.findViewById(R.id.tvTimeDate);
        holder.fundTrendView = (TextView) convertView.findViewById(R.id.tvFundTrend);
        holder.moneyChangeView = (TextView) convertView.findViewById(R.id.tvMoneyChange);
        return holder;
    }

    @Override
    public void bindHolder(FundRecordViewHolder holder, AccountFundRecordData fund, int position) {
        AccountFundRecordData fundRecord = records.get(position);
        // Fake bold is applied on every bind, not once in createHolder. The date, time and amount
        // are drawn bold, while the type name keeps its normal weight.
        holder.timeDateView.getPaint().setFakeBoldText(true);
        holder.timeDetailView.getPaint().setFakeBoldText(true);
        holder.moneyChangeView.getPaint().setFakeBoldText(true);
        holder.fundTrendView.setText(fundRecord.type_name);
        holder.timeDateView.setText(fundRecord.ctime_date);
        holder.timeDetailView.setText(fundRecord.ctime_time);
        holder.moneyChangeView.setText(fundRecord.money_change);
    }


    public static class FundRecordViewHolder{
        TextView timeDetailView;
        TextView timeDateView;
        TextView fundTrendView;
        TextView moneyChangeView;
    }
}
