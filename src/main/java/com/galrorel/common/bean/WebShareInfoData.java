/*
 * A Serializable holder of four share strings, so it can be put whole into an Intent extra or
 * Bundle.
 */
package com.galrorel.common.bean;

import java.io.Serializable;

/**
 * What a web page asks to share: title, text, picture and link.
 */
public class WebShareInfoData implements Serializable {

    private String title;
    private String content;
    private String imgUrl;
    private String webUrl;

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

    /**
     * imgUrl and webUrl have no setters, so only field-level parsing fills them; otherwise they
     * stay null.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

}
