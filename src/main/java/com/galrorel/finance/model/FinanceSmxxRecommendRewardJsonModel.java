/*
 * Wraps a FinaceSmxxRecommendRewardData payload in a BaseModel response. data stays null until set
 * or filled, so check it before reading the rewards.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;

public class FinanceSmxxRecommendRewardJsonModel extends BaseModel implements Serializable {
    private FinaceSmxxRecommendRewardData data;

    public FinaceSmxxRecommendRewardData getData() {
        return data;
    }

    public void setData(FinaceSmxxRecommendRewardData data) {
        this.data = data;
    }
}
