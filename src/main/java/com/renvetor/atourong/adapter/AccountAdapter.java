/*
 * Renders each AccountListBean as one RecyclerView row with an optional section title, a divider
 * and a grid of items. bindItemViewHolder picks the title text and visibility from the bean's tag.
 * It then builds a fresh AccountGridAdapter for the row's items and hands it the click callback
 * stored on this adapter. The callback is copied at bind time, so setClickListener must be called
 * before rows are bound; rows bound earlier keep a null listener until they are bound again.
 */
package com.renvetor.atourong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorel.common.adapter.base.CommonRecyclerAdapter;
import com.galrorel.common.callback.ObjectCallback;
import com.renvetor.atourong.widget.MyGridView;
import com.renvetor.atourong.R;
import com.renvetor.atourong.bean.AccountListBean;

import java.util.List;

public class AccountAdapter extends CommonRecyclerAdapter<AccountListBean> {

    /**
     * Handed to every row's grid adapter during binding; while it is null, taps on grid cells
     * reach no callback.
     */
    private ObjectCallback clickListener;

    public AccountAdapter(Context context, List<AccountListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the RecyclerView adds the view itself
        // while the row still gets layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_account, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            // The adapter position is shifted by one before indexing, so position 1 binds
            // dataList.get(0); this relies on position 0 never being bound through this holder.
            AccountListBean accountListBean = dataList.get(position - 1);
            // The constant is on the left, so a null tag matches no branch. An unrecognised tag
            // also changes nothing, leaving a recycled holder's title and divider as they were.
            if ("POPULAR_CATEGORY".equals(accountListBean.getTag())) {
                ((CategoryViewHolder) holder).title.setText(context.getResources().getString(R.string.account_txt_hot_tag));
                ((CategoryViewHolder) holder).title.setVisibility(View.VISIBLE);
                ((CategoryViewHolder) holder).divider.setVisibility(View.VISIBLE);
            } else if ("OTHER_CATEGORY".equals(accountListBean.getTag())) {
                ((CategoryViewHolder) holder).title.setText(context.getResources().getString(R.string.account_txt_other));
                ((CategoryViewHolder) holder).title.setVisibility(View.VISIBLE);
                ((CategoryViewHolder) holder).divider.setVisibility(View.VISIBLE);
            } else if ("DEFAULT_CATEGORY".equals(accountListBean.getTag())) {
                ((CategoryViewHolder) holder).title.setVisibility(View.GONE);
                ((CategoryViewHolder) holder).divider.setVisibility(View.GONE);
            }

            // A null list and an empty list both hide the grid. Otherwise a new grid adapter is
            // built on every bind, so no grid state carries over between recycled rows.
            if (accountListBean.getItems() != null && accountListBean.getItems().size() > 0) {
                ((CategoryViewHolder) holder).gridView.setVisibility(View.VISIBLE);
                AccountGridAdapter accountGridAdapter = new AccountGridAdapter(context, accountListBean.getItems());
                accountGridAdapter.setClickListener(getClickListener());
                ((CategoryViewHolder) holder).gridView.setAdapter(accountGridAdapter);
                accountGridAdapter.notifyDataSetChanged();
            }else {
                ((CategoryViewHolder) holder).gridView.setVisibility(View.GONE);
            }
        }
    }

    public ObjectCallback getClickListener() {
        return clickListener;
    }

    public void setClickListener(ObjectCallback clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Holds the three child views of item_list_account, looked up once when the row view is
     * created.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        MyGridView gridView;
        View divider;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvTopTag);
            gridView = (MyGridView) itemView.findViewById(R.id.myGrid);
            divider = itemView.findViewById(R.id.vLine);
        }
    }
}
