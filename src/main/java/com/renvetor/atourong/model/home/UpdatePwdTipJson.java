/*
 * Wraps the password-update tip response, parsing its data object into UpdatePwdTipData; keys that
 * are not declared are ignored.
 */
package com.renvetor.atourong.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePwdTipJson extends BaseJson {
    /**
     * Null if the data key is missing.
     */
    private UpdatePwdTipData data;

    public UpdatePwdTipData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(UpdatePwdTipData data) {
        this.data = data;
    }
}
