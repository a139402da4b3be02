package com.galrorel.account.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.QuestionTabItemModel;

import java.util.List;

/**
 * Help questions, a row per question. In detail mode a tap on a question opens its answer below
 * it (and closes the one open before); otherwise only the questions are listed. While more pages
 * are expected a loading row ends the list, and showing it asks the listener for the next page.
 */
public class QuestionDetailAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<QuestionTabItemModel> dataList;
    private boolean detailMode;
    private boolean hasMore;
    private int expandedIndex = -1;
    private LoadMoreListener loadMoreListener;

    public QuestionDetailAdapter(Activity activity, List<QuestionTabItemModel> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public List<QuestionTabItemModel> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size() + (hasMore ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataList.size() ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position >= dataList.size()) {
            View footer = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.listitem_loading, parent, false);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
            return footer;
        }
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.listitem_question_detail, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tvQuestionTitle);
            holder.answerView = (TextView) view.findViewById(R.id.tvQuestionAnswer);
            holder.arrowView = (ImageView) view.findViewById(R.id.ivQuestionArrow);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        QuestionTabItemModel item = dataList.get(position);
        holder.titleView.setText(item.getTitle());
        holder.answerView.setText(item.getContent());
        boolean expanded = detailMode && position == expandedIndex;
        holder.answerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.arrowView.setVisibility(detailMode ? View.VISIBLE : View.GONE);
        holder.arrowView.setRotation(expanded ? 180f : 0f);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailMode) {
                    expandedIndex = expandedIndex == position ? -1 : position;
                    notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView titleView;
        TextView answerView;
        ImageView arrowView;
    }
}
