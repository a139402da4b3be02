/*
 * Holds one tracking event's values as strings for JSON upload: callers fill it through setters
 * and Gson reads the fields by reflection, so most fields need no getter. Only deviceId and
 * systemVersion get fixed wire names (device_id, system_version); other fields follow the Gson
 * instance's naming, which by default is the Java name, so pageUrl and trackTime stay camelCase.
 */
package com.galrorel.common.db;

import com.google.gson.annotations.SerializedName;

/**
 * One tracking event as it is uploaded (Gson, snake_case names as stored).
 */
public class EventEntity {

    private String uid;
    /**
     * Names the same key as the field, so it stays "uuid" even if a naming policy is set.
     */
    @SerializedName("uuid")
    private String uuid;
    private String action;
    private String name;
    private String client;
    /**
     * The time fields are plain strings with no format check here, so every caller must write the
     * same format.
     */
    private String operate_time;
    private String pageUrl;
    private String trackTime;
    private String begintime;
    private String endtime;
    private String app_version;
    private String brand;
    @SerializedName("device_id")
    private String deviceId;
    private String model;
    @SerializedName("system_version")
    private String systemVersion;
    private String isApp;
    private String site;
    private String platform;
    private String module;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * setUUID fills uuid, which has no getter, so the value shows up only in the serialized
     * output.
     */
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * uid, action, name and deviceId are the only fields that can be read back before upload.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setIsApp(String isApp) {
        this.isApp = isApp;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setModule(String module) {
        this.module = module;
    }

}
