/*
 * Holds one advertised news entry read from JSON: the title to show and the url of the page it
 * opens. Keys other than url and title are skipped.
 */
package com.renvetor.atourong.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * One advertised news entry: its title and the page it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsListAdvertiseDataModel implements Serializable {

    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }
}
