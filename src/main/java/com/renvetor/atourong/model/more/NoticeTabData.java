/*
 * Holds a page of notice items parsed by Jackson: the items under "list", a Page object under
 * "page" and a "logined" string. It has the same shape as QuestionTabData but with
 * NoticeTabDataItem entries.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;
import com.renvetor.atourong.model.Page;

import java.util.List;

/*********************公告*****************************/
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeTabData extends BaseData {

	private List<NoticeTabDataItem> list;

	/**
	 * Kept as the string the JSON sends rather than a boolean.
	 */
	private String logined;

	private Page page;

	public NoticeTabData() {
	}

	public NoticeTabData(String s) {
	}

	public List<NoticeTabDataItem> getList() {
		return list;
	}

	public String getLogined() {
		return logined;
	}

	public Page getPage() {
		return page;
	}
	
	@JsonProperty("list")
	public void setList(List<NoticeTabDataItem> list) {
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
