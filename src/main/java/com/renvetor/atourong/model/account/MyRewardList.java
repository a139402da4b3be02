/*
 * Holds one entry of the reward (red packet) list: its id, name, amount, status, creation and
 * expiry times and a remark, all kept as the server's strings. Every field but remark has a setter
 * bound to its JSON key, and unknown keys are skipped.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * One reward (red packet) of the reward list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyRewardList implements Serializable {

    private String id;
    private String name;
    /**
     * amount is text, so a sum needs it parsed first; a null or empty value does not parse.
     */
    private String amount;
    /**
     * status is a string, so compare it with the literal first, such as "1".equals(status), which
     * stays false when it is null.
     */
    private String status;
    private String ctime;
    private String expire_time;
    private String remark;

    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCtime() {
        return ctime;
    }

    @JsonProperty("ctime")
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getExpire_time() {
        return expire_time;
    }

    @JsonProperty("expire_time")
    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getRemark() {
        return remark;
    }
}
