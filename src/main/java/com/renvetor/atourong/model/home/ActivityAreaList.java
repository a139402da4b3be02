/*
 * Holds one page of activities. Jackson sets both parts through the annotated setters: the JSON
 * list array becomes ActivityAreaData entries and the page object becomes PageData.
 */
package com.renvetor.atourong.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;
import com.renvetor.atourong.model.PageData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityAreaList extends BaseData {
    private List<ActivityAreaData> data;
    private PageData page;

    public ActivityAreaList() {
    }

    public ActivityAreaList(String value) {
    }

    public List<ActivityAreaData> getData() {
        return data;
    }

    public PageData getPage() {
        return page;
    }
    /**
     * The incoming key is list while the field and getter use data, so this annotation binds the
     * JSON name. Without it, ignoreUnknown would skip the array and data would stay null.
     */
    @JsonProperty("list")
    public void setData(List<ActivityAreaData> data) {
        this.data = data;
    }
    @JsonProperty("page")
    public void setPage(PageData page) {
        this.page = page;
    }
}
