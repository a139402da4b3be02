/*
 * Jackson model for one recharge record with six string fields, each set from the JSON key of the
 * same name. RechargeListData collects these under its own "data" key.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RechargeList extends BaseData{
	
	/**
	 * The amount is kept as a string, so no rounding or number parsing happens here; callers
	 * needing arithmetic must convert it themselves.
	 */
	private String amount;
	
	private String ctime;
	
	private String id;
	
	private String out_account_no;
	
	/**
	 * Status is raw text as well, and this class does not check which values it holds.
	 */
	private String status;
	
	private String sub_bank;

	public String getAmount() {
		return amount;
	}

	public String getCtime() {
		return ctime;
	}

	public String getId() {
		return id;
	}

	public String getOut_account_no() {
		return out_account_no;
	}

	public String getStatus() {
		return status;
	}

	public String getSub_bank() {
		return sub_bank;
	}

	@JsonProperty("amount")
	public void setAmount(String amount) {
		this.amount = amount;
	}

	@JsonProperty("ctime")
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	@JsonProperty("out_account_no")
	public void setOut_account_no(String out_account_no) {
		this.out_account_no = out_account_no;
	}

	@JsonProperty("status")
	public void setStatus(String status) {
		this.status = status;
	}

	@JsonProperty("sub_bank")
	public void setSub_bank(String sub_bank) {
		this.sub_bank = sub_bank;
	}


}
