/*
 * Lists the repayment periods of one order, one row per RepaymentData, with seven text views
 * filled from the item's public fields. createHolder looks the views up once per created row.
 * bindHolder formats the period through a string resource and sets the dates and amounts as given.
 * It chooses the status text and colour together from one test on status, so the two always agree.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.bean.RepaymentData;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;

import java.util.List;

/**
 * The repayment plan of one order, a row per period: the period, its date, principal plus
 * interest, principal, interest, the principal left and whether it has been repaid (status "1").
 */
public class RepaymentListAdapter extends ViewHolderListAdapter<RepaymentData, RepaymentListAdapter.RepaymentViewHolder> {

    public RepaymentListAdapter(Context context, List<RepaymentData> repayments) {
        super(context, repayments);
    }

    @Override
    protected View createView(LayoutInflater inflater, RepaymentData item, int position) {
        return inflateView(R.layout.listitem_repayment_list);
    }

    @Override
    protected RepaymentViewHolder createHolder(View view, RepaymentData item, int position) {
        RepaymentViewHolder holder = new RepaymentViewHolder();
        holder.periodsView = (TextView) view.findViewById(R.id.tvRepayPeriods);
        holder.dateView = (TextView) view.findViewById(R.id.tvRepayDate);
        holder.priInterestView = (TextView) view.findViewById(R.id.tvPriInterest);
        holder.principalView = (TextView) view.findViewById(R.id.tvPrincipal);
        holder.yieldView = (TextView) view.findViewById(R.id.tvYield);
        holder.restPrincipalView = (TextView) view.findViewById(R.id.tvRestPrincipal);
        holder.statusView = (TextView) view.findViewById(R.id.tvRepayStatus);
        return holder;
    }

    @Override
    protected void bindHolder(RepaymentViewHolder holder, RepaymentData item, int position) {
        // A null repay_periods is passed as an empty string, so the formatted text shows nothing
        // there rather than the word null; a value of "3" fills the placeholder with 3.
        holder.periodsView.setText(context.getString(R.string.account_txt_repay_periods, item.repay_periods == null ? "" : item.repay_periods));
        holder.dateView.setText(item.repay_date);
        holder.priInterestView.setText(item.pri_interest);
        holder.principalView.setText(item.principal);
        holder.yieldView.setText(item.yield);
        holder.restPrincipalView.setText(item.rest_principal);
        // Only the exact string "1" counts as repaid; null, "0", "2" or any other value shows the
        // to-repay text. Calling equals on the literal keeps a null status from throwing.
        boolean repaid = "1".equals(item.status);
        holder.statusView.setText(repaid ? R.string.account_txt_repaid : R.string.account_txt_to_repay);
        // Colour uses the same repaid flag as the text above, so a repaid row always shows the
        // repaid colour and the rest the to-repay colour.
        holder.statusView.setTextColor(context.getResources().getColor(repaid ? R.color.account_txt_repaid : R.color.account_txt_to_repay));
    }

    /**
     * Keeps the seven views of one row so binding a reused row skips the lookups.
     */
    public static class RepaymentViewHolder {
        TextView periodsView;
        TextView dateView;
        TextView priInterestView;
        TextView principalView;
        TextView yieldView;
        TextView restPrincipalView;
        TextView statusView;
    }
}
