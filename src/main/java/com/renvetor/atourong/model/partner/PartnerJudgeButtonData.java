/*
 * Nested object read from PartnerJudgeData's xpd_status_box key: a status int and a string array,
 * bound by Jackson, with unknown keys skipped.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerJudgeButtonData implements Serializable {

    private int but_status;
    /**
     * getContent returns this same array, so a caller that edits it changes this object; it is
     * null when the key is absent.
     */
    private String[] content;

    public PartnerJudgeButtonData() {}

    /**
     * Ignores its argument and yields the same empty object as the no-arg constructor.
     */
    public PartnerJudgeButtonData(String s) {}

    public int getBut_status() {
        return but_status;
    }

    public String[] getContent() {
        return content;
    }

    @JsonProperty("but_status")
    public void setBut_status(int but_status) {
        this.but_status = but_status;
    }

    @JsonProperty("content")
    public void setContent(String[] content) {
        this.content = content;
    }
}
