/*
 * Lists saved preference results, one row per DataBean, showing its title and its value. The
 * adapter supplies the three steps the base class asks for. createView always inflates the same
 * row layout. createHolder looks up the two text views of a new row once. bindHolder copies the
 * item's title and value into them each time a row is shown.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.model.PreferenceResultModel;

import java.util.List;

/**
 * The user's saved investment preferences: a row per question with the answer chosen.
 */
public class PreferenceResultAdapter extends ViewHolderListAdapter<PreferenceResultModel.DataBean, PreferenceResultAdapter.ResultViewHolder> {

    public PreferenceResultAdapter(Context context, List<PreferenceResultModel.DataBean> results) {
        super(context, results);
    }

    @Override
    protected View createView(LayoutInflater inflater, PreferenceResultModel.DataBean item, int position) {
        // Layout is the same for every item and position, so item and position are unused here;
        // inflateView comes from the base class.
        return inflateView(R.layout.listitem_preference_result);
    }

    @Override
    protected ResultViewHolder createHolder(View view, PreferenceResultModel.DataBean item, int position) {
        // A holder is created only together with a new view, so the findViewById lookups are not
        // repeated when a row is reused.
        ResultViewHolder holder = new ResultViewHolder();
        holder.titleView = (TextView) view.findViewById(R.id.tvResultTitle);
        holder.valueView = (TextView) view.findViewById(R.id.tvResultValue);
        return holder;
    }

    @Override
    protected void bindHolder(ResultViewHolder holder, PreferenceResultModel.DataBean item, int position) {
        holder.titleView.setText(item.getTitle());
        holder.valueView.setText(item.getValue());
    }

    /**
     * Keeps a row's two text views so bindHolder can fill them without searching the view tree
     * again.
     */
    public static class ResultViewHolder {
        TextView titleView;
        TextView valueView;
    }
}
