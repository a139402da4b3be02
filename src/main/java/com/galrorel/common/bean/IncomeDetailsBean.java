/*
 * Holds income figures as strings in two groups, earned and still pending, and splits each group
 * into a total, interest and reward. Plain getters and setters read and write them, and
 * Serializable allows Java serialization.
 */
package com.galrorel.common.bean;

import java.io.Serializable;

// 【资产】收益信息
public class IncomeDetailsBean implements Serializable {
    /**
     * Nothing ties a total to its interest and reward parts; the class does no arithmetic, parsing
     * or validation.
     */
    private String earnedIncome; //已得收益
    private String earnedInterest; //已得利息
    private String earnedReward; //已得奖励
    /**
     * Field and accessor names keep this spelling, and renaming them changes the property names
     * under which the value is read and written.
     */
    private String watingIncome; //待得收益
    private String watingInterest; //待得利息
    private String watingReward; //待得奖励

    public String getEarnedIncome() {
        return earnedIncome;
    }

    public void setEarnedIncome(String earnedIncome) {
        this.earnedIncome = earnedIncome;
    }

    public String getEarnedInterest() {
        return earnedInterest;
    }

    public void setEarnedInterest(String earnedInterest) {
        this.earnedInterest = earnedInterest;
    }

    public String getEarnedReward() {
        return earnedReward;
    }

    public void setEarnedReward(String earnedReward) {
        this.earnedReward = earnedReward;
    }

    public String getWatingIncome() {
        return watingIncome;
    }

    public void setWatingIncome(String watingIncome) {
        this.watingIncome = watingIncome;
    }

    public String getWatingInterest() {
        return watingInterest;
    }

    public void setWatingInterest(String watingInterest) {
        this.watingInterest = watingInterest;
    }

    public String getWatingReward() {
        return watingReward;
    }

    public void setWatingReward(String watingReward) {
        this.watingReward = watingReward;
    }
}
