/*
 * Shows reward items of one type and records the user's pick. The creating code sets public fields
 * such as rewardType, isNewInvest and fundType, while initData reads the project id and amount
 * from the arguments, builds the adapter, registers it in the activity's static adapter list and
 * asks the presenter for data. A tap stores the chosen item in the activity's static selection
 * list, shared by all such fragments, and refreshes every registered adapter.
 */
package com.galrorel.finance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.activity.ManageFinanceChooseRewardActivity;
import com.galrorel.finance.adapter.RewardListAdapter;
import com.galrorel.finance.model.RewardListItemData;
import com.galrorel.finance.model.RewardListJsonModel;
import com.galrorel.finance.presenter.RewardPresenter;

import java.util.ArrayList;
import java.util.List;

public class FinanceChooseRewardFragment extends BaseFragment<RewardPresenter> implements RewardListAdapter.OnItemClickListener {

    @BindView(R.id.lvReward)
    ListView lvReward;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    /**
     * Set by the creating code before initData runs; only prjId and investMoney are also read from
     * arguments.
     */
    public boolean isNewInvest;
    public String rewardType;
    public String rewardSource;
    public String investMoney;
    public String prjId;
    public String fundType;
    public String defaultRewardType = "0";

    private List<RewardListItemData> rewardItems;
    private RewardListAdapter rewardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_choose_reward;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rewardItems = new ArrayList<>();
        // getArguments must be non-null here, and these values replace anything already set on the
        // public fields.
        prjId = getArguments().getString("prj_id");
        investMoney = getArguments().getString("invest_money");
        ivEmpty.setImageResource(R.mipmap.finance_iv_src_choose_reward_empty);
        tvEmpty.setTextColor(getResources().getColor(R.color.common_txt_black_one));
        tvEmpty.setTextSize(17);
        // Any rewardType other than "1", "2" or "3" leaves the empty text as the layout defines
        // it.
        if ("1".equals(rewardType)) {
            tvEmpty.setText("暂无可用红包");
        } else if ("2".equals(rewardType)) {
            tvEmpty.setText("暂无可用满减券");
        } else if ("3".equals(rewardType)) {
            tvEmpty.setText("暂无可用加息券");
        }
        rewardAdapter = new RewardListAdapter(getActivity(), rewardItems, rewardType,fundType,prjId,investMoney,isNewInvest);
        rewardAdapter.setItemClickListener(this);
        lvReward.setAdapter(rewardAdapter);
        // Registered so a pick in any fragment can refresh every fragment's list.
        if(ManageFinanceChooseRewardActivity.adapters!=null) {
            ManageFinanceChooseRewardActivity.adapters.add(rewardAdapter);
        }
        requestRewards();
    }

    @Override
    public RewardPresenter newP() {
        return new RewardPresenter();
    }

    private void requestRewards() {
        // isNewInvest picks which presenter call is made; both take the same three values.
        if(isNewInvest){
            getP().loadRewardList(rewardType, prjId, investMoney);
        }else {
            getP().loadSecondaryRewardList(rewardType, prjId, investMoney);
        }
    }

    /**
     * 选中奖励后的提示信息回调.
     */
    public interface RewardMessageListener {
        void showMessage(String message);
    }

    private RewardMessageListener messageListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        messageListener = (RewardMessageListener) getActivity();
    }



    public void onRewardsLoaded(RewardListJsonModel response) {
        String isSuccess = response.getBoolen();
        // The string "1" from getBoolen marks success; anything else shows the server message as a
        // toast.
        if ("1".equals(isSuccess)) {
            List<RewardListItemData> list = response.getData();
            // A missing or empty list shows the empty view and leaves the items untouched.
            if (list == null || list.size() <= 0) {
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                // Appended to the current items, so a second successful response adds to the
                // first; INVISIBLE then hides the empty view while keeping its space.
                rewardItems.addAll(list);
                rewardAdapter.notifyDataSetChanged();
                rlEmpty.setVisibility(View.INVISIBLE);
            }
        } else {
            ToastUtils.showToast(getActivity(), response.getMessage());
        }

    }

    @Override
    public void onItemClick(int position) {
        // The shared selection holds at most one item: clicking the held item does nothing,
        // clicking another replaces it.
        if (ManageFinanceChooseRewardActivity.rewardItems.size() != 0 && ManageFinanceChooseRewardActivity.rewardItems != null) {
            // contains compares using the item type's equals.
            if (ManageFinanceChooseRewardActivity.rewardItems.contains(rewardItems.get(position))) {
                return;
            } else {
                ManageFinanceChooseRewardActivity.rewardItems.clear();
                ManageFinanceChooseRewardActivity.rewardItems.add(rewardItems.get(position));
                String type = rewardItems.get(position).getReward_type();
                String message = "";
                // The message depends on the item's own reward type: amount for types 1 and 2,
                // rate for type 3; other types send an empty message.
                if ("1".equals(type)) {
                    message = "您已选择" + rewardItems.get(position).getAmount_show() + "元红包";
                } else if ("2".equals(type)) {
                    message = "您已选择" + rewardItems.get(position).getAmount_show() + "元满减券";
                } else if ("3".equals(type)) {
                    message = "您已选择" + rewardItems.get(position).getRate_show() + "加息券";
                }
                messageListener.showMessage(message);
                // Every registered adapter is redrawn so all fragments show the new pick.
                for (int i = 0; i < ManageFinanceChooseRewardActivity.adapters.size(); i++) {
                    ManageFinanceChooseRewardActivity.adapters.get(i).notifyDataSetChanged();
                }
            }
        } else {
            // With nothing selected yet, the item is simply added.
            ManageFinanceChooseRewardActivity.rewardItems.add(rewardItems.get(position));
            String type = rewardItems.get(position).getReward_type();
            String message = "";
            if ("1".equals(type)) {
                message = "您已选择" + rewardItems.get(position).getAmount_show() + "元红包";
            } else if ("2".equals(type)) {
                message = "您已选择" + rewardItems.get(position).getAmount_show() + "元满减券";
            } else if ("3".equals(type)) {
                message = "您已选择" + rewardItems.get(position).getRate_show() + "加息券";
            }
            messageListener.showMessage(message);
            for (int i = 0; i < ManageFinanceChooseRewardActivity.adapters.size(); i++) {
                // Null entries in the adapter list are skipped in this branch.
                if (ManageFinanceChooseRewardActivity.adapters.get(i) != null)
                    ManageFinanceChooseRewardActivity.adapters.get(i).notifyDataSetChanged();
            }
        }
    }


}
