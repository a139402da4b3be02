/*
 * Status result that carries the same three int flags as PartnerJoinData (isPerson, isXinPartner,
 * toBeXpd), plus a status code, button and content text, an article string array, an activity flag
 * and a nested PartnerJudgeButtonData. Jackson fills it through the annotated setters, mostly
 * under keys equal to the field names; the activity flag is the one that comes from a differently
 * named key. Keys not declared here are dropped.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerJudgeData extends BaseData {

    private int isXinPartner;
    /**
     * Deserialized as a nested PartnerJudgeButtonData; it stays null when the key is missing, so
     * read getXpd_status_box() only after a null check.
     */
    private PartnerJudgeButtonData xpd_status_box;
    private String button;
    private int status;
    /**
     * Stays false when the flag is absent, so a missing flag and false look the same.
     */
    private boolean isActivity;
    private String content;
    private int isPerson;
    /**
     * getArticle hands back this stored array itself, so edits by a caller show up here; it is
     * null when the key is absent.
     */
    private String[] article;
    private int toBeXpd;

    public PartnerJudgeData() {}

    /**
     * Ignores its argument and yields the same empty object as the no-arg constructor.
     */
    public PartnerJudgeData(String s) {}

    public int getIsXinPartner() {
        return isXinPartner;
    }

    public PartnerJudgeButtonData getXpd_status_box() {
        return xpd_status_box;
    }

    public String getButton() {
        return button;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The boolean getter is named isActivity rather than getIsActivity, so callers read the flag
     * through this method.
     */
    public boolean isActivity() {
        return isActivity;
    }

    public String getContent() {
        return content;
    }

    public int getIsPerson() {
        return isPerson;
    }

    public String[] getArticle() {
        return article;
    }

    public int getToBeXpd() {
        return toBeXpd;
    }

    @JsonProperty("isXinPartner")
    public void setIsXinPartner(int isXinPartner) {
        this.isXinPartner = isXinPartner;
    }

    @JsonProperty("xpd_status_box")
    public void setXpd_status_box(PartnerJudgeButtonData xpd_status_box) {
        this.xpd_status_box = xpd_status_box;
    }

    @JsonProperty("button")
    public void setButton(String button) {
        this.button = button;
    }

    @JsonProperty("status")
    public void setStatus(int status) {
        this.status = status;
    }

    // Mapped from the server's ACTIVITY_XPD flag
    @JsonProperty("ACTIVITY_XPD")
    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    @JsonProperty("content")
    public void setContent(String content) {
        this.content = content;
    }

    @JsonProperty("isPerson")
    public void setIsPerson(int isPerson) {
        this.isPerson = isPerson;
    }

    @JsonProperty("article")
    public void setArticle(String[] article) {
        this.article = article;
    }

    @JsonProperty("toBeXpd")
    public void setToBeXpd(int toBeXpd) {
        this.toBeXpd = toBeXpd;
    }
}
