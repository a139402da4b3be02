/*
 * Pairs the old answer envelope with the funds page figures held under data. Unknown keys are
 * skipped, and data stays null when the answer carries none, so check it before reading
 * FundListData.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.account.FundListData;

/**
 * Answer of the funds page request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FundListJson extends BaseJson {

    private FundListData data;

    public FundListData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(FundListData data) {
        this.data = data;
    }
}
