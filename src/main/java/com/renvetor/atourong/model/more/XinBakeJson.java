package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of the Xinbake page request: data is the page's address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class XinBakeJson extends BaseJson {

    private String data;

    public String getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(String data) {
        this.data = data;
    }
}
