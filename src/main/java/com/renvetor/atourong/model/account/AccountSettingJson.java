/*
 * Pairs the old answer envelope, whose boolen, message and logined come from BaseJson, with the
 * settings held under data. Unknown keys are skipped, and data stays null if the answer has none.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.account.AccountSettingData;

/**
 * Answer of the account settings request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountSettingJson extends BaseJson {

    private AccountSettingData data;

    public AccountSettingData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(AccountSettingData data) {
        this.data = data;
    }
}
