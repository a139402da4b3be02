/*
 * Wraps a reward-list response: the inherited BaseJson part plus a data array that Jackson turns
 * into RewardListItemData entries, ignoring unknown keys.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardListJson extends BaseJson{

    /**
     * Null when the response omits data; an empty JSON array gives an empty list.
     */
    private List<RewardListItemData> data;

    public List<RewardListItemData> getData() {
        return data;
    }
    @JsonProperty("data")
    public void setData(List<RewardListItemData> data) {
        this.data = data;
    }
}
