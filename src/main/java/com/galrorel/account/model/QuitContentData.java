package com.galrorel.account.model;

import java.io.Serializable;

/**
 * Advance-quit state of a plan order: the text on its quit button, the state and the kind of quit.
 */
public class QuitContentData implements Serializable {
    private String title;
    private String content;
    /** "0": the button is greyed and takes no taps */
    private String status;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
