/*
 * Holds nine string values of an invitation payload parsed by Jackson. Each setter binds the JSON
 * key spelled exactly like its field, underscores included, so a getter such as getContent_sms
 * returns the value under "content_sms". Keys not declared here are ignored, and any absent key
 * leaves its field null.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteData extends BaseData {
	private String content;
	/**
	 * Separate from content; filled only from the "content_sms" key.
	 */
	private String content_sms;
	private String desc;
	private String icon;
	private String icon_small;
	private String qrcode;
	/**
	 * Stored as a string, so leading zeros or letters in the code are kept as sent.
	 */
	private String recommend_code;
	private String title;
	/**
	 * Bound to the key "ur" as spelled in the JSON.
	 */
	private String ur;
	
	public InviteData() {
	}
	public InviteData(String s) {
	}
	
	public String getContent() {
		return content;
	}
	public String getContent_sms() {
		return content_sms;
	}
	public String getDesc() {
		return desc;
	}
	public String getIcon() {
		return icon;
	}
	public String getIcon_small() {
		return icon_small;
	}
	public String getQrcode() {
		return qrcode;
	}
	public String getRecommend_code() {
		return recommend_code;
	}
	public String getTitle() {
		return title;
	}
	public String getUr() {
		return ur;
	}
	
	@JsonProperty("content")
	public void setContent(String content) {
		this.content = content;
	}
	@JsonProperty("content_sms")
	public void setContent_sms(String content_sms) {
		this.content_sms = content_sms;
	}
	@JsonProperty("desc")
	public void setDesc(String desc) {
		this.desc = desc;
	}
	@JsonProperty("icon")
	public void setIcon(String icon) {
		this.icon = icon;
	}
	@JsonProperty("icon_small")
	public void setIcon_small(String icon_small) {
		this.icon_small = icon_small;
	}
	@JsonProperty("qrcode")
	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
	@JsonProperty("recommend_code")
	public void setRecommend_code(String recommend_code) {
		this.recommend_code = recommend_code;
	}
	@JsonProperty("title")
	public void setTitle(String title) {
		this.title = title;
	}
	@JsonProperty("ur")
	public void setUr(String ur) {
		this.ur = ur;
	}


}
