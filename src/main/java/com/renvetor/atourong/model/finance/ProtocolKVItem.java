/*
 * Holds one string key/value pair that Jackson fills from the JSON fields "k" and "v" through the
 * setters, skipping unknown fields.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProtocolKVItem implements Serializable {

	// 键值对类。
	private String k;// 键
	private String v;// 值

	public ProtocolKVItem() {
	}

	/**
	 * The argument is not read; both fields stay null until the setters run.
	 */
	public ProtocolKVItem(String s) {
	}

	public String getK() {
		return k;
	}

	public String getV() {
		return v;
	}

	@JsonProperty("k")
	public void setK(String k) {
		this.k = k;
	}

	@JsonProperty("v")
	public void setV(String v) {
		this.v = v;
	}
}
