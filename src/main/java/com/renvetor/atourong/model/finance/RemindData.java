/*
 * Carries a reminder id and its availability flag, both read as strings from JSON by Jackson on
 * top of the fields inherited from BaseData; unknown JSON fields are skipped.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemindData extends BaseData {

	/**
	 * Public, so callers can also set this and is_available directly without going through the
	 * setters.
	 */
	public String remind_id;
	public String is_available;

	public RemindData() {
	}

	public RemindData(String s) {
	}

	public String getIs_available() {
		return is_available;
	}

	public String getRemind_id() {
		return remind_id;
	}

	@JsonProperty("is_available")
	public void setIs_available(String is_available) {
		this.is_available = is_available;
	}

	@JsonProperty("remind_id")
	public void setRemind_id(String remind_id) {
		this.remind_id = remind_id;
	}

}
