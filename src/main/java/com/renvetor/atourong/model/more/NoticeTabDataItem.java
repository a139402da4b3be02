/*
 * Carries one notice as Jackson reads it, with every field bound by its annotated setter and
 * unknown keys skipped. A missing key leaves its field null.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * One notice of the notice tab.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeTabDataItem implements Serializable {

    private String id;
    private String title;
    private String content;
    /**
     * ctime is kept as the server's text, not parsed into a date, so sorting or formatting must
     * parse it first.
     */
    private String ctime;
    /**
     * url is null when its key is absent, so check it before opening it.
     */
    private String url;

    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    @JsonProperty("content")
    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    @JsonProperty("ctime")
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }
}
