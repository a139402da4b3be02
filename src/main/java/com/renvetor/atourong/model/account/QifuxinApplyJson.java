/*
 * Response model that declares its own boolen, logined and message fields instead of extending
 * BaseJson. Jackson fills each from the matching JSON key and skips unknown ones.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QifuxinApplyJson {
	
	private int boolen;
	
	private String logined;
	
	private String message;

    public int getBoolen() {
        return boolen;
    }

    public String getLogined() {
        return logined;
    }

    public String getMessage() {
        return message;
    }

    @JsonProperty("boolen")
    public void setBoolen(int boolen) {
        this.boolen = boolen;
    }

    /**
     * Jackson binds "message" through this setter despite its name, and getMessage reads the same
     * field back.
     */
    @JsonProperty("message")
    public void setErrorMsg(String message) {
        this.message = message;
    }

    @JsonProperty("logined")
    public void setLogined(String logined) {
        this.logined = logined;
    }
}
