/*
 * One commission record whose amounts, time, id and in_or_out flag are all held as the raw strings
 * the server sends, filled by Jackson through the annotated setters. Nothing here parses, rounds
 * or checks these values, so any arithmetic or date handling is left to the caller.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerCommissionListEntity extends BaseData {

    /**
     * Left null when the key is absent, so any code that parses this or to_amount as a number must
     * check for null first.
     */
    private String change_amount;
    private String ctime;
    private String id;
    /**
     * Kept as received; the values that mark each direction come from the server and are not
     * checked here.
     */
    private String in_or_out;
    private String to_amount;

    public PartnerCommissionListEntity() {}

    /**
     * Ignores its argument, leaving every field null, exactly like the no-arg constructor.
     */
    public PartnerCommissionListEntity(String s) {}

    public String getChange_amount() {
        return change_amount;
    }

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getIn_or_out() {
        return in_or_out;
    }

    public String getTo_amount() {
        return to_amount;
    }

    @JsonProperty("change_amount")
    public void setChange_amount(String change_amount) {
        this.change_amount = change_amount;
    }

    @JsonProperty("ctime")
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("in_or_out")
    public void setIn_or_out(String in_or_out) {
        this.in_or_out = in_or_out;
    }

    @JsonProperty("to_amount")
    public void setTo_amount(String to_amount) {
        this.to_amount = to_amount;
    }
}
