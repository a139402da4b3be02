/*
 * Holds the password-update tip from the response: text content, a replace string and a numeric
 * status, each set by Jackson from the key named on its setter.
 */
package com.renvetor.atourong.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePwdTipData extends BaseData {

    private String content;
    private String replace;
    /**
     * Because this is an int, a response without status reads as 0.
     */
    private int status;

    public UpdatePwdTipData() {
    }

    /**
     * The value argument is not read, so content and replace start null and status starts at 0.
     */
    public UpdatePwdTipData(String value) {
    }

    public String getContent() {
        return content;
    }

    public String getReplace() {
        return replace;
    }

    public int getStatus() {
        return status;
    }
    @JsonProperty("content")
    public void setContent(String content) {
        this.content = content;
    }
    @JsonProperty("replace")
    public void setReplace(String replace) {
        this.replace = replace;
    }
    @JsonProperty("status")
    public void setStatus(int status) {
        this.status = status;
    }
}
