package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Answer of the invite-bonus request: status 1 means the reminder SMS may be sent with message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteFriendBonusData implements Serializable {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }
}
