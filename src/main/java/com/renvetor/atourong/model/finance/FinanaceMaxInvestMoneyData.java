/*
 * Holds a money string and a RewardInfoData parsed from the JSON keys money and rewardInfo, on top
 * of whatever BaseData carries. The fields are public as well as reachable through the getters and
 * annotated setters, and keys not listed here are ignored on parsing.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;
import com.renvetor.atourong.model.finance.reward.RewardInfoData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanaceMaxInvestMoneyData extends BaseData {
    public String money;
    public RewardInfoData rewardInfo;

    public FinanaceMaxInvestMoneyData() {
    }

    public FinanaceMaxInvestMoneyData(String nullString) {
    }

    public String getMoney() {
        return money;
    }

    public RewardInfoData getRewardInfo() {
        return rewardInfo;
    }

    @JsonProperty("money")
    public void setMoney(String money) {
        this.money = money;
    }

    @JsonProperty("rewardInfo")
    public void setRewardInfo(RewardInfoData rewardInfo) {
        try {
            this.rewardInfo = rewardInfo;
        }catch (Exception e){

        }

    }
}
