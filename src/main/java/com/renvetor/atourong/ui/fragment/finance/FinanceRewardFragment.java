/*
 * Loads one kind of reward for an investment and lets the user pick at most one reward across
 * every tab of the picker. The choice lives in the static selectedRewards list, and each tab's
 * adapter is registered in the static rewardAdapters between onCreateView and onDestroyView, so a
 * tap in one tab clears the others' choice and redraws every tab. isConfirm selects the request
 * path and the name of the id parameter. The fields are set by the host before the view is
 * created.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.finance.reward.RewardListItemData;
import com.renvetor.atourong.model.finance.reward.RewardListJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.renvetor.atourong.ui.finance.ManageFinanceSmChooseRewardActivity;
import com.renvetor.atourong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One tab of the reward picker: the user's rewards of rewardType ("1" 红包, "2" 满减券, "3"
 * 加息券) usable for investing assets in project prjId (a savings plan unless isConfirm). A tap
 * makes the reward the picker's one choice (ManageFinanceSmChooseRewardActivity.selectedRewards),
 * a tap on the chosen one drops it; the reward named by defaultRewardId and defaultRewardType
 * starts chosen when nothing is.
 */
public class FinanceRewardFragment extends BaseFragment {

    /** Position of the fragment's tab. */
    public String parentId;
    /**
     * Sent as "" when null.
     */
    public String prjId;
    /** The amount to invest. */
    public String assets;
    public String rewardType;
    /** True for a project purchase, false for a savings plan. */
    public boolean isConfirm;
    public String defaultRewardId;
    public String defaultRewardType;

    /**
     * The adapter is backed by this same list, so clearing it or adding to it changes the rows
     * once notified.
     */
    private final List<RewardListItemData> rewards = new ArrayList<RewardListItemData>();
    private RewardAdapter adapter;
    private TextView emptyText;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.old_reward_list_fragment, container, false);
        ListView list = (ListView) root.findViewById(R.id.reward_list);
        emptyText = (TextView) root.findViewById(R.id.reward_list_empty);
        adapter = new RewardAdapter(getActivity(), rewards);
        list.setAdapter(adapter);
        // Registered so that a choice made in another tab redraws this list too.
        ManageFinanceSmChooseRewardActivity.rewardAdapters.add(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(rewards.get(position));
            }
        });
        load();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Removed so that refreshAll no longer reaches an adapter whose view is gone.
        ManageFinanceSmChooseRewardActivity.rewardAdapters.remove(adapter);
        super.onDestroyView();
    }

    /**
     * Two rewards match only when both id and type are equal; a null id or type in a never
     * matches.
     */
    private static boolean same(RewardListItemData a, RewardListItemData b) {
        return a.getReward_id() != null && a.getReward_id().equals(b.getReward_id())
                && a.getReward_type() != null && a.getReward_type().equals(b.getReward_type());
    }

    /**
     * Used by the rows to tick their check box.
     */
    static boolean isChosen(RewardListItemData item) {
        for (RewardListItemData chosen : ManageFinanceSmChooseRewardActivity.selectedRewards) {
            if (same(chosen, item)) {
                return true;
            }
        }
        return false;
    }

    private void choose(RewardListItemData item) {
        // Read before the list is cleared, which would otherwise make every reward look unchosen.
        boolean wasChosen = isChosen(item);
        // Example: with A chosen, tapping B clears A and adds B; tapping B again only clears,
        // leaving nothing chosen.
        ManageFinanceSmChooseRewardActivity.selectedRewards.clear();
        if (!wasChosen) {
            ManageFinanceSmChooseRewardActivity.selectedRewards.add(item);
        }
        refreshAll();
    }

    /** Every reward list shows the choice again. */
    private static void refreshAll() {
        // Every entry is a RewardAdapter registered in onCreateView.
        for (Object a : ManageFinanceSmChooseRewardActivity.rewardAdapters) {
            ((ArrayAdapter<?>) a).notifyDataSetChanged();
        }
    }

    private void load() {
        // The amount to invest is sent as "money".
        Map<String, String> params = OldRequest.params("reward_type", rewardType, "money", assets);
        // A project purchase sends "prjid" to getRewardList; a savings plan sends "id" to
        // xRewardList.
        params.put(isConfirm ? "prjid" : "id", prjId == null ? "" : prjId);
        OldRequest.post(isConfirm ? "Mobile2/Invest/getRewardList" : "Mobile2/Xjh/xRewardList", params,
                RewardListJson.class, new OldRequest.Callback<RewardListJson>() {
                    @Override
                    public void onSuccess(RewardListJson json) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Cleared before the answer is checked, so a refused answer leaves the tab
                        // empty.
                        rewards.clear();
                        if (json != null && "1".equals(json.getBoolen()) && json.getData() != null) {
                            rewards.addAll(json.getData());
                        } else if (json != null && !StringUtils.isEmpty(json.getMessage())) {
                            emptyText.setText(json.getMessage());
                        }
                        // The default reward is chosen only when no tab holds a choice yet, and
                        // only the first match by id and type. A null defaultRewardId never
                        // matches.
                        if (ManageFinanceSmChooseRewardActivity.selectedRewards.isEmpty()) {
                            for (RewardListItemData item : rewards) {
                                if (item.getReward_id() != null && item.getReward_id().equals(defaultRewardId)
                                        && item.getReward_type() != null
                                        && item.getReward_type().equals(defaultRewardType)) {
                                    ManageFinanceSmChooseRewardActivity.selectedRewards.add(item);
                                    break;
                                }
                            }
                        }
                        emptyText.setVisibility(rewards.isEmpty() ? View.VISIBLE : View.GONE);
                        // All tabs are redrawn because the default may have changed the shared
                        // choice.
                        refreshAll();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure the old rows stay, but the empty text is still shown.
                        if (getActivity() != null) {
                            emptyText.setText("网络不给力");
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /** Rows of rewards: name, worth (amount or rate), term and whether it is the chosen one. */
    private static class RewardAdapter extends ArrayAdapter<RewardListItemData> {

        RewardAdapter(Context context, List<RewardListItemData> items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : LayoutInflater.from(getContext())
                    .inflate(R.layout.old_reward_list_item, parent, false);
            RewardListItemData item = getItem(position);
            ((TextView) row.findViewById(R.id.reward_item_name)).setText(StringUtils.safeText(item.getReward_name()));
            // Rate coupons (type "3") show their rate; other types show their amount.
            String worth = "3".equals(item.getReward_type()) ? item.getRate_show() : item.getAmount_show();
            ((TextView) row.findViewById(R.id.reward_item_amount)).setText(StringUtils.safeText(worth));
            // expire_time is preferred and end_time is the fallback; when both are empty the line
            // is left blank.
            String expire = StringUtils.isEmpty(item.getExpire_time()) ? item.getEnd_time() : item.getExpire_time();
            ((TextView) row.findViewById(R.id.reward_item_expire)).setText(
                    StringUtils.isEmpty(expire) ? "" : "有效期至" + expire);
            ((CheckBox) row.findViewById(R.id.reward_item_check)).setChecked(isChosen(item));
            return row;
        }
    }
}
