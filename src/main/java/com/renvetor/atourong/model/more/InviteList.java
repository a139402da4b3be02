/*
 * Describes one entry of an invite list as Jackson parses it, with every value but send_button
 * kept as a string. Fields are public and also have getters and annotated setters, so they can be
 * read directly or through the accessors.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteList extends BaseData {
	public String ctime;
	/**
	 * Flags such as this and is_xpd stay as the raw strings sent, not booleans.
	 */
	public String is_invest;
	public String is_xpd;
	public String mobile;
	public String mobile2;
	/**
	 * Starts at 0 and keeps that value when the JSON has no "send_button" key; a value that is
	 * present must convert to an int.
	 */
	public int send_button  = 0;
	public String uid;
	
	public String getCtime() {
		return ctime;
	}
	public String getIs_invest() {
		return is_invest;
	}
	public String getIs_xpd() {
		return is_xpd;
	}
	public String getMobile() {
		return mobile;
	}
	public String getMobile2() {
		return mobile2;
	}
	public int getSend_button() {
		return send_button;
	}
	public String getUid() {
		return uid;
	}

	@JsonProperty("ctime")
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	@JsonProperty("is_invest")
	public void setIs_invest(String is_invest) {
		this.is_invest = is_invest;
	}

	@JsonProperty("is_xpd")
	public void setIs_xpd(String is_xpd) {
		this.is_xpd = is_xpd;
	}

	@JsonProperty("mobile")
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@JsonProperty("mobile2")
	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}

	@JsonProperty("send_button")
	public void setSend_button(int send_button) {
		this.send_button = send_button;
	}
	@JsonProperty("uid")
	public void setUid(String uid) {
		this.uid = uid;
	}

}
