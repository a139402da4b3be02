/*
 * Extends BaseJson with an InviteListData page read by Jackson from the "data" key, giving a
 * second "data" level inside it that holds the entries.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteListJson extends BaseJson {

	private InviteListData data;

	public InviteListData getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(InviteListData data) {
		this.data = data;
	}

}
