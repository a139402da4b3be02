package com.galrorel.account.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.model.QuestionTabItemModel;

import java.util.List;

/**
 * Help questions, a row per question. In detail mode a tap on a question opens its answer below
 * it (and closes the one open before); otherwise only the questions are listed. While more pages
 * are expected a loading row ends the list, and showing it asks the listener for the next page.
 */
public class QuestionDetailAdapter extends LoadMoreAdapter<QuestionTabItemModel, QuestionDetailAdapter.ViewHolder> {

    private boolean detailMode;
    private int expandedIndex = -1;

    public QuestionDetailAdapter(Activity activity, List<QuestionTabItemModel> dataList) {
        super(activity, dataList);
    }

    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    public List<QuestionTabItemModel> getDataList() {
        return dataList;
    }

    @Override
    protected int rowLayout() {
        return R.layout.listitem_question_detail;
    }

    @Override
    protected ViewHolder newHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.titleView = (TextView) view.findViewById(R.id.tvQuestionTitle);
        holder.answerView = (TextView) view.findViewById(R.id.tvQuestionAnswer);
        holder.arrowView = (ImageView) view.findViewById(R.id.ivQuestionArrow);
        return holder;
    }

    @Override
    protected void bind(ViewHolder holder, View view, QuestionTabItemModel item, final int position) {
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
    }

    static class ViewHolder {
        TextView titleView;
        TextView answerView;
        ImageView arrowView;
    }
}
