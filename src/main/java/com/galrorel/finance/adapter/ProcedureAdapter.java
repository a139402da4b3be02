/*
 * Renders each procedure step of a project as a list row: createView inflates the row layout,
 * createHolder looks up its title, time and header views once, and bindHolder fills them from the
 * list entry at the given position. A step with an empty header still gets a default header text,
 * but its header area stays invisible, so every row lays out the same.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.model.FinancePrjProcedureData;

import java.util.List;

/**
 * Procedure: 标的详情流程图
 */

public class ProcedureAdapter extends ViewHolderAdapter<FinancePrjProcedureData,ProcedureAdapter.ProcedureViewHolder> {

    private List<FinancePrjProcedureData> procedures;
    /**
     * Kept only to read the default header string when a step has none.
     */
    private Context context7;

    public ProcedureAdapter(Context context,List<FinancePrjProcedureData> dataList){
        super(context,dataList);
        this.procedures = dataList;
        this.context7 = context;
    }

    @Override
    public int getCount() {
        // A null backing list counts as empty, so no rows are requested.
        return items == null?0:items.size();
    }

    @Override
    public View createView(LayoutInflater inflater, final FinancePrjProcedureData data, int position) {
        return inflateItemView(R.layout.listitem_finance_prj_procedure);
    }

    @Override
    public ProcedureViewHolder createHolder(View view, final FinancePrjProcedureData data, int position) {
        ProcedureViewHolder holder = new ProcedureViewHolder();
        holder.titleView = (TextView)view.findViewById(R.id.tvTitle);
        holder.timeView = (TextView)view.findViewById(R.id.tvTime);
        holder.headerView = (TextView)view.findViewById(R.id.tvHeader);
        holder.headerLayout = (LinearLayout)view.findViewById(R.id.llHeader);
        return holder;
    }

    @Override
    public void bindHolder(ProcedureViewHolder holder, final FinancePrjProcedureData data, final int position) {
        // Reads from the list given to the constructor, which is the same list handed to the base
        // adapter.
        FinancePrjProcedureData procedure = procedures.get(position);
        // 标题
        holder.titleView.setText(procedure.getTitle());
        // 时间
        holder.timeView.setText(procedure.getTime());
        // 表头
        String header = procedure.getHeader() ;
        if(!StringUtils.isEmpty(header)){
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerView.setText(header);
        }else{
            holder.headerView.setText(context7.getString(R.string.common_txt_project_start));
            // INVISIBLE rather than GONE keeps the header's space, so rows with and without a
            // header stay aligned.
            holder.headerLayout.setVisibility(View.INVISIBLE);
        }
    }


    public static class ProcedureViewHolder {
        TextView titleView;
        TextView timeView;
        TextView headerView;
        LinearLayout headerLayout ;
    }

}
