/*
 * Countdown state from a timing response: an end flag, a count time, the isPerson flag and an
 * article string array, filled by Jackson with unknown keys skipped.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerTimeConutData extends BaseData {

    private int isEnd;
    /**
     * A long, so large values bind without int overflow; it is read from the all-lowercase key
     * counttime, and a key spelled countTime would be ignored, leaving 0.
     */
    private long countTime;
    private int isPerson;
    /**
     * getArticle returns this same array, so edits by a caller show up here; it is null when the
     * key is absent.
     */
    private String[] article;

    public PartnerTimeConutData() {}

    /**
     * Ignores its argument and yields the same empty object as the no-arg constructor.
     */
    public PartnerTimeConutData(String s) {}

    public int getIsEnd() {
        return isEnd;
    }

    public long getCountTime() {
        return countTime;
    }

    public int getIsPerson() {
        return isPerson;
    }

    public String[] getArticle() {
        return article;
    }

    // isEnd is read from the "status" field
    @JsonProperty("status")
    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    @JsonProperty("counttime")
    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    @JsonProperty("isPerson")
    public void setIsPerson(int isPerson) {
        this.isPerson = isPerson;
    }

    @JsonProperty("article")
    public void setArticle(String[] article) {
        this.article = article;
    }
}
