/*
 * Maps a project id and a start-bid time difference from JSON, both kept as raw strings with no
 * parsing here; unlike its sibling models it is not Serializable.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class XinzhengdianModel {
	private String start_bid_time_diff;
	private String prj_id;

	public String getPrj_id() {
		return prj_id;
	}

	public String getStart_bid_time_diff() {
		return start_bid_time_diff;
	}

	@JsonProperty("prj_id")
	public void setPrj_id(String prj_id) {
		this.prj_id = prj_id;
	}

	@JsonProperty("start_bid_time_diff")
	public void setStart_bid_time_diff(String start_bid_time_diff) {
		this.start_bid_time_diff = start_bid_time_diff;
	}
}
