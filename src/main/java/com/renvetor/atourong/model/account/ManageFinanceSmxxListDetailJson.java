/*
 * Top-level envelope for the list detail response: Jackson binds the JSON key data to a
 * ManageFinanceSmxxListDetailData, getData returns null when that key is missing, and the
 * inherited part comes from BaseJson.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

/**
 * @说明 我的账户-资产管理-项目列表-详情页-返回的数据json。
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxListDetailJson extends BaseJson {
    private ManageFinanceSmxxListDetailData data;

    public ManageFinanceSmxxListDetailJson() {
        super();
    }

    public ManageFinanceSmxxListDetailData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(ManageFinanceSmxxListDetailData data) {
        this.data = data;
    }

}
