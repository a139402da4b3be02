/*
 * Response model whose "data" object is parsed into a QifuxinTopData; unknown keys are skipped,
 * and if "data" is absent getData returns null.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QifuxinTopDataJson extends BaseJson {

	private QifuxinTopData data;

	public QifuxinTopData getData() {
		return data;
	}


	@JsonProperty("data")
	public void setData(QifuxinTopData data) {
		this.data = data;
	}

	
}
