/*
 * Holds one message-centre entry from a list answer: its id, title, text, display time, remind
 * type, the related project's type and id, and a read flag, all as strings. Unknown keys are
 * skipped, and only id, prj_type and prj_id have annotated setters.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * One message of the message centre as the server lists it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageCentreInfo implements Serializable {

    private String id;
    private String remind_title;
    private String remind_message;
    private String show_time;
    /**
     * remind_type is kept as text, so compare it as a string with the literal first, such as
     * "1".equals(type), which gives false on null.
     */
    private String remind_type;
    private String prj_type;
    private String prj_id;
    private String is_read;

    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    public String getRemind_title() {
        return remind_title;
    }

    public String getRemind_message() {
        return remind_message;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getRemind_type() {
        return remind_type;
    }

    public String getPrj_type() {
        return prj_type;
    }

    @JsonProperty("prj_type")
    public void setPrj_type(String prj_type) {
        this.prj_type = prj_type;
    }

    public String getPrj_id() {
        return prj_id;
    }

    @JsonProperty("prj_id")
    public void setPrj_id(String prj_id) {
        this.prj_id = prj_id;
    }
}
