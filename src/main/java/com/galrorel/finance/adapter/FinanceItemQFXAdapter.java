/*
 * Builds the rows of an expandable finance product list where each group is described by a
 * GroupInfo and each child is one FinanceTabItemProductItem. getGroupView turns a group into a
 * sold-out header, a bottom marker, a one-time scroll trigger, a title header or a zero-height
 * spacer, depending on the GroupInfo flags and listType. getChildView fills a recycled row through
 * ViewHolder. It either starts a bid countdown in the shared CountDownManager or shows the
 * remaining amount and progress through bindRemaining, then applies the active or finished style.
 * A click on the sold-out header sets finishedProjectsShown and resets hasAutoScrolled, and a
 * click on a child hands its item to itemClickListener.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

public class FinanceItemQFXAdapter extends ExpandableGroupAdapter<FinanceItemQFXAdapter.GroupInfo, FinanceTabItemProductItem> {
    /**
     * Used for colors, strings and for building spacer views.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set to true only by the first click on the sold-out header. Once true, the header shows its
     * finished title and further clicks do nothing, and nothing in this class sets it back.
     */
    private boolean finishedProjectsShown;
    /**
     * Last sold-out header inflated by getGroupView; it is replaced on every bind of a sold-out
     * group.
     */
    private View soldOutHeader;
    private OnShowFinishedListener showFinishedListener;
    /**
     * Chooses the layout rules: 2 shows title headers and sold-out placeholders, 0 hides all
     * headers and shows the divider on every row.
     */
    private int listType = 0;
    /**
     * Limits the scrollOnBind scroll to one per show-finished cycle; the sold-out header click
     * sets it back to false.
     */
    private boolean hasAutoScrolled;
    /**
     * Receives the tapped child item; when null, child clicks do nothing beyond tracing.
     */
    private ObjectCallback itemClickListener;
    //是否和前一个group是同一个title,是的话让位给前一个
    private boolean sameTitleAsPrev;

    /**
     * listType is set only here, so the layout rules stay fixed for the adapter's lifetime.
     */
    public FinanceItemQFXAdapter(Context context, int listType) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listType = listType;
    }

    /**
     * Besides dropping the groups, calls cancelAll on the shared CountDownManager, whose
     * countdowns getChildView starts per row.
     */
    @Override
    public void clearGroups() {
        super.clearGroups();
        CountDownManager.getInstance().cancelAll();
    }

    /**
     * Checks the GroupInfo flags in a fixed order: soldOut wins over atBottom, which wins over
     * scrollOnBind, and only then does listType decide. Branches that should show nothing return a
     * new zero-height spacer rather than null, so the list always gets a view.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // With no groups or a null group there is nothing to draw, so a spacer stands in.
        if (groupKeys.isEmpty()) {
            return createSpacer(0);
        }
        GroupInfo giGroupInfo = getGroup(groupPosition);
        if (giGroupInfo == null) {
            return createSpacer(0);
        }
        if (giGroupInfo.soldOut) {
            // The sold-out header is inflated fresh on every call, ignoring convertView, so its
            // title views start from their layout state before finishedProjectsShown is applied.
            convertView = inflater.inflate(R.layout.list_finance_tag_sold_out, parent, false);
            soldOutHeader = convertView;
            if (finishedProjectsShown) {
                View vTitle = convertView.findViewById(R.id.vShowFinishedProjects);
                View vFinished = convertView.findViewById(R.id.vFinishedProjectsTitle);
                vTitle.setVisibility(View.GONE);
                vFinished.setVisibility(View.VISIBLE);
            }
            // INVISIBLE hides the whole header but keeps its space in the list, unlike GONE.
            if (giGroupInfo.arrowHidden) {
                soldOutHeader.setVisibility(View.INVISIBLE);
            } else {
                soldOutHeader.setVisibility(View.VISIBLE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Every path out of onClick calls onClickEventExit to pair with the enter
                    // call, including this early return when finished projects are already shown.
                    if (finishedProjectsShown) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    // Set before notifying, so code run by the listener already sees finished
                    // projects as shown.
                    finishedProjectsShown = true;
                    if (showFinishedListener != null) {
                        showFinishedListener.onShowFinishedChanged(true, groupPosition);
                    }
                    // Lets the next scrollOnBind group scroll once more after the finished
                    // projects appear.
                    hasAutoScrolled = false;
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // performClick runs the listener above synchronously, so an autoExpand group opens the
            // finished projects on its first bind; afterwards the flag check stops it repeating.
            if (giGroupInfo.autoExpand && !finishedProjectsShown) {
                soldOutHeader.performClick();
            }
            return convertView;
        }

        if (giGroupInfo.atBottom) {
            return inflater.inflate(R.layout.layout_list_item_at_bottom, parent, false);
        }

        // A scrollOnBind group draws nothing, and binding it smooth-scrolls a ListView parent by
        // an offset of 2 just once. hasAutoScrolled is set even when the parent is not a ListView,
        // so later binds do not retry.
        if (giGroupInfo.scrollOnBind) {
            if (!hasAutoScrolled) {
                if (parent instanceof ListView) {
                    ((ListView) parent).smoothScrollByOffset(2);
                }
                hasAutoScrolled = true;
            }
            return createSpacer(0);
        }

        // Example: three groups titled A, A, B, each with children, give headers for groups 0 and
        // 2, while group 1 becomes a spacer and its rows run on under the header of group 0.
        if (listType == 2) {//qfx
            //没结束 且 所有子item都没显示,不显示头.或者 重复的title必须让位给前一个.
            if (!(giGroupInfo.finished || getChildrenCount(groupPosition) > 0)) {
                return createSpacer(0);
            }
            //让位
            sameTitleAsPrev = isSameTitleAsPrev(groupPosition);
            // The result stays in this field; getChildView works it out again for its own group.
            if (sameTitleAsPrev) {
                return createSpacer(0);
            }
            // Inflated without a parent and without reusing convertView, each time the header is
            // shown.
            convertView = inflater.inflate(R.layout.listitem_finance_tag, null);
            // Title and description stay unset while a MyExpandableListView parent has binding
            // suspended.
            if (!(parent instanceof MyExpandableListView) || !((MyExpandableListView) parent).isBindingSuspended()) {
                ((TextView) convertView.findViewById(R.id.tvTag)).setText(giGroupInfo.title);
                ((TextView) convertView.findViewById(R.id.tvTagDescription)).setText(giGroupInfo.description);
            }

        } else if (listType == 0) {
            // listType 0 never shows group headers.
            return createSpacer(0);
        }
        // For listType 2 this is the header inflated above; any other listType returns the
        // convertView it was given, or a spacer when that is null.
        return convertView != null ? convertView : createSpacer(0);

    }

    /**
     * True only when a previous group exists, both groups are non-null, and the previous title is
     * non-empty and equal to this one. Two empty titles in a row count as different.
     */
    private boolean isSameTitleAsPrev(int groupPosition) {
        if(groupPosition>0) {
            GroupInfo giPrev = getGroup(groupPosition - 1);
            GroupInfo giCurrent = getGroup(groupPosition);
            if (giPrev != null && giCurrent != null) {
                String prev = giPrev.title;
                if (!TextUtils.isEmpty(prev) && prev.equals(giCurrent.title)) {
                    return true;

                }
            }
        }
        return false;
    }

    /**
     * Builds a new transparent row of the given height with AbsListView.LayoutParams, the params
     * type list rows take. Every caller here passes 0, giving a row that takes no space.
     */
    private View createSpacer(int height) {
        View view = new View(context);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /**
     * Reuses convertView through the ViewHolder kept in its tag and creates and tags a new holder
     * only when convertView is null. Content is bound first, then the active or finished style,
     * then the listType rules, so later steps override earlier visibility settings such as
     * vDivide.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        if (childrenByGroup.isEmpty()) {
            return createSpacer(0);
        }

        GroupInfo giGroupInfo = getGroup(groupPosition);
        if (giGroupInfo == null) {
            return createSpacer(0);
        }

        final FinanceTabItemProductItem item = getChild(groupPosition, childPosition);
        final ViewHolder itemHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_finance_list, null);
            itemHolder = new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag();
        }
        // While a MyExpandableListView parent suspends binding, the row is returned as is, still
        // showing whatever it held before.
        if ((parent instanceof MyExpandableListView) && ((MyExpandableListView) parent).isBindingSuspended()) {
            return convertView;
        }
        // The tag holds this row's countdown key from countDownKey, distinct for every group and
        // child. A tick writes text only while the tag still matches, so a recycled
        // row does not show another row's countdown.
        itemHolder.tvStartTime.setTag(Integer.valueOf(countDownKey(groupPosition, childPosition)));
        itemHolder.tvPrjLimit.setText(item.getTime_limit() + item.getTime_limit_unit_view());
        itemHolder.tvPrjName.setText(item.getPrj_business_type_name());
        itemHolder.tvRate.setText(item.getYear_rate());
        List<String> icons = new ArrayList<>();
        itemHolder.tlItemTags.replaceData(item.getIcons(), true);

        if ("1".equals(item.getBid_status())) {// "1": show countdown until bidding starts
            itemHolder.llTimeCount.setVisibility(View.VISIBLE);
            itemHolder.llRest.setVisibility(View.GONE);
            itemHolder.pbProgress.setVisibility(View.GONE);
            // start_bid_time_diff counts seconds. A null or non-numeric value makes parseLong
            // throw NumberFormatException, which is caught and leaves 0; "90" gives a 90000 ms
            // countdown.
            long countTime = 0;
            try {
                countTime = Long.parseLong(item.getStart_bid_time_diff());
            } catch (NumberFormatException e) {
            }
            CountDownManager.getInstance().start(this, countDownKey(groupPosition, childPosition), 1000 * countTime, new CountDownManager.NoOpCountDownListener() {
                @Override
                public void onTick2(long millisUntilFinished) {
                    // The cast unboxes the tag, so the check compares key values; once the row has
                    // been rebound to another position, the tick leaves its text alone.
                    Object tag = itemHolder.tvStartTime.getTag();
                    if ((Integer) tag == countDownKey(groupPosition, childPosition)) {
                        itemHolder.tvStartTime.setText(StringUtils.formatCountDown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish2() {
                    Object tag = itemHolder.tvStartTime.getTag();
                    // Only a row still showing this child switches to remaining amount and
                    // progress when the countdown ends.
                    if ((Integer) tag == countDownKey(groupPosition, childPosition)) {
                        bindRemaining(item, itemHolder);
                    }
                }
            });


        } else {
            // Any status other than "1" shows remaining amount and progress at once.
            bindRemaining(item, itemHolder);
        }
        // Statuses "1" and "2" get the active style and every other value gets the finished style.
        // This comes after bindRemaining, so the style's surplus text and progress maximum are set
        // last.
        if ("1".equals(item.getBid_status()) || "2".equals(item.getBid_status())) {
            bindActiveStyle(childPosition, itemHolder);

        } else {
            bindFinishedStyle(childPosition, itemHolder);
        }
        if (listType == 2) {
            // In a finished group, a child whose id is null or empty is drawn as the sold-out
            // placeholder instead of a project.
            if (giGroupInfo.finished && TextUtils.isEmpty(item.getId())) {
                itemHolder.vProjectContainer.setVisibility(View.GONE);
                itemHolder.vXjhSoldOut.setVisibility(View.VISIBLE);
            } else {
                itemHolder.vProjectContainer.setVisibility(View.VISIBLE);
                itemHolder.vXjhSoldOut.setVisibility(View.GONE);
            }
            // The last child hides vLine only when the group has its own header; under a repeated
            // title, vLine keeps whatever state the recycled row had.
            if (!isSameTitleAsPrev(groupPosition)) {
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    itemHolder.vLine.setVisibility(View.GONE);
                } else {
                    itemHolder.vLine.setVisibility(View.VISIBLE);

                }
            }

        } else if (listType == 0) {
            // Runs after the style methods, so listType 0 shows the divider even where
            // bindActiveStyle hid it.
            itemHolder.vDivide.setVisibility(View.VISIBLE);
            itemHolder.vLine.setVisibility(View.GONE);
        }

        // A new listener per bind captures this row's item, while itemClickListener is read at
        // click time, so a listener set later still takes effect.
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (itemClickListener != null) {
                    itemClickListener.onResult(item);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }


    //完结
    private void bindFinishedStyle(int childPosition, ViewHolder itemHolder) {
        if (childPosition > 0) {
            itemHolder.vDivide.setVisibility(View.VISIBLE);
        } else {
            itemHolder.vDivide.setVisibility(View.GONE);
        }
        itemHolder.tvPrjLimit.setBackgroundResource(R.mipmap.finance_tv_bg_rect_gray);
        itemHolder.tvPrjLimit.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
        itemHolder.tvPrjName.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
        itemHolder.tvRate.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
        itemHolder.tvPercent.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
        itemHolder.tvExpectProfit.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
        itemHolder.tvSurplus.setTextColor(context.getResources().getColor(R.color.common_txt_gray_one));
        itemHolder.tvSurplus.setText(context.getResources().getString(R.string.common_txt_finished));
        itemHolder.tvPrjRest.setVisibility(View.GONE);

        itemHolder.pbProgress.setMax(0);
    }

    //活动
    private void bindActiveStyle(int childPosition, ViewHolder itemHolder) {
        itemHolder.vDivide.setVisibility(View.GONE);

        itemHolder.tvPrjLimit.setBackgroundResource(R.mipmap.finance_tv_bg_rect_orange);
        itemHolder.tvPrjLimit.setTextColor(context.getResources().getColor(R.color.common_txt_orange_one));
        itemHolder.tvPrjName.setTextColor(context.getResources().getColor(R.color.common_txt_gray_nine));
        itemHolder.tvRate.setTextColor(context.getResources().getColor(R.color.common_txt_orange_one));
        itemHolder.tvPercent.setTextColor(context.getResources().getColor(R.color.common_txt_orange_one));
        itemHolder.tvExpectProfit.setTextColor(context.getResources().getColor(R.color.common_common_gray_five));
        itemHolder.tvSurplus.setTextColor(context.getResources().getColor(R.color.common_common_gray_five));
        itemHolder.tvSurplus.setText(context.getResources().getString(R.string.finance_txt_surplus_colon_chinese));
        itemHolder.tvPrjRest.setVisibility(View.VISIBLE);
        itemHolder.pbProgress.setMax(100);
    }

    /**
     * Swaps the countdown area for the remaining amount and progress bar and animates the bar from
     * 0 to the schedule value. It serves both rows without a countdown and rows whose countdown
     * has ended.
     */
    private void bindRemaining(FinanceTabItemProductItem item, ViewHolder itemHolder) {
        itemHolder.llTimeCount.setVisibility(View.GONE);
        itemHolder.llRest.setVisibility(View.VISIBLE);
        itemHolder.pbProgress.setVisibility(View.VISIBLE);
        itemHolder.tvPrjRest.setText(item.getRemaining_amount_view());

        String schedule = item.getSchedule();
        int progress = 0;
        // A null or empty schedule gives 0; any other value must parse as an int, so "45" animates
        // the bar from 0 to 45.
        if (!TextUtils.isEmpty(schedule)) {
            progress = Integer.valueOf(schedule);
        }
        AnimationHelper.animateProgress(itemHolder.pbProgress, 0, progress);
    }

    /**
     * Per-group flags that choose how this adapter draws a group and its rows.
     */
    public static class GroupInfo {
        /**
         * Header text, also compared with the previous group's title so that a repeated title gets
         * no header of its own.
         */
        public String title;
        public String description;
        /**
         * On a sold-out group, clicks its header during bind so the finished projects open without
         * a tap.
         */
        public boolean autoExpand;
        /**
         * Takes priority over every other flag and draws the sold-out header.
         */
        public boolean soldOut;
        /**
         * Keeps the listType 2 header even with no children, and lets children without an id show
         * as sold out.
         */
        public boolean finished;
        /**
         * Makes the sold-out header invisible while it still takes up space.
         */
        public boolean arrowHidden;
        /**
         * Draws the bottom marker layout instead of a header.
         */
        public boolean atBottom;
        /**
         * Draws a spacer and triggers the one-time scroll.
         */
        public boolean scrollOnBind;
    }

    /**
     * Row views found by ButterKnife.bind and stored in the row view's tag so a recycled row keeps
     * its holder.
     */
    class ViewHolder {
        @BindView(R.id.vDivide)
        View vDivide;
        @BindView(R.id.vXjhSoldOut)
        View vXjhSoldOut;
        @BindView(R.id.vProjectContainer)
        View vProjectContainer;
        @BindView(R.id.tvPrjLimit)
        TextView tvPrjLimit;
        @BindView(R.id.tvPrjName)
        TextView tvPrjName;
        @BindView(R.id.tlItemTags)
        TagLayout tlItemTags;
        @BindView(R.id.tvRate)
        TextView tvRate;
        @BindView(R.id.tvPercent)
        TextView tvPercent;
        @BindView(R.id.tvExpectProfit)
        TextView tvExpectProfit;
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
     * Called with true and the sold-out group's position when that header is first clicked.
     */
    public interface OnShowFinishedListener {
        void onShowFinishedChanged(boolean showing, int groupPosition);
    }

    /**
     * The callback's onResult receives the tapped product item; null makes child clicks do
     * nothing.
     */
    public void setItemClickListener(ObjectCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
