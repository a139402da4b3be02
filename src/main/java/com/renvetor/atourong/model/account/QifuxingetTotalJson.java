/*
 * Response model that declares its own status fields and nests the totals under "data" as a
 * QifuxingetTotalData. For example, {"boolen":1,"data":{"company_count":"5"}} makes
 * getData().getCompany_count() return "5".
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 应用，企服小 首页 -- 合作企服公司数量和企服用户数量
 * (获得总数) 接口
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QifuxingetTotalJson {
	
	/**
	 * A primitive int, so a response without "boolen" reads back as 0 rather than null.
	 */
	private int boolen;
	
	private QifuxingetTotalData data;
	
	private String logined;
	
	private String message;

    public int getBoolen() {
        return boolen;
    }

    public QifuxingetTotalData getData() {
        return data;
    }

    public String getLogined() {
        return logined;
    }

    public String getMessage() {
        return message;
    }

    @JsonProperty("boolen")
    public void setBoolen(int boolen) {
        this.boolen = boolen;
    }

    @JsonProperty("data")
    public void setData(QifuxingetTotalData data) {
        this.data = data;
    }

    /**
     * The "message" key is set here even though the setter is named setErrorMsg.
     */
    @JsonProperty("message")
    public void setErrorMsg(String message) {
        this.message = message;
    }

    @JsonProperty("logined")
    public void setLogined(String logined) {
        this.logined = logined;
    }
	
	
}
