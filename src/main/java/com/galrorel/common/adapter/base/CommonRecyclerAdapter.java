/*
 * A RecyclerView adapter base that can place an optional header view before the data and an
 * optional footer view after it. View types are 0 for the header, 1 for the footer and 2 for data
 * rows. getItemViewType, getItemCount and the holder factory all work from the same two nullable
 * fields. Data rows are created and bound by the subclass. The subclass receives the adapter
 * position, not the list index, so it must remove the header offset itself.
 */
package com.galrorel.common.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> dataList;

    private View headerView;
    private View footerView;

    public CommonRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        this.dataList = datas;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always sits at position 0, so its arrival is announced as an insertion there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // This runs after the field is set, so getItemCount already includes the footer and the
        // last index is the footer's slot.
        notifyItemInserted(getItemCount() - 1);
    }

    // 0 = header, 1 = footer, 2 = normal item
    @Override
    public int getItemViewType(int i) {
        // For example, 3 items with both header and footer give a count of 5: position 0 is type
        // 0, position 4 is type 1, and positions 1 to 3 are type 2.
        if (headerView == null && footerView == null) {
            return 2;
        }
        if (getHeaderView() != null && i == 0) {
            return 0;
        }
        if (getFooterView() != null && i==getItemCount()-1){
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The int parameter here is the view type returned by getItemViewType, not a position, so
        // 0 and 1 pick the stored header and footer views.
        if (headerView != null && i == 0) {
            return new HeaderFooterHolder(headerView);
        }
        if (footerView != null && i == 1) {
            return new HeaderFooterHolder(footerView);
        }
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 2) {
            // Only data rows are bound. The header and footer views are shown as they were set.
            bindItemViewHolder(viewHolder, i);
        }
        if (getItemViewType(i) == 0 || getItemViewType(i) == 1) {
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for each non-null header or footer. dataList must be non-null, because
        // size() is called in every branch.
        if (headerView==null&&footerView==null){
            return dataList.size();
        }
        if (headerView==null&&footerView!=null){
            return dataList.size()+1;
        }
        if (headerView!=null&&footerView==null){
            return dataList.size()+1;
        }
        return dataList.size()+2;
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    /**
     * Wraps the header or footer view without binding anything to it.
     */
    class HeaderFooterHolder extends RecyclerView.ViewHolder {

        public HeaderFooterHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {
            }else if (itemView==footerView){
            }else {
            }
        }
    }
}
