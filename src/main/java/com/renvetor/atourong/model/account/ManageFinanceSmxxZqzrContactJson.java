/*
 * Top-level envelope for the Zqzr contact response: Jackson binds the JSON key data to a
 * ManageFinanceSmxxZqzrContactData, getData returns null if that key is missing, and the inherited
 * part comes from BaseJson.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

/**
 * @说明 我的供求-资产管理-债权转让-债权转让-里面合同的json数据的获取
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxZqzrContactJson extends BaseJson {
    private ManageFinanceSmxxZqzrContactData data;

    public ManageFinanceSmxxZqzrContactJson() {
        super();
    }

    public ManageFinanceSmxxZqzrContactData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(ManageFinanceSmxxZqzrContactData data) {
        this.data = data;
    }

}
