/*
 * Shows a project's repayment schedule, one row per plan entry: createView inflates the row,
 * createHolder caches its five text views, and bindHolder writes the period label, repay date,
 * principal, interest and remaining principal. The period label is picked from the entry's period
 * count and repayment type codes. The interest column switches between two fields depending on the
 * yield value.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.model.FinanceItemRepaymentPlayListBean;

import java.util.List;

/**
 * RepaymentPlan : 项目还款计划
 */
public class RepaymentPlanAdapter extends ViewHolderListAdapter<FinanceItemRepaymentPlayListBean,RepaymentPlanAdapter.RepaymentViewHolder> {

    /**
     * Same list as the one passed to the base adapter; bindHolder indexes it by position and uses
     * its size to decide whether to number the normal period.
     */
    private List<FinanceItemRepaymentPlayListBean> repayPlans;

    public RepaymentPlanAdapter(Context context, List<FinanceItemRepaymentPlayListBean> repayPlans){
        super(context,repayPlans);
        this.repayPlans = repayPlans;
    }

    @Override
    public View createView(LayoutInflater inflater, FinanceItemRepaymentPlayListBean data, int position) {
        return inflateView(R.layout.listitem_finance_repayment_plan);
    }

    @Override
    public RepaymentViewHolder createHolder(View view, FinanceItemRepaymentPlayListBean data, int position) {
        RepaymentViewHolder holder = new RepaymentViewHolder();
        holder.repayDateView = (TextView)view.findViewById(R.id.tvRepayDate);
        holder.periodsView = (TextView)view.findViewById(R.id.tvRepayPeriods);
        holder.principalView = (TextView)view.findViewById(R.id.tvPrincipal);
        holder.interestView = (TextView)view.findViewById(R.id.tvPriInterset);
        holder.restPrincipalView = (TextView)view.findViewById(R.id.tvRestPrincipal);
        return holder;
    }

    @Override
    public void bindHolder(RepaymentViewHolder holder, FinanceItemRepaymentPlayListBean data, int position) {
        FinanceItemRepaymentPlayListBean plan = repayPlans.get(position);
        // 还款期数
        String repay_periods = plan.getRepay_periods();
        // A period count of "0" marks the fundraising period, which gets its own label regardless
        // of repay type.
        if (!StringUtils.isEmpty(repay_periods) && repay_periods.equals("0")) {
            holder.periodsView.setText(context.getString(R.string.common_txt_recruitment_period_occupied));
        } else {
            //正常还款期，提前还款期，展期
            String repay_type = plan.getRepay_type();
            // Type "0" is a normal period, "1" early repayment and "2" an extension; any other or
            // empty type leaves the label text as it was.
            if (!StringUtils.isEmpty(repay_type) && repay_type.equals("0")) {
                // A single normal entry shows no period number; with more entries, e.g. period
                // "2", the label ends in 第2期.
                if (repayPlans.size() == 1)
                    holder.periodsView.setText("正常还款期");
                else
                    holder.periodsView.setText("正常还款期" + "第" + plan.getRepay_periods() + "期");
            } else if (!StringUtils.isEmpty(repay_type) && repay_type.equals("1"))
                holder.periodsView.setText("提前还款期");
            else if (!StringUtils.isEmpty(repay_type) && repay_type.equals("2"))
                holder.periodsView.setText("展期");
        }
        // 还款日
        holder.repayDateView.setText(context.getString(R.string.finance_txt_repay_date_colon)+plan.getRepay_date());
        // 本金
        holder.principalView.setText(plan.getPrincipal());
        String repayYield = plan.getYield();
        String priInterest = plan.getPri_interest();
        // A yield of exactly "0" shows pri_interest instead; any other yield, including an empty
        // one, is shown as is.
        if(!StringUtils.isEmpty(repayYield) && repayYield.equals("0")){
            holder.interestView.setText(priInterest);
        }else{
            holder.interestView.setText(plan.getYield());
        }
        // 剩余本金
        holder.restPrincipalView.setText(plan.getRest_principal());
    }


    public static class RepaymentViewHolder {
        TextView repayDateView;
        TextView periodsView;
        TextView principalView;
        TextView interestView;
        TextView restPrincipalView;
    }
}
