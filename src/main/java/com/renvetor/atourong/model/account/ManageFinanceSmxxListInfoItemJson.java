/*
 * Top-level envelope for the item list response: Jackson binds the JSON key data to a
 * ManageFinanceSmxxListInfoItemData, getData returns null when that key is absent, and the
 * inherited part comes from BaseJson.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

/**
 * @说明 我的账户-我的资产-数据全部获取的内容
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxListInfoItemJson extends BaseJson {
    private ManageFinanceSmxxListInfoItemData data;

    public ManageFinanceSmxxListInfoItemJson() {
        super();
    }

    public ManageFinanceSmxxListInfoItemData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(ManageFinanceSmxxListInfoItemData data) {
        this.data = data;
    }


}
