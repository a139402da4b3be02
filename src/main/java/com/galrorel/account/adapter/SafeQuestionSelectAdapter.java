/*
 * Lists the security questions to choose from, each row showing code_name and a tick image. The
 * tick is visible only where code_no equals the stored selectedCode. setSelectedCode only stores
 * the code; rows change only when they are bound again, so the list must be refreshed after a
 * change for the tick to move.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.bean.SafeQuestionData;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;

import java.util.List;

/**
 * The security questions to choose from; the question whose code is the selected one is ticked.
 */
public class SafeQuestionSelectAdapter extends ViewHolderListAdapter<SafeQuestionData, SafeQuestionSelectAdapter.QuestionViewHolder> {

    /**
     * Code of the ticked question; null, the default, means no row is ticked.
     */
    private String selectedCode;

    public SafeQuestionSelectAdapter(Context context, List<SafeQuestionData> questions) {
        super(context, questions);
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    @Override
    protected View createView(LayoutInflater inflater, SafeQuestionData item, int position) {
        return inflateView(R.layout.listitem_safe_question_select);
    }

    @Override
    protected QuestionViewHolder createHolder(View view, SafeQuestionData item, int position) {
        QuestionViewHolder holder = new QuestionViewHolder();
        holder.nameView = (TextView) view.findViewById(R.id.tvQuestionName);
        holder.checkView = (ImageView) view.findViewById(R.id.ivQuestionCheck);
        return holder;
    }

    @Override
    protected void bindHolder(QuestionViewHolder holder, SafeQuestionData item, int position) {
        holder.nameView.setText(item.code_name);
        // Matching is exact string equality against code_no. With a null selectedCode nothing
        // matches, and if several items share the code, each of them is ticked.
        boolean selected = selectedCode != null && selectedCode.equals(item.code_no);
        // INVISIBLE rather than GONE keeps the tick's space in every row, so the text does not
        // shift when the selection moves.
        holder.checkView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public static class QuestionViewHolder {
        TextView nameView;
        ImageView checkView;
    }
}
