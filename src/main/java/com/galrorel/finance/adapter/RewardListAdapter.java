/*
 * Builds the rows of a reward picker list from its own list of RewardListItemData, rendering the
 * reward types differently. Type 3 shows a rate with its last character split off, type 1 shows a
 * red amount split at the decimal point plus a link to a grouping screen, and other types show a
 * whole orange amount with a threshold text. On each bind it also seeds the static rewardItems
 * list of ManageFinanceChooseRewardActivity with the preselected reward, at most once, and checks
 * the rows contained in that list. Row clicks are forwarded by position to the optional
 * OnItemClickListener.
 */
package com.galrorel.finance.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.activity.ManageFinanceChooseRewardActivity;
import com.galrorel.finance.activity.ManageFinanceRedPacketsGroupActivity;
import com.galrorel.finance.model.RewardListItemData;

import java.util.Collection;
import java.util.List;

/**
 * Gives ArrayAdapter no items; count, item lookup, add and addAll are overridden to use the
 * rewards list instead of the superclass's storage.
 */
public class RewardListAdapter extends ArrayAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener itemClickListener;
    private List<RewardListItemData> rewards;
    private Activity activity;
    /**
     * Counts matches of the preselected reward in getView; once it is above zero the matching loop
     * neither adds nor announces anything, so this happens at most once per adapter.
     */
    private int chosenCount = 0;
    /**
     * Type and id of the reward to preselect; getView calls equals on both, so they must not be
     * null.
     */
    private String selectedRewardType;
    private String selectedRewardId;
    /**
     * These three values are only forwarded as extras when the group link of a type 1 row is
     * clicked.
     */
    String prjId;
    String investMoney;
    boolean isConfirm;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void add(Object object) {
        // The cast throws ClassCastException for any object that is not a RewardListItemData.
        addReward((RewardListItemData) object);
    }

    @Override
    public Object getItem(int position) {
        return getReward(position);
    }

    public RewardListAdapter(Activity activity, List<RewardListItemData> rewards, String selectedRewardType, String selectedRewardId,
                             String prjId, String investMoney, boolean isConfirm) {
        super(activity, 0);
        this.activity = activity;
        this.rewards = rewards;
        this.selectedRewardType = selectedRewardType;
        this.selectedRewardId = selectedRewardId;
        this.prjId = prjId;
        this.investMoney = investMoney;
        this.isConfirm = isConfirm;
    }

    @Override
    public int getCount() {
        return rewards == null ? 0 : rewards.size();
    }

    public void addReward(RewardListItemData rewardListItemData) {
        // Mutates the caller's list directly, since the constructor stores the reference it was
        // given.
        rewards.add(rewardListItemData);
    }

    @Override
    public void addAll(@NonNull Collection collection) {
        rewards.addAll(collection);
    }

    @Override
    public void clear() {
        // Empties the shared reward list first and then the superclass storage.
        rewards.clear();
        super.clear();
    }

    public RewardListItemData getReward(int position) {
        return rewards.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RewardViewHolder holder = new RewardViewHolder();
        View inflateRoot;
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated, its views are looked up once, and the holder is stored as the tag.
        if (convertView != null && convertView.getTag() != null) {
            inflateRoot = convertView;
            holder = (RewardViewHolder) inflateRoot.getTag();
        } else {
            inflateRoot = LayoutInflater.from(activity).inflate(R.layout.listitem_reward, null);
            holder.rewardValueSymbol = (TextView) inflateRoot.findViewById(R.id.tvRewardValueSymbol);
            holder.rewardValue = (TextView) inflateRoot.findViewById(R.id.tvRewardValue);
            holder.rewardValueSmall = (TextView) inflateRoot.findViewById(R.id.tvRewardValueSmall);
            holder.timeLimitTip = (TextView) inflateRoot.findViewById(R.id.tvTimeLimitTip);
            holder.useExpireDate = (TextView) inflateRoot.findViewById(R.id.tvUseExpireDate);
            holder.remainDate = (TextView) inflateRoot.findViewById(R.id.tvRemainDate);
            holder.recommend = (TextView) inflateRoot.findViewById(R.id.tvRecommend);
            holder.selectBox = (CheckBox) inflateRoot.findViewById(R.id.chbSelect);
            holder.rewardUseRate = (TextView) inflateRoot.findViewById(R.id.tvRewardUseRate);
            holder.redBagGroup = (TextView) inflateRoot.findViewById(R.id.tvRedBagGroup);
            holder.rewardFrom = (TextView) inflateRoot.findViewById(R.id.tvRewardFrom);
            //设置tag
            inflateRoot.setTag(holder);
        }
        RewardListItemData itemData = rewards.get(position);

        // These two texts are only set when the value is non-empty; otherwise the view keeps
        // whatever text it already had.
        if (!StringUtils.isEmpty(itemData.getTime_limit_tip())) {
            holder.timeLimitTip.setText(itemData.getTime_limit_tip());
        }
        if (!StringUtils.isEmpty(itemData.getEnd_time())) {
            holder.useExpireDate.setText(itemData.getEnd_time() + "过期 ");
        }
        if (!StringUtils.isEmpty(itemData.getExpire_days())) {
            holder.remainDate.setVisibility(View.VISIBLE);
            // An expire_days of "0" shows the expires-today text; a value such as "3" shows the
            // remain prefix, then 3, then the day suffix.
            if (itemData.getExpire_days().equals("0")) {
                holder.remainDate.setText(activity.getString(R.string.finance_txt_today_expire));
            } else {
                holder.remainDate.setText(activity.getString(R.string.finance_txt_remain) + itemData.getExpire_days() + activity.getString(R.string.common_txt_day));
            }
        } else {
            holder.remainDate.setVisibility(View.GONE);
        }

        // Made visible first because the non-type-1 amount branch hides it and this view may be a
        // reused one.
        holder.rewardValueSmall.setVisibility(View.VISIBLE);
        //当选择的是加息券时，把左侧的人民币符号去掉，只把百分比字样加上去
        if ("3".equals(itemData.getReward_type())) {
            holder.rewardValueSymbol.setVisibility(View.GONE); //不显示人民币符号
            String rate_show = itemData.getRate_show();
            if (rate_show != null && !"".equals(rate_show)) {
                // Splits off the last character, so "1.5%" shows "1.5" in the main view and "%" in
                // the small view; the empty check above guarantees at least one character.
                String s1 = rate_show.substring(0, rate_show.length() - 1);
                String s2 = rate_show.substring(rate_show.length() - 1);
                holder.rewardValue.setText(s1);
                int blueColor = activity.getResources().getColor(R.color.finance_bg_blue_four);
                holder.rewardValue.setTextColor(blueColor);

                holder.rewardValueSmall.setText(s2);
                holder.rewardValueSmall.setTextColor(blueColor);
                holder.rewardValueSmall.setTextSize(14);

                // Rate rewards hide the group link and show where the reward came from instead.
                holder.redBagGroup.setVisibility(View.GONE);
                holder.rewardFrom.setVisibility(View.VISIBLE);
                holder.rewardFrom.setText(itemData.getSource_channel());
                holder.rewardUseRate.setVisibility(View.GONE);
            }
        } else {
            holder.rewardValueSymbol.setText(R.string.account_txt_rmb_mark);
            holder.rewardValueSymbol.setVisibility(View.VISIBLE);
            holder.rewardUseRate.setVisibility(View.VISIBLE);
            String amount_show = itemData.getAmount_show();
            final String rate = itemData.getRate();
            if ("1".equals(itemData.getReward_type())) {
                // The click opens ManageFinanceRedPacketsGroupActivity with the project id, the
                // invest amount, this reward's rate and the confirm flag as extras.
                holder.redBagGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        //调转页面
                        Intent intent = new Intent();
                        intent.setClass(activity, ManageFinanceRedPacketsGroupActivity.class);
                        intent.putExtra("prj_id", prjId);
                        intent.putExtra("invest_money", investMoney);
                        intent.putExtra("rate", rate);
                        intent.putExtra("isConfirm", isConfirm);
                        activity.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                if (amount_show != null && !"".equals(amount_show)) {
                    String str = amount_show;
                    // Splits on a literal dot, so "10.50" shows "10" large and the dot string
                    // followed by "50" in the small view.
                    String[] split = str.split("\\.");
                    holder.rewardValue.setText(split[0]);
                    int redColor = activity.getResources().getColor(R.color.finance_txt_red_two);
                    holder.rewardValueSymbol.setTextColor(redColor);
                    holder.rewardValueSmall.setText(activity.getString(R.string.finance_txt_dot) + split[1]);
                    holder.rewardValue.setTextColor(redColor);
                    holder.rewardValueSmall.setTextColor(redColor);
                    holder.rewardUseRate.setTextColor(redColor);

                    // The use-percent text is only updated when a rate_show value exists.
                    if (itemData.getRate_show() != null) {
                        holder.rewardUseRate.setText(activity.getString(R.string.finance_txt_use_percent) + itemData.getRate_show());
                    }
                    holder.redBagGroup.setVisibility(View.VISIBLE);
                    holder.rewardFrom.setVisibility(View.GONE);
                }
            } else {
                // Amounts for other reward types are shown whole in one view, and the small view
                // is hidden.
                if (amount_show != null && !"".equals(amount_show)) {
                    holder.rewardValue.setText(amount_show);
                    holder.rewardValueSmall.setVisibility(View.GONE);
                    int orangeColor = activity.getResources().getColor(R.color.finance_bg_yellow_one);
                    holder.rewardValueSymbol.setTextColor(orangeColor);
                    holder.rewardValue.setTextColor(orangeColor);
                    holder.rewardUseRate.setTextColor(orangeColor);

                    if (itemData.getReachAmount() != null) {
                        // Shows the full-amount prefix, the threshold, and the yuan-reduce suffix,
                        // e.g. a threshold of 100 is placed between the two strings.
                        holder.rewardUseRate.setText(activity.getString(R.string.finance_txt_full) + itemData.getReachAmount() + activity.getString(R.string.finance_txt_yuan_reduce));
                    }
                    holder.redBagGroup.setVisibility(View.GONE);
                    holder.rewardFrom.setVisibility(View.VISIBLE);
                    holder.rewardFrom.setText(itemData.getSource_channel());
                }

            }
        }


        if ("1".equals(itemData.getRecommand())) {
            holder.recommend.setVisibility(View.VISIBLE);
        } else {
            holder.recommend.setVisibility(View.GONE);
        }

        // Scans every reward on each bind for one whose type and id both match the preselection.
        // While chosenCount is still zero, that reward is added to the static selection list, a
        // message naming its amount or rate is shown, and chosenCount is raised, so later matches
        // and later binds skip this block.
        for (int i = 0; i < rewards.size(); i++) {
            RewardListItemData itemData2 = rewards.get(i);
            if (selectedRewardType.equals(itemData2.getReward_type())
                    && selectedRewardId.equals(itemData2.getReward_id())
                    && chosenCount == 0) {
                ManageFinanceChooseRewardActivity.rewardItems.add(itemData2);
                String reward_type = itemData2.getReward_type();
                // Stays empty when the matched type is not 1, 2 or 3, and the empty message is
                // still passed to showMessage.
                String showMsg = "";
                if ("1".equals(reward_type)) {
                    showMsg = activity.getString(R.string.finance_txt_you_have_choose) + itemData2.getAmount_show() + activity.getString(R.string.finance_txt_yuan_hongbao);
                } else if ("2".equals(reward_type)) {
                    showMsg = activity.getString(R.string.finance_txt_you_have_choose) + itemData2.getAmount_show() + activity.getString(R.string.finance_txt_yuan_manjianquan);
                } else if ("3".equals(reward_type)) {
                    showMsg = activity.getString(R.string.finance_txt_you_have_choose) + itemData2.getRate_show() + activity.getString(R.string.finance_txt_jiaxiquan);
                }
                ((ManageFinanceChooseRewardActivity) activity).showMessage(showMsg);
                chosenCount++;
            }
        }
        // The checkbox reflects whether this row's reward is in the static selection list; when
        // that list is null the box is left as it was.
        if (ManageFinanceChooseRewardActivity.rewardItems != null) {
            if (ManageFinanceChooseRewardActivity.rewardItems.contains(rewards.get(position))) {
                holder.selectBox.setChecked(true);
            } else {
                holder.selectBox.setChecked(false);
            }
        }

        // The listener is set again on every bind, so it always reports this row's current
        // position.
        inflateRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return inflateRoot;
    }

    static class RewardViewHolder {
        TextView rewardValueSymbol, //RMB标记，加息券时不显示
                rewardValue, //金额整数部分，或者是加息券的数值部分
                rewardValueSmall, //金额小数部分，加息券时显示百分号
                timeLimitTip, //时间限制提示
                useExpireDate, //过期日期
                remainDate, //剩余时间
                recommend, //是否推荐标记
                rewardUseRate, //红包的使用比例，或满减券多少元可用
                rewardFrom; //奖励来源
        CheckBox selectBox; //是否选中标记
        TextView redBagGroup; //红包点击进入批量选择的页面
    }
}
