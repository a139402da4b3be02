package com.renvetor.atourong.widget.dialog;

import com.renvetor.atourong.model.finance.reward.RewardChooseInfo;

/**
 * Told which reward (or none) the user chose for a purchase.
 */
public interface RewardChooseListener {

    void onRewardChosen(RewardChooseInfo info);
}
