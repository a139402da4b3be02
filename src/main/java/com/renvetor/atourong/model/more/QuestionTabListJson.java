/*
 * Extends BaseJson with a QuestionTabData payload that Jackson reads from the "data" key; it stays
 * null when that key is missing, and undeclared keys are ignored.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionTabListJson extends BaseJson {
	
	private QuestionTabData data;

	public QuestionTabListJson() {
	}

	public QuestionTabListJson(String s) {
	}

	public QuestionTabData getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(QuestionTabData data) {
		this.data = data;
	}

}
