/*
 * Pairs the recommendation reward with a reward count; both stay null when the payload omits them.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

public class RewardInfoData  implements Serializable {
    /**
     * 推荐奖励
     */
    private RecomRewardModel recommand_reward;

    public RecomRewardModel getRecommand_reward() {
        return recommand_reward;
    }

    public void setRecommand_reward(RecomRewardModel recommand_reward) {
        this.recommand_reward = recommand_reward;
    }

    /**
     * Only calls Object's constructor, so a new instance has both fields null.
     */
    public RewardInfoData() {
        super();
    }

    /**
     * Same type as RecomRewardModel.reward_count, so the count may appear at either level.
     */
    private FinaceSmxxRecommendRewardCountData reward_count;

    public FinaceSmxxRecommendRewardCountData getReward_count() {
        return reward_count;
    }

    public void setReward_count(FinaceSmxxRecommendRewardCountData reward_count) {
        this.reward_count = reward_count;
    }
}
