/*
 * Response model that adds an alert string, a date string and a list of news items to the common
 * BaseModel fields. None of its fields is annotated, so each one is filled from the JSON key of
 * the same name. The String constructor leaves every field null, the same as the no-arg one.
 */
package com.renvetor.atourong.model;

import com.galrorel.common.model.BaseModel;

import java.util.List;

public class NewsListDataModel extends BaseModel {

    public NewsListDataModel() {
    }

    public NewsListDataModel(String str) {

    }


    private String alertNews;

    private String date;

    /**
     * Filled from a "data" array whose elements are parsed as NewsListAdvertiseDataModel, and null
     * when the key is absent.
     */
    private List<NewsListAdvertiseDataModel> data;

    public String getAlertNews() {
        return alertNews;
    }

    public void setAlertNews(String alertNews) {
        this.alertNews = alertNews;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<NewsListAdvertiseDataModel> getData() {
        return data;
    }

    public void setData(List<NewsListAdvertiseDataModel> data) {
        this.data = data;
    }

}
