/*
 * Extends BaseJson with a NoticeTabData payload that Jackson reads from the "data" key, leaving it
 * null when the key is absent and ignoring undeclared keys.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeTabListJson extends BaseJson {
	private NoticeTabData data;

	public NoticeTabListJson() {
	}

	public NoticeTabListJson(String s) {
	}

	public NoticeTabData getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(NoticeTabData data) {
		this.data = data;
	}


}
