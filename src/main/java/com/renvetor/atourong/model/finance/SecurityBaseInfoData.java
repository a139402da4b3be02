/*
 * Describes one dimension of security information: a title, an org_type marker and a list of value
 * strings, filled from JSON by Jackson alongside the BaseData fields, with unknown keys skipped.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecurityBaseInfoData extends BaseData {
	private ArrayList<String> info;// 维度值
	private String org_type;// 维度标识
	private String title;// 维度名称

	public SecurityBaseInfoData() {
	}

	public SecurityBaseInfoData(String s) {
	}

	/**
	 * Returns the stored list itself, so changes a caller makes show up in this object; null if
	 * the JSON had no info field.
	 */
	public ArrayList<String> getInfo() {
		return info;
	}

	public String getOrg_type() {
		return org_type;
	}

	public String getTitle() {
		return title;
	}

	@JsonProperty("info")
	public void setInfo(ArrayList<String> info) {
		this.info = info;
	}

	@JsonProperty("org_type")
	public void setOrg_type(String org_type) {
		this.org_type = org_type;
	}

	@JsonProperty("title")
	public void setTitle(String title) {
		this.title = title;
	}

}
