/*
 * Holds a page of QuestionTabDataItem entries parsed by Jackson from "list", with a Page object
 * from "page" and a "logined" string; keys not declared here are ignored.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;
import com.renvetor.atourong.model.Page;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionTabData extends BaseData {

	/**
	 * Stays null, not empty, when the JSON has no "list" key, so check it before iterating.
	 */
	private List<QuestionTabDataItem> list;

	private String logined;

	private Page page;

	public QuestionTabData() {
	}

	public QuestionTabData(String s) {
	}

	public List<QuestionTabDataItem> getList() {
		return list;
	}

	public String getLogined() {
		return logined;
	}

	public Page getPage() {
		return page;
	}
	
	@JsonProperty("list")
	public void setList(List<QuestionTabDataItem> list) {
		this.list = list;
	}

	@JsonProperty("logined")
	public void setLogined(String logined) {
		this.logined = logined;
	}

	@JsonProperty("page")
	public void setPage(Page page) {
		this.page = page;
	}


}
