/*
 * Holds one help question as a plain bean: title and content hold the question and its answer,
 * type a category string, and every field can be read and set.
 */
package com.galrorel.account.model;

import java.io.Serializable;

/**
 * One help question with its answer.
 */
public class QuestionTabItemModel implements Serializable {
    private String id;
    /**
     * Kept as a string; nothing here limits its values.
     */
    private String type;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
}
