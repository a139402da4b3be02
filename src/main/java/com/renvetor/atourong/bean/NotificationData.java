package com.renvetor.atourong.bean;

import java.io.Serializable;

/**
 * A push message's payload (JSON from the push service): its title and text, the message type
 * ("1004" opens its link), the link, and when it was sent in seconds (-1 when not given).
 */
public class NotificationData implements Serializable {

    private String title;
    private String content;
    private String message_type;
    private String url;
    private long ctime = -1;

    /** For Gson, so a payload without ctime keeps -1. */
    private NotificationData() {
    }

    public NotificationData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getUrl() {
        return url;
    }

    public long getCtime() {
        return ctime;
    }
}
