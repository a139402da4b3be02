/*
 * Holds the message centre payload: Jackson fills infodata from the JSON key data and pagedata
 * from the key page, and ignores other keys.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.Page;

import java.util.List;

/**
 * @说明 消息中心-返回数据对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageCentreData {
    private List<MessageCentreInfo> infodata;
    private Page pagedata;

    public MessageCentreData() {
    }

    public MessageCentreData(String infodata) {
    }

    public List<MessageCentreInfo> getInfodata() {
        return infodata;
    }

    public Page getPagedata() {
        return pagedata;
    }


    /**
     * The key data lands in infodata rather than a field named data, so code reading the list
     * calls getInfodata.
     */
    @JsonProperty("data")
    public void setInfodata(List<MessageCentreInfo> infodata) {
        this.infodata = infodata;
    }

    @JsonProperty("page")
    public void setPagedata(Page pagedata) {
        this.pagedata = pagedata;
    }
}
