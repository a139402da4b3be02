/*
 * Jackson model with two strings, mess and num, bound from keys of the same names. Unknown keys
 * are skipped, and num is not parsed as a number.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistHongbaoData  extends BaseData{
	
	private String mess;
	
	private String num;

	public String getMess() {
		return mess;
	}

	public String getNum() {
		return num;
	}

	@JsonProperty("mess")
	public void setMess(String mess) {
		this.mess = mess;
	}

	@JsonProperty("num")
	public void setNum(String num) {
		this.num = num;
	}
	
	
	
}
