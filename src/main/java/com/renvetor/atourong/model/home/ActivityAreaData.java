/*
 * Holds one activity entry from an activity-area list, filled by Jackson from the key named on
 * each setter. ActivityAreaList keeps a list of these next to paging data, and ActivityAreaJson
 * wraps that list as its data. Display times, the expiry flag, the image and the link are kept as
 * strings exactly as sent; only act_status is numeric.
 */
package com.renvetor.atourong.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public  class ActivityAreaData extends BaseData {

    /**
     * Because this is an int, a response without act_status reads as 0 rather than null, so
     * callers cannot tell a missing status from a real 0.
     */
    private int act_status;
    private String alias;
    private String ctime_display;
    private String end_time_display;
    private String id;
    /**
     * is_expired is a String, not a boolean, so any check must compare against the server's exact
     * text.
     */
    private String is_expired;
    private String mtime_display;
    private String name;
    private String pic_android_url;
    private String start_time_display;
    private String summary;
    private String url_wap;

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the setters.
     */
    public ActivityAreaData() {
    }

    /**
     * The value argument is neither read nor passed to BaseData, so every String field starts null
     * and act_status starts at 0.
     */
    public ActivityAreaData(String value) {
    }

    public int getAct_status() {
        return act_status;
    }

    public String getAlias() {
        return alias;
    }

    public String getCtime_display() {
        return ctime_display;
    }

    public String getEnd_time_display() {
        return end_time_display;
    }

    public String getId() {
        return id;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public String getMtime_display() {
        return mtime_display;
    }

    public String getName() {
        return name;
    }

    public String getPic_android_url() {
        return pic_android_url;
    }

    public String getStart_time_display() {
        return start_time_display;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl_wap() {
        return url_wap;
    }
    /**
     * Jackson accepts a JSON number here, and by default also a quoted numeric string such as "2".
     * A non-numeric value fails the whole parse.
     */
    @JsonProperty("act_status")
    public void setAct_status(int act_status) {
        this.act_status = act_status;
    }
    @JsonProperty("alias")
    public void setAlias(String alias) {
        this.alias = alias;
    }
    @JsonProperty("ctime_display")
    public void setCtime_display(String ctime_display) {
        this.ctime_display = ctime_display;
    }
    @JsonProperty("end_time_display")
    public void setEnd_time_display(String end_time_display) {
        this.end_time_display = end_time_display;
    }
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }
    @JsonProperty("is_expired")
    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }
    @JsonProperty("mtime_display")
    public void setMtime_display(String mtime_display) {
        this.mtime_display = mtime_display;
    }
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }
    @JsonProperty("pic_android_url")
    public void setPic_android_url(String pic_android_url) {
        this.pic_android_url = pic_android_url;
    }
    @JsonProperty("start_time_display")
    public void setStart_time_display(String start_time_display) {
        this.start_time_display = start_time_display;
    }
    @JsonProperty("summary")
    public void setSummary(String summary) {
        this.summary = summary;
    }
    @JsonProperty("url_wap")
    public void setUrl_wap(String url_wap) {
        this.url_wap = url_wap;
    }
}
