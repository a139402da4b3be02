package com.renvetor.atourong.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The old version's answer envelope: boolen "1" is success, message the server's text, logined
 * "0" when the session has ended. Subclasses add their data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseJson implements Serializable {

    private String boolen;
    private String message;
    private String logined;

    public String getBoolen() {
        return boolen;
    }

    @JsonProperty("boolen")
    public void setBoolen(String boolen) {
        this.boolen = boolen;
    }

    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogined() {
        return logined;
    }

    @JsonProperty("logined")
    public void setLogined(String logined) {
        this.logined = logined;
    }
}
