/*
 * Jackson model for one reward entry carrying four string fields, each filled through an annotated
 * setter whose JSON key matches the field name; unknown keys are ignored.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyRewardListExt extends BaseData {
	
	private String bonus_type_name;
	
	private String prj_id;
	
	private String prj_name;
	
	private String rule_id;

	/**
	 * Declaring the String constructor removes the implicit default one, so this no-arg form keeps
	 * Jackson's create-then-set path working.
	 */
	public MyRewardListExt (){}
	/**
	 * The argument is discarded, so an instance built here keeps all four fields declared in this
	 * class null.
	 */
	public MyRewardListExt (String str){}
	public String getBonus_type_name() {
		return bonus_type_name;
	}

	public String getPrj_id() {
		return prj_id;
	}

	public String getPrj_name() {
		return prj_name;
	}

	public String getRule_id() {
		return rule_id;
	}

	@JsonProperty("bonus_type_name")
	public void setBonus_type_name(String bonus_type_name) {
		this.bonus_type_name = bonus_type_name;
	}

	@JsonProperty("prj_id")
	public void setPrj_id(String prj_id) {
		this.prj_id = prj_id;
	}

	@JsonProperty("prj_name")
	public void setPrj_name(String prj_name) {
		this.prj_name = prj_name;
	}

	@JsonProperty("rule_id")
	public void setRule_id(String rule_id) {
		this.rule_id = rule_id;
	}

}
