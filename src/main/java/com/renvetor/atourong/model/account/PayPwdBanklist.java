/*
 * Jackson model for one bank card entry, with four string fields bound from JSON keys of the same
 * names and unknown keys skipped. Lists of it are held by PayPwdBanklistData and
 * PayPwdBanklistJson.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayPwdBanklist extends BaseData{

	private String bank;
	
	private String bank_name;
	
	private String bank_no_tail;
	
	/**
	 * Kept as a String, so an id arriving as a JSON number is stored as text rather than parsed.
	 */
	private String id;

	public String getBank() {
		return bank;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBank_no_tail() {
		return bank_no_tail;
	}

	public String getId() {
		return id;
	}

	@JsonProperty("bank")
	public void setBank(String bank) {
		this.bank = bank;
	}

	@JsonProperty("bank_name")
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	@JsonProperty("bank_no_tail")
	public void setBank_no_tail(String bank_no_tail) {
		this.bank_no_tail = bank_no_tail;
	}

	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}
	
}
