/*
 * Lists platform notices by title and display time on the ViewHolderListAdapter base. Any position
 * at or past getData().size() is treated as a loading row, which calls the LoadMoreListener when
 * it is created.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galrorel.account.R;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.NewsModel;
import com.galrorel.common.adapter.base.ViewHolder;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;

import java.util.List;

public class PlatformNoticeAdapter extends ViewHolderListAdapter<NewsModel.DataBean.ListBean,ViewHolder> {


    private LoadMoreListener loadMoreListener;
    public int selectedIndex;

    public PlatformNoticeAdapter(Context context, List<NewsModel.DataBean.ListBean> items) {
        super(context,items);
    }

    @Override
    public View createView(LayoutInflater inflater, NewsModel.DataBean.ListBean item, int position) {
        View view;
        if (position < getData().size()) {
            view = inflateView(R.layout.listitem_platform_notice);
        } else {
            // The listener is optional; without one, the row only shows the loading layout.
            view = inflateView(R.layout.listitem_loading);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }
        return view;
    }

    @Override
    public ViewHolder createHolder(View view, NewsModel.DataBean.ListBean item, int position) {
        ViewHolder holder = new ViewHolder(view);
        // Looks up both text views when the holder is built; bindHolder later sets their text
        // through the same ids.
        holder.getView(R.id.tvTitle);
        holder.getView(R.id.tvTime);

        return holder;
    }

    @Override
    public void bindHolder(ViewHolder holder, NewsModel.DataBean.ListBean item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvTime, item.getTime_display());
    }


    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
