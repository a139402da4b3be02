/*
 * Shows the steps of a financing project as a list, each row with a title, a time and an optional
 * header block. createView inflates the row layout, createHolder looks up the four views once into
 * a ProcedureViewHolder, and bindHolder fills them from the item at that position. Rows without a
 * header keep the header block's space but hide it.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.model.FinancePrjProcedureData;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.utils.StringUtils;

import java.util.List;

public class FinanceProcedureAdapter extends ViewHolderListAdapter<FinancePrjProcedureData, FinanceProcedureAdapter.ProcedureViewHolder> {


    private Context context4;
    /**
     * The same list reference handed to the base class; bindHolder indexes into it by position.
     */
    private List<FinancePrjProcedureData> items;

    public FinanceProcedureAdapter(Context cxt, List<FinancePrjProcedureData> data) {
        super(cxt, data);
        context4 = cxt;
        items = data;
    }

    @Override
    public View createView(LayoutInflater inflater, FinancePrjProcedureData finance, int position) {
        return inflateView(R.layout.listitem_finance_prj_procedure);
    }

    @Override
    public ProcedureViewHolder createHolder(View convertView, FinancePrjProcedureData finance, int position) {
        ProcedureViewHolder holder = new ProcedureViewHolder();
        holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
        holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
        holder.headerView = (TextView) convertView.findViewById(R.id.tvHeader);
        holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.llHeader);
        return holder;
    }

    @Override
    public void bindHolder(ProcedureViewHolder holder, FinancePrjProcedureData finance, int position) {
        FinancePrjProcedureData financePrj = items.get(position);
        holder.titleView.setText(financePrj.getTitle());
        holder.timeView.setText(financePrj.getTime());

        String header = financePrj.getHeader();
        // Example: a header of "" sets the project-start string resource and hides the block,
        // while a header of "Step 2" shows the block with that text.
        if(StringUtils.isEmpty(header)){
            holder.headerView.setText(R.string.common_txt_project_start);
            // INVISIBLE rather than GONE keeps the block's space in the row even when no header is
            // shown.
            holder.headerLayout.setVisibility(View.INVISIBLE);
        }else{
            // Visibility is set on both branches so a holder bound earlier to a headerless item
            // does not stay hidden.
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerView.setText(header);
        }
    }

    public static class ProcedureViewHolder{
        TextView titleView;
        TextView headerView;
        TextView timeView;
        LinearLayout headerLayout;
    }
}
