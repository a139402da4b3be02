/*
 * Builds an expandable list of recommended products whose groups are plain title strings and whose
 * children are FinanceTabItemProductItem rows. Every header and row is inflated fresh on each
 * call, with a new ViewHolder per row, so recycled views and tags play no part. Each row either
 * runs a bid countdown in the shared CountDownManager, switching to remaining amount and progress
 * when it ends, or shows them at once. A row click reports the item to itemClickListener twice:
 * once through onResult and once through onResultPair, with a flag telling whether its group is
 * the guess-you-like group.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.MyExpandableListView;
import com.galrorel.finance.R;
import com.galrorel.finance.animation.AnimationHelper;
import com.galrorel.finance.model.FinanceTabItemProductItem;
import com.galrorel.finance.widget.CountDownManager;
import com.galrorel.finance.widget.TagLayout;

public class RecommendItemAdapter extends ExpandableGroupAdapter<String, FinanceTabItemProductItem> {
    private LayoutInflater inflater;

    public RecommendItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Ignores convertView and inflates a new header each time. The group key itself is the header
     * text, left unset while a MyExpandableListView parent suspends binding.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.listitem_finance_tag_recommend, null);
        if (!(parent instanceof MyExpandableListView) || !((MyExpandableListView) parent).isBindingSuspended()) {
            ((TextView) convertView.findViewById(R.id.tvTag)).setText(getGroup(groupPosition));
        }
        return convertView;
    }

    /**
     * Each holder belongs to one newly inflated row, so the countdown callbacks below write to it
     * without checking which item it shows.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        convertView = inflater.inflate(R.layout.list_item_finance_list, null);
        final FinanceTabItemProductItem item = getChild(groupPosition, childPosition);
        final ViewHolder holder = new ViewHolder(convertView);
        // While binding is suspended, the new row is returned with its layout defaults.
        if ((parent instanceof MyExpandableListView) && ((MyExpandableListView) parent).isBindingSuspended()) {
            return convertView;
        }
        String time_limit = item.getTime_limit();
        holder.tvPrjLimit.setText(time_limit + item.getTime_limit_unit_view());
        holder.tvPrjName.setText(item.getPrj_business_type_name());
        holder.tvRate.setText(item.getYear_rate());

        if ("1".equals(item.getBid_status())) {// "1": show countdown until bidding starts
            holder.llTimeCount.setVisibility(View.VISIBLE);
            holder.llRest.setVisibility(View.GONE);
            holder.pbProgress.setVisibility(View.GONE);
            long countTime = 0;
            try {
                countTime = Long.parseLong(item.getStart_bid_time_diff());
            } catch (NumberFormatException e) {
            }
            // Key is countDownKey, distinct for every group and child, with this adapter as owner.
            // A diff of 90 runs for 90000 ms, and a missing or non-numeric diff gives 0.
            CountDownManager.getInstance().start(this, countDownKey(groupPosition, childPosition), 1000 * countTime, new CountDownManager.NoOpCountDownListener() {
                @Override
                public void onTick2(long millis) {
                    holder.tvStartTime.setText(StringUtils.formatCountDown(millis));
                }

                @Override
                public void onFinish2() {
                    // When the countdown ends, the row switches to remaining amount and progress.
                    bindRemaining(item, holder);
                }
            });


        } else {
            // Statuses other than "1" show remaining amount and progress at once.
            bindRemaining(item, holder);
        }
        holder.tlItemTags.replaceData(item.getIcons(), true);

        // Only the last child of a group hides vLine; the others keep the layout default, since
        // every row is new.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.vLine.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Both callbacks fire only when a listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onResult(item);
                    Context context = parent.getContext();
                    String guessYouLike = context.getResources().getString(R.string.finance_txt_guess_you_like);
                    // The group key is compared with the localized guess-you-like string, so only
                    // a group titled exactly that string marks the item as coming from that
                    // header.
                    boolean isHeader = guessYouLike.equals(groupKeys.get(groupPosition));
                    itemClickListener.onResultPair(item,isHeader);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Hides the countdown, shows remaining amount and progress, and animates the bar from 0 to
     * schedule. A null or empty schedule gives 0; otherwise it must parse as an int, so "30" ends
     * at 30.
     */
    private void bindRemaining(FinanceTabItemProductItem item, ViewHolder holder) {
        holder.llTimeCount.setVisibility(View.GONE);
        holder.llRest.setVisibility(View.VISIBLE);
        holder.pbProgress.setVisibility(View.VISIBLE);
        holder.tvPrjRest.setText(item.getRemaining_amount_view());

        String schedule = item.getSchedule();
        int progress = 0;
        if (!TextUtils.isEmpty(schedule)) {
            progress = Integer.valueOf(schedule);
        }
        AnimationHelper.animateProgress(holder.pbProgress, 0, progress);
    }

    /**
     * Views found by ButterKnife.bind in the constructor; there is one holder per inflated row.
     */
    class ViewHolder {
        @BindView(R.id.tvPrjLimit)
        TextView tvPrjLimit;
        @BindView(R.id.tvPrjName)
        TextView tvPrjName;
        @BindView(R.id.tlItemTags)
        TagLayout tlItemTags;
        @BindView(R.id.tvRate)
        TextView tvRate;
        @BindView(R.id.tvStartTime)
        TextView tvStartTime;
        @BindView(R.id.llTimeCount)
        LinearLayout llTimeCount;
        @BindView(R.id.tvSurplus)
        TextView tvSurplus;
        @BindView(R.id.tvPrjRest)
        TextView tvPrjRest;
        @BindView(R.id.llRest)
        LinearLayout llRest;
        @BindView(R.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R.id.vLine)
        View vLine;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
    /**
     * Read at click time, so a listener set after rows are built still receives clicks.
     */
    private ObjectCallback itemClickListener;

    /**
     * Passing null turns off click reporting.
     */
    public void setItemClickListener(ObjectCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
