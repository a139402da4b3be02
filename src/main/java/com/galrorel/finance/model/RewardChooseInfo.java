/*
 * Records the reward chosen for an investment: project access key, reward type and id, the amount
 * shown for the choice and the invest amount, all as strings, plus two boolean flags. The flags
 * are public, start false and change only when outside code assigns them.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

public class RewardChooseInfo implements Serializable {
    private String xprjIdAccess;

    public String getXprjIdAccess() {
        return xprjIdAccess;
    }

    public void setXprjIdAccess(String xprjIdAccess) {
        this.xprjIdAccess = xprjIdAccess;
    }

    /**
     * 可使用加息券标签
     *  奖励类型 enum('1','2','4','8') NOT null DEFAULT '1' COMMENT '奖励类型 1加息券 2会员服务券 4现金券 8红包', */
    public String rewardType;

    /**
     * 0:2;1:12.5;2:50;
     *
     * 可使用现金券-- 使用的是type   3:5
     */
    public String rewardId;


    /**
     * rewardType and rewardId are public too, so these accessors are one of two ways to reach them
     * and perform no checks.
     */
    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }


    /**
     * 0:不可用
     * 1：可用
     *  也表示当前是加息券
     */
    public boolean isZero = false;

    /**
     * Starts false; nothing in this class reads or changes it.
     */
    public boolean isTuiJian =false;
    /**
     * 选择的显示加息多少钱 reward_list_available
     * 推荐、会员加息券推荐、会员加息券
     */
    private String reward_amount;

    /**
     * Text as set; turning it into a number for a sum is left to callers.
     */
    public String getInvest_money() {
        return invest_money;
    }

    public void setInvest_money(String invest_money) {
        this.invest_money = invest_money;
    }

    /**
     * 增加投资金额
     */

    private String invest_money;

    public String getReward_amount() {
        return reward_amount;
    }

    public void setReward_amount(String reward_amount) {
        this.reward_amount = reward_amount;
    }
}
