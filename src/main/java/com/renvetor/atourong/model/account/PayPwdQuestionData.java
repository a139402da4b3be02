/*
 * Jackson model pairing code_no with code_name, both strings bound from keys of the same names.
 * Unknown keys are ignored, and a missing key leaves its field null.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayPwdQuestionData extends BaseData{
	
	private String code_name;

	private String code_no;

	public String getCode_name() {
		return code_name;
	}

	public String getCode_no() {
		return code_no;
	}

	@JsonProperty("code_name")
	public void setCode_name(String code_name) {
		this.code_name = code_name;
	}

	@JsonProperty("code_no")
	public void setCode_no(String code_no) {
		this.code_no = code_no;
	}
	
}
