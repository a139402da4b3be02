/*
 * Extends BaseJson with an InviteTextData payload that Jackson reads from the "data" key; the
 * payload is null when that key is absent.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteTextJson extends BaseJson {
	
	private InviteTextData data;

	public InviteTextData getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(InviteTextData data) {
		this.data = data;
	}

}
