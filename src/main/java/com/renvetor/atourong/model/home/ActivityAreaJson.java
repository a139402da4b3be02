/*
 * Wraps the activity-area response, whose data object becomes an ActivityAreaList. That object in
 * turn holds the page info and the list of ActivityAreaData entries.
 */
package com.renvetor.atourong.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityAreaJson extends BaseJson{
    /**
     * Null when the response has no data key.
     */
    private ActivityAreaList data;

    public ActivityAreaList getData() {
        return data;
    }
    @JsonProperty("data")
    public void setData(ActivityAreaList data) {
        this.data = data;
    }
}
