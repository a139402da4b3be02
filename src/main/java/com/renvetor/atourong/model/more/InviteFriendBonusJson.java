/*
 * Extends BaseJson with an InviteFriendBonusData payload read by Jackson from the "data" key;
 * undeclared keys are ignored.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteFriendBonusJson extends BaseJson {

	/**
	 * Null when the response has no "data" key.
	 */
	private InviteFriendBonusData data;

	public InviteFriendBonusData getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(InviteFriendBonusData data) {
		this.data = data;
	}



}
